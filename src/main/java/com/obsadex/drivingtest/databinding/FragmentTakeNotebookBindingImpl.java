/*
 * Binds a layout with a ConstraintLayout root and one AppCompatTextView to
 * FragmentTakeNotebookBinding; the text view is found by R.id.tv_username at slot 1. mapBindings
 * builds a 2-slot array that the private constructor casts into the parent and the root field.
 * dirtyFlags only tracks whether a pass is pending, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cszsdrivingtest.note.R;

public class FragmentTakeNotebookBindingImpl extends FragmentTakeNotebookBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        private static final SparseIntArray viewIdMap;

        static {
            includedLayouts = null;
            viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.tv_username, 1);
        }

        /**
         * Every bit is set, so a pass counts as pending until executeBindings first runs.
         */
        private long dirtyFlags = -1L;
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        public FragmentTakeNotebookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Slot count 2: the root plus tv_username.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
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
            // Schedules a pass after the flag is set; that pass only clears it.
            requestRebind();
        }

        private FragmentTakeNotebookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot 1 must hold an AppCompatTextView, or the cast throws ClassCastException.
            super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Returns false for any field change, since none is observed.
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
             // Reports every variable id as accepted without storing it.
             return true;
        }
    }
