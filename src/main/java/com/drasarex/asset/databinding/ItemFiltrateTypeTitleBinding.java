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

public abstract class ItemFiltrateTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemBuxian;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemRecycler;

  @Bindable
  protected com.drasarex.asset.bean.OptionGroupBean mItem;

  protected ItemFiltrateTypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemBuxian,
      androidx.recyclerview.widget.RecyclerView itemRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBuxian = itemBuxian;
    this.itemRecycler = itemRecycler;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.bean.OptionGroupBean item);

  @Nullable
  public com.drasarex.asset.bean.OptionGroupBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFiltrateTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_filtrate_type_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFiltrateTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFiltrateTypeTitleBinding>inflateInternal(inflater, R.layout.item_filtrate_type_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFiltrateTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_filtrate_type_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFiltrateTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFiltrateTypeTitleBinding>inflateInternal(inflater, R.layout.item_filtrate_type_title, null, false, component);
  }

  public static ItemFiltrateTypeTitleBinding bind(@NonNull View view) {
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
  public static ItemFiltrateTypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFiltrateTypeTitleBinding)bind(component, view, R.layout.item_filtrate_type_title);
  }
}
