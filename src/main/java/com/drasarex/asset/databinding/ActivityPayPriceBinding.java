/*
 * Holds references to the pay price screen's views as final fields, plus one bindable String time.
 * It also provides the inflate and bind factories that produce a binding for
 * R.layout.activity_pay_price. The constructor only stores the references it is given; setTime and
 * the binding logic belong to a subclass. The factory overloads without a component use
 * DataBindingUtil's default component.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.noober.background.view.BLLinearLayout;
import com.drasarex.asset.R;

public abstract class ActivityPayPriceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView imgOrderIcon;

  @NonNull
  public final ImageView imgShowOrder;

  /**
   * Typed as a plain View, so callers get the included layout's root view rather than a nested
   * binding object.
   */
  @NonNull
  public final View includeWorker;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llOrderIcon;

  @NonNull
  public final LinearLayout llOrderState;

  /**
   * Unlike the other containers, this one is a BLLinearLayout from the noober background library.
   */
  @NonNull
  public final BLLinearLayout llPayInfo;

  @NonNull
  public final LinearLayout llPayPriceDefGroup;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final RadioButton rbPayAllPrice;

  @NonNull
  public final RadioButton rbPayPartPrice;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final SimpleTitleView stvPayAllPrice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBefPriceValue;

  @NonNull
  public final TextView tvCallPhoneOrder;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvInlineAskOrder;

  @NonNull
  public final TextView tvNameOrder;

  @NonNull
  public final TextView tvOrderAllPrice;

  @NonNull
  public final TextView tvOrderDetailInfo;

  @NonNull
  public final TextView tvOrderExplain;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderInfoValue;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPayPriceNum;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPayedPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvShouldPrice;

  @NonNull
  public final TextView tvTitleOrder;

  @NonNull
  public final TextView tvWillPayPrice;

  @NonNull
  public final View viewLine;

  /**
   * Written only through the subclass's setTime; getTime returns null until a value has been set.
   */
  @Bindable
  protected String mTime;

  /**
   * _localFieldCount sizes the observable-field slots in ViewDataBinding. The view arguments must
   * arrive in this exact order, so any change to the parameter list must be matched wherever this
   * constructor is called.
   */
  protected ActivityPayPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, ImageView imgOrderIcon, ImageView imgShowOrder, View includeWorker,
      LinearLayout llAgree, LinearLayout llOrderIcon, LinearLayout llOrderState,
      BLLinearLayout llPayInfo, LinearLayout llPayPriceDefGroup, LinearLayout llPayType,
      RadioButton rbPayAllPrice, RadioButton rbPayPartPrice, RadioGroup rgPayType,
      SimpleTitleView stvPayAllPrice, TextView tvAgreement, TextView tvBefPriceValue,
      TextView tvCallPhoneOrder, TextView tvDiscountPrice, TextView tvInlineAskOrder,
      TextView tvNameOrder, TextView tvOrderAllPrice, TextView tvOrderDetailInfo,
      TextView tvOrderExplain, TextView tvOrderInfo, TextView tvOrderInfoValue,
      TextView tvOrderName, TextView tvOrderNum, TextView tvOrderPayPriceNum, TextView tvOrderState,
      TextView tvOrderTime, TextView tvPayInfo, TextView tvPayedPrice, TextView tvPrice,
      TextView tvServicePrice, TextView tvShouldPrice, TextView tvTitleOrder,
      TextView tvWillPayPrice, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.imgOrderIcon = imgOrderIcon;
    this.imgShowOrder = imgShowOrder;
    this.includeWorker = includeWorker;
    this.llAgree = llAgree;
    this.llOrderIcon = llOrderIcon;
    this.llOrderState = llOrderState;
    this.llPayInfo = llPayInfo;
    this.llPayPriceDefGroup = llPayPriceDefGroup;
    this.llPayType = llPayType;
    this.rbPayAllPrice = rbPayAllPrice;
    this.rbPayPartPrice = rbPayPartPrice;
    this.rgPayType = rgPayType;
    this.stvPayAllPrice = stvPayAllPrice;
    this.tvAgreement = tvAgreement;
    this.tvBefPriceValue = tvBefPriceValue;
    this.tvCallPhoneOrder = tvCallPhoneOrder;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvInlineAskOrder = tvInlineAskOrder;
    this.tvNameOrder = tvNameOrder;
    this.tvOrderAllPrice = tvOrderAllPrice;
    this.tvOrderDetailInfo = tvOrderDetailInfo;
    this.tvOrderExplain = tvOrderExplain;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderInfoValue = tvOrderInfoValue;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPayPriceNum = tvOrderPayPriceNum;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayInfo = tvPayInfo;
    this.tvPayedPrice = tvPayedPrice;
    this.tvPrice = tvPrice;
    this.tvServicePrice = tvServicePrice;
    this.tvShouldPrice = tvShouldPrice;
    this.tvTitleOrder = tvTitleOrder;
    this.tvWillPayPrice = tvWillPayPrice;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by the concrete binding for this layout; it is the only writer of mTime that this
   * class exposes.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * The root only supplies layout parameters unless attachToRoot is true. This overload delegates
   * with the default component.
   */
  @NonNull
  public static ActivityPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_pay_price through the given component and returns the
    // binding created for it.
    return ViewDataBinding.<ActivityPayPriceBinding>inflateInternal(inflater, R.layout.activity_pay_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is null and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPayPriceBinding>inflateInternal(inflater, R.layout.activity_pay_price, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityPayPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_pay_price; ViewDataBinding's static bind
    // creates the binding for that layout id.
    return (ActivityPayPriceBinding)bind(component, view, R.layout.activity_pay_price);
  }
}
