/*
 * Fills a collected-trademark list row from a GoodsCollectBean. The constructor maps seven views
 * and marks them all dirty. setItem ORs in bit 0x1 and invalidateAll sets bit 0x4, and each then
 * asks for a rebind. executeBindings copies and clears mDirtyFlags under the lock before it writes
 * to the views. Item data (name, term, feature, price, picture and lost-efficacy state) is
 * refreshed on either bit, but the image background is applied only on full invalidation. A lost
 * item greys the title and price and shows the status image.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.GoodsCollectBean;

public class ItemCollectTrademarkBindingImpl extends ItemCollectTrademarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 holds the cancel-collection view, which is found by id and gets no data from
        // executeBindings; slots 1 to 5 come from layout tags.
        sViewsWithIds.put(R.id.item_cancel_collection, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCollectTrademarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCollectTrademarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order: 6 is the cancel view, 1
        // the image, 4 the price, 5 the status image, 3 the time and 2 the title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The cancel view is not cleared here because it was found by id rather than by a binding
        // tag.
        this.itemCollectionImg.setTag(null);
        this.itemCollectionPrice.setTag(null);
        this.itemCollectionStatusImg.setTag(null);
        this.itemCollectionTime.setTag(null);
        this.itemCollectionTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass writes the item data and the background together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit the background step checks, so only this call or
                // construction repaints the background.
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
        // Id 1 is the item and id 3 is the position; passing null for id 3 makes the int unboxing
        // throw NullPointerException.
        if (1 == variableId) {
            setItem((GoodsCollectBean) variable);
        }
        else if (3 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GoodsCollectBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed before the rebind runs.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits raised while the views are
            // being written survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lose = false;
        java.lang.String itemGoodsName = null;
        java.lang.String goodsCollectBeanPictureItemCollectionTitleAndroidStringItemTrademarkTitleGoodsCollectBeanTermGoodsCollectBeanGoodsName = null;
        int tvNameCustomColorAndroidColorGray9tvNameCustomColorAndroidColorGray3 = 0;
        com.drasarex.asset.bean.GoodsCollectBean item = mItem;
        java.lang.String itemFormatItemTrademarkPriceItemCollectionPriceAndroidStringMoney = null;
        java.lang.String itemFormatItemTrademarkDescribeItemCollectionTimeAndroidStringItemTrademarkDescribeGoodsCollectBeanFeature = null;
        int itemCollectionPriceCustomColorAndroidColorGray9itemCollectionPriceCustomColorAndroidColorOrange1 = 0;
        java.lang.String goodsCollectBeanPictureItemCollectionTitleAndroidStringItemTrademarkTitleGoodsCollectBeanTerm = null;
        int itemCollectionStatusImgGoneGone = 0;
        java.lang.String goodsCollectBeanPicture = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every read value stays null and lose is false, so the colours
                // take their normal values and the status image is hidden.
                if (item != null) {
                    // read item.getFeature()
                    itemFormatItemTrademarkDescribeItemCollectionTimeAndroidStringItemTrademarkDescribeGoodsCollectBeanFeature = item.getFeature();
                    // read item.getTerm()
                    goodsCollectBeanPictureItemCollectionTitleAndroidStringItemTrademarkTitleGoodsCollectBeanTerm = item.getTerm();
                    // read item.isLoseEfficacy()
                    lose = item.isLoseEfficacy();
                    // read item.getGoods_price()
                    itemFormatItemTrademarkPriceItemCollectionPriceAndroidStringMoney = item.getGoods_price();
                    // read item.getPicture()
                    goodsCollectBeanPicture = item.getPicture();
                    // read item.getGoods_name()
                    itemGoodsName = item.getGoods_name();
                }
            // Branch bits go only into the local copy. The formatting that follows replaces the
            // feature value with the itemTrademarkDescribe string, and the term and name with the
            // itemTrademarkTitle string; it runs even for a null item, with null arguments.
            if((dirtyFlags & 0x5L) != 0) {
                if(lose) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }



            // read @string/itemTrademarkDescribe with item.getFeature()
            itemFormatItemTrademarkDescribeItemCollectionTimeAndroidStringItemTrademarkDescribeGoodsCollectBeanFeature = itemCollectionTime.getResources().getString(R.string.itemTrademarkDescribe, itemFormatItemTrademarkDescribeItemCollectionTimeAndroidStringItemTrademarkDescribeGoodsCollectBeanFeature);
            // read item.isLoseEfficacy() ? View.VISIBLE : View.GONE
            itemCollectionStatusImgGoneGone = ((lose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.isLoseEfficacy() ? R.color.font_gray9 : R.color.font_orange_1
            itemCollectionPriceCustomColorAndroidColorGray9itemCollectionPriceCustomColorAndroidColorOrange1 = ((lose) ? (getColorFromResource(itemCollectionPrice, R.color.font_gray9)) : (getColorFromResource(itemCollectionPrice, R.color.font_orange_1)));
            // read item.isLoseEfficacy() ? R.color.font_gray9 : R.color.font_gray3
            tvNameCustomColorAndroidColorGray9tvNameCustomColorAndroidColorGray3 = ((lose) ? (getColorFromResource(itemCollectionTitle, R.color.font_gray9)) : (getColorFromResource(itemCollectionTitle, R.color.font_gray3)));
            // read @string/itemTrademarkTitle with item.getTerm() and item.getGoods_name()
            goodsCollectBeanPictureItemCollectionTitleAndroidStringItemTrademarkTitleGoodsCollectBeanTermGoodsCollectBeanGoodsName = itemCollectionTitle.getResources().getString(R.string.itemTrademarkTitle, goodsCollectBeanPictureItemCollectionTitleAndroidStringItemTrademarkTitleGoodsCollectBeanTerm, itemGoodsName);
        }
        // Runs only on construction and invalidateAll, because setItem raises 0x1, which this mask
        // ignores. Example: flags 0x1 skip the step, while 0x4 or 0x5 run it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.drasarex.asset.utils.BindingUtils.trademarkBackground(this.itemCollectionImg, this.itemCollectionImg.getResources().getString(R.string.inter_bg));
        }
        // Runs on either bit: 0x1 from setItem or 0x4 from full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.itemCollectionImg, goodsCollectBeanPicture, (java.lang.Boolean) null, (java.lang.Integer) 4, (java.lang.Boolean) null, (java.lang.Boolean) null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null);
            this.itemCollectionPrice.setTextColor(itemCollectionPriceCustomColorAndroidColorGray9itemCollectionPriceCustomColorAndroidColorOrange1);
            // The price text comes from formatPrice using the raw goods_price string, not from a
            // resource format.
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.itemCollectionPrice, itemFormatItemTrademarkPriceItemCollectionPriceAndroidStringMoney, false, false, false, false, 1, false, 0);
            this.itemCollectionStatusImg.setVisibility(itemCollectionStatusImgGoneGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionTime, itemFormatItemTrademarkDescribeItemCollectionTimeAndroidStringItemTrademarkDescribeGoodsCollectBeanFeature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCollectionTitle, goodsCollectBeanPictureItemCollectionTitleAndroidStringItemTrademarkTitleGoodsCollectBeanTermGoodsCollectBeanGoodsName);
            // The title colour follows lose in the same way as the price: gray9 when lost, gray3
            // otherwise.
            this.itemCollectionTitle.setTextColor(tvNameCustomColorAndroidColorGray9tvNameCustomColorAndroidColorGray3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
