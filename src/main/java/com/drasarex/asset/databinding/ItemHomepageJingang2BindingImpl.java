/*
 * Binds an AdvertiseBean to an icon and a name: getIcon goes through the loadImage helper into
 * itemIv, and getName goes into itemTv. The base class exposes both views publicly. No view is
 * found by id, and mapBindings fills three slots (root LinearLayout, image, text) from their tags.
 * setItem and invalidateAll only mark dirty bits, and executeBindings consumes those bits under
 * the lock before writing to the views.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemHomepageJingang2BindingImpl extends ItemHomepageJingang2Binding  {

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
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ItemHomepageJingang2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomepageJingang2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // These fields were stored by the base constructor; clearing the tags that mapBindings
        // relied on leaves them free.
        this.itemIv.setTag(null);
        this.itemTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the field holds at most 0x3, the 0x2 set here plus the 0x1
                // from setItem, and that is exactly the mask that executeBindings tests.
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
        // Listeners of property id 1 are told at once, but the views change only when the
        // requested rebind runs executeBindings.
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
        java.lang.String itemIvValue0 = null;
        java.lang.String itemTvValue1 = null;

        // Either bit triggers the reads: after invalidateAll alone, 0x2 & 0x3 = 0x2, so both
        // getters are attempted even if item is still null, and both values stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.getIcon()
                if (item != null) {
                    itemIvValue0 = item.getIcon();
                }
                // read item.getName()
                if (item != null) {
                    itemTvValue1 = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.itemIv, itemIvValue0, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTv, itemTvValue1);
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
