/*
 * Copies a DynamicBean into the item_patent_dynamic views. setItem stores the bean, sets bit 0x1
 * in mDirtyFlags and asks for a rebind; invalidateAll, run once by the constructor, sets bit 0x2
 * instead. executeBindings takes and clears the flags under the object lock. When either low bit
 * is set, it reads the bean, writes the texts, enables four views only for a priceState of zero or
 * more, and picks whether ivSaleOut or tvState is shown from priceState. Changes made inside the
 * bean are not seen until a later pass runs with a flag set.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ItemPatentDynamicBindingImpl extends ItemPatentDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expression, so it is pinned to slot 8; mapBindings fills
        // slots 0 to 7 with the root and the views that carry expressions.
        sViewsWithIds.put(R.id.divider, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPatentDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of the 9 slots requested
        // here, which the private constructor casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPatentDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 8 divider, 1 imgType, 7 ivSaleOut, 3 tvGoodsName, 2 tvPrice, 4 tvState, 5
        // tvTime, 6 tvType; slot 0 is the root ConstraintLayout kept in mboundView0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.imgType.setTag(null);
        this.ivSaleOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // The first pass runs with item null: priceState stays 0, so the four views are enabled,
        // ivSaleOut is GONE, tvState is VISIBLE and every text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so pending bits are replaced by 0x2, which still falls
                // inside the 0x3 mask and refreshes every view.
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
        // Only id 1, the item variable, is accepted; a non-null value that is not a DynamicBean
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.DynamicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drasarex.asset.bean.DynamicBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the same
            // field there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setItem arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPriceState = 0;
        java.lang.String itemGoods_industry = null;
        java.lang.String itemCreated_at = null;
        java.lang.String itemStaff = null;
        java.lang.String itemAccounts = null;
        com.drasarex.asset.bean.DynamicBean item = mItem;
        java.lang.String itemState = null;
        boolean itemPriceStateB0 = false;
        java.lang.String itemPrice = null;
        boolean itemPriceStateInt0 = false;
        boolean itemPriceStateInt1 = false;
        int itemPriceStateInt1I1I041 = 0;
        int itemPriceStateInt0B0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item every string stays null and priceState stays 0, which counts as
                // non-negative.
                if (item != null) {
                    // read item.priceState
                    itemPriceState = item.getPriceState();
                    // read item.goods_industry
                    itemGoods_industry = item.getGoods_industry();
                    // read item.created_at
                    itemCreated_at = item.getCreated_at();
                    // read item.staff
                    itemStaff = item.getStaff();
                    // read item.accounts
                    itemAccounts = item.getAccounts();
                    // read item.state
                    itemState = item.getState();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read item.priceState >= 0
                itemPriceStateB0 = (itemPriceState) >= (0);
                // read item.priceState == -1
                itemPriceStateInt1 = (itemPriceState) == (-1);
                // read item.priceState < 0
                itemPriceStateInt0 = (itemPriceState) < (0);


            // Bits 0x4 to 0x20 record in the local copy which branch each visibility test took:
            // priceState -1 sets 0x8 and 0x10, while priceState 5 sets 0x4 and 0x20.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPriceStateInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPriceStateInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.priceState == -1 ? View.VISIBLE : View.GONE
                itemPriceStateInt1I1I041 = ((itemPriceStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.priceState < 0 ? View.GONE : View.VISIBLE
                itemPriceStateInt0B0 = ((itemPriceStateInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked cases: priceState -1 disables imgType, tvGoodsName, tvPrice and tvType, shows
            // ivSaleOut and hides tvState; -2 disables them and hides both; 0 or more enables
            // them, hides ivSaleOut and shows tvState.
            this.imgType.setEnabled(itemPriceStateB0);
            // imgType shows goods_industry, tvGoodsName shows accounts and tvType shows staff, so
            // the texts do not follow the view names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgType, itemGoods_industry);
            this.ivSaleOut.setVisibility(itemPriceStateInt1I1I041);
            this.tvGoodsName.setEnabled(itemPriceStateB0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, itemAccounts);
            this.tvPrice.setEnabled(itemPriceStateB0);
            // The price string and the fixed arguments go to BindingUtils.formatPrice, which
            // decides what tvPrice displays.
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.tvPrice, itemPrice, false, false, false, false, 2, false, 0);
            this.tvState.setVisibility(itemPriceStateInt0B0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, itemState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemCreated_at);
            this.tvType.setEnabled(itemPriceStateB0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, itemStaff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.priceState == -1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.priceState == -1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.priceState < 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.priceState < 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
