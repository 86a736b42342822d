/*
 * Declares the view handles and the bindable WillSell model for the activity_will_sell layout,
 * with static factories that inflate or bind that layout and return the concrete binding. Views
 * reach the public final fields through the protected constructor, which the concrete subclass
 * calls with views pulled from its bindings array. The model lives in mData, which getData reads
 * and the subclass's setData writes before it schedules a rebind. The shorter factory forms pass
 * DataBindingUtil's default component to the longer ones.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.noober.background.view.BLTextView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.WillSell;

public abstract class ActivityWillSellBinding extends ViewDataBinding {
  @NonNull
  public final EditText edInputName;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final EditText edType;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final RadioButton rbBrand;

  @NonNull
  public final RadioButton rbCopyright;

  @NonNull
  public final RadioButton rbPatent;

  @NonNull
  public final RadioGroup rgSelectType;

  @NonNull
  public final SimpleTitleView stvWillSell;

  @NonNull
  public final TextView tvConnectCounselor;

  @NonNull
  public final BLTextView tvVerifyPublish;

  @NonNull
  public final View viewSpace;

  /**
   * Null until setData runs; protected so the concrete subclass can store into it and read it
   * during a binding pass.
   */
  @Bindable
  protected WillSell mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  protected ActivityWillSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edInputName, EditText edNumber, EditText edPhone, EditText edPrice, EditText edType,
      LinearLayout llNumber, RadioButton rbBrand, RadioButton rbCopyright, RadioButton rbPatent,
      RadioGroup rgSelectType, SimpleTitleView stvWillSell, TextView tvConnectCounselor,
      BLTextView tvVerifyPublish, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edInputName = edInputName;
    this.edNumber = edNumber;
    this.edPhone = edPhone;
    this.edPrice = edPrice;
    this.edType = edType;
    this.llNumber = llNumber;
    this.rbBrand = rbBrand;
    this.rbCopyright = rbCopyright;
    this.rbPatent = rbPatent;
    this.rgSelectType = rgSelectType;
    this.stvWillSell = stvWillSell;
    this.tvConnectCounselor = tvConnectCounselor;
    this.tvVerifyPublish = tvVerifyPublish;
    this.viewSpace = viewSpace;
  }

  /**
   * The implementation stores the value, sets its data dirty bit and requests a rebind, so the
   * views update on the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable WillSell data);

  @Nullable
  public WillSell getData() {
    return mData;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityWillSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityWillSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWillSellBinding>inflateInternal(inflater, R.layout.activity_will_sell, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWillSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityWillSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityWillSellBinding>inflateInternal(inflater, R.layout.activity_will_sell, null, false, component);
  }

  @NonNull
  public static ActivityWillSellBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityWillSellBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the returned binding is the one for activity_will_sell, which
    // makes the cast to this type hold.
    return (ActivityWillSellBinding)bind(component, view, R.layout.activity_will_sell);
  }
}
