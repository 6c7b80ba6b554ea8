/*
 * Binds a layout whose root is a NestedScrollView to FragmentSanLiKaoShiAnswerBinding. mapBindings
 * fills a 13-slot array, with the scroll root in slot 0 and the views found by the ids in
 * viewIdMap in slots 1 to 12. The private constructor casts those slots into the parent's twelve
 * view parameters. The dirtyFlags word only tracks whether a pass is pending: invalidateAll raises
 * it, executeBindings clears it, and neither updates a view.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cszsdrivingtest.note.R;

public class FragmentSanLiKaoShiAnswerBindingImpl extends FragmentSanLiKaoShiAnswerBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        private static final SparseIntArray viewIdMap;

        static {
            includedLayouts = null;
            // tv_title and iv come from com.jallenia.ad.R, and tv1 from com.jallenia.base.R. These views
            // must exist in this layout under those ids.
            viewIdMap = new SparseIntArray();
            // Plain R is the app's R through the import, so only the three library ids need their
            // full package.
            viewIdMap.put(R.id.tv_title_type, 1);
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
        /**
         * The cast at slot 0 must match the layout's real root, here a NestedScrollView rather
         * than a ConstraintLayout.
         */
        @NonNull
        private final androidx.core.widget.NestedScrollView scrollRoot;

        public FragmentSanLiKaoShiAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 13 is twelve mapped ids plus the root slot.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                dirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    // True from construction, since dirtyFlags starts at -1L, until the first
                    // executeBindings.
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

        private FragmentSanLiKaoShiAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Argument order is the parent's. The first is slot 6, R.id.cl_answer_result as
            // ShapeConstraintLayout, and slot 3, the ad library's iv, is cast to ImageFilterView.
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
            // Drops the inflation tag from the root, then setRootTag stores this binding on the
            // root view.
            this.scrollRoot.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
             // Accepts any variable id and stores nothing; no view depends on variables.
             return true;
        }
    }
