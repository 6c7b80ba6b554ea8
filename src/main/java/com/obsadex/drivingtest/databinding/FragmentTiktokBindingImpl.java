/*
 * Binds a layout whose root is a FrameLayout, with a ViewPager2 under R.id.vp2, to
 * FragmentTiktokBinding. mapBindings returns a 2-slot array, with the root in slot 0 and the pager
 * in slot 1, and the private constructor casts both. dirtyFlags only marks a pending pass, set by
 * invalidateAll and cleared by executeBindings, and no data reaches the pager.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cszsdrivingtest.note.R;

public class FragmentTiktokBindingImpl extends FragmentTiktokBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        private static final SparseIntArray viewIdMap;

        static {
            includedLayouts = null;
            viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.vp2, 1);
        }

        private long dirtyFlags = -1L;
        /**
         * The cast of slot 0 must match the layout's actual root type, here a FrameLayout.
         */
        @NonNull
        private final android.widget.FrameLayout rootFrame;

        public FragmentTiktokBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Two slots: the root and vp2.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // Clears the flag without touching the pager or its adapter.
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

        private FragmentTiktokBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
            this.rootFrame = (android.widget.FrameLayout) bindings[0];
            // Drops the root's inflation tag; setRootTag then stores this binding on the root.
            this.rootFrame.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
             // True for any variable id; nothing is stored.
             return true;
        }
    }
