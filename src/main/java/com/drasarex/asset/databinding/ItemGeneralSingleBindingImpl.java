/*
 * Renders one GeneralSingle: a TextView holds its getShowLable() value, while an ImageView found
 * by id is exposed as a public field and never touched by this binding. Changing the item or
 * invalidating sets bits in mDirtyFlags and schedules a rebind. executeBindings then swaps the
 * flags to zero under the lock and pushes the text.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemGeneralSingleBindingImpl extends ItemGeneralSingleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view needs an id mapping, since it has no expression. It takes slot 2,
        // after the root (0) and the tagged text view (1).
        sViewsWithIds.put(R.id.item_general_single_radio, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ItemGeneralSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGeneralSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow field order, image then text, so the slots are passed as 2
        // then 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemGeneralSingleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 outright rather than ORing, replacing the all-ones start value, so
                // exactly one full rebind is pending afterward.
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
        // Id 1 is the only variable id handled. Other ids return false and leave the item
        // unchanged.
        if (1 == variableId) {
            setItem((com.drasarex.asset.popup.GeneralSingle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.popup.GeneralSingle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.popup.GeneralSingle item = mItem;
        java.lang.String itemGeneralSingleTextValue0 = null;

        // Example: flags 0x1 after setItem mask to 0x1, so the text is read. Flags 0 would skip
        // both blocks and leave the text as it was. A null item sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.getShowLable()
                if (item != null) {
                    itemGeneralSingleTextValue0 = item.getShowLable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGeneralSingleText, itemGeneralSingleTextValue0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
