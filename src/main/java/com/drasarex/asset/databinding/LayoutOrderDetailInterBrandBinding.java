/*
 * Declares the typed handle for the R.layout.layout_order_detail_inter_brand view tree. It holds
 * fifteen public final view references, a bindable DealBrandDeailData field, and static factories
 * that either inflate that layout or wrap an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, so the data binding
 * library builds the concrete subclass, and that subclass's constructor supplies the views.
 * Callers then pass a bean to setBean, and the subclass turns the bean into text on the views.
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
import com.drasarex.asset.bean.DealBrandDeailData;
import com.drasarex.asset.widget.MoreTextView;

public abstract class LayoutOrderDetailInterBrandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvBrandProjectUse;

  @NonNull
  public final TextView tvBrandProjectUseInfo;

  /**
   * tvExplainMore is the only view typed as the app's MoreTextView; every other field is a
   * platform LinearLayout, TextView or View.
   */
  @NonNull
  public final MoreTextView tvExplainMore;

  @NonNull
  public final TextView tvFirstCheckTime;

  @NonNull
  public final TextView tvFirstCheckTimeNum;

  @NonNull
  public final TextView tvFirstCheckTimeNumValue;

  @NonNull
  public final TextView tvFirstCheckTimeValue;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvGroupTypeValue;

  @NonNull
  public final TextView tvNeedSpace;

  @NonNull
  public final TextView tvNeedSpaceValue;

  @NonNull
  public final View viewSpaceFirstCheckTime;

  @NonNull
  public final View viewSpaceProjectUseInfo;

  @Bindable
  protected DealBrandDeailData mBean;

  /**
   * The view arguments arrive already located by the subclass and are stored as given, so their
   * order here must match the order the subclass passes them in; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected LayoutOrderDetailInterBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llExplain, TextView tvBrandInfo,
      TextView tvBrandProjectUse, TextView tvBrandProjectUseInfo, MoreTextView tvExplainMore,
      TextView tvFirstCheckTime, TextView tvFirstCheckTimeNum, TextView tvFirstCheckTimeNumValue,
      TextView tvFirstCheckTimeValue, TextView tvGroupType, TextView tvGroupTypeValue,
      TextView tvNeedSpace, TextView tvNeedSpaceValue, View viewSpaceFirstCheckTime,
      View viewSpaceProjectUseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExplain = llExplain;
    this.tvBrandInfo = tvBrandInfo;
    this.tvBrandProjectUse = tvBrandProjectUse;
    this.tvBrandProjectUseInfo = tvBrandProjectUseInfo;
    this.tvExplainMore = tvExplainMore;
    this.tvFirstCheckTime = tvFirstCheckTime;
    this.tvFirstCheckTimeNum = tvFirstCheckTimeNum;
    this.tvFirstCheckTimeNumValue = tvFirstCheckTimeNumValue;
    this.tvFirstCheckTimeValue = tvFirstCheckTimeValue;
    this.tvGroupType = tvGroupType;
    this.tvGroupTypeValue = tvGroupTypeValue;
    this.tvNeedSpace = tvNeedSpace;
    this.tvNeedSpaceValue = tvNeedSpaceValue;
    this.viewSpaceFirstCheckTime = viewSpaceFirstCheckTime;
    this.viewSpaceProjectUseInfo = viewSpaceProjectUseInfo;
  }

  /**
   * Left to the subclass, which must both store mBean and schedule a rebind; assigning mBean alone
   * would not refresh any view.
   */
  public abstract void setBean(@Nullable DealBrandDeailData Bean);

  @Nullable
  public DealBrandDeailData getBean() {
    return mBean;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the new tree is added to root, and with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static LayoutOrderDetailInterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailInterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailInterBrandBinding>inflateInternal(inflater, R.layout.layout_order_detail_inter_brand, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static LayoutOrderDetailInterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailInterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailInterBrandBinding>inflateInternal(inflater, R.layout.layout_order_detail_inter_brand, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree, using the
   * default binding component.
   */
  public static LayoutOrderDetailInterBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailInterBrandBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOrderDetailInterBrandBinding)bind(component, view, R.layout.layout_order_detail_inter_brand);
  }
}
