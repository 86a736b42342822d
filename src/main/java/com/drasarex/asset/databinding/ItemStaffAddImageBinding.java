/*
 * Declares the typed binding for item_staff_add_image, with two ImageView fields, imgDelect and
 * imgShowSelect, and a bindable String item that subclasses set. The static inflate overloads
 * inflate the layout resource and bind it. They use the default DataBindingUtil component unless
 * one is passed explicitly, and the overloads taking a component are deprecated. The bind methods
 * attach a binding to a view that is already inflated.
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

public abstract class ItemStaffAddImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgDelect;
  @NonNull
  public final android.widget.ImageView imgShowSelect;

  /**
   * Current value behind getItem; the concrete setItem writes it before the image view is
   * refreshed.
   */
  @Bindable
  protected String mItem;

  protected ItemStaffAddImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgDelect, android.widget.ImageView imgShowSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelect = imgDelect;
    this.imgShowSelect = imgShowSelect;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStaffAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id decides which view tree and binding class come back, and
    // inflateInternal returns the result as this type.
    return ViewDataBinding.<ItemStaffAddImageBinding>inflateInternal(inflater, R.layout.item_staff_add_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false creates the view unattached and without parent layout parameters,
    // so the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemStaffAddImageBinding>inflateInternal(inflater, R.layout.item_staff_add_image, null, false, component);
  }

  public static ItemStaffAddImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffAddImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStaffAddImageBinding)bind(component, view, R.layout.item_staff_add_image);
  }
}
