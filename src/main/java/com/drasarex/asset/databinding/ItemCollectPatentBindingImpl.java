/*
 * Binds a GoodsCollectBean to a collected-patent list row. The constructor finds seven views with
 * mapBindings. setItem and invalidateAll set bits in mDirtyFlags and ask for a rebind, and
 * executeBindings later reads the item, derives texts, colours and visibilities, and writes them
 * to the views. mDirtyFlags is the shared state: bit 0x1 means a new item and 0x2 means full
 * invalidation, and it is always read and changed under the instance lock. The item's
 * lost-efficacy state decides the greying, the status image and the price visibility, while
 * hasGoodsType alone decides whether the type label shows.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.GoodsCollectBean;

public class ItemCollectPatentBindingImpl extends ItemCollectPatentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the cancel-collection view is found by its id; it goes to slot 6 of the seven-slot
        // array, while the other slots are filled from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_cancel_collection, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCollectPatentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array: slot 0 is the root ConstraintLayout and slots 1 to
        // 6 are the row's child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCollectPatentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other code.
        this.imgType.setTag(null);
        this.itemCollectionStatusImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        this.tvTypePrice.setTag(null);
        // Links this binding to the root view, so a later bind on the same view returns it instead
        // of building a new one.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone already matches the 0x3 mask in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set counts as pending, including the all-ones start value before the first
        // pass.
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
        // Only variable id 1, the item, is handled; any other id returns false and changes
        // nothing. A value that is not a GoodsCollectBean makes the cast throw ClassCastException.
        if (1 == variableId) {
            setItem((GoodsCollectBean) variable);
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
            // The bit is ORed in under the lock, so this write does not interleave with the
            // copy-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no observable fields, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means any changes made while views are being
        // written raise fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGoodsPatentIndustry = null;
        java.lang.String itemGoodsPatentType = null;
        boolean lose = false;
        int imgTypeCustomColorAndroidColorGray9imgTypeCustomColorAndroidColorBlue = 0;
        com.drasarex.asset.bean.GoodsCollectBean item = mItem;
        java.lang.String itemGoodsName = null;
        int tvNameCustomColorAndroidColorGray9tvNameCustomColorAndroidColorGray3 = 0;
        int itemCollectionStatusImgGoneGone = 0;
        boolean hasItem = false;
        java.lang.String itemGoodsPrice = null;
        int tvTypeVisibleGone = 0;
        int priceTypeVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all strings stay null and both booleans stay false, so the row
                // shows empty texts, a hidden type label, a visible price, the normal colours and
                // a hidden status image.
                if (item != null) {
                    // read item.getGoods_industry()
                    itemGoodsPatentIndustry = item.getGoods_industry();
                    // read item.hasGoodsType()
                    hasItem = item.hasGoodsType();
                    // read item.isLoseEfficacy()
                    lose = item.isLoseEfficacy();
                    // read item.getGoods_price()
                    itemGoodsPrice = item.getGoods_price();
                    // read item.getGoods_name()
                    itemGoodsName = item.getGoods_name();
                    // read item.getGoods_type()
                    itemGoodsPatentType = item.getGoods_type();
                }
            // These extra bits go only into the local copy, recording which side of each hasItem
            // or lose choice applies; they are dropped when the method returns.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasItem) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Example for the values below: lose true gives gray9 name and industry colours, a
            // visible status image and a hidden price; lose false gives gray3 and app_bg_blue, a
            // hidden image and a visible price. The tvType visibility depends only on hasItem:
            // true gives VISIBLE, false gives GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(lose) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read hasItem ? View.VISIBLE : View.GONE
            tvTypeVisibleGone = ((hasItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read lose ? R.color.font_gray9 : R.color.font_gray3
            tvNameCustomColorAndroidColorGray9tvNameCustomColorAndroidColorGray3 = ((lose) ? (getColorFromResource(tvName, R.color.font_gray9)) : (getColorFromResource(tvName, R.color.font_gray3)));
            // read lose ? View.VISIBLE : View.GONE
            itemCollectionStatusImgGoneGone = ((lose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read lose ? R.color.font_gray9 : R.color.app_bg_blue
            imgTypeCustomColorAndroidColorGray9imgTypeCustomColorAndroidColorBlue = ((lose) ? (getColorFromResource(imgType, R.color.font_gray9)) : (getColorFromResource(imgType, R.color.app_bg_blue)));
            // read lose ? View.GONE : View.VISIBLE
            priceTypeVisibleGone = ((lose) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only when the item changed or a full invalidation happened; a pass
        // with neither bit leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgType, itemGoodsPatentIndustry);
            this.imgType.setTextColor(imgTypeCustomColorAndroidColorGray9imgTypeCustomColorAndroidColorBlue);
            this.itemCollectionStatusImg.setVisibility(itemCollectionStatusImgGoneGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemGoodsName);
            this.tvName.setTextColor(tvNameCustomColorAndroidColorGray9tvNameCustomColorAndroidColorGray3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, itemGoodsPatentType);
            this.tvType.setVisibility(tvTypeVisibleGone);
            this.tvTypePrice.setVisibility(priceTypeVisibleGone);
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.tvTypePrice, itemGoodsPrice, false, false, false, false, 2, false, 0);
            // background tint needs API 21
            if (getBuildSdkInt() >= 21) {
                // The colour used for the industry text also tints its background, so both switch
                // together between grey and blue; the tint call exists only from API 21.
                this.imgType.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(imgTypeCustomColorAndroidColorGray9imgTypeCustomColorAndroidColorBlue));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
