/*
 * Declares the transcripts screen's binding type, exposing one non-null field per bound view: an
 * avatar image, a LineChart, a RecyclerView, several text and shape views, and the included title
 * bar binding. A subclass supplies the views already cast to their types, and the constructor
 * stores them in fields.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Callers reach the transcripts layout's views through these final fields, whose values are fixed
 * once the constructor returns.
 */
public abstract class ActivityTranscriptsBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final LineChart lcTranscripts;

  @NonNull
  public final ShapeLinearLayout llTranscriptsPop;

  @NonNull
  public final RecyclerView rcvTranscripts;

  @NonNull
  public final TextView t1View;

  /**
   * Unlike the other fields, this one holds a whole binding for the included title bar layout
   * rather than a single view.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tvHistoryMaxPoint;

  @NonNull
  public final ShapeTextView tvHoist;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final ShapeTextView tvQuickPass;

  @NonNull
  public final ShapeTextView tvSbj1;

  @NonNull
  public final ShapeTextView tvSbj4;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * The view arguments arrive in field order, which differs from the order of slots in the mapped
   * array, so each one must match the field of the same position.
   */
  protected ActivityTranscriptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivAvatar, LineChart lcTranscripts, ShapeLinearLayout llTranscriptsPop,
      RecyclerView rcvTranscripts, TextView t1View, IncludeTitleBarBinding includeTitleBar,
      TextView tvHistoryMaxPoint, ShapeTextView tvHoist, AppCompatTextView tvNickName,
      TextView tvPoint, ShapeTextView tvQuickPass, ShapeTextView tvSbj1, ShapeTextView tvSbj4,
      AppCompatTextView tvTips) {
    // The local field count is passed straight to ViewDataBinding, which sizes its per-field
    // listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.lcTranscripts = lcTranscripts;
    this.llTranscriptsPop = llTranscriptsPop;
    this.rcvTranscripts = rcvTranscripts;
    this.t1View = t1View;
    this.includeTitleBar = includeTitleBar;
    // Registers the included binding as a child of this one, so the title bar is tied to this
    // binding rather than standing alone.
    setContainedBinding(this.includeTitleBar);
    this.tvHistoryMaxPoint = tvHistoryMaxPoint;
    this.tvHoist = tvHoist;
    this.tvNickName = tvNickName;
    this.tvPoint = tvPoint;
    this.tvQuickPass = tvQuickPass;
    this.tvSbj1 = tvSbj1;
    this.tvSbj4 = tvSbj4;
    this.tvTips = tvTips;
  }
}
