/*
 * Binds a DealBrandRecommendData to the brand recommendation row. setItem records a dirty bit and
 * asks for a rebind. executeBindings later snapshots and clears the bits, reads the item's fields
 * once and formats the title and description from string resources. It then picks which price view
 * is visible from is_price_show and pushes images, text and visibility to the views. Bit 0x1 marks
 * an item change and 0x4 a full refresh, so the mask 0x5 covers item-driven views, while the image
 * background is set only on a full refresh. The flags are read and written while synchronized on
 * this binding.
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

public class ItemListInterBrandRecommondBindingImpl extends ItemListInterBrandRecommondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // item_list_div has no binding expression, so it is located by id and placed in slot 8 of
        // the nine-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.item_list_div, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;

    public ItemListInterBrandRecommondBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: the root at 0, the bound views at 1 to 7 and the divider at 8. These match
        // the index casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemListInterBrandRecommondBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags used to locate views during mapping now that each reference is held in a
        // field.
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
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which is also the pass
        // that applies the one-time background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags. 0x4 alone is enough because executeBindings'
            // 0x5 mask also matches it, so the item-driven views refresh too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x4 after invalidateAll, means executeBindings has not yet
            // run for the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 routes to setItem and id 3 to setPosition. Any other id returns false, so a caller
        // setting variables generically learns that this layout does not declare it.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.DealBrandRecommendData) variable);
        } else if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drasarex.asset.bean.DealBrandRecommendData Item) {
        this.mItem = Item;
        synchronized (this) {
            // If a binding pass has already copied and cleared the flags, this bit survives for
            // the next pass that requestRebind schedules.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear of the change at once, while the views change only when the
        // scheduled pass runs.
        notifyPropertyChanged(1);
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
        int itemIsPriceShow5Int = 0;
        int itemIsPriceShow1Int = 0;
        int visibilityItemIsPriceShow2ViewGONEViewVISIBLE = 0;
        int tvGetpriceAndroidVisibilityVISIBLEVied = 0;
        java.lang.String itemFeature = null;
        java.lang.String itemTerm = null;
        java.lang.String itemTrademarkTitleResStringItemTerm = null;
        java.lang.String itemArea_img = null;
        java.lang.String itemAccounts = null;
        java.lang.String itemImg = null;
        java.lang.String itemTrademarkDescribeResStringItemFe = null;
        java.lang.String itemArea_str = null;
        com.drasarex.asset.bean.DealBrandRecommendData item = null;
        java.lang.String itemGoods_price = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setItem arriving during this pass
            // sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }

        item = mItem;
        // Runs when the item changed (0x1) or on a full refresh (0x4). With a null item every
        // local keeps its default of null or 0.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.feature
                itemFeature = item.getFeature();
                // read item.area_img
                itemArea_img = item.getArea_img();
                // read item.term
                itemTerm = item.getTerm();
                // read item.img
                itemImg = item.getImg();
                // read item.accounts
                itemAccounts = item.getAccounts();
                // read item.area_str
                itemArea_str = item.getArea_str();
                // read item.goods_price
                itemGoods_price = item.getGoods_price();
                // read item.is_price_show
                itemIsPriceShow5Int = item.is_price_show();
            }


            // The raw is_price_show is copied here before itemIsPriceShow5Int is reused for the
            // equals-2 test, so both comparisons read the original value. For example,
            // is_price_show 1 ends with itemIsPriceShow5Int 0 and itemIsPriceShow1Int 1.
            itemIsPriceShow1Int = itemIsPriceShow5Int;
            // read tvTypeDescribe.getResources().getString(R.string.itemTrademarkDescribe, item.feature)
            itemTrademarkDescribeResStringItemFe = tvTypeDescribe.getResources().getString(R.string.itemTrademarkDescribe, itemFeature);
            // read tvTypeName.getResources().getString(R.string.itemTrademarkTitle, item.term, item.accounts)
            itemTrademarkTitleResStringItemTerm = tvTypeName.getResources().getString(R.string.itemTrademarkTitle, itemTerm, itemAccounts);
            // read (item.is_price_show) == (2)
            itemIsPriceShow5Int = ((itemIsPriceShow1Int) == (2)) ? 1 : 0;
            // read (item.is_price_show) == (1)
            itemIsPriceShow1Int = ((itemIsPriceShow1Int) == (1)) ? 1 : 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsPriceShow5Int != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsPriceShow1Int != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read itemIsPriceShow1Int != 0 ? View.VISIBLE : View.GONE
            visibilityItemIsPriceShow2ViewGONEViewVISIBLE = (itemIsPriceShow1Int != 0) ? android.view.View.VISIBLE : android.view.View.GONE;

            // When is_price_show is 1 or 2, exactly one price view is visible. A value of 2 shows
            // tvGetprice and hides mboundView7, 1 does the reverse, and any other value or a null
            // item hides both.
            tvGetpriceAndroidVisibilityVISIBLEVied = (itemIsPriceShow5Int != 0) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Image URLs and strings go to the adapters as read, so a null item passes nulls to
            // every one of them.
            com.wellanix.framework.util.BindingAdapterUtil.loadTrademarkImage(this.imgType, itemImg);
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.ivArea, itemArea_img, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemArea_str);
            this.mboundView7.setVisibility(visibilityItemIsPriceShow2ViewGONEViewVISIBLE);
            // The price is formatted into mboundView7 regardless of the visibility just set on it.
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.mboundView7, itemGoods_price, false, false, false, false, (1), false, 0);

            this.tvGetprice.setVisibility(tvGetpriceAndroidVisibilityVISIBLEVied);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeDescribe, itemTrademarkDescribeResStringItemFe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, itemTrademarkTitleResStringItemTerm);
        }
        // Only invalidateAll sets 0x4, so the background is applied on the first pass and after a
        // full invalidate, never when setItem alone changes the row.
        if ((dirtyFlags & 0x4L) != 0) {

            com.drasarex.asset.utils.BindingUtils.trademarkBackground(this.imgType, this.imgType.getResources().getString(R.string.inter_bg));
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
