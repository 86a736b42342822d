/*
 * Abstract view binding for the item_staff_system_info layout, exposing its single TextView and
 * the Notices item bound to it. The static inflate and bind factories pass the layout id to the
 * data binding library. The library returns a concrete subclass whose constructor supplies
 * tvStaffNum. setItem is left to that subclass, and getItem returns the stored mItem, which is
 * null until set. Overloads taking an explicit component are deprecated; the others use
 * DataBindingUtil's default component.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.Notices;

public abstract class ItemStaffSystemInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStaffNum;

  /**
   * Written only by the subclass's setItem.
   */
  @Bindable
  protected Notices mItem;

  /**
   * tvStaffNum is assigned once here and is final from then on.
   */
  protected ItemStaffSystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStaffNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStaffNum = tvStaffNum;
  }

  public abstract void setItem(@Nullable Notices item);

  @Nullable
  public Notices getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStaffSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffSystemInfoBinding>inflateInternal(inflater, R.layout.item_staff_system_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemStaffSystemInfoBinding>inflateInternal(inflater, R.layout.item_staff_system_info, null, false, component);
  }

  public static ItemStaffSystemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffSystemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_staff_system_info.
    return (ItemStaffSystemInfoBinding)bind(component, view, R.layout.item_staff_system_info);
  }
}
