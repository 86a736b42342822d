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
import com.drasarex.asset.bean.DealCopyrightDetailData;

/**
 * The field names repeat those of the brand layout binding, but the subclass decides which bean
 * value each view shows, whatever the name suggests.
 */
public abstract class LayoutOrderDetailCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final TextView tvBrandInfo;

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
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvGroupTypeValue;

  @NonNull
  public final TextView tvNeedSpace;

  @NonNull
  public final TextView tvNeedSpaceValue;

  /**
   * Spacer views typed only as View; no bean value is written to them.
   */
  @NonNull
  public final View viewSpaceBrandType;

  @NonNull
  public final View viewSpaceFirstCheckTime;

  @Bindable
  protected DealCopyrightDetailData mBean;

  /**
   * Stores the views the subclass found; _localFieldCount passes straight to ViewDataBinding,
   * which sizes its observed-field table from it.
   */
  protected LayoutOrderDetailCopyrightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llExplain, TextView tvBrandInfo, TextView tvBrandStatus,
      TextView tvBrandStatusInfo, TextView tvBrandType, TextView tvBrandTypeInfo,
      TextView tvFirstCheckTime, TextView tvFirstCheckTimeNum, TextView tvFirstCheckTimeNumValue,
      TextView tvFirstCheckTimeValue, TextView tvGroupType, TextView tvGroupTypeValue,
      TextView tvNeedSpace, TextView tvNeedSpaceValue, View viewSpaceBrandType,
      View viewSpaceFirstCheckTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExplain = llExplain;
    this.tvBrandInfo = tvBrandInfo;
    this.tvBrandStatus = tvBrandStatus;
    this.tvBrandStatusInfo = tvBrandStatusInfo;
    this.tvBrandType = tvBrandType;
    this.tvBrandTypeInfo = tvBrandTypeInfo;
    this.tvFirstCheckTime = tvFirstCheckTime;
    this.tvFirstCheckTimeNum = tvFirstCheckTimeNum;
    this.tvFirstCheckTimeNumValue = tvFirstCheckTimeNumValue;
    this.tvFirstCheckTimeValue = tvFirstCheckTimeValue;
    this.tvGroupType = tvGroupType;
    this.tvGroupTypeValue = tvGroupTypeValue;
    this.tvNeedSpace = tvNeedSpace;
    this.tvNeedSpaceValue = tvNeedSpaceValue;
    this.viewSpaceBrandType = viewSpaceBrandType;
    this.viewSpaceFirstCheckTime = viewSpaceFirstCheckTime;
  }

  /**
   * Must go through the subclass so the dirty flag is set and a rebind requested; writing mBean
   * alone would not refresh the views.
   */
  public abstract void setBean(@Nullable DealCopyrightDetailData bean);

  @Nullable
  public DealCopyrightDetailData getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutOrderDetailCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload that most callers use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the new view out of root, which then only supplies layout params.
    return ViewDataBinding.<LayoutOrderDetailCopyrightBinding>inflateInternal(inflater, R.layout.layout_order_detail_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view.
    return ViewDataBinding.<LayoutOrderDetailCopyrightBinding>inflateInternal(inflater, R.layout.layout_order_detail_copyright, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no views are created.
   */
  public static LayoutOrderDetailCopyrightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailCopyrightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view of layout_order_detail_copyright.
    return (LayoutOrderDetailCopyrightBinding)bind(component, view, R.layout.layout_order_detail_copyright);
  }
}
