/*
 * Declares the typed handle for the item_service_goods layout: four public views (an image, a
 * title, an intro line and a price) and a HotServiceBean item that the subclass pushes into them.
 * Callers obtain it through the inflate or bind overloads, which forward with the default
 * component, and then hand data over with setItem. getItem only returns the last value stored.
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
import com.drasarex.asset.bean.HotServiceBean;

public abstract class ItemServiceGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isgIv;

  @NonNull
  public final TextView isgTvContent;

  @NonNull
  public final TextView isgTvPrice;

  @NonNull
  public final TextView isgTvTitle;

  /**
   * Written only through setItem in the subclass, which also marks the binding dirty; assigning
   * the field directly would not refresh the views.
   */
  @Bindable
  protected HotServiceBean mItem;

  /**
   * The views arrive already cast from the subclass's bindings array, in the order the subclass
   * picks them by index.
   */
  protected ItemServiceGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView isgIv, TextView isgTvContent, TextView isgTvPrice, TextView isgTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isgIv = isgIv;
    this.isgTvContent = isgTvContent;
    this.isgTvPrice = isgTvPrice;
    this.isgTvTitle = isgTvTitle;
  }

  public abstract void setItem(@Nullable HotServiceBean item);

  @Nullable
  public HotServiceBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemServiceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceGoodsBinding>inflateInternal(inflater, R.layout.item_service_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach gives a detached tree whose root gets no layout params from
    // a parent.
    return ViewDataBinding.<ItemServiceGoodsBinding>inflateInternal(inflater, R.layout.item_service_goods, null, false, component);
  }

  public static ItemServiceGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_service_goods.
    return (ItemServiceGoodsBinding)bind(component, view, R.layout.item_service_goods);
  }
}
