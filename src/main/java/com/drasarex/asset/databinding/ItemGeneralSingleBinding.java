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

public abstract class ItemGeneralSingleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemGeneralSingleRadio;

  @NonNull
  public final android.widget.TextView itemGeneralSingleText;

  @Bindable
  protected com.drasarex.asset.popup.GeneralSingle mItem;

  protected ItemGeneralSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView itemGeneralSingleRadio,
      android.widget.TextView itemGeneralSingleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGeneralSingleRadio = itemGeneralSingleRadio;
    this.itemGeneralSingleText = itemGeneralSingleText;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.popup.GeneralSingle item);

  @Nullable
  public com.drasarex.asset.popup.GeneralSingle getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGeneralSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_general_single, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGeneralSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGeneralSingleBinding>inflateInternal(inflater, R.layout.item_general_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGeneralSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_general_single, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGeneralSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGeneralSingleBinding>inflateInternal(inflater, R.layout.item_general_single, null, false, component);
  }

  public static ItemGeneralSingleBinding bind(@NonNull View view) {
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
  public static ItemGeneralSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGeneralSingleBinding)bind(component, view, R.layout.item_general_single);
  }
}
