/*
 * Gives typed access to the views of the item_patent_dynamic layout and holds the DynamicBean they
 * display. The static inflate methods build new views from that layout, and the bind methods
 * attach to a view that already exists. All of them resolve through ViewDataBinding and return
 * this abstract type, while a subclass supplies setItem and the code that copies the bean into the
 * views. A caller obtains a binding first, then passes a bean to setItem; getItem returns whatever
 * was last stored, or null before that.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.DynamicBean;

public abstract class ItemPatentDynamicBinding extends ViewDataBinding {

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
    public final BLTextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    /**
     * Written by the subclass's setItem and returned by getItem; nothing here assigns it, so it
     * stays null until setItem runs.
     */
    @Bindable
    protected DynamicBean mItem;

    /**
     * Each view argument lands in the same-named final field, so the subclass must pass them in
     * exactly this order; _localFieldCount goes to the base class unchanged.
     */
    protected ItemPatentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, TextView imgType, ImageView ivSaleOut, TextView tvGoodsName, TextView tvPrice,
        BLTextView tvState, TextView tvTime, TextView tvType) {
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

    public abstract void setItem(@Nullable DynamicBean item);

    @Nullable
    public DynamicBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPatentDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component and goes through the deprecated overload that
        // takes it as Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemPatentDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with a null root and false
        // the views come back detached.
        return ViewDataBinding.<ItemPatentDynamicBinding>inflateInternal(inflater, R.layout.item_patent_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPatentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemPatentDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemPatentDynamicBinding>inflateInternal(inflater, R.layout.item_patent_dynamic, null, false, component);
    }

    @NonNull
    public static ItemPatentDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemPatentDynamicBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The binding is looked up by the item_patent_dynamic layout id, so the cast holds only
        // for a view of that layout.
        return (ItemPatentDynamicBinding)bind(component, view, R.layout.item_patent_dynamic);
    }
}
