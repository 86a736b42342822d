/*
 * Declares the binding for a patent list row. It holds eight views from item_list_patent,
 * including three tag TextViews and a TextView named imgType, plus the bound PatentBean.
 * Subclasses implement setItem, and getItem reads back mItem; no position variable is declared.
 * Static factories inflate the layout, optionally into a parent, or attach to an existing view of
 * it.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.PatentBean;

/**
 * Callers use these public view fields directly once inflate or bind returns.
 */
public abstract class ItemListPatentBinding extends ViewDataBinding {
    @NonNull
    public final TextView imgType;
    @NonNull
    public final View itemListDiv;
    @NonNull
    public final TextView tag1;
    @NonNull
    public final TextView tag2;
    @NonNull
    public final TextView tag3;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTypePrice;
    @Bindable
    protected PatentBean mItem;

    /**
     * The base class is initialised first. The views are then stored in final fields, so their
     * references never change for the life of the binding.
     */
    protected ItemListPatentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView imgType,
            View itemListDiv, TextView tag1, TextView tag2, TextView tag3, TextView tvName, TextView tvType,
            TextView tvTypePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgType = imgType;
        this.itemListDiv = itemListDiv;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tvName = tvName;
        this.tvType = tvType;
        this.tvTypePrice = tvTypePrice;
    }

    public abstract void setItem(@Nullable PatentBean item);

    @Nullable
    public PatentBean getItem() {
        // Returns mItem, which is null until it is assigned.
        return mItem;
    }

    @NonNull
    public static ItemListPatentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so any globally set binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListPatentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListPatentBinding>inflateInternal(inflater, R.layout.item_list_patent, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListPatentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListPatentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller places the returned root view itself.
        return ViewDataBinding.<ItemListPatentBinding>inflateInternal(inflater, R.layout.item_list_patent, null, false, component);
    }

    public static ItemListPatentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListPatentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from item_list_patent. The cast assumes the view is
        // that layout.
        return (ItemListPatentBinding)bind(component, view, R.layout.item_list_patent);
    }
}
