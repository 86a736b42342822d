/*
 * Exposes the one text view of the item_search_relation layout and holds a String for it. Bindings
 * are created by inflate from the layout or by bind over an existing view. All of them go through
 * ViewDataBinding with the layout id and a default or supplied component. setItem is left
 * abstract, and getItem returns the stored value.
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

public abstract class ItemSearchRelationBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    /**
     * Written by a subclass's setItem; getItem returns it, and it is null until set.
     */
    @Bindable
    protected String mItem;

    /**
     * tvContent is the layout's only bound view and stays fixed for the binding's life.
     */
    protected ItemSearchRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSearchRelationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the overload taking it as Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemSearchRelationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchRelationBinding>inflateInternal(inflater, R.layout.item_search_relation, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemSearchRelationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns views with no parent; the caller must attach the root itself.
        return ViewDataBinding.<ItemSearchRelationBinding>inflateInternal(inflater, R.layout.item_search_relation, null, false, component);
    }

    @NonNull
    public static ItemSearchRelationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemSearchRelationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from item_search_relation.
        return (ItemSearchRelationBinding)bind(component, view, R.layout.item_search_relation);
    }
}
