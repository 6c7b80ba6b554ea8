/*
 * Declares the membership plan screen's binding type, exposing a top image, avatar and nickname
 * views, several text and shape views, a ViewPager2 and the included title bar binding as non-null
 * fields. A subclass passes the views in already cast, and the constructor stores them and
 * registers the title bar as a child binding.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Twelve fields are set once in the constructor and stay fixed for the life of the binding.
 */
public abstract class ActivityVipProgrammeBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Typed as TextView despite the field's name, so any cast to an image view would fail at
   * runtime.
   */
  @NonNull
  public final TextView ivVip1;

  @NonNull
  public final TextView ivVip4;

  @NonNull
  public final ShapeLinearLayout ll2;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final ShapeTextView tvOpenVip;

  @NonNull
  public final ShapeTextView tvSbj1;

  @NonNull
  public final ShapeTextView tvSbj4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The view arguments arrive in field order, which the subclass must follow when it casts its
   * mapped slots.
   */
  protected ActivityVipProgrammeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivAvatar, ImageView ivTopBg, TextView ivVip1, TextView ivVip4,
      ShapeLinearLayout ll2, IncludeTitleBarBinding includeTitleBar, AppCompatTextView tvNickName,
      ShapeTextView tvOpenVip, ShapeTextView tvSbj1, ShapeTextView tvSbj4, TextView tvTitle,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivTopBg = ivTopBg;
    this.ivVip1 = ivVip1;
    this.ivVip4 = ivVip4;
    this.ll2 = ll2;
    this.includeTitleBar = includeTitleBar;
    // Registers the included title bar as a child so that it is handled together with this
    // binding.
    setContainedBinding(this.includeTitleBar);
    this.tvNickName = tvNickName;
    this.tvOpenVip = tvOpenVip;
    this.tvSbj1 = tvSbj1;
    this.tvSbj4 = tvSbj4;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }
}
