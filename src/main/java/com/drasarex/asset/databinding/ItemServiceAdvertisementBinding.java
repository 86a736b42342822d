/*
 * Gives typed entry points for the item_service_advertisement layout. The inflate overloads build
 * a new view tree and its binding, and the bind overloads attach a binding to a view already
 * inflated from that layout. Each non-deprecated overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which does the work
 * through ViewDataBinding.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class ItemServiceAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public static ItemServiceAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceAdvertisementBinding>inflateInternal(inflater, R.layout.item_service_advertisement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new root is never attached, and layout params from a parent are not
    // applied to it.
    return ViewDataBinding.<ItemServiceAdvertisementBinding>inflateInternal(inflater, R.layout.item_service_advertisement, null, false, component);
  }

  public static ItemServiceAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceAdvertisementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_service_advertisement.
    return (ItemServiceAdvertisementBinding)bind(component, view, R.layout.item_service_advertisement);
  }

  protected ItemServiceAdvertisementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The implementation passes 0 as the local field count, because this layout observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
