/*
 * Gives access to the single text view of the item_search_history layout and holds the String it
 * shows. The inflate and bind factories go through ViewDataBinding with the layout id and either
 * the default or a supplied component. A subclass implements setItem, and getItem returns the
 * stored string.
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

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvSearchItem;

    /**
     * Assigned only by the subclass's setItem; getItem returns it, and it is null until then.
     */
    @Bindable
    protected String mItem;

    /**
     * The layout's only bound view arrives as tvSearchItem and is kept final for the life of the
     * binding.
     */
    protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvSearchItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearchItem = tvSearchItem;
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the overload that takes it as Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root.
        return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, null, false, component);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view was inflated from item_search_history.
        return (ItemSearchHistoryBinding)bind(component, view, R.layout.item_search_history);
    }
}
