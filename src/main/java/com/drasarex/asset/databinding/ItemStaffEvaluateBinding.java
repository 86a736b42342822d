/*
 * Declares the typed binding for item_staff_evaluate, with two RatingBar fields, five TextView
 * fields and a bindable TicketInfoBean item. Concrete subclasses implement setItem and fill
 * further views from the bean. The static inflate and bind overloads resolve the layout resource
 * and return this type. The overloads taking an explicit component are deprecated, and the others
 * pass the default DataBindingUtil component.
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
import com.drasarex.asset.bean.TicketInfoBean;

/**
 * 功能：评价
 */
public abstract class ItemStaffEvaluateBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both ratings are the app's own RatingBar widget, so a subclass must cast its slots to that
   * class rather than the platform one.
   */
  @NonNull
  public final com.drasarex.asset.widget.RatingBar rbFullEvaluate;
  @NonNull
  public final com.drasarex.asset.widget.RatingBar rbServiceEvaluate;
  @NonNull
  public final android.widget.TextView tvEvaluateFeed;
  @NonNull
  public final android.widget.TextView tvFullEvaluate;
  @NonNull
  public final android.widget.TextView tvIsResolve;
  @NonNull
  public final android.widget.TextView tvMyevaluate;
  @NonNull
  public final android.widget.TextView tvServiceEvaluate;

  /**
   * The bean the views are filled from; getItem returns it exactly as stored, including null.
   */
  @Bindable
  protected TicketInfoBean mItem;

  protected ItemStaffEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.drasarex.asset.widget.RatingBar rbFullEvaluate,
      com.drasarex.asset.widget.RatingBar rbServiceEvaluate,
      android.widget.TextView tvEvaluateFeed, android.widget.TextView tvFullEvaluate,
      android.widget.TextView tvIsResolve, android.widget.TextView tvMyevaluate,
      android.widget.TextView tvServiceEvaluate) {
    // Forwards the local field count, which the concrete class passes as zero, so no observable
    // fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbFullEvaluate = rbFullEvaluate;
    this.rbServiceEvaluate = rbServiceEvaluate;
    this.tvEvaluateFeed = tvEvaluateFeed;
    this.tvFullEvaluate = tvFullEvaluate;
    this.tvIsResolve = tvIsResolve;
    this.tvMyevaluate = tvMyevaluate;
    this.tvServiceEvaluate = tvServiceEvaluate;
  }

  public abstract void setItem(@Nullable TicketInfoBean item);

  @Nullable
  public TicketInfoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStaffEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_staff_evaluate into root when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemStaffEvaluateBinding>inflateInternal(inflater, R.layout.item_staff_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStaffEvaluateBinding>inflateInternal(inflater, R.layout.item_staff_evaluate, null, false, component);
  }

  public static ItemStaffEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ItemStaffEvaluateBinding)bind(component, view, R.layout.item_staff_evaluate);
  }
}
