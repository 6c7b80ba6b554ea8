/*
 * Builds the membership screen's binding from a 21-slot array: the root ConstraintLayout at 0, the
 * included white title bar binding at 1 and nineteen id-mapped views at 2 to 20. The private
 * constructor casts the slots into the fields of ActivityVipBinding in field order. mDirtyFlags
 * holds bit 0x2 for a full refresh and bit 0x1 for a title bar change; executeBindings clears
 * both, then rebinds the title bar.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: root at 0, title bar binding at 1, views at 2 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The white title bar is included under the root at slot 0, and its binding is stored at
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_white"},
            new int[] {1},
            new int[] {R.layout.include_title_bar_white});
        sViewsWithIds = new SparseIntArray();
        // The iv_top_bg id fills slot 2, which the constructor casts to ShapeLinearLayout for the
        // llTopBg field.
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        // The cl id fills slot 3, which becomes clContent.
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.tvNickName, 5);
        sViewsWithIds.put(R.id.layout_vip, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
        sViewsWithIds.put(R.id.layout_notice, 8);
        sViewsWithIds.put(R.id.tv_vip, 9);
        sViewsWithIds.put(R.id.recycle_view, 10);
        sViewsWithIds.put(R.id.iv_commitment, 11);
        sViewsWithIds.put(R.id.ll_pay_wechat, 12);
        sViewsWithIds.put(R.id.iv_wechat_select, 13);
        // The divider id is taken from com.jallenia.ad.R. Renaming it there would break this lookup.
        sViewsWithIds.put(com.jallenia.ad.R.id.divider, 14);
        // Slots 15 and 16 hold the second payment row and its select icon, mirroring slots 12 and
        // 13 for the first.
        sViewsWithIds.put(R.id.ll_pay_alipay, 15);
        sViewsWithIds.put(R.id.iv_alipay_select, 16);
        sViewsWithIds.put(R.id.cl_pay, 17);
        sViewsWithIds.put(R.id.btPay, 18);
        sViewsWithIds.put(R.id.tv_vip_pay, 19);
        sViewsWithIds.put(R.id.tv_agreement, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 21 slots in one walk before any cast happens.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order, not the slot order: btPay comes from slot 18, the
        // divider from slot 14, and the included binding from slot 1.
        super(bindingComponent, root, 1
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[3]
            , (ShapeLinearLayout) bindings[17]
            , (View) bindings[14]
            , (AppCompatImageView) bindings[16]
            , (ImageFilterView) bindings[4]
            , (ImageView) bindings[11]
            , (ShapeLinearLayout) bindings[2]
            , (AppCompatImageView) bindings[13]
            , (ShapeLinearLayout) bindings[8]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[10]
            , (IncludeTitleBarWhiteBinding) bindings[1]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[9]
            , (ShapeTextView) bindings[19]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and requests a rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x2 and invalidates the white title bar, so both sides
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        includeTitleBarWhite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar makes this binding report pending too, even when its own
        // flags are 0.
        if (includeTitleBarWhite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Neither argument is stored; every id gives true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included white title bar is given the same lifecycle owner as this screen.
        includeTitleBarWhite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked field, and it belongs to the white title bar.
                return onChangeTitleBarWhite((IncludeTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarWhite(IncludeTitleBarWhiteBinding TitleBarWhite, int fieldId) {
        // Only field id 0 sets bit 0x1: starting from 0x2, the flags become 0x3 until
        // executeBindings resets them.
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
            // Flags are reset under the lock before the child runs, so a change raised during the
            // child's rebind is recorded again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBarWhite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleBarWhite
        flag 1 (0x2L): null
    flag mapping end*/
}
