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

public abstract class ActivityPaySucceedBinding extends ViewDataBinding {
  @NonNull
  public final com.wellanix.framework.widget.SimpleTitleView stvPaySucceedTitle;

  @NonNull
  public final android.widget.TextView tvCheckOrder;

  @NonNull
  public final android.widget.TextView tvConnectServicePay;

  @NonNull
  public final android.widget.TextView tvPrice;

  @Bindable
  protected com.drasarex.asset.bean.PaySuccess mBean;

  protected ActivityPaySucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.wellanix.framework.widget.SimpleTitleView stvPaySucceedTitle,
      android.widget.TextView tvCheckOrder,
      android.widget.TextView tvConnectServicePay,
      android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvPaySucceedTitle = stvPaySucceedTitle;
    this.tvCheckOrder = tvCheckOrder;
    this.tvConnectServicePay = tvConnectServicePay;
    this.tvPrice = tvPrice;
  }

  public abstract void setBean(@Nullable com.drasarex.asset.bean.PaySuccess bean);

  @Nullable
  public com.drasarex.asset.bean.PaySuccess getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_succeed, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySucceedBinding>inflateInternal(inflater, R.layout.activity_pay_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_succeed, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySucceedBinding>inflateInternal(inflater, R.layout.activity_pay_succeed, null, false, component);
  }

  public static ActivityPaySucceedBinding bind(@NonNull View view) {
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
  public static ActivityPaySucceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaySucceedBinding)bind(component, view, R.layout.activity_pay_succeed);
  }
}
