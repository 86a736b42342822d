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

public abstract class ItemOrderInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemInvoiceButton;

  @Bindable
  protected com.drasarex.asset.bean.InvoiceBean mItem;

  protected ItemOrderInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemInvoiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInvoiceButton = itemInvoiceButton;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.bean.InvoiceBean item);

  @Nullable
  public com.drasarex.asset.bean.InvoiceBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order_invoice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderInvoiceBinding>inflateInternal(inflater, R.layout.item_order_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order_invoice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderInvoiceBinding>inflateInternal(inflater, R.layout.item_order_invoice, null, false, component);
  }

  public static ItemOrderInvoiceBinding bind(@NonNull View view) {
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
  public static ItemOrderInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderInvoiceBinding)bind(component, view, R.layout.item_order_invoice);
  }
}
