/*
 * Declares the typed binding for item_staff_feedback, with the itemOrderType TextView and a
 * bindable TicketBean item. Subclasses implement setItem and update the rest of the layout from
 * the bean. The static inflate and bind overloads resolve the layout resource and return this
 * type. The overloads that take a component are deprecated; the others use the default
 * DataBindingUtil component.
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
import com.drasarex.asset.bean.TicketBean;

/**
 * 功能：专员，工单列表
 */
public abstract class ItemStaffFeedbackBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemOrderType;

  /**
   * getItem returns this value unchanged, and null is allowed.
   */
  @Bindable
  protected TicketBean mItem;

  protected ItemStaffFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    // itemOrderType is the only view made public here; the concrete class keeps the other text
    // views private.
    this.itemOrderType = itemOrderType;
  }

  public abstract void setItem(@Nullable TicketBean item);

  @Nullable
  public TicketBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStaffFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffFeedbackBinding>inflateInternal(inflater, R.layout.item_staff_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view unattached and without parent layout parameters.
    return ViewDataBinding.<ItemStaffFeedbackBinding>inflateInternal(inflater, R.layout.item_staff_feedback, null, false, component);
  }

  public static ItemStaffFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the binder builds for view from the item_staff_feedback layout id.
    return (ItemStaffFeedbackBinding)bind(component, view, R.layout.item_staff_feedback);
  }
}
