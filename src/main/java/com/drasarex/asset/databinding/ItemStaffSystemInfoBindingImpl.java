/*
 * Concrete binding for item_staff_system_info that puts a Notices item's operator string into
 * tvStaffNum. setItem sets dirty bit 0x1 and invalidateAll sets the word to 0x2; both then request
 * a rebind. executeBindings swaps the flags to zero under the lock, and if either bit was set it
 * reads the operator and writes it to the view. No observable fields are tracked, so a changed
 * value inside a Notices shows only after setItem or invalidateAll runs again.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemStaffSystemInfoBindingImpl extends ItemStaffSystemInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs lookup by id; both slots are filled from the root and the tagged
     * text view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStaffSystemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 2: slot 0 is the LinearLayout root and slot 1 is the operator
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStaffSystemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStaffNum.setTag(null);
        setRootTag(root);
        // Forces a first pass so tvStaffNum is written even before an item arrives; a null item
        // leaves its text empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full rebind needs no item bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable; other ids are rejected by returning false.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.Notices) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drasarex.asset.bean.Notices Item) {
        this.mItem = Item;
        // The bit is set under the lock so it cannot be lost while executeBindings is swapping the
        // word.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock, so a change that arrives during the write
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOperator = null;
        com.drasarex.asset.bean.Notices item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemOperator null, and TextView.setText(null) shows empty
                // text.
                if (item != null) {
                    // read item.operator
                    itemOperator = item.getOperator();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Calls setText directly, so the text is set again on every pass that passes the mask,
            // even when unchanged.
            this.tvStaffNum.setText(itemOperator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
