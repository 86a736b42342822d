/*
 * Abstract view binding for the item_staff_info row layout. It holds final references to one
 * LinearLayout, one ImageView and three TextViews from that layout, plus the Notices item the row
 * shows. The static inflate and bind factories pass the layout id to the data binding library,
 * which returns a concrete subclass; that subclass's constructor fills the view fields. Callers
 * then hand a Notices to setItem, and getItem returns whatever was last stored. Overloads that
 * take an explicit component are deprecated; the others pass DataBindingUtil's default component.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.Notices;

public abstract class ItemStaffInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flItemStaffMessage;

  @NonNull
  public final ImageView imgStaffHead;

  @NonNull
  public final TextView tvStaffInfoMessage;

  @NonNull
  public final TextView tvStaffNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Only the subclass's setItem writes this, so getItem returns null until an item has been set.
   */
  @Bindable
  protected Notices mItem;

  /**
   * Views arrive already located by the subclass, so each public field is assigned exactly once
   * here and cannot change afterwards; _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ItemStaffInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flItemStaffMessage, ImageView imgStaffHead, TextView tvStaffInfoMessage,
      TextView tvStaffNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItemStaffMessage = flItemStaffMessage;
    this.imgStaffHead = imgStaffHead;
    this.tvStaffInfoMessage = tvStaffInfoMessage;
    this.tvStaffNum = tvStaffNum;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable Notices item);

  @Nullable
  public Notices getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStaffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it, which is what list adapters expect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffInfoBinding>inflateInternal(inflater, R.layout.item_staff_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root has no parent and no
    // layout parameters from one.
    return ViewDataBinding.<ItemStaffInfoBinding>inflateInternal(inflater, R.layout.item_staff_info, null, false, component);
  }

  public static ItemStaffInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_staff_info, because the library picks the
    // binding class by the layout id passed here.
    return (ItemStaffInfoBinding)bind(component, view, R.layout.item_staff_info);
  }
}
