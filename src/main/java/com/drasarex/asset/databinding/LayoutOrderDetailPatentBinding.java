/*
 * Declares the typed handle for the R.layout.layout_order_detail_patent view tree. It holds
 * eighteen public final view references, a bindable DealPatentDetailData field, and static
 * factories that inflate the layout or wrap an existing view. Every factory goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id, and the library
 * constructs the concrete subclass, whose constructor passes in the located views. Text only
 * reaches the views after a bean is given to setBean, which the subclass implements.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.DealPatentDetailData;

public abstract class LayoutOrderDetailPatentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvBrandLike;

  @NonNull
  public final TextView tvBrandLikeInfo;

  @NonNull
  public final TextView tvBrandStatus;

  @NonNull
  public final TextView tvBrandStatusInfo;

  @NonNull
  public final TextView tvBrandType;

  @NonNull
  public final TextView tvBrandTypeInfo;

  @NonNull
  public final TextView tvFirstCheckTime;

  @NonNull
  public final TextView tvFirstCheckTimeNum;

  @NonNull
  public final TextView tvFirstCheckTimeNumValue;

  @NonNull
  public final TextView tvFirstCheckTimeValue;

  @NonNull
  public final TextView tvValidCopy;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvValidTimeValuePatent;

  /**
   * The three fields typed as plain View (viewNeedSpace, viewSpaceBrandLike,
   * viewSpaceFirstCheckTime) get no text from the bean; they are held only as references.
   */
  @NonNull
  public final View viewNeedSpace;

  @NonNull
  public final View viewSpaceBrandLike;

  @NonNull
  public final View viewSpaceFirstCheckTime;

  @Bindable
  protected DealPatentDetailData mBean;

  /**
   * Stores each located view in the order received, so the subclass must pass the eighteen views
   * in exactly this parameter order; _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected LayoutOrderDetailPatentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llExplain, TextView tvBrandInfo, TextView tvBrandLike,
      TextView tvBrandLikeInfo, TextView tvBrandStatus, TextView tvBrandStatusInfo,
      TextView tvBrandType, TextView tvBrandTypeInfo, TextView tvFirstCheckTime,
      TextView tvFirstCheckTimeNum, TextView tvFirstCheckTimeNumValue,
      TextView tvFirstCheckTimeValue, TextView tvValidCopy, TextView tvValidTime,
      TextView tvValidTimeValuePatent, View viewNeedSpace, View viewSpaceBrandLike,
      View viewSpaceFirstCheckTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExplain = llExplain;
    this.tvBrandInfo = tvBrandInfo;
    this.tvBrandLike = tvBrandLike;
    this.tvBrandLikeInfo = tvBrandLikeInfo;
    this.tvBrandStatus = tvBrandStatus;
    this.tvBrandStatusInfo = tvBrandStatusInfo;
    this.tvBrandType = tvBrandType;
    this.tvBrandTypeInfo = tvBrandTypeInfo;
    this.tvFirstCheckTime = tvFirstCheckTime;
    this.tvFirstCheckTimeNum = tvFirstCheckTimeNum;
    this.tvFirstCheckTimeNumValue = tvFirstCheckTimeNumValue;
    this.tvFirstCheckTimeValue = tvFirstCheckTimeValue;
    this.tvValidCopy = tvValidCopy;
    this.tvValidTime = tvValidTime;
    this.tvValidTimeValuePatent = tvValidTimeValuePatent;
    this.viewNeedSpace = viewNeedSpace;
    this.viewSpaceBrandLike = viewSpaceBrandLike;
    this.viewSpaceFirstCheckTime = viewSpaceFirstCheckTime;
  }

  /**
   * Implemented by the subclass, which stores mBean and requests a rebind; the views change only
   * when that rebind runs.
   */
  public abstract void setBean(@Nullable DealPatentDetailData Bean);

  @Nullable
  public DealPatentDetailData getBean() {
    return mBean;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static LayoutOrderDetailPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailPatentBinding>inflateInternal(inflater, R.layout.layout_order_detail_patent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static LayoutOrderDetailPatentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailPatentBinding>inflateInternal(inflater, R.layout.layout_order_detail_patent, null, false, component);
  }

  /**
   * Uses a view already inflated from layout_order_detail_patent rather than inflating a new tree.
   */
  public static LayoutOrderDetailPatentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailPatentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOrderDetailPatentBinding)bind(component, view, R.layout.layout_order_detail_patent);
  }
}
