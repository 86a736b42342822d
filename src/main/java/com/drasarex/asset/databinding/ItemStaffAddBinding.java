/*
 * Declares the typed binding for the item_staff_add layout, with one LinearLayout view field and a
 * bindable String item whose setter is left to a concrete subclass. The static inflate and bind
 * methods resolve the layout resource and return the matching binding. Overloads without a
 * component pass the default DataBindingUtil component, while the overloads that take one are
 * deprecated.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class ItemStaffAddBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout clAdd;

  /**
   * Holds the last value given to setItem; getItem reads it back unchanged, including null.
   */
  @Bindable
  protected String mItem;

  protected ItemStaffAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdd = clAdd;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStaffAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemStaffAddBinding>inflateInternal(inflater, R.layout.item_staff_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffAddBinding>inflateInternal(inflater, R.layout.item_staff_add, null, false, component);
  }

  public static ItemStaffAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for view, and the result is cast to
    // this type.
    return (ItemStaffAddBinding)bind(component, view, R.layout.item_staff_add);
  }
}
