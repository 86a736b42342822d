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

public abstract class ItemOrderSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @NonNull
  public final android.widget.TextView itemOrderType;

  @Bindable
  protected com.drasarex.asset.bean.FeedOrderList mItem;

  protected ItemOrderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout itemLayout,
      android.widget.TextView itemOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemOrderType = itemOrderType;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.bean.FeedOrderList item);

  @Nullable
  public com.drasarex.asset.bean.FeedOrderList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderSelectBinding>inflateInternal(inflater, R.layout.item_order_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderSelectBinding>inflateInternal(inflater, R.layout.item_order_select, null, false, component);
  }

  public static ItemOrderSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemOrderSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderSelectBinding)bind(component, view, R.layout.item_order_select);
  }
}
