/*
 * Binds a layout with a ConstraintLayout root and one RecyclerView to FragmentSubjectBinding.
 * mapBindings fills a 2-slot array, with the root in slot 0 and the view under R.id.rv_main in
 * slot 1, and the private constructor casts slot 1 into the parent. dirtyFlags only marks a
 * pending pass, raised by invalidateAll and cleared by executeBindings.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cszsdrivingtest.note.R;

public class FragmentSubjectBindingImpl extends FragmentSubjectBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        private static final SparseIntArray viewIdMap;

        static {
            includedLayouts = null;
            viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.rv_main, 1);
        }

        private long dirtyFlags = -1L;
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        public FragmentSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 2 is the single mapped id plus the root slot.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // Resets the pending flag; the RecyclerView's contents are not touched.
                dirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                // -1L after construction and 1L after invalidateAll both count as pending.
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

        private FragmentSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            // Clears the root's inflation tag, then setRootTag stores this binding on the root
            // view.
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Always false, because no observable field is registered.
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
             // Accepts any variable id and keeps nothing.
             return true;
        }
    }
