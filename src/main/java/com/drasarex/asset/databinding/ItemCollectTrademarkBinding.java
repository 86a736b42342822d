/*
 * Declares the public face of the collected-trademark row binding: the six child views it exposes,
 * the item and position variables, and static factories that inflate
 * R.layout.item_collect_trademark or bind an existing view of it. The setters are abstract, so the
 * implementing subclass decides how a new value reaches the views.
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
import com.drasarex.asset.bean.GoodsCollectBean;

public abstract class ItemCollectTrademarkBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected GoodsCollectBean mItem;
    /**
     * Held next to mItem; getPosition returns whatever value the last setPosition stored.
     */
    @Bindable
    protected int mPosition;
    public final TextView itemCancelCollection;
    public final ImageView itemCollectionImg;
    public final TextView itemCollectionPrice;
    public final ImageView itemCollectionStatusImg;
    public final TextView itemCollectionTime;
    public final TextView itemCollectionTitle;

    /**
     * The views arrive already found by the subclass; _localFieldCount tells the base class how
     * many observable fields it must track.
     */
    protected ItemCollectTrademarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemCancelCollection, ImageView itemCollectionImg, TextView itemCollectionPrice
        , ImageView itemCollectionStatusImg, TextView itemCollectionTime, TextView itemCollectionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.itemCancelCollection = itemCancelCollection;
        this.itemCollectionImg = itemCollectionImg;
        this.itemCollectionPrice = itemCollectionPrice;
        this.itemCollectionStatusImg = itemCollectionStatusImg;
        this.itemCollectionTime = itemCollectionTime;
        this.itemCollectionTitle = itemCollectionTitle;
    }

    /**
     * Implementations store the item and schedule a rebind; a null item is allowed.
     */
    public abstract void setItem(@Nullable GoodsCollectBean Item);
    @Nullable
    public GoodsCollectBean getItem() {
        return mItem;
    }

    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemCollectTrademarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Uses the app-wide default binding component, which may be null when none has been
            // set.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCollectTrademarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for that layout.
        return ViewDataBinding.<ItemCollectTrademarkBinding>inflateInternal(inflater, R.layout.item_collect_trademark, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCollectTrademarkBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCollectTrademarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so parent layout params are not applied and the view is never
        // attached.
        return ViewDataBinding.<ItemCollectTrademarkBinding>inflateInternal(inflater, R.layout.item_collect_trademark, null, false, bindingComponent);
    }

    public static ItemCollectTrademarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCollectTrademarkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from item_collect_trademark; the cast assumes
        // the view came from that layout.
        return (ItemCollectTrademarkBinding)bind(bindingComponent, view, R.layout.item_collect_trademark);
    }
}
