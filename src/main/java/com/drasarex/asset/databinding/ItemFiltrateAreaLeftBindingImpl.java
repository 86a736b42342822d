/*
 * Binds a FiltrateAreaBean to the area filter row by writing its name into itemTv. The other views
 * receive nothing from the item. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears both under the lock and sets the text when either was set.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.FiltrateAreaBean;

public class ItemFiltrateAreaLeftBindingImpl extends ItemFiltrateAreaLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // itemTips carries no bound value, so it is found by id into slot 2 and keeps its tag.
        sViewsWithIds.put(R.id.item_tips, 2);
    }

    public ItemFiltrateAreaLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root LinearLayout, slot 1 the bound itemTv, and slot 2
        // itemTips.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFiltrateAreaLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.itemLayout.setTag(null);
        this.itemTv.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs and writes the name, or null text when no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, which is harmless because the rebind mask 0x3
            // covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false and leave the item unchanged.
        if (1 == variableId) {
            setItem((FiltrateAreaBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FiltrateAreaBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 marks the item dirty before observers are notified and a rebind is
            // requested.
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
        synchronized (this) {
            // Reading and clearing the flags together under the lock means an item set during this
            // pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.drasarex.asset.bean.FiltrateAreaBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves itemName null, so itemTv ends up with no text.
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTv, itemName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
