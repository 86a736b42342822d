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

public abstract class ActivityPayTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton rbPayAli;

  @NonNull
  public final android.widget.RadioButton rbPayEBank;

  @NonNull
  public final android.widget.RadioButton rbPayRemaining;

  @NonNull
  public final android.widget.RadioButton rbPayWechat;

  @NonNull
  public final android.widget.RadioGroup rgPayTypeSelect;

  @NonNull
  public final com.wellanix.framework.widget.SimpleTitleView stvPayTypeSelect;

  @NonNull
  public final android.widget.TextView tvPayCommit;

  @Bindable
  protected float mPrice;

  @Bindable
  protected int mAuction;

  protected ActivityPayTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton rbPayAli,
      android.widget.RadioButton rbPayEBank,
      android.widget.RadioButton rbPayRemaining,
      android.widget.RadioButton rbPayWechat,
      android.widget.RadioGroup rgPayTypeSelect,
      com.wellanix.framework.widget.SimpleTitleView stvPayTypeSelect,
      android.widget.TextView tvPayCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbPayAli = rbPayAli;
    this.rbPayEBank = rbPayEBank;
    this.rbPayRemaining = rbPayRemaining;
    this.rbPayWechat = rbPayWechat;
    this.rgPayTypeSelect = rgPayTypeSelect;
    this.stvPayTypeSelect = stvPayTypeSelect;
    this.tvPayCommit = tvPayCommit;
  }

  public abstract void setPrice(float price);

  public float getPrice() {
    return mPrice;
  }

  public abstract void setAuction(int auction);

  public int getAuction() {
    return mAuction;
  }

  @NonNull
  public static ActivityPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_type_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayTypeSelectBinding>inflateInternal(inflater, R.layout.activity_pay_type_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_type_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayTypeSelectBinding>inflateInternal(inflater, R.layout.activity_pay_type_select, null, false, component);
  }

  public static ActivityPayTypeSelectBinding bind(@NonNull View view) {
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
  public static ActivityPayTypeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayTypeSelectBinding)bind(component, view, R.layout.activity_pay_type_select);
  }
}
