/*
 * Holds the item_search_hot view that needs code access, here only itemSearchHotImg, plus the
 * HotKeyWordBean the row shows. New views come from the inflate methods and existing ones from
 * bind, all resolved through ViewDataBinding with the layout id. The subclass implements setItem,
 * after which getItem returns the bean.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.HotKeyWordBean;

public abstract class ItemSearchHotBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemSearchHotImg;

    /**
     * Stored by the subclass's setItem and read back unchanged by getItem; null before the first
     * call.
     */
    @Bindable
    protected HotKeyWordBean mItem;

    /**
     * The image view is the only view passed up; the text view the bean fills stays private to the
     * subclass.
     */
    protected ItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView itemSearchHotImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSearchHotImg = itemSearchHotImg;
    }

    public abstract void setItem(@Nullable HotKeyWordBean item);

    @Nullable
    public HotKeyWordBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller has to add the returned root.
        return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, null, false, component);
    }

    @NonNull
    public static ItemSearchHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemSearchHotBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for item_search_hot; the cast assumes the view came from that
        // layout.
        return (ItemSearchHotBinding)bind(component, view, R.layout.item_search_hot);
    }
}
