/*
 * Declares the typed binding for the service list row. It holds the ServiceDetailData item and
 * three views, and offers inflate and bind factories that resolve to item_list_server. setItem is
 * left to the concrete subclass; the one in this package stores the item and schedules a rebind.
 * getItem only returns the stored value.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.ServiceDetailData;

public abstract class ItemListServerBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ServiceDetailData mItem;

    // views
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;

    // Construct
    protected ItemListServerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv1
        , android.widget.TextView tv1
        , android.widget.TextView tv2
    ) {
        // The views arrive already looked up and cast by the subclass and are only stored here;
        // the superclass keeps the binding component, root and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    public abstract void setItem(@Nullable com.drasarex.asset.bean.ServiceDetailData Item);

    @Nullable
    public com.drasarex.asset.bean.ServiceDetailData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemListServerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which stays null unless
        // one was set there.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListServerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemListServerBinding>inflateInternal(inflater, R.layout.item_list_server, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListServerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListServerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and false, the row's root is inflated without a parent to resolve its
        // layout params against; use the overload with a ViewGroup when the parent is known.
        return androidx.databinding.ViewDataBinding.<ItemListServerBinding>inflateInternal(inflater, R.layout.item_list_server, null, false, component);
    }

    @NonNull
    public static ItemListServerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListServerBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id tells the binding mapper which binding class to build for the given view,
        // which should be the root of item_list_server.
        return (ItemListServerBinding)bind(component, view, R.layout.item_list_server);
    }

}
