/*
 * Declares the binding for an international trademark list row. It holds six views from
 * item_list_inter_trademark, the bound InterTrademarkBean and an int position, plus static
 * factories that inflate the layout or attach to an existing view of it. Concrete subclasses
 * implement setItem and setPosition, and the getters return the stored fields. The view references
 * are fixed at construction.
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

import com.drasarex.asset.R;
import com.drasarex.asset.bean.InterTrademarkBean;

/**
 * Callers reach the row's views through these public fields directly after inflate or bind.
 */
public abstract class ItemListInterTrademarkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgType;
    @NonNull
    public final View itemListDiv;
    @NonNull
    public final ImageView ivArea;
    @NonNull
    public final TextView tvGetprice;
    @NonNull
    public final TextView tvTypeDescribe;
    @NonNull
    public final TextView tvTypeName;
    @Bindable
    protected InterTrademarkBean mItem;
    @Bindable
    protected int mPosition;

    /**
     * The base class must be constructed first. The six views are then stored in the final fields
     * that subclasses and callers read.
     */
    protected ItemListInterTrademarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgType, View itemListDiv, ImageView ivArea, TextView tvGetprice, TextView tvTypeDescribe,
            TextView tvTypeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgType = imgType;
        this.itemListDiv = itemListDiv;
        this.ivArea = ivArea;
        this.tvGetprice = tvGetprice;
        this.tvTypeDescribe = tvTypeDescribe;
        this.tvTypeName = tvTypeName;
    }

    public abstract void setItem(@Nullable InterTrademarkBean item);

    @Nullable
    public InterTrademarkBean getItem() {
        return mItem;
    }

    public abstract void setPosition(int position);

    /**
     * Returns the stored position, which is 0 until something assigns it.
     */
    public int getPosition() {
        return mPosition;
    }

    public static ItemListInterTrademarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so any globally set binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListInterTrademarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListInterTrademarkBinding>inflateInternal(inflater, R.layout.item_list_inter_trademark, root, attachToRoot, component);
    }

    public static ItemListInterTrademarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListInterTrademarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, leaving the caller to add the root to a container.
        return ViewDataBinding.<ItemListInterTrademarkBinding>inflateInternal(inflater, R.layout.item_list_inter_trademark, null, false, component);
    }

    public static ItemListInterTrademarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListInterTrademarkBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing view instead of inflating. The cast assumes the view was
        // inflated from item_list_inter_trademark.
        return (ItemListInterTrademarkBinding)bind(component, view, R.layout.item_list_inter_trademark);
    }
}
