/*
 * Declares the membership screen's binding type, exposing one non-null field per bound view,
 * including two payment option rows with their select icons, a RecyclerView, avatar and nickname
 * views, and the included white title bar binding. A subclass passes every view in already cast,
 * and the constructor stores each one and registers the title bar as a contained binding.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Twenty fields are filled once and never reassigned, so callers can hold a reference to any of
 * them safely for the life of the binding.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btPay;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ShapeLinearLayout clPay;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAlipaySelect;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivCommitment;

  /**
   * The field name does not have to match the id the view was found by; the subclass decides which
   * slot fills it.
   */
  @NonNull
  public final ShapeLinearLayout llTopBg;

  @NonNull
  public final AppCompatImageView ivWechatSelect;

  @NonNull
  public final ShapeLinearLayout layoutNotice;

  @NonNull
  public final FrameLayout layoutVip;

  @NonNull
  public final LinearLayout llPayAlipay;

  @NonNull
  public final LinearLayout llPayWechat;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * This field is a binding for the included white title bar rather than a single view, and the
   * constructor registers it as a child.
   */
  @NonNull
  public final IncludeTitleBarWhiteBinding includeTitleBarWhite;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ShapeTextView tvVipPay;

  /**
   * Arguments are in field order, which differs from the order of slots the subclass maps, so each
   * argument must line up with the field of the same position.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btPay, ConstraintLayout clContent, ShapeLinearLayout clPay, View divider,
      AppCompatImageView ivAlipaySelect, ImageFilterView ivAvatar, ImageView ivCommitment,
      ShapeLinearLayout llTopBg, AppCompatImageView ivWechatSelect,
      ShapeLinearLayout layoutNotice, FrameLayout layoutVip, LinearLayout llPayAlipay,
      LinearLayout llPayWechat, RecyclerView recycleView,
      IncludeTitleBarWhiteBinding includeTitleBarWhite, AppCompatTextView tvAgreement,
      AppCompatTextView tvNickName, AppCompatTextView tvTips, TextView tvVip,
      ShapeTextView tvVipPay) {
    // The local field count is passed straight to ViewDataBinding, which sizes its per-field
    // listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btPay = btPay;
    this.clContent = clContent;
    this.clPay = clPay;
    this.divider = divider;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivAvatar = ivAvatar;
    this.ivCommitment = ivCommitment;
    this.llTopBg = llTopBg;
    this.ivWechatSelect = ivWechatSelect;
    this.layoutNotice = layoutNotice;
    this.layoutVip = layoutVip;
    this.llPayAlipay = llPayAlipay;
    this.llPayWechat = llPayWechat;
    this.recycleView = recycleView;
    this.includeTitleBarWhite = includeTitleBarWhite;
    // Makes the included white title bar a child of this binding, so it is handled together with
    // this screen's binding.
    setContainedBinding(this.includeTitleBarWhite);
    this.tvAgreement = tvAgreement;
    this.tvNickName = tvNickName;
    this.tvTips = tvTips;
    this.tvVip = tvVip;
    this.tvVipPay = tvVipPay;
  }
}
