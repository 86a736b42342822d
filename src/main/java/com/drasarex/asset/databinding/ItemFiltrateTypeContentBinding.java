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

public abstract class ItemFiltrateTypeContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemText;

  @Bindable
  protected com.drasarex.asset.bean.OptionBean mItem;

  protected ItemFiltrateTypeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.bean.OptionBean item);

  @Nullable
  public com.drasarex.asset.bean.OptionBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFiltrateTypeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_filtrate_type_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFiltrateTypeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFiltrateTypeContentBinding>inflateInternal(inflater, R.layout.item_filtrate_type_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFiltrateTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_filtrate_type_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFiltrateTypeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFiltrateTypeContentBinding>inflateInternal(inflater, R.layout.item_filtrate_type_content, null, false, component);
  }

  public static ItemFiltrateTypeContentBinding bind(@NonNull View view) {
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
  public static ItemFiltrateTypeContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFiltrateTypeContentBinding)bind(component, view, R.layout.item_filtrate_type_content);
  }
}
