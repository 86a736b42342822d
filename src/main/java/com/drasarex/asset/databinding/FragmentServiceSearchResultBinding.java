/*
 * Declares the view and variable surface for the service search result layout: one RecyclerView,
 * fssrRv, and a bindable keyWord string. Static factory methods inflate or bind that layout.
 * Subclasses supply setKeyWord. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class FragmentServiceSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fssrRv;
    /**
     * Stored by the subclass setter and returned unchanged by getKeyWord; null until a setter
     * runs.
     */
    @Bindable
    protected String mKeyWord;

    protected FragmentServiceSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView fssrRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fssrRv = fssrRv;
    }

    public abstract void setKeyWord(@Nullable String KeyWord);

    @Nullable
    public String getKeyWord() {
        return mKeyWord;
    }

    @NonNull
    public static FragmentServiceSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentServiceSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentServiceSearchResultBinding>inflateInternal(inflater, R.layout.fragment_service_search_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentServiceSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentServiceSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentServiceSearchResultBinding>inflateInternal(inflater, R.layout.fragment_service_search_result, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_service_search_result instead of inflating a new
     * one.
     */
    public static FragmentServiceSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentServiceSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentServiceSearchResultBinding)bind(component, view, R.layout.fragment_service_search_result);
    }
}
