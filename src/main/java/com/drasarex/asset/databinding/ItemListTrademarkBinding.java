/*
 * Declares the typed binding for the trademark list row. It exposes eight views, including a
 * divider held as a plain View, and two bindable variables: the TrademarkBean item and the row
 * position. The static inflate and bind methods resolve to item_list_trademark and return whatever
 * subclass the binding mapper builds. setItem and setPosition are left to that subclass, and the
 * getters only return the stored fields.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.TrademarkBean;

public abstract class ItemListTrademarkBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TrademarkBean mItem;
    @Bindable
    protected int mPosition;

    // views
    @NonNull
    public final android.widget.ImageView imgType;
    @NonNull
    public final android.view.View itemListDiv;
    @NonNull
    public final android.widget.TextView tag1;
    @NonNull
    public final android.widget.TextView tag2;
    @NonNull
    public final android.widget.TextView tag3;
    @NonNull
    public final android.widget.TextView tvTypeDescribe;
    @NonNull
    public final android.widget.TextView tvTypeName;
    @NonNull
    public final android.widget.TextView tvTypePrice;

    // Construct
    protected ItemListTrademarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgType
        , android.view.View itemListDiv
        , android.widget.TextView tag1
        , android.widget.TextView tag2
        , android.widget.TextView tag3
        , android.widget.TextView tvTypeDescribe
        , android.widget.TextView tvTypeName
        , android.widget.TextView tvTypePrice
    ) {
        // The views arrive already looked up from the layout and are only stored; the superclass
        // keeps the component, root and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgType = imgType;
        this.itemListDiv = itemListDiv;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tvTypeDescribe = tvTypeDescribe;
        this.tvTypeName = tvTypeName;
        this.tvTypePrice = tvTypePrice;
    }

    public abstract void setItem(@Nullable com.drasarex.asset.bean.TrademarkBean Item);

    @Nullable
    public com.drasarex.asset.bean.TrademarkBean getItem() {
        return mItem;
    }

    /**
     * Abstract; the subclass decides whether a new position refreshes the views.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemListTrademarkBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListTrademarkBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemListTrademarkBinding>inflateInternal(inflater, R.layout.item_list_trademark, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListTrademarkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListTrademarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and false, the root is not attached and has no parent to resolve its
        // layout params against; prefer the overload with a ViewGroup when one is known.
        return androidx.databinding.ViewDataBinding.<ItemListTrademarkBinding>inflateInternal(inflater, R.layout.item_list_trademark, null, false, component);
    }

    @NonNull
    public static ItemListTrademarkBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListTrademarkBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id tells the binding mapper which binding class to build for the view, which
        // should be the root of item_list_trademark.
        return (ItemListTrademarkBinding)bind(component, view, R.layout.item_list_trademark);
    }

}
