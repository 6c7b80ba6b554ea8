/*
 * Builds the transcripts screen's binding by mapping a fifteen-slot array from the root
 * ConstraintLayout and casting each slot into the field declared by ActivityTranscriptsBinding.
 * Slot 0 is the root, slot 1 holds the included title bar binding, and slots 2 to 14 hold views
 * looked up by id. mDirtyFlags tracks pending rebinds: invalidateAll sets bit 0x2, a title bar
 * change sets bit 0x1, and executeBindings clears both and then rebinds the title bar.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cszsdrivingtest.note.R;
import com.github.mikephil.charting.charts.LineChart;

public class ActivityTranscriptsBindingImpl extends ActivityTranscriptsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: root at 0, title bar binding at 1 and the thirteen id-mapped views at 2
        // to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits directly under the root at slot 0, and its binding is placed at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot; the constructor reads these exact indices, so renumbering
        // one here means changing the matching cast there too.
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvNickName, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        // The tv_histroy_maxpoint id fills slot 5, which the constructor assigns to
        // tvHistoryMaxPoint.
        sViewsWithIds.put(R.id.tv_histroy_maxpoint, 5);
        sViewsWithIds.put(R.id.tv_point, 6);
        sViewsWithIds.put(R.id.ll_transcripts_pop, 7);
        sViewsWithIds.put(R.id.t1, 8);
        sViewsWithIds.put(R.id.tv_hoist, 9);
        sViewsWithIds.put(R.id.tv_sbj1, 10);
        sViewsWithIds.put(R.id.tv_sbj4, 11);
        sViewsWithIds.put(R.id.lc_transcripts, 12);
        sViewsWithIds.put(R.id.tv_quick_pass, 13);
        sViewsWithIds.put(R.id.rcv_transcripts, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTranscriptsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass of mapBindings fills the array before the private constructor casts any entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTranscriptsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in field order, not slot order: for example, the chart comes from slot 12
        // and the RecyclerView from slot 14.
        super(bindingComponent, root, 1
            , (ImageFilterView) bindings[2]
            , (LineChart) bindings[12]
            , (ShapeLinearLayout) bindings[7]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[8]
            , (IncludeTitleBarBinding) bindings[1]
            , (TextView) bindings[5]
            , (ShapeTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[6]
            , (ShapeTextView) bindings[13]
            , (ShapeTextView) bindings[10]
            , (ShapeTextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by setting the full-refresh bit and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x2 and then invalidates the title bar, so both this
                // binding and the child rebind on the next pass.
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
        // Reports the title bar's pending state when this binding's own flags are 0.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is stored; the result is true for every id.
        boolean variableSet = true;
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
        // Field id 0 sets bit 0x1; any other field id leaves the flags unchanged and returns
        // false.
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
            // Reset under the lock before the child rebinds, so a change during that rebind sets a
            // new bit instead of being cleared.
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
