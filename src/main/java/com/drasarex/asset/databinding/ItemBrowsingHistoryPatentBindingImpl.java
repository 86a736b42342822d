/*
 * Implements the patent history row. It maps six view slots from the inflated tree, tracks pending
 * work in a dirty-flag word, and copies four PatentBean fields into the row when a rebind runs.
 * setItem and invalidateAll only set bits and request a rebind. executeBindings later reads and
 * clears those bits under the instance lock, and if the item bit or the refresh bit was set, it
 * pushes accounts, industry, type and price into the views. The industry view is hidden whenever
 * its string is empty.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ItemBrowsingHistoryPatentBindingImpl extends ItemBrowsingHistoryPatentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is placed by its id, into slot 5 of the array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_collection_divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBrowsingHistoryPatentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-entry array. Slot 0 is the LinearLayout root, and
        // slots 1 to 5 become the public view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBrowsingHistoryPatentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings has already located these views, so the tags it relied on are cleared.
        this.itemCollectionSmallType.setTag(null);
        this.itemCollectionTitle.setTag(null);
        this.itemCollectionType.setTag(null);
        this.itemPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind so the views reflect mItem, which is still null here, even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending item bit is dropped. Bit 0x2 alone still
                // passes the 0x3 test in executeBindings, so every view is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag word starts as all ones, so a new binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, and its value is cast to PatentBean, so a value of
        // another type throws ClassCastException. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.PatentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.bean.PatentBean Item) {
        // The field is written before the flag is raised, so the rebind requested below reads the
        // new bean.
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
        // The snapshot and the clear happen together under the lock, so a setItem that lands
        // mid-bind raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AccountsItem = null;
        boolean ItemGoodsIndustryEmpty = false;
        com.drasarex.asset.bean.PatentBean Item = mItem;
        java.lang.String ItemGoodsIndustry = null;
        java.lang.String ItemGoodsPrice = null;
        java.lang.String ItemGoodsType = null;
        int ItemGoodsIndustryEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, which blanks every text view.
                if (Item != null) {
                    // read Item.accounts
                    AccountsItem = Item.getAccounts();
                    // read Item.goods_industry
                    ItemGoodsIndustry = Item.getGoods_industry();
                    // read Item.goods_price
                    ItemGoodsPrice = Item.getGoods_price();
                    // read Item.goods_type
                    ItemGoodsType = Item.getGoods_type();
                }


                // A null industry keeps the empty flag false. For example, a null industry gives a
                // visible but blank small-type view, while an empty industry string makes it
                // View.GONE.
                if (ItemGoodsIndustry != null) {
                    // read Item.goods_industry.empty
                    ItemGoodsIndustryEmpty = ItemGoodsIndustry.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemGoodsIndustryEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Item.goods_industry.empty ? View.GONE : View.VISIBLE
                ItemGoodsIndustryEmptyViewGONEViewVISIBLE = ((ItemGoodsIndustryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are touched only when bit 0x1 or 0x2 was set. The visibility is applied right
        // after the same view's text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionSmallType, ItemGoodsIndustry);
            this.itemCollectionSmallType.setVisibility(ItemGoodsIndustryEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionTitle, AccountsItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionType, ItemGoodsType);
            // The price goes through the project's formatPrice helper with fixed option arguments
            // instead of a plain setText.
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.itemPrice, ItemGoodsPrice, false, false, false, false, 1, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.goods_industry.empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.goods_industry.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
