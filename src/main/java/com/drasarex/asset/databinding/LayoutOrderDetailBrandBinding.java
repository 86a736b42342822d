/*
 * Declares the typed view holder for the order-detail brand layout: one final field for each view
 * the layout gives an id, plus the nullable DealBrandDeailData bean those views display. The
 * static inflate and bind methods hand the layout resource to ViewDataBinding, which builds the
 * concrete subclass and passes the located views up through the protected constructor. Callers
 * then supply data with setBean, whose subclass implementation schedules the text refresh. getBean
 * only reads back the last value stored in mBean.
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

/**
 * Abstract so that setBean can come from the subclass that knows which views each bean field
 * fills; every view field is final and fixed once the constructor runs.
 */
public abstract class LayoutOrderDetailBrandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvBrandLike;

  @NonNull
  public final TextView tvBrandLikeInfo;

  @NonNull
  public final TextView tvBrandProjectUse;

  @NonNull
  public final TextView tvBrandProjectUseInfo;

  @NonNull
  public final TextView tvBrandStatus;

  @NonNull
  public final TextView tvBrandStatusInfo;

  @NonNull
  public final TextView tvBrandType;

  @NonNull
  public final TextView tvBrandTypeInfo;

  /**
   * The only view typed as MoreTextView rather than a platform widget, so callers can reach that
   * widget's own methods without a cast.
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
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvValidTimeValue;

  /**
   * This and the four View fields below are typed only as View, and the subclass never writes bean
   * data to them.
   */
  @NonNull
  public final View viewNeedSpace;

  @NonNull
  public final View viewSpaceBrandLike;

  @NonNull
  public final View viewSpaceBrandType;

  @NonNull
  public final View viewSpaceFirstCheckTime;

  @NonNull
  public final View viewSpaceProjectUseInfo;

  @Bindable
  protected DealBrandDeailData mBean;

  /**
   * Receives views the subclass has already located and stores each one once; _localFieldCount
   * goes to ViewDataBinding unchanged and sizes its table of observed fields.
   */
  protected LayoutOrderDetailBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llExplain, TextView tvBrandInfo, TextView tvBrandLike, TextView tvBrandLikeInfo,
      TextView tvBrandProjectUse, TextView tvBrandProjectUseInfo, TextView tvBrandStatus,
      TextView tvBrandStatusInfo, TextView tvBrandType, TextView tvBrandTypeInfo,
      MoreTextView tvExplainMore, TextView tvFirstCheckTime, TextView tvFirstCheckTimeNum,
      TextView tvFirstCheckTimeNumValue, TextView tvFirstCheckTimeValue, TextView tvGroupType,
      TextView tvGroupTypeValue, TextView tvNeedSpace, TextView tvNeedSpaceValue,
      TextView tvValidTime, TextView tvValidTimeValue, View viewNeedSpace, View viewSpaceBrandLike,
      View viewSpaceBrandType, View viewSpaceFirstCheckTime, View viewSpaceProjectUseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExplain = llExplain;
    this.tvBrandInfo = tvBrandInfo;
    this.tvBrandLike = tvBrandLike;
    this.tvBrandLikeInfo = tvBrandLikeInfo;
    this.tvBrandProjectUse = tvBrandProjectUse;
    this.tvBrandProjectUseInfo = tvBrandProjectUseInfo;
    this.tvBrandStatus = tvBrandStatus;
    this.tvBrandStatusInfo = tvBrandStatusInfo;
    this.tvBrandType = tvBrandType;
    this.tvBrandTypeInfo = tvBrandTypeInfo;
    this.tvExplainMore = tvExplainMore;
    this.tvFirstCheckTime = tvFirstCheckTime;
    this.tvFirstCheckTimeNum = tvFirstCheckTimeNum;
    this.tvFirstCheckTimeNumValue = tvFirstCheckTimeNumValue;
    this.tvFirstCheckTimeValue = tvFirstCheckTimeValue;
    this.tvGroupType = tvGroupType;
    this.tvGroupTypeValue = tvGroupTypeValue;
    this.tvNeedSpace = tvNeedSpace;
    this.tvNeedSpaceValue = tvNeedSpaceValue;
    this.tvValidTime = tvValidTime;
    this.tvValidTimeValue = tvValidTimeValue;
    this.viewNeedSpace = viewNeedSpace;
    this.viewSpaceBrandLike = viewSpaceBrandLike;
    this.viewSpaceBrandType = viewSpaceBrandType;
    this.viewSpaceFirstCheckTime = viewSpaceFirstCheckTime;
    this.viewSpaceProjectUseInfo = viewSpaceProjectUseInfo;
  }

  /**
   * Implemented by the subclass, which also marks the bindings dirty; assigning mBean directly
   * would skip that and leave the views showing old text.
   */
  public abstract void setBean(@Nullable DealBrandDeailData bean);

  @Nullable
  public DealBrandDeailData getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutOrderDetailBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so most callers need only this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding; with attachToRoot false, root only
    // supplies layout params and the new view is not added to it.
    return ViewDataBinding.<LayoutOrderDetailBrandBinding>inflateInternal(inflater, R.layout.layout_order_detail_brand, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand; the root view has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view.
    return ViewDataBinding.<LayoutOrderDetailBrandBinding>inflateInternal(inflater, R.layout.layout_order_detail_brand, null, false, component);
  }

  /**
   * Wraps a view that already shows this layout; no new views are created.
   */
  public static LayoutOrderDetailBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast holds only for a view inflated from
    // layout_order_detail_brand.
    return (LayoutOrderDetailBrandBinding)bind(component, view, R.layout.layout_order_detail_brand);
  }
}
