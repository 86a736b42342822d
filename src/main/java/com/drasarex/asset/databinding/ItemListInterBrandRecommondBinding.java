/*
 * Declares the binding for a brand recommendation list row. It holds final references to the row's
 * image and text views, the bound DealBrandRecommendData and an int position. Static factories
 * either inflate the item_list_inter_brand_recommond layout or attach to an existing view of it.
 * Subclasses must implement setItem and setPosition, and the getters here read back the fields
 * those setters fill. The view fields are assigned once in the constructor and never change.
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
import com.drasarex.asset.bean.DealBrandRecommendData;

/**
 * Views arrive already resolved by the subclass constructor, so callers can use them directly
 * after inflate or bind without any findViewById lookups.
 */
public abstract class ItemListInterBrandRecommondBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgType;
    @NonNull
    public final View itemListDiv;
    @NonNull
    public final ImageView ivArea;
    @NonNull
    public final TextView tvGetprice;
    @NonNull
    public final TextView tvTypeDescribe;
    @NonNull
    public final TextView tvTypeName;
    @Bindable
    protected DealBrandRecommendData mItem;
    @Bindable
    protected int mPosition;

    /**
     * The base class must be constructed first. The six views are then stored in the final fields
     * that callers and subclasses read.
     */
    protected ItemListInterBrandRecommondBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgType, View itemListDiv, ImageView ivArea, TextView tvGetprice, TextView tvTypeDescribe,
            TextView tvTypeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgType = imgType;
        this.itemListDiv = itemListDiv;
        this.ivArea = ivArea;
        this.tvGetprice = tvGetprice;
        this.tvTypeDescribe = tvTypeDescribe;
        this.tvTypeName = tvTypeName;
    }

    public abstract void setItem(@Nullable DealBrandRecommendData item);

    @Nullable
    public DealBrandRecommendData getItem() {
        return mItem;
    }

    public abstract void setPosition(int position);

    /**
     * Returns whatever was last stored in mPosition, which is 0 before any assignment.
     */
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemListInterBrandRecommondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default data binding component, so any globally set binding adapters
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListInterBrandRecommondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListInterBrandRecommondBinding>inflateInternal(inflater, R.layout.item_list_inter_brand_recommond, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListInterBrandRecommondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListInterBrandRecommondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemListInterBrandRecommondBinding>inflateInternal(inflater, R.layout.item_list_inter_brand_recommond, null, false, component);
    }

    public static ItemListInterBrandRecommondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListInterBrandRecommondBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from this layout instead of inflating a new one. The cast
        // assumes the view really came from item_list_inter_brand_recommond.
        return (ItemListInterBrandRecommondBinding)bind(component, view, R.layout.item_list_inter_brand_recommond);
    }
}
