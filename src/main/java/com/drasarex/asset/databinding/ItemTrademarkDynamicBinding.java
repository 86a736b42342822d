/*
 * Abstract view binding for the item_trademark_dynamic layout, holding final references to its
 * nine views and the DynamicBean item bound to them. The views are a divider View, two ImageViews,
 * five TextViews and a BLTextView for tvState. The static inflate and bind factories pass the
 * layout id to the data binding library, which returns a concrete subclass whose constructor
 * supplies every view. setItem is left to that subclass, and getItem returns the stored item or
 * null before one is set. Overloads with an explicit component are deprecated.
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

import com.noober.background.view.BLTextView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.DynamicBean;

public abstract class ItemTrademarkDynamicBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView ivSaleOut;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BLTextView tvState;

  @NonNull
  public final TextView tvType;

  /**
   * Only the subclass's setItem writes this, so getItem reflects the last item set.
   */
  @Bindable
  protected DynamicBean mItem;

  /**
   * Each view reference is assigned once here and stays fixed for the binding's lifetime;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemTrademarkDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivGoodsImg, ImageView ivSaleOut, TextView tvDate, TextView tvDesc,
      TextView tvGoodsName, TextView tvPrice, BLTextView tvState, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivGoodsImg = ivGoodsImg;
    this.ivSaleOut = ivSaleOut;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable DynamicBean item);

  @Nullable
  public DynamicBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTrademarkDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the row view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrademarkDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrademarkDynamicBinding>inflateInternal(inflater, R.layout.item_trademark_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrademarkDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrademarkDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemTrademarkDynamicBinding>inflateInternal(inflater, R.layout.item_trademark_dynamic, null, false, component);
  }

  public static ItemTrademarkDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrademarkDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_trademark_dynamic, since the library
    // chooses the binding class by this layout id.
    return (ItemTrademarkDynamicBinding)bind(component, view, R.layout.item_trademark_dynamic);
  }
}
