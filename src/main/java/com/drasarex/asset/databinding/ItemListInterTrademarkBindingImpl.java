/*
 * Binds an InterTrademarkBean to the international trademark row. setItem sets dirty bit 0x1 and
 * requests a rebind. executeBindings then snapshots and clears the flags, reads the item once and
 * builds the title from a string resource. It chooses which price view to show from is_price_show
 * and writes images, text and visibility. The description view gets the raw featuree value, and
 * the price arrives as an int. Bit 0x4 marks a full refresh, so mask 0x5 covers the item-driven
 * views and the background is applied only on a full refresh.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.InterTrademarkBean;

public class ItemListInterTrademarkBindingImpl extends ItemListInterTrademarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // item_list_div is found by id rather than by binding tag, and it goes into slot 8 of the
        // nine-slot array.
        sViewsWithIds.put(R.id.item_list_div, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;

    public ItemListInterTrademarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots: the root at 0, the bound views at 1 to 7 and the divider
        // at 8. The private constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemListInterTrademarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the mapping tags on each bound view once its reference is held.
        this.imgType.setTag(null);
        this.ivArea.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGetprice.setTag(null);
        this.tvTypeDescribe.setTag(null);
        this.tvTypeName.setTag(null);
        // Registers this binding on the root so later bind calls on that view find it.
        setRootTag(root);
        // Sets the full-refresh flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which also satisfies the item mask 0x5 in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
        // Only ids 1 and 3 belong to this layout. Any other id returns false so generic callers
        // can tell.
        if (1 == variableId) {
            setItem((InterTrademarkBean) variable);
        } else if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable InterTrademarkBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Setting the bit under the lock means a pass that has already cleared the flags still
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Observers are told of property 1 first. The views change only when the scheduled pass
        // runs.
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int itemIsPriceShow6Int = 0;
        int itemIsPriceShow3Int = 0;
        int itemIsPriceShow2Int = 0;
        int visibilityItemIsPriceShow2ViewGONEViewVISIBLE = 0;
        int tvGetpriceAndroidVisibilityVISIBLEVied = 0;
        java.lang.String itemFeaturee = null;
        java.lang.String itemArea_img = null;
        java.lang.String itemAccounts = null;
        java.lang.String itemTrademarkTitleResStringItemTerm = null;
        java.lang.String itemImg = null;
        int itemGoods_price1Int = 0;
        java.lang.String itemArea_str = null;
        com.drasarex.asset.bean.InterTrademarkBean item = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock as the copy keeps changes made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }

        item = mItem;
        // On 0x1 or 0x4 the item is read. A null item leaves the strings null and the ints 0,
        // which hides both price views.
        if ((dirtyFlags & 0x5L) != 0) {

            // The term is read into itemTrademarkTitleResStringItemTerm and then overwritten by
            // the formatted title, so that variable holds the raw term only until the resource is
            // formatted.
            if (item != null) {
                // read item.area_img
                itemArea_img = item.getArea_img();
                // read item.featuree
                itemFeaturee = item.getFeaturee();
                // read item.term
                itemTrademarkTitleResStringItemTerm = item.getTerm();
                // read item.img
                itemImg = item.getImg();
                // read item.accounts
                itemAccounts = item.getAccounts();
                // read item.area_str
                itemArea_str = item.getArea_str();
                // read item.goods_price
                itemGoods_price1Int = item.getGoods_price();
                // read item.is_price_show
                itemIsPriceShow6Int = item.is_price_show();
            }
            // read tvTypeName.getResources().getString(R.string.itemTrademarkTitle, item.term, item.accounts)
            itemTrademarkTitleResStringItemTerm = tvTypeName.getResources().getString(R.string.itemTrademarkTitle, itemTrademarkTitleResStringItemTerm, itemAccounts);
            // read (item.is_price_show) == (2)
            itemIsPriceShow2Int = ((itemIsPriceShow6Int) == (2)) ? 1 : 0;
            // read (item.is_price_show) == (1)
            itemIsPriceShow3Int = ((itemIsPriceShow6Int) == (1)) ? 1 : 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsPriceShow2Int != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsPriceShow3Int != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read itemIsPriceShow3Int != 0 ? View.VISIBLE : View.GONE
            visibilityItemIsPriceShow2ViewGONEViewVISIBLE = (itemIsPriceShow3Int != 0) ? View.VISIBLE : View.GONE;

            // For example, is_price_show 2 gives itemIsPriceShow2Int 1, so tvGetprice shows and
            // mboundView7 is hidden. A value of 1 reverses this, and 0 or any other value hides
            // both.
            tvGetpriceAndroidVisibilityVISIBLEVied = (itemIsPriceShow2Int != 0) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // A null image URL or text from a null item is passed to the adapters as is.
            com.wellanix.framework.util.BindingAdapterUtil.loadTrademarkImage(this.imgType, itemImg);
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.ivArea, itemArea_img, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemArea_str);
            this.mboundView7.setVisibility(visibilityItemIsPriceShow2ViewGONEViewVISIBLE);
            // The int price is formatted into mboundView7 regardless of the visibility just set on
            // it.
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.mboundView7, itemGoods_price1Int, false, false, false, false, (1), false, 0);

            this.tvGetprice.setVisibility(tvGetpriceAndroidVisibilityVISIBLEVied);
            // The feature text is shown exactly as read, with no string resource wrapped around
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeDescribe, itemFeaturee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, itemTrademarkTitleResStringItemTerm);
        }
        // Only invalidateAll sets 0x4, so the background is set on the first pass and on full
        // refreshes, not on a plain setItem.
        if ((dirtyFlags & 0x4L) != 0) {

            com.drasarex.asset.utils.BindingUtils.trademarkBackground(this.imgType, this.imgType.getResources().getString(R.string.inter_bg));
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
