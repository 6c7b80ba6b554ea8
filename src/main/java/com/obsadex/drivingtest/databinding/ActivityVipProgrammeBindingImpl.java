/*
 * Builds the membership plan screen's binding from a thirteen-slot array: the root
 * ConstraintLayout at 0, the included title bar binding at 1 and eleven id-mapped views at 2 to
 * 12. The private constructor casts each slot into the matching ActivityVipProgrammeBinding field.
 * mDirtyFlags holds bit 0x2 for a full refresh and bit 0x1 for a title bar change, and
 * executeBindings clears both before it rebinds the title bar.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cszsdrivingtest.note.R;

public class ActivityVipProgrammeBindingImpl extends ActivityVipProgrammeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: root at 0, title bar binding at 1, views at 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The title bar is included under the root at slot 0, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvNickName, 4);
        sViewsWithIds.put(R.id.tv_open_vip, 5);
        sViewsWithIds.put(R.id.ll2, 6);
        sViewsWithIds.put(R.id.iv_vip1, 7);
        sViewsWithIds.put(R.id.iv_vip4, 8);
        // The tv_title id is read from a different R class than the other ids, so this lookup
        // depends on that module keeping the id.
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_sbj1, 10);
        sViewsWithIds.put(R.id.tv_sbj4, 11);
        sViewsWithIds.put(R.id.viewPager2, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVipProgrammeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single mapBindings walk fills all thirteen slots before the casts run.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVipProgrammeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order: for example, the avatar comes from slot 3 and the top
        // image from slot 2.
        super(bindingComponent, root, 1
            , (ImageFilterView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ShapeLinearLayout) bindings[6]
            , (IncludeTitleBarBinding) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (ShapeTextView) bindings[5]
            , (ShapeTextView) bindings[10]
            , (ShapeTextView) bindings[11]
            , (TextView) bindings[9]
            , (ViewPager2) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x2 and invalidates the title bar, so both rebind on the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports the title bar's pending state once this binding's own flags are 0.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Neither argument is stored; the result is true for every id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner as this screen.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 0x1, so 0x2 becomes 0x3; other field ids leave the flags unchanged
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child rebinds, so a change arriving during that
            // rebind sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
