/*
 * Loads an image named by a string item into imgShowSelect, while imgDelect is only located and
 * passed to the base class. setItem stores the string, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and calls the shared loadImage
 * adapter when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemAddImageBindingImpl extends ItemAddImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // img_delect takes slot 2; slot 0 is the FrameLayout root and slot 1 is imgShowSelect, and
        // neither is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_delect, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ItemAddImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to match the base constructor's order of imgDelect, then
        // imgShowSelect.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.imgShowSelect.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier bits; bit 0x2 alone still passes the 0x3 test, so
                // the image is loaded on the first pass.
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
        // Id 1 is the item id also used with notifyPropertyChanged; a value that is not a String
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.lang.String Item) {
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
        java.lang.String item = mItem;
        java.lang.String imgShowSelectValue0 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read item
                imgShowSelectValue0 = item;
        }
        // Only the image source is given, and every other option of loadImage is passed as null; a
        // null item is passed through as well.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.imgShowSelect, imgShowSelectValue0, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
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
