/*
 * Declares the typed binding for the invoice details layout. It exposes three linear layouts, a
 * title view and an image view, plus one bindable invoice item. Callers create it through inflate
 * or bind, then call setItem, which a concrete subclass implements to schedule the rebind. getItem
 * returns whatever was last set.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.InvoiceBean;

public abstract class ActivityInvoiceDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout applyReceiveInvoiceArea;

  @NonNull
  public final LinearLayout invoiceDetailsImages;

  @NonNull
  public final LinearLayout invoiceDetailsLayout;

  @NonNull
  public final SimpleTitleView invoiceDetailsTitle;

  @NonNull
  public final ImageView itemCollectionStatusImg;

  /**
   * Null until setItem is called.
   */
  @Bindable
  protected InvoiceBean mItem;

  /**
   * Stores each view passed in; unlike the transfer binding, no included layouts are registered as
   * contained.
   */
  protected ActivityInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout applyReceiveInvoiceArea, LinearLayout invoiceDetailsImages,
      LinearLayout invoiceDetailsLayout, SimpleTitleView invoiceDetailsTitle,
      ImageView itemCollectionStatusImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyReceiveInvoiceArea = applyReceiveInvoiceArea;
    this.invoiceDetailsImages = invoiceDetailsImages;
    this.invoiceDetailsLayout = invoiceDetailsLayout;
    this.invoiceDetailsTitle = invoiceDetailsTitle;
    this.itemCollectionStatusImg = itemCollectionStatusImg;
  }

  @Nullable
  public InvoiceBean getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable InvoiceBean item);

  /**
   * Uses the default component; with attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceDetailsBinding>inflateInternal(inflater, R.layout.activity_invoice_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root view itself.
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceDetailsBinding>inflateInternal(inflater, R.layout.activity_invoice_details, null, false, component);
  }

  /**
   * Binds an existing view inflated from activity_invoice_details rather than inflating a new one.
   */
  public static ActivityInvoiceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInvoiceDetailsBinding)bind(component, view, R.layout.activity_invoice_details);
  }
}
