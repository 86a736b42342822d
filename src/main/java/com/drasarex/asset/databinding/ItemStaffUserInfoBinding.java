/*
 * Abstract view binding for the item_staff_user_info layout. It holds final references to one
 * LinearLayout, one ImageView and two TextViews, plus the bound Notices item. The static inflate
 * and bind factories resolve the layout id through the data binding library, which returns a
 * concrete subclass whose constructor supplies the views. setItem is implemented by that subclass,
 * and getItem returns the last stored item, or null before any is set. Overloads with an explicit
 * component are deprecated; the rest pass DataBindingUtil's default component.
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

public abstract class ItemStaffUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flItemUserMessage;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final TextView tvUserInfoMessage;

  @NonNull
  public final TextView tvUserTime;

  /**
   * Only the subclass's setItem writes this field.
   */
  @Bindable
  protected Notices mItem;

  /**
   * Each view field is assigned exactly once here; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemStaffUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flItemUserMessage, ImageView imgUserHead, TextView tvUserInfoMessage,
      TextView tvUserTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItemUserMessage = flItemUserMessage;
    this.imgUserHead = imgUserHead;
    this.tvUserInfoMessage = tvUserInfoMessage;
    this.tvUserTime = tvUserTime;
  }

  public abstract void setItem(@Nullable Notices item);

  @Nullable
  public Notices getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStaffUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffUserInfoBinding>inflateInternal(inflater, R.layout.item_staff_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<ItemStaffUserInfoBinding>inflateInternal(inflater, R.layout.item_staff_user_info, null, false, component);
  }

  public static ItemStaffUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_staff_user_info.
    return (ItemStaffUserInfoBinding)bind(component, view, R.layout.item_staff_user_info);
  }
}
