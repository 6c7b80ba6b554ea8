/*
 * Ties the views of one layout to FragmentMineBinding. mapBindings walks the inflated tree once
 * and returns a 34-slot array: slot 0 holds the ConstraintLayout root, and slots 1 to 33 hold the
 * views found by the ids in viewIdMap. The private constructor casts each slot into the parent's
 * fields in its parameter order. No data reaches the views; dirtyFlags only records whether a pass
 * is pending, raised by invalidateAll and cleared by executeBindings.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.base.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        private static final SparseIntArray viewIdMap;

        static {
            includedLayouts = null;
            // This map mixes ids from com.jallenia.base.R (ll, rl) with the app's own R. Both kinds
            // must resolve to views in this layout, or their slots stay null.
            viewIdMap = new SparseIntArray();
            // The import makes plain R mean com.jallenia.base.R, so every app id below needs its
            // full package name.
            viewIdMap.put(R.id.ll, 1);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.ivAvatar, 2);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.llNickName, 3);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tvNickName, 4);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.iv_vip_state, 5);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.iv_set, 6);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tvTips, 7);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.ll3, 8);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.img_member_tip, 9);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_member_tip, 10);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_vip_date, 11);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_open_vip, 12);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.ll2, 13);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.iv_vip1, 14);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.iv_vip2, 15);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.iv_vip3, 16);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.iv_vip4, 17);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.layout_subject, 18);
            viewIdMap.put(R.id.rl, 19);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.layout_sub, 20);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_sbj1, 21);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_sbj4, 22);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_switch, 23);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_sbj_title, 24);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.ll4, 25);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_answer_num, 26);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_answer_true_rate, 27);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_exam_num, 28);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_exam_pass_rate, 29);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.fl_ad, 30);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.frame_ll, 31);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.tv_tool, 32);
            viewIdMap.put(com.cszsdrivingtest.note.R.id.recycle_view, 33);
        }

        /**
         * Starting at -1L makes hasPendingBindings true until the first executeBindings.
         */
        private long dirtyFlags = -1L;
        @NonNull
        private final ConstraintLayout rootLayout;

        public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 34 covers the 33 mapped ids plus slot 0 for the root; a new entry in viewIdMap needs
            // a larger count.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, viewIdMap));
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // Only resets the flag under the lock; no view value is computed or set.
                dirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                // Any non-zero value, -1L after construction or 1L after invalidateAll, means a
                // pass is still due.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // The flag is set before requestRebind, so hasPendingBindings stays true until
                // that pass runs.
                dirtyFlags = 1L;
            }
            requestRebind();
        }

        private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Parent parameters come in their own order, not slot order. The first is slot 30, the
            // view under R.id.fl_ad cast to FrameLayout, and the thirteenth is slot 1, the base
            // library's ll cast to LinearLayout. Each cast must match the view's class in the
            // layout, or construction throws ClassCastException.
            super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[30]
                , (com.allen.library.shape.ShapeFrameLayout) bindings[31]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[5]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[20]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.allen.library.shape.ShapeTextView) bindings[12]
                , (com.allen.library.shape.ShapeTextView) bindings[21]
                , (com.allen.library.shape.ShapeTextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[11]
            );
            this.rootLayout = (ConstraintLayout) bindings[0];
            // setTag(null) drops the tag the root carried from inflation, and setRootTag stores
            // this binding on the root view.
            this.rootLayout.setTag(null);
            setRootTag(root);
            // Requests the first binding pass once every field is set.
            invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With a local field count of 0, no observable fields are registered, and this returns
            // false for any change.
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
             // Reports success for any variable id but keeps nothing, so setting a variable does
             // not alter the views.
             return true;
        }
    }
