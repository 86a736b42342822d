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

public abstract class ItemCollectCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView imgType;

  @NonNull
  public final android.widget.TextView itemCancelCollection;

  @NonNull
  public final android.widget.ImageView itemCollectionStatusImg;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvType;

  @NonNull
  public final android.widget.TextView tvTypePrice;

  @Bindable
  protected com.drasarex.asset.bean.GoodsCollectBean mItem;

  protected ItemCollectCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView imgType,
      android.widget.TextView itemCancelCollection,
      android.widget.ImageView itemCollectionStatusImg,
      android.widget.TextView tvName,
      android.widget.TextView tvType,
      android.widget.TextView tvTypePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgType = imgType;
    this.itemCancelCollection = itemCancelCollection;
    this.itemCollectionStatusImg = itemCollectionStatusImg;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvTypePrice = tvTypePrice;
  }

  public abstract void setItem(@Nullable com.drasarex.asset.bean.GoodsCollectBean item);

  @Nullable
  public com.drasarex.asset.bean.GoodsCollectBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCollectCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_collect_copyright, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCollectCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectCopyrightBinding>inflateInternal(inflater, R.layout.item_collect_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_collect_copyright, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCollectCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectCopyrightBinding>inflateInternal(inflater, R.layout.item_collect_copyright, null, false, component);
  }

  public static ItemCollectCopyrightBinding bind(@NonNull View view) {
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
  public static ItemCollectCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectCopyrightBinding)bind(component, view, R.layout.item_collect_copyright);
  }
}
