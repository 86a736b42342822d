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

public abstract class ItemBrowsingHistoryCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View itemCollectionDivider;

  @NonNull
  public final android.widget.TextView itemCollectionSmallType;

  @NonNull
  public final android.widget.TextView itemCollectionTitle;

  @NonNull
  public final android.widget.TextView itemCollectionType;

  @NonNull
  public final android.widget.TextView itemPrice;

  @Bindable
  protected com.drasarex.asset.bean.CopyrightBean mItem;

  protected ItemBrowsingHistoryCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View itemCollectionDivider,
      android.widget.TextView itemCollectionSmallType,
      android.widget.TextView itemCollectionTitle,
      android.widget.TextView itemCollectionType,
      android.widget.TextView itemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCollectionDivider = itemCollectionDivider;
    this.itemCollectionSmallType = itemCollectionSmallType;
    this.itemCollectionTitle = itemCollectionTitle;
    this.itemCollectionType = itemCollectionType;
    this.itemPrice = itemPrice;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.bean.CopyrightBean item);

  @Nullable
  public com.drasarex.asset.bean.CopyrightBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBrowsingHistoryCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_browsing_history_copyright, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrowsingHistoryCopyrightBinding>inflateInternal(inflater, R.layout.item_browsing_history_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrowsingHistoryCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_browsing_history_copyright, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBrowsingHistoryCopyrightBinding>inflateInternal(inflater, R.layout.item_browsing_history_copyright, null, false, component);
  }

  public static ItemBrowsingHistoryCopyrightBinding bind(@NonNull View view) {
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
  public static ItemBrowsingHistoryCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBrowsingHistoryCopyrightBinding)bind(component, view, R.layout.item_browsing_history_copyright);
  }
}
