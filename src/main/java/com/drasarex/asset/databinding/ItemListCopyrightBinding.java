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

public abstract class ItemListCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView imgType;

  @NonNull
  public final android.view.View itemListDiv;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.LinearLayout tvType;

  @NonNull
  public final android.widget.TextView tvTypePrice;

  @Bindable
  protected com.drasarex.asset.bean.CopyrightBean mItem;

  protected ItemListCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView imgType,
      android.view.View itemListDiv,
      android.widget.TextView tvName,
      android.widget.LinearLayout tvType,
      android.widget.TextView tvTypePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgType = imgType;
    this.itemListDiv = itemListDiv;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvTypePrice = tvTypePrice;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.bean.CopyrightBean item);

  @Nullable
  public com.drasarex.asset.bean.CopyrightBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_copyright, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemListCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListCopyrightBinding>inflateInternal(inflater, R.layout.item_list_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_copyright, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemListCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemListCopyrightBinding>inflateInternal(inflater, R.layout.item_list_copyright, null, false, component);
  }

  public static ItemListCopyrightBinding bind(@NonNull View view) {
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
  public static ItemListCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListCopyrightBinding)bind(component, view, R.layout.item_list_copyright);
  }
}
