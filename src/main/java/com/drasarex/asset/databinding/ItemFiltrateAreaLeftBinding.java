/*
 * Declares the three views of the left-hand area filter row and the FiltrateAreaBean they show,
 * and leaves the binding logic to a subclass through setItem. Every inflate and bind factory
 * resolves to the item_filtrate_area_left layout. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class ItemFiltrateAreaLeftBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView itemTips;
    @NonNull
    public final TextView itemTv;
    /**
     * Set only through setItem. It is null until an item is given, and getItem returns it
     * unchanged.
     */
    @Bindable
    protected com.drasarex.asset.bean.FiltrateAreaBean mItem;

    /**
     * itemLayout is the row root, and the subclass passes the views in this fixed order.
     */
    protected ItemFiltrateAreaLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout itemLayout, TextView itemTips, TextView itemTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.itemTips = itemTips;
        this.itemTv = itemTv;
    }

    /**
     * The implementation stores the item and schedules a rebind, and only itemTv is written from
     * it.
     */
    public abstract void setItem(@Nullable com.drasarex.asset.bean.FiltrateAreaBean Item);

    @Nullable
    public com.drasarex.asset.bean.FiltrateAreaBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFiltrateAreaLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFiltrateAreaLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFiltrateAreaLeftBinding>inflateInternal(inflater, R.layout.item_filtrate_area_left, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFiltrateAreaLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFiltrateAreaLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return androidx.databinding.ViewDataBinding.<ItemFiltrateAreaLeftBinding>inflateInternal(inflater, R.layout.item_filtrate_area_left, null, false, component);
    }

    public static ItemFiltrateAreaLeftBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFiltrateAreaLeftBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ItemFiltrateAreaLeftBinding) bind(component, view, R.layout.item_filtrate_area_left);
    }
}
