package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class ItemCopyrightDynamicBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView imgType;
    @NonNull
    public final ImageView ivSaleOut;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final com.noober.background.view.BLTextView tvState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    /**
     * Holds the last item passed to setItem. It stays null until then, and getItem returns it as
     * is.
     */
    @Bindable
    protected com.drasarex.asset.bean.DynamicBean mItem;

    /**
     * The subclass passes the located views in this fixed order. Swapping two arguments of the
     * same type would still compile but would bind the wrong view.
     */
    protected ItemCopyrightDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider, TextView imgType, ImageView ivSaleOut, TextView tvGoodsName, TextView tvPrice
            , com.noober.background.view.BLTextView tvState, TextView tvTime, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imgType = imgType;
        this.ivSaleOut = ivSaleOut;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind rather than
     * writing to the views directly.
     */
    public abstract void setItem(@Nullable com.drasarex.asset.bean.DynamicBean Item);

    @Nullable
    public com.drasarex.asset.bean.DynamicBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCopyrightDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCopyrightDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCopyrightDynamicBinding>inflateInternal(inflater, R.layout.item_copyright_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCopyrightDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCopyrightDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached and has no parent layout
        // params.
        return androidx.databinding.ViewDataBinding.<ItemCopyrightDynamicBinding>inflateInternal(inflater, R.layout.item_copyright_dynamic, null, false, component);
    }

    public static ItemCopyrightDynamicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCopyrightDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one. The layout
        // id tells the library which binding class to build.
        return (ItemCopyrightDynamicBinding) bind(component, view, R.layout.item_copyright_dynamic);
    }
}
