/*
 * Connects the apply-invoice screen layout to Java code. It holds final references to ten views
 * from that layout and sixteen bindable values: order, money, invoice style and type, buyer, tax,
 * bank and receive-path details. Each value has a concrete getter that reads its protected field,
 * while its setter is abstract, so a subclass decides how a new value reaches the views. Callers
 * get an instance from one of the static inflate or bind factories, which all resolve to the same
 * layout resource, and then push values through the setters.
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

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;

public abstract class ActivityApplyInvoiceBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor and marked non-null, so holders of
   * the binding can reach these views directly without looking them up by id.
   */
  @NonNull
  public final LinearLayout applyInvoiceArea;

  @NonNull
  public final TextView applyInvoiceCommit;

  @NonNull
  public final LinearLayout applyInvoiceStyle;

  @NonNull
  public final SimpleTitleView applyInvoiceTitle;

  @NonNull
  public final LinearLayout applyInvoiceType;

  @NonNull
  public final LinearLayout applyReceiveInvoiceArea;

  @NonNull
  public final TextView synchronousPath;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @Bindable
  protected String mOrderSn;

  @Bindable
  protected String mMoney;

  @Bindable
  protected String mStyleInfo;

  /**
   * mStyle and mType are primitive ints, so they read as 0 until a value is stored, unlike the
   * String fields, which start as null.
   */
  @Bindable
  protected int mStyle;

  @Bindable
  protected int mType;

  @Bindable
  protected String mCompanyName;

  @Bindable
  protected String mPersonalName;

  @Bindable
  protected String mTax;

  @Bindable
  protected String mNumber;

  @Bindable
  protected String mArea;

  @Bindable
  protected String mAddress;

  @Bindable
  protected String mPhoneNum;

  @Bindable
  protected String mBankName;

  @Bindable
  protected String mBankNum;

  @Bindable
  protected String mReceivePath;

  @Bindable
  protected String mReceivePathDetail;

  protected ActivityApplyInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout applyInvoiceArea, TextView applyInvoiceCommit,
      LinearLayout applyInvoiceStyle, SimpleTitleView applyInvoiceTitle,
      LinearLayout applyInvoiceType, LinearLayout applyReceiveInvoiceArea,
      TextView synchronousPath, TextView tv1, TextView tv2, TextView tv3) {
    // The superclass receives the root view and the count of observed local fields. The views
    // themselves are passed in already resolved from that root.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyInvoiceArea = applyInvoiceArea;
    this.applyInvoiceCommit = applyInvoiceCommit;
    this.applyInvoiceStyle = applyInvoiceStyle;
    this.applyInvoiceTitle = applyInvoiceTitle;
    this.applyInvoiceType = applyInvoiceType;
    this.applyReceiveInvoiceArea = applyReceiveInvoiceArea;
    this.synchronousPath = synchronousPath;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Every setter in this class is abstract, while its paired getter simply returns the field. A
   * getter therefore reports whatever the subclass last stored, or null if nothing has been stored
   * yet.
   */
  public abstract void setOrderSn(@Nullable String orderSn);

  @Nullable
  public String getOrderSn() {
    return mOrderSn;
  }

  public abstract void setMoney(@Nullable String money);

  @Nullable
  public String getMoney() {
    return mMoney;
  }

  public abstract void setStyleInfo(@Nullable String styleInfo);

  @Nullable
  public String getStyleInfo() {
    return mStyleInfo;
  }

  public abstract void setStyle(int style);

  public int getStyle() {
    return mStyle;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return mCompanyName;
  }

  public abstract void setPersonalName(@Nullable String personalName);

  @Nullable
  public String getPersonalName() {
    return mPersonalName;
  }

  public abstract void setTax(@Nullable String tax);

  @Nullable
  public String getTax() {
    return mTax;
  }

  public abstract void setNumber(@Nullable String number);

  @Nullable
  public String getNumber() {
    return mNumber;
  }

  public abstract void setArea(@Nullable String area);

  @Nullable
  public String getArea() {
    return mArea;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setPhoneNum(@Nullable String phoneNum);

  @Nullable
  public String getPhoneNum() {
    return mPhoneNum;
  }

  public abstract void setBankName(@Nullable String bankName);

  @Nullable
  public String getBankName() {
    return mBankName;
  }

  public abstract void setBankNum(@Nullable String bankNum);

  @Nullable
  public String getBankNum() {
    return mBankNum;
  }

  public abstract void setReceivePath(@Nullable String receivePath);

  @Nullable
  public String getReceivePath() {
    return mReceivePath;
  }

  public abstract void setReceivePathDetail(@Nullable String receivePathDetail);

  @Nullable
  public String getReceivePathDetail() {
    return mReceivePathDetail;
  }

  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates with the default binding component. When attachToRoot is true, the
    // inflated layout is added as a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_apply_invoice and builds the binding for it,
    // returning it typed as this class.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached. Layout parameters that would come
    // from a parent are therefore not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, null, false, component);
  }

  /**
   * Use bind when the view hierarchy was already inflated from this layout, for example by
   * setContentView, instead of inflating it again.
   */
  public static ActivityApplyInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that comes back for this layout id being of this class.
    return (ActivityApplyInvoiceBinding)bind(component, view, R.layout.activity_apply_invoice);
  }
}
