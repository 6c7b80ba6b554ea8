/*
 * Connects one layout to FragmentHomeBinding. The public constructor calls mapBindings, which
 * walks the inflated tree and returns a 15-slot array with the root at slot 0 and each view listed
 * in viewIdMap at its mapped slot. The private constructor casts those slots into the parent's
 * fields. A dirtyFlags word records whether a binding pass is pending: invalidateAll raises it and
 * requests a rebind, executeBindings clears it, and no variables or observable fields feed any
 * view.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.cszsdrivingtest.note.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        private static final SparseIntArray viewIdMap;

        static {
            includedLayouts = null;
            // Slot numbers start at 1 because slot 0 belongs to the root; an id missing from the
            // layout leaves its slot null.
            viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.rl_top, 1);
            viewIdMap.put(R.id.tv_location, 2);
            viewIdMap.put(R.id.tv_loaction, 3);
            viewIdMap.put(R.id.cl_info, 4);
            viewIdMap.put(R.id.ivAvatar, 5);
            viewIdMap.put(R.id.tv_vip, 6);
            viewIdMap.put(R.id.llNickName, 7);
            viewIdMap.put(R.id.tvNickName, 8);
            viewIdMap.put(R.id.tvTips, 9);
            viewIdMap.put(R.id.tv_update, 10);
            viewIdMap.put(R.id.tv_car_type, 11);
            viewIdMap.put(R.id.recycle_view, 12);
            viewIdMap.put(R.id.tabLayout, 13);
            viewIdMap.put(R.id.viewPager2, 14);
        }

        /**
         * -1L has every bit set, so a pending pass is reported from construction until
         * executeBindings first runs.
         */
        private long dirtyFlags = -1L;
        @NonNull
        private final ConstraintLayout rootLayout;

        public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 15 is the 14 mapped ids plus the root slot.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which
                // touch the same flag; no view is updated here.
                dirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 1L;
            }
            requestRebind();
        }

        private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the parent constructor's parameter order, not slot order: clInfo
            // comes first and reads slot 4, the slot of R.id.cl_info.
            super(bindingComponent, root, 0
                , (ShapeConstraintLayout) bindings[4]
                , (ImageFilterView) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[1]
                , (TabLayout) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[10]
                , (ShapeTextView) bindings[6]
                , (ViewPager2) bindings[14]
            );
            this.rootLayout = (ConstraintLayout) bindings[0];
            // Clears the tag the root carried from inflation; setRootTag then stores this binding
            // on the root view.
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
             // Returns true for any id without keeping the value, since executeBindings reads
             // nothing.
             return true;
        }
    }
