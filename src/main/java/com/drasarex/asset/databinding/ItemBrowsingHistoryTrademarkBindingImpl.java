/*
 * Shows one TrademarkBean as an image plus title, description and formatted price. It also stores
 * an int position. Setters for item and position each set their own bit in mDirtyFlags under the
 * lock, notify observers and request a rebind. executeBindings takes and clears the bits, and when
 * the item or full-rebind bit is set it reads four getters and writes them to the views.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemBrowsingHistoryTrademarkBindingImpl extends ItemBrowsingHistoryTrademarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has only an id, so it is mapped to slot 5 by id instead of by binding tag.
        sViewsWithIds.put(R.id.item_collection_divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ItemBrowsingHistoryTrademarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 for the root ConstraintLayout, 1 to 4 for the image and text
        // views, and 5 for the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBrowsingHistoryTrademarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.itemCollectionDesc.setTag(null);
        this.itemCollectionImg.setTag(null);
        this.itemCollectionPrice.setTag(null);
        this.itemCollectionTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a third flag in use, the full-rebind bit moves to 0x4. The assignment makes
                // 0x4 the only pending bit after construction.
                mDirtyFlags = 0x4L;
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
            setItem((com.drasarex.asset.bean.TrademarkBean) variable);
        }
        else if (3 == variableId) {
            // The Integer is unboxed into setPosition's int parameter, so a null variable for id 3
            // throws a NullPointerException. Ids other than 1 and 3 return false.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.bean.TrademarkBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position owns bit 0x2 and notifies observers with id 3, while item uses bit 0x1 and
            // id 1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Clearing inside the same lock that setters use keeps a change made during this pass
            // from being wiped out.
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.TrademarkBean item = mItem;
        int position = mPosition;
        java.lang.String itemCollectionImgValue0 = null;
        java.lang.String itemCollectionTitleValue1 = null;
        java.lang.String itemCollectionDescValue2 = null;
        java.lang.String itemCollectionPriceValue3 = null;

        // The mask 0x5 is the item bit 0x1 plus the full-rebind bit 0x4. Example: construction
        // leaves 0x4, setItem makes 0x5, and 0x5 & 0x5 is nonzero, so all four getters run.
        if ((dirtyFlags & 0x5L) != 0) {

                // read item.getImg()
                if (item != null) {
                    itemCollectionImgValue0 = item.getImg();
                }
                // read item.getAccounts()
                if (item != null) {
                    itemCollectionTitleValue1 = item.getAccounts();
                }
                // read item.getFeature()
                if (item != null) {
                    itemCollectionDescValue2 = item.getFeature();
                }
                // read item.getGoods_price()
                if (item != null) {
                    itemCollectionPriceValue3 = item.getGoods_price();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.itemCollectionImg, itemCollectionImgValue0, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            // Each target is written even when the item is null, in which case the image loader
            // receives a null URL and each text view receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionTitle, itemCollectionTitleValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionDesc, itemCollectionDescValue2);
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.itemCollectionPrice, itemCollectionPriceValue3, false, false, false, false, 2, false, 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
