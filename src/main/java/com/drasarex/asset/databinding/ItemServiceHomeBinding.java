/*
 * Declares the typed handle for the item_service_home layout. It exposes the ConstraintLayout root
 * as llLayout, along with a background image, an icon and three text views, plus a
 * ServiceTypeCheckSecondaryData item. Instances come from the inflate and bind overloads, each of
 * which ends in ViewDataBinding with the item_service_home layout id. Data is pushed through
 * setItem, which the subclass implements to mark the binding dirty.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.ServiceTypeCheckSecondaryData;

public abstract class ItemServiceHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept in step by setItem in the subclass; writing the field directly would not mark the views
   * for refresh.
   */
  @Bindable
  protected ServiceTypeCheckSecondaryData mItem;

  /**
   * The views are passed in already cast from the subclass's bindings array, and the fields are
   * final, so they never change after construction.
   */
  protected ItemServiceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, ImageView imgIcon, ConstraintLayout llLayout, TextView tvExplain,
      TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.llLayout = llLayout;
    this.tvExplain = tvExplain;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ServiceTypeCheckSecondaryData item);

  @Nullable
  public ServiceTypeCheckSecondaryData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceHomeBinding>inflateInternal(inflater, R.layout.item_service_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<ItemServiceHomeBinding>inflateInternal(inflater, R.layout.item_service_home, null, false, component);
  }

  public static ItemServiceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which holds only for a view inflated from
    // item_service_home.
    return (ItemServiceHomeBinding)bind(component, view, R.layout.item_service_home);
  }
}
