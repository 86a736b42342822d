/*
 * Binds one AdvertiseBean to a layout of a FrameLayout holding one ImageView, loading the bean's
 * big image string into that ImageView. setItem stores the bean, sets dirty bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under
 * the lock and loads the image only if either bit was set. The constructor calls invalidateAll, so
 * the image is bound once even if no item is ever set.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemListAdBindingImpl extends ItemListAdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ItemListAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the tagged views, with no includes and no id
        // table. The casts below expect the root FrameLayout at slot 0 and the ImageView at slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. That is harmless
                // because executeBindings tests the combined mask 0x3, which covers bit 0x2.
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
        // Only id 1 is handled. Any other id leaves the binding unchanged and returns false, and a
        // value that is not an AdvertiseBean throws ClassCastException.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.AdvertiseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.bean.AdvertiseBean Item) {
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
        com.drasarex.asset.bean.AdvertiseBean item = mItem;
        java.lang.String mboundView1Value0 = null;

        // Example: after setItem only, the flags are 0x1, and 0x1 & 0x3 is nonzero, so the string
        // is read. With a null item it stays null, and loadImage still runs with null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.getBig_img()
                if (item != null) {
                    mboundView1Value0 = item.getBig_img();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.mboundView1, mboundView1Value0, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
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
