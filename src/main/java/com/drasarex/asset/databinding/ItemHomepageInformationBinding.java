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

public abstract class ItemHomepageInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View itemListDiv;

  @NonNull
  public final android.widget.TextView tvTypeName;

  @Bindable
  protected com.drasarex.asset.bean.NewsData mItem;

  protected ItemHomepageInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View itemListDiv,
      android.widget.TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListDiv = itemListDiv;
    this.tvTypeName = tvTypeName;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.bean.NewsData item);

  @Nullable
  public com.drasarex.asset.bean.NewsData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomepageInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_homepage_information, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomepageInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomepageInformationBinding>inflateInternal(inflater, R.layout.item_homepage_information, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomepageInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_homepage_information, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomepageInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomepageInformationBinding>inflateInternal(inflater, R.layout.item_homepage_information, null, false, component);
  }

  public static ItemHomepageInformationBinding bind(@NonNull View view) {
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
  public static ItemHomepageInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomepageInformationBinding)bind(component, view, R.layout.item_homepage_information);
  }
}
