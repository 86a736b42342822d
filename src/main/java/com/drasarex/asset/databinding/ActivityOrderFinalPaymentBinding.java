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

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.DealBrandDeailData;
import com.drasarex.asset.bean.DealCopyrightDetailData;
import com.drasarex.asset.bean.DealPatentDetailData;
import com.drasarex.asset.bean.OrderDetail;
import com.drasarex.asset.bean.ServiceDetailData;

/**
 * Abstract because the bean setters and the binding logic live in a subclass; instances come from
 * the inflate and bind factories rather than direct construction.
 */
public abstract class ActivityOrderFinalPaymentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgArrowsBottom;

  @NonNull
  public final ImageView imgOrderIcon;

  @NonNull
  public final ImageView imgShowFinal;

  /**
   * A nested binding for an included layout, so it can take its own bean. includeWorkerFinal, by
   * contrast, is held only as a plain View and is not registered as a contained binding.
   */
  @NonNull
  public final LayoutOrderDetailBrandBinding includeBrand;

  @NonNull
  public final LayoutOrderDetailCopyrightBinding includeCopyright;

  @NonNull
  public final LayoutOrderDetailInterBrandBinding includeInterBrand;

  @NonNull
  public final LayoutOrderDetailPatentBinding includePatent;

  @NonNull
  public final View includeWorkerFinal;

  @NonNull
  public final LinearLayout llControlExplain;

  @NonNull
  public final LinearLayout llOrderFinalDefGroup;

  @NonNull
  public final SimpleTitleView stvOrderDetail;

  @NonNull
  public final TextView tvCallPhoneFinal;

  @NonNull
  public final TextView tvControlHint;

  @NonNull
  public final TextView tvInlineAskFinal;

  @NonNull
  public final TextView tvNameOrderFinal;

  @NonNull
  public final TextView tvOrderExplainFinalPayment;

  @NonNull
  public final TextView tvOrderNameFinalPayment;

  @NonNull
  public final TextView tvOrderPartPrice;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvTitleOrderFinal;

  /**
   * Written only by the subclass setter. It stays null until a brand bean is set, and getBrandBean
   * returns that null unchanged.
   */
  @Bindable
  protected DealBrandDeailData mBrandBean;

  @Bindable
  protected DealPatentDetailData mPatentBean;

  @Bindable
  protected DealCopyrightDetailData mCopyrightBean;

  @Bindable
  protected ServiceDetailData mServiceBean;

  @Bindable
  protected OrderDetail mOrderBean;

  protected ActivityOrderFinalPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrowsBottom, ImageView imgOrderIcon, ImageView imgShowFinal,
      LayoutOrderDetailBrandBinding includeBrand, LayoutOrderDetailCopyrightBinding includeCopyright,
      LayoutOrderDetailInterBrandBinding includeInterBrand,
      LayoutOrderDetailPatentBinding includePatent, View includeWorkerFinal,
      LinearLayout llControlExplain, LinearLayout llOrderFinalDefGroup,
      SimpleTitleView stvOrderDetail, TextView tvCallPhoneFinal, TextView tvControlHint,
      TextView tvInlineAskFinal, TextView tvNameOrderFinal, TextView tvOrderExplainFinalPayment,
      TextView tvOrderNameFinalPayment, TextView tvOrderPartPrice, TextView tvOrderPrice,
      TextView tvTitleOrderFinal) {
    // _localFieldCount tells the base class how many observed local fields to track; the subclass
    // passes 4, one for each included binding registered below.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowsBottom = imgArrowsBottom;
    this.imgOrderIcon = imgOrderIcon;
    this.imgShowFinal = imgShowFinal;
    this.includeBrand = includeBrand;
    // setContainedBinding links the included binding to this one as a child, so a rebind request
    // from the child is routed through this binding. Each of the four include fields is registered
    // right after it is assigned.
    setContainedBinding(this.includeBrand);
    this.includeCopyright = includeCopyright;
    setContainedBinding(this.includeCopyright);
    this.includeInterBrand = includeInterBrand;
    setContainedBinding(this.includeInterBrand);
    this.includePatent = includePatent;
    setContainedBinding(this.includePatent);
    this.includeWorkerFinal = includeWorkerFinal;
    this.llControlExplain = llControlExplain;
    this.llOrderFinalDefGroup = llOrderFinalDefGroup;
    this.stvOrderDetail = stvOrderDetail;
    this.tvCallPhoneFinal = tvCallPhoneFinal;
    this.tvControlHint = tvControlHint;
    this.tvInlineAskFinal = tvInlineAskFinal;
    this.tvNameOrderFinal = tvNameOrderFinal;
    this.tvOrderExplainFinalPayment = tvOrderExplainFinalPayment;
    this.tvOrderNameFinalPayment = tvOrderNameFinalPayment;
    this.tvOrderPartPrice = tvOrderPartPrice;
    this.tvOrderPrice = tvOrderPrice;
    this.tvTitleOrderFinal = tvTitleOrderFinal;
  }

  /**
   * Abstract: the subclass stores the bean and decides when the views are refreshed. Null is an
   * accepted value.
   */
  public abstract void setCopyrightBean(@Nullable DealCopyrightDetailData copyrightBean);

  @Nullable
  public DealCopyrightDetailData getCopyrightBean() {
    return mCopyrightBean;
  }

  public abstract void setBrandBean(@Nullable DealBrandDeailData brandBean);

  @Nullable
  public DealBrandDeailData getBrandBean() {
    return mBrandBean;
  }

  public abstract void setServiceBean(@Nullable ServiceDetailData serviceBean);

  @Nullable
  public ServiceDetailData getServiceBean() {
    return mServiceBean;
  }

  public abstract void setOrderBean(@Nullable OrderDetail orderBean);

  @Nullable
  public OrderDetail getOrderBean() {
    return mOrderBean;
  }

  public abstract void setPatentBean(@Nullable DealPatentDetailData patentBean);

  @Nullable
  public DealPatentDetailData getPatentBean() {
    return mPatentBean;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil. root and attachToRoot behave as
   * in LayoutInflater.inflate, so with attachToRoot false the root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityOrderFinalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderFinalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_order_final_payment and returns the binding
    // created for it, typed as this class.
    return ViewDataBinding.<ActivityOrderFinalPaymentBinding>inflateInternal(inflater, R.layout.activity_order_final_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderFinalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderFinalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityOrderFinalPaymentBinding>inflateInternal(inflater, R.layout.activity_order_final_payment, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityOrderFinalPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderFinalPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding for the view and layout id; the cast relies on that layout
    // resolving to this binding type.
    return (ActivityOrderFinalPaymentBinding)bind(component, view, R.layout.activity_order_final_payment);
  }
}
