package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.DynamicBean;
import com.drasarex.asset.utils.BindingUtils;

public class ItemCopyrightDynamicBindingImpl extends ItemCopyrightDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The divider has no bound value, so it is found by its id into slot 8 rather than through
        // a binding tag, and its tag is not cleared below.
        sViewsWithIds.put(R.id.divider, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCopyrightDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root layout, slots 1 to 7 are the bound views, and slot 8 is
        // the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCopyrightDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to constructor parameters out of order (imgType is slot 1, ivSaleOut is
        // slot 7), so each index must match the binding tag of the view in the layout.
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
        // Forces a full first pass even when no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 drops a pending 0x1, which is harmless because the
            // rebind mask 0x3 covers both bits.
            mDirtyFlags = 0x2L;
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
        // Id 1 is the only accepted variable, and an object of the wrong type for that id fails
        // the cast.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.DynamicBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drasarex.asset.bean.DynamicBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 marks the item dirty before observers are notified and a rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent setItem from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicBean item = mItem;
        java.lang.String itemGoods_industry = null;
        java.lang.String itemCreated_at = null;
        java.lang.String itemStaff = null;
        java.lang.String itemAccounts = null;
        java.lang.String itemState = null;
        java.lang.String itemPrice = null;
        boolean isItemPriceStateNotNegative = false;
        int ivSaleOutVisibility = 0;
        int tvStateVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            int itemPriceState = 0;
            int itemPriceStateForVisibility = 0;
            // A null item leaves every string null and price state 0. The row then shows enabled,
            // empty text with tvState visible and the sold-out image hidden.
            if (item != null) {
                itemGoods_industry = item.getGoods_industry();
                itemPriceState = item.getPriceState();
                itemPriceStateForVisibility = item.getPriceState();
                itemCreated_at = item.getCreated_at();
                itemStaff = item.getStaff();
                itemAccounts = item.getAccounts();
                itemState = item.getState();
                itemPrice = item.getPrice();
            }

            // Three cases follow from the price state. At 0 or more, the text views are enabled
            // and tvState is shown. At -1, they are disabled and ivSaleOut is shown. Below -1, for
            // example -2, they are disabled and both ivSaleOut and tvState are hidden.
            isItemPriceStateNotNegative = itemPriceState >= 0;
            // a price state of -1 marks the item as sold out
            ivSaleOutVisibility = (itemPriceStateForVisibility == -1) ? 0 : 8;
            tvStateVisibility = (itemPriceStateForVisibility >= 0) ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // imgType, tvGoodsName, tvPrice and tvType are enabled together from the same flag, so
            // all four switch their enabled look at the same price state.
            this.imgType.setEnabled(isItemPriceStateNotNegative);
            TextViewBindingAdapter.setText(this.imgType, itemGoods_industry);
            this.ivSaleOut.setVisibility(ivSaleOutVisibility);
            this.tvGoodsName.setEnabled(isItemPriceStateNotNegative);
            TextViewBindingAdapter.setText(this.tvGoodsName, itemAccounts);
            this.tvPrice.setEnabled(isItemPriceStateNotNegative);
            // The price string goes through formatPrice with fixed arguments rather than plain
            // setText, so any change to how it is displayed belongs in BindingUtils.
            BindingUtils.formatPrice(this.tvPrice, itemPrice, false, false, false, false, 2, false, 0);
            this.tvState.setVisibility(tvStateVisibility);
            // tvState receives the state text even while it is hidden.
            TextViewBindingAdapter.setText(this.tvState, itemState);
            TextViewBindingAdapter.setText(this.tvTime, itemCreated_at);
            this.tvType.setEnabled(isItemPriceStateNotNegative);
            TextViewBindingAdapter.setText(this.tvType, itemStaff);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
