/*
 * Binds a NestedScrollView-rooted layout to FragmentSanLiLianXiAnswerBinding, using the same map,
 * slot count and casts as FragmentSanLiKaoShiAnswerBindingImpl. mapBindings fills 13 slots: slot 0
 * with the root, and slots 1 to 12 by viewIdMap. The private constructor casts them into the
 * parent's twelve view parameters. dirtyFlags only marks a pending pass, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cszsdrivingtest.note.R;

public class FragmentSanLiLianXiAnswerBindingImpl extends FragmentSanLiLianXiAnswerBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        private static final SparseIntArray viewIdMap;

        static {
            includedLayouts = null;
            viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.tv_title_type, 1);
            // Slots 2, 3 and 11 use ids owned by the ad and base libraries rather than the app's
            // R.
            viewIdMap.put(com.jallenia.ad.R.id.tv_title, 2);
            viewIdMap.put(com.jallenia.ad.R.id.iv, 3);
            viewIdMap.put(R.id.recycle_view, 4);
            viewIdMap.put(R.id.tv_sure, 5);
            viewIdMap.put(R.id.cl_answer_result, 6);
            viewIdMap.put(R.id.tv_correct_answer, 7);
            viewIdMap.put(R.id.tv_you_selected, 8);
            viewIdMap.put(R.id.tv_answer_result, 9);
            viewIdMap.put(R.id.cl_other, 10);
            viewIdMap.put(com.jallenia.base.R.id.tv1, 11);
            viewIdMap.put(R.id.tv_skills, 12);
        }

        private long dirtyFlags = -1L;
        @NonNull
        private final androidx.core.widget.NestedScrollView scrollRoot;

        public FragmentSanLiLianXiAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 13 slots: the root plus the twelve ids above.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // Clearing the flag is the whole pass; nothing is written to the views.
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
            // requestRebind schedules executeBindings, which resets the flag set here.
            requestRebind();
        }

        private FragmentSanLiLianXiAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Order follows the parent's parameters: slot 6 (cl_answer_result) comes first, slot
            // 10 (cl_other) second as ShapeLinearLayout, and slot 8 (tv_you_selected) last.
            super(bindingComponent, root, 0
                , (com.allen.library.shape.ShapeConstraintLayout) bindings[6]
                , (com.allen.library.shape.ShapeLinearLayout) bindings[10]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (com.allen.library.shape.ShapeTextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (com.allen.library.shape.ShapeTextView) bindings[1]
                , (android.widget.TextView) bindings[8]
            );
            this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
            // Clears the root's inflation tag before setRootTag attaches this binding to the root.
            this.scrollRoot.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With 0 local fields passed to the parent, nothing is observed, and this returns
            // false.
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
             // Returns true for any id while keeping no value.
             return true;
        }
    }
