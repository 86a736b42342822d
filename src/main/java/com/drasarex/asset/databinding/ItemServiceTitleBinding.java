/*
 * Declares the typed handle for the item_service_title layout, which exposes one TextView,
 * istTvTitle, and declares no data variable, so callers set its text on the view directly. The
 * inflate and bind overloads forward with DataBindingUtil.getDefaultComponent() to ViewDataBinding
 * using the item_service_title layout id.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class ItemServiceTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView istTvTitle;

  /**
   * istTvTitle is final and set only here, so it always refers to the view passed in at
   * construction.
   */
  protected ItemServiceTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView istTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.istTvTitle = istTvTitle;
  }

  @NonNull
  public static ItemServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceTitleBinding>inflateInternal(inflater, R.layout.item_service_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view itself.
    return ViewDataBinding.<ItemServiceTitleBinding>inflateInternal(inflater, R.layout.item_service_title, null, false, component);
  }

  public static ItemServiceTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_service_title.
    return (ItemServiceTitleBinding)bind(component, view, R.layout.item_service_title);
  }
}
