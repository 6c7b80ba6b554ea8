/*
 * Declares typed references to fourteen views of one layout, each a public final field set once by
 * the constructor and never reassigned. A subclass finds the views by id in the inflated tree and
 * passes them in. Screen code can then read fields such as tabLayout or viewPager2 directly
 * instead of searching the view hierarchy.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clInfo;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout recycleView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCarType;

  /**
   * tvLoaction and tvLocation are two separate views with their own ids, and the subclass fills
   * them from different slots.
   */
  @NonNull
  public final TextView tvLoaction;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ShapeTextView tvVip;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Hands the first three arguments to ViewDataBinding, where _localFieldCount is the number of
   * observable fields the binding watches. It then stores each view in its field unchanged.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clInfo, ImageFilterView ivAvatar, LinearLayout llNickName,
      LinearLayout recycleView, RelativeLayout rlTop, TabLayout tabLayout, TextView tvCarType,
      TextView tvLoaction, TextView tvLocation, AppCompatTextView tvNickName,
      AppCompatTextView tvTips, TextView tvUpdate, ShapeTextView tvVip, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.ivAvatar = ivAvatar;
    this.llNickName = llNickName;
    this.recycleView = recycleView;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.tvCarType = tvCarType;
    this.tvLoaction = tvLoaction;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvTips = tvTips;
    this.tvUpdate = tvUpdate;
    this.tvVip = tvVip;
    this.viewPager2 = viewPager2;
  }
}
