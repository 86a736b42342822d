/*
 * Fills one trademark list row from a TrademarkBean. executeBindings reads the image, three tags
 * with their show flags, features, term, accounts and price. It formats a title from term and
 * accounts through a string resource and writes the results to the row's views. Setters and
 * invalidateAll mark bits in mDirtyFlags under a lock and ask for a rebind. Bit 0x1 (new item) and
 * bit 0x4 (full refresh) both rewrite the item views, but the image background is applied only on
 * a full refresh. The position is stored and plays no part in binding.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

public class ItemListTrademarkBindingImpl extends ItemListTrademarkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by id, into slot 8; the other slots come from binding tags in
        // the layout.
        sViewsWithIds.put(R.id.item_list_div, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListTrademarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order differs from field order: image 1, name 2, description 3, price 4, tags 5 to
        // 7; the private constructor passes them on in the parent's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemListTrademarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imgType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag1.setTag(null);
        this.tag2.setTag(null);
        this.tag3.setTag(null);
        this.tvTypeDescribe.setTag(null);
        this.tvTypeName.setTag(null);
        this.tvTypePrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit here; it is the only bit that also runs the
                // background call at the end of executeBindings.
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
            // The cast unboxes an Integer; a null value throws NullPointerException, and a value
            // that is not an Integer throws ClassCastException.
            setPosition((int) variable);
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
        // Only stores the value: no dirty bit is set and no rebind is requested, so a new position
        // alone leaves the views unchanged.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock lets a setItem made during this pass
            // mark a fresh bit and get another pass.
            mDirtyFlags = 0;
        }
        int itemTagShow0 = 0;
        java.lang.String itemGoodsPrice = null;
        int itemTagShow1 = 0;
        java.lang.String itemTerm = null;
        int itemTagShow2 = 0;
        java.lang.String itemTag1 = null;
        java.lang.String itemTag0 = null;
        java.lang.String itemTag2 = null;
        java.lang.String itemImg = null;
        boolean showTag0 = false;
        com.drasarex.asset.bean.TrademarkBean item = mItem;
        boolean showTag1 = false;
        boolean showTag2x = false;
        java.lang.String tvTypeNameAndroidStringItemTrademarkTitleItemTermItemAccounts = null;
        java.lang.String itemFeaturee = null;
        java.lang.String itemAccounts = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the strings stay null and the show flags false, so all three
                // tags end up GONE, and the title is still built from the resource, with null
                // arguments.
                if (item != null) {
                    // read item.getIndexTag(0)
                    itemTag0 = item.getIndexTag(0);
                    // read item.getIndexTag(1)
                    itemTag1 = item.getIndexTag(1);
                    // read item.showIndexTag(1)
                    showTag0 = item.showIndexTag(1);
                    // read item.getFeaturee()
                    itemFeaturee = item.getFeaturee();
                    // read item.showIndexTag(0)
                    showTag1 = item.showIndexTag(0);
                    // read item.getIndexTag(2)
                    itemTag2 = item.getIndexTag(2);
                    // read item.getTerm()
                    itemTerm = item.getTerm();
                    // read item.getImg()
                    itemImg = item.getImg();
                    // read item.getAccounts()
                    itemAccounts = item.getAccounts();
                    // read item.getGoods_price()
                    itemGoodsPrice = item.getGoods_price();
                    // read item.showIndexTag(2)
                    showTag2x = item.showIndexTag(2);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(showTag0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showTag1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showTag2x) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // itemTagShow0 comes from showIndexTag(1) and controls tag2. The title that
                // follows reads R.string.itemTrademarkTitle with term first and accounts second as
                // format arguments, so that order must match the resource's placeholders.
                itemTagShow0 = ((showTag0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/itemTrademarkTitle
                tvTypeNameAndroidStringItemTrademarkTitleItemTermItemAccounts = this.tvTypeName.getResources().getString(R.string.itemTrademarkTitle, itemTerm, itemAccounts);
                // The index names are crossed: itemTagShow1 comes from showIndexTag(0) and drives
                // tag1, while itemTagShow2 comes from showIndexTag(2) and drives tag3.
                itemTagShow1 = ((showTag1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                itemTagShow2 = ((showTag2x) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image URL goes through loadTrademarkImage. The price uses formatPrice with the
            // same fixed arguments as the patent row.
            com.wellanix.framework.util.BindingAdapterUtil.loadTrademarkImage(this.imgType, itemImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag1, itemTag0);
            this.tag1.setVisibility(itemTagShow1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag2, itemTag1);
            this.tag2.setVisibility(itemTagShow0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag3, itemTag2);
            this.tag3.setVisibility(itemTagShow2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeDescribe, itemFeaturee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, tvTypeNameAndroidStringItemTrademarkTitleItemTermItemAccounts);
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.tvTypePrice, itemGoodsPrice, false, false, false, false, 1, false, 0);
        }
        // Runs only when bit 0x4 is set, that is after invalidateAll, including the first pass
        // scheduled by the constructor; a setItem alone does not reapply the inter_bg background.
        if ((dirtyFlags & 0x4L) != 0) {

            com.drasarex.asset.utils.BindingUtils.trademarkBackground(this.imgType, this.imgType.getResources().getString(R.string.inter_bg));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
