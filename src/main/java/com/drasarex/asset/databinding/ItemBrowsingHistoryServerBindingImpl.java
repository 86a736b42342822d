/*
 * Implements the service history row. It maps six view slots, keeps pending work in a two-bit
 * dirty word, and on rebind copies four ServiceDetailData fields into the row. setItem raises the
 * item bit and invalidateAll the refresh bit, and both ask for a rebind. executeBindings then
 * takes and clears the bits under the lock and writes title, description, image and price. Unlike
 * the patent row, no visibility is computed here.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ItemBrowsingHistoryServerBindingImpl extends ItemBrowsingHistoryServerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is placed by id into slot 5. Slot 0 is the ConstraintLayout root, and slots
        // 1 to 4 fill the image, title, description and price fields.
        sViewsWithIds.put(R.id.item_collection_divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBrowsingHistoryServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the six-entry array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBrowsingHistoryServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // These views were already found through their tags by mapBindings, so the tags are
        // cleared.
        this.itemCollectionDesc.setTag(null);
        this.itemCollectionImg.setTag(null);
        this.itemCollectionPrice.setTag(null);
        this.itemCollectionTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial bind so the views start out reflecting a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which on its own is enough to make
                // executeBindings refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The word begins as all ones, so this reports true until the first bind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled. A value that is not a ServiceDetailData throws
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.ServiceDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.bean.ServiceDetailData Item) {
        // The bean is stored before the flag is set, so the requested rebind sees it.
        this.mItem = Item;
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
        // Reading and zeroing the flags under one lock means a concurrent setItem re-raises a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AccountsItem = null;
        java.lang.String ItemIntro = null;
        java.lang.String ItemImg = null;
        com.drasarex.asset.bean.ServiceDetailData Item = mItem;
        java.lang.String ItemRealPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, every string stays null, which clears the texts and hands
                // loadImage a null source.
                if (Item != null) {
                    // read Item.accounts
                    AccountsItem = Item.getAccounts();
                    // read Item.intro
                    ItemIntro = Item.getIntro();
                    // read Item.img
                    ItemImg = Item.getImg();
                    // read Item.real_price
                    ItemRealPrice = Item.getReal_price();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionDesc, ItemIntro);
            // All optional image arguments are passed as null, so only the image source drives
            // loadImage.
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.itemCollectionImg, ItemImg, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            // The price is formatted through the project helper with fixed option arguments.
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.itemCollectionPrice, ItemRealPrice, false, false, false, false, 2, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionTitle, AccountsItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
