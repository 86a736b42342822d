/*
 * Binds one DynamicBean to a row of views: a ConstraintLayout root, two images and seven text
 * views, plus a divider found by id. setItem or setVariable stores the bean and raises a dirty
 * bit, and requestRebind schedules executeBindings. That method copies and clears the bits under
 * the object's lock, then pushes text, an image, visibility and enabled state into the views. The
 * bean's price state drives three things at once: the sale-out image, the state label, and whether
 * the name, price and type views are enabled. Every read and write of the dirty bits happens
 * inside synchronized(this), so a setter racing a pending bind cannot lose its bit.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemTrademarkDynamicBindingImpl extends ItemTrademarkDynamicBinding  {

    /**
     * No included layouts, so mapBindings only resolves this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag; the divider lands in slot 9
     * of the bindings array, which the constructor hands to the superclass as its first view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTrademarkDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 10 slots: slots 0 to 8 hold tagged bound views and
        // slot 9 holds the divider from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTrademarkDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate each view; from here on the
        // views are reached through the fields.
        this.ivGoodsImg.setTag(null);
        this.ivSaleOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDesc.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvState.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root view so a later lookup by view finds it instead of
        // building a second binding.
        setRootTag(root);
        // Runs only after every view field is assigned, because the scheduled bind touches all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. Bit 0x2 stands for bindings that
                // depend on no variable, and executeBindings also tests it inside mask 0x3, so
                // this one bit makes the next bind refresh every view, the fixed background
                // included.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id returns false. A non-null value of
        // the wrong type makes the cast throw ClassCastException.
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
        // The field is written before the dirty bit is set, so the bind requested below reads the
        // new bean.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 as setVariable, so observers of this binding see the item property
        // change.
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
        synchronized(this) {
            // Copy and clear under the lock: a setter that runs during this bind sets a fresh bit
            // and schedules another pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemPriceState = 0;
        java.lang.String itemCreated_at = null;
        com.drasarex.asset.bean.DynamicBean item = mItem;
        java.lang.String itemImg = null;
        java.lang.String itemStaff = null;
        java.lang.String itemAccounts = null;
        java.lang.String itemFeatureText = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemPriceState1 = 0;
        int itemPriceStateVisibility = 0;
        java.lang.String itemState = null;
        java.lang.String itemPrice = null;
        boolean androidxDatabindingViewGoneItemPriceState = false;
        int androidxDatabindingViewGoneItemPriceState1 = 0;
        boolean firstZeroItem = false;

        // Bit 0x1 (item changed) or 0x2 (full invalidate) recomputes every item-derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and the price state stays 0. The row
                // then shows empty text, hides the sale-out image, shows the state label and
                // enables the views.
                if (item != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.priceState)
                    androidxDatabindingViewDataBindingSafeUnboxItemPriceState = item.getPriceState();
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.priceState)
                    androidxDatabindingViewDataBindingSafeUnboxItemPriceState1 = item.getPriceState();
                    // read item.created_at
                    itemCreated_at = item.getCreated_at();
                    // read item.img
                    itemImg = item.getImg();
                    // read item.staff
                    itemStaff = item.getStaff();
                    // read item.accounts
                    itemAccounts = item.getAccounts();
                    // read item.featureText
                    itemFeatureText = item.getFeatureText();
                    // read item.state
                    itemState = item.getState();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.priceState) == -1
                androidxDatabindingViewGoneItemPriceState = (androidxDatabindingViewDataBindingSafeUnboxItemPriceState1) == (-1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.priceState) >= 0
                firstZeroItem = (androidxDatabindingViewDataBindingSafeUnboxItemPriceState) >= (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewGoneItemPriceState) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if((androidxDatabindingViewDataBindingSafeUnboxItemPriceState1) >= (0)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.priceState) >= 0 ? View.VISIBLE : View.GONE
                itemPriceStateVisibility = (((androidxDatabindingViewDataBindingSafeUnboxItemPriceState1) >= (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.priceState) == -1 ? View.VISIBLE : View.GONE
                androidxDatabindingViewGoneItemPriceState1 = ((androidxDatabindingViewGoneItemPriceState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x2, so the background is applied on the first bind or after
        // invalidateAll, and not on each setItem. It reads a fixed string resource and no
        // variable.
        if ((dirtyFlags & 0x2L) != 0) {

                com.drasarex.asset.utils.BindingUtils.trademarkBackground(this.ivGoodsImg, ivGoodsImg.getResources().getString(R.string.inter_bg));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // itemImg is null here whenever item is null; the call is still made.
                com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.ivGoodsImg, itemImg, (java.lang.Boolean) null, 4, (java.lang.Boolean) null, (java.lang.Boolean) null, (RoundedCornersTransformation.CornerType) null);
                // Example: price state -1 shows ivSaleOut, hides tvState and disables name, price
                // and type. Price state 3 hides ivSaleOut, shows tvState and enables them. Price
                // state -2 hides both and disables them.
                this.ivSaleOut.setVisibility(androidxDatabindingViewGoneItemPriceState1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemCreated_at);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemFeatureText);
                this.tvGoodsName.setEnabled(firstZeroItem);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, itemAccounts);
                this.tvPrice.setEnabled(firstZeroItem);
                // The price text goes through the project's formatting helper rather than setText,
                // with fixed flag and number arguments for this row.
                com.drasarex.asset.utils.BindingUtils.formatPrice(this.tvPrice, itemPrice, false, false, false, false, 2, false, 0);
                this.tvState.setVisibility(itemPriceStateVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, itemState);
                this.tvType.setEnabled(firstZeroItem);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, itemStaff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(item.priceState) == -1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(item.priceState) == -1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(item.priceState) >= 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(item.priceState) >= 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
