/*
 * Exposes the two text views of the item_recharge_tip layout, tvContent and tvNumber, and keeps a
 * RechargeTipBean for them. The inflate methods create views from that layout, and the bind
 * methods wrap an existing one. Each resolves through ViewDataBinding with the default or a given
 * component, while the subclass supplies setItem.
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
import com.drasarex.asset.bean.RechargeTipBean;

public abstract class ItemRechargeTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNumber;

    /**
     * Set by the subclass's setItem and read by getItem; null until setItem is first called.
     */
    @Bindable
    protected RechargeTipBean mItem;

    /**
     * The two views are kept in the order given, content first and then number; the subclass
     * relies on this order when it passes them from its slot array.
     */
    protected ItemRechargeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent, TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvNumber = tvNumber;
    }

    public abstract void setItem(@Nullable RechargeTipBean item);

    @Nullable
    public RechargeTipBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRechargeTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemRechargeTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRechargeTipBinding>inflateInternal(inflater, R.layout.item_recharge_tip, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemRechargeTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns views not yet added to any parent.
        return ViewDataBinding.<ItemRechargeTipBinding>inflateInternal(inflater, R.layout.item_recharge_tip, null, false, component);
    }

    @NonNull
    public static ItemRechargeTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemRechargeTipBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the item_recharge_tip layout id; the cast fits only a view of
        // that layout.
        return (ItemRechargeTipBinding)bind(component, view, R.layout.item_recharge_tip);
    }
}
