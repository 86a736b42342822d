/*
 * Binds the ItemStrTimeBean variable of the item_browsing_history_time layout, which exposes no
 * public view fields. The static inflate and bind overloads all pass this layout id to
 * ViewDataBinding, and use DataBindingUtil's default component when none is given. setItem is left
 * to a subclass, and getItem returns whatever that subclass stored in mItem.
 */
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
import com.drasarex.asset.bean.ItemStrTimeBean;

public abstract class ItemBrowsingHistoryTimeBinding extends ViewDataBinding {
  /**
   * Holds the last ItemStrTimeBean given to setItem, or null before any call.
   */
  @Bindable
  protected ItemStrTimeBean mItem;

  /**
   * Takes no view arguments, since this binding publishes no views.
   */
  protected ItemBrowsingHistoryTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ItemStrTimeBean item);

  @Nullable
  public ItemStrTimeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBrowsingHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot controls whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrowsingHistoryTimeBinding>inflateInternal(inflater, R.layout.item_browsing_history_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrowsingHistoryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the result is a detached root view.
    return ViewDataBinding.<ItemBrowsingHistoryTimeBinding>inflateInternal(inflater, R.layout.item_browsing_history_time, null, false, component);
  }

  public static ItemBrowsingHistoryTimeBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrowsingHistoryTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for view under the time layout id and casts it to this type.
    return (ItemBrowsingHistoryTimeBinding)bind(component, view, R.layout.item_browsing_history_time);
  }
}
