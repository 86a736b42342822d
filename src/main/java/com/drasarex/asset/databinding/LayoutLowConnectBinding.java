/*
 * Declares the typed handle for the low-connect layout: eleven final view references, a StaffData
 * worker property and a String product name. It also provides static factories that inflate that
 * layout or attach to one already inflated. The setters are abstract, and each getter returns the
 * last stored value, which is null until set. tvInlineQq and the two spacer views are typed as
 * plain View, so only View methods are available through those fields.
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
import com.drasarex.asset.bean.StaffData;

public abstract class LayoutLowConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvInlineAsk;

  @NonNull
  public final View tvInlineQq;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowBuy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpaceHorizontal;

  @Bindable
  protected StaffData mWorker;

  @Bindable
  protected String mProductName;

  /**
   * Receives the views in a fixed parameter order. Several parameters share the type TextView or
   * View, so swapping two of them would compile but wire the wrong view.
   */
  protected LayoutLowConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgShow, TextView tvCallPhone, TextView tvInlineAsk, View tvInlineQq,
      TextView tvLowPrice, TextView tvName, TextView tvNowBuy, TextView tvTitle,
      TextView tvTypeName, View viewSpace, View viewSpaceHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShow = imgShow;
    this.tvCallPhone = tvCallPhone;
    this.tvInlineAsk = tvInlineAsk;
    this.tvInlineQq = tvInlineQq;
    this.tvLowPrice = tvLowPrice;
    this.tvName = tvName;
    this.tvNowBuy = tvNowBuy;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.viewSpace = viewSpace;
    this.viewSpaceHorizontal = viewSpaceHorizontal;
  }

  /**
   * Abstract: the implementing class stores the value and marks the views it feeds for the next
   * bind.
   */
  public abstract void setWorker(@Nullable StaffData worker);

  @Nullable
  public StaffData getWorker() {
    return mWorker;
  }

  public abstract void setProductName(@Nullable String productName);

  @Nullable
  public String getProductName() {
    return mProductName;
  }

  @NonNull
  public static LayoutLowConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflateInternal with R.layout.layout_low_connect. With
    // attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutLowConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLowConnectBinding>inflateInternal(inflater, R.layout.layout_low_connect, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLowConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutLowConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent, so the caller adds the root view.
    return ViewDataBinding.<LayoutLowConnectBinding>inflateInternal(inflater, R.layout.layout_low_connect, null, false, component);
  }

  @NonNull
  public static LayoutLowConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutLowConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_low_connect; no new views are created.
    return (LayoutLowConnectBinding)bind(component, view, R.layout.layout_low_connect);
  }
}
