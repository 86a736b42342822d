/*
 * Holds typed references to the views of the activity_identity_check3 layout (three contact
 * images, the contactKefu row, a tips text, a title, and the nextStep and sendCode texts) together
 * with four bindable values: a ContractInfoBean model, a code string, a first-send flag and an int
 * time. Each value has a getter that reads its protected field and an abstract setter, so a
 * subclass decides how a new value reaches the views. The inflate overloads build a new tree from
 * the layout and bind wraps an existing one, each casting the result to this type.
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

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.ContractInfoBean;

public abstract class ActivityIdentityCheck3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView contactImg1;

  @NonNull
  public final ImageView contactImg2;

  @NonNull
  public final ImageView contactImg3;

  @NonNull
  public final LinearLayout contactKefu;

  @NonNull
  public final TextView identiryCheckTips;

  @NonNull
  public final SimpleTitleView identiryCheckTitile;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView sendCode;

  /**
   * Nullable; which views read it depends on the subclass's setter.
   */
  @Bindable
  protected ContractInfoBean mModel;

  @Bindable
  protected String mCode;

  /**
   * As primitives, this field and mTime start as false and 0 until their setters are called.
   */
  @Bindable
  protected boolean mIsFirstSendCode;

  @Bindable
  protected int mTime;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view is kept exactly as the subclass
   * passes it.
   */
  protected ActivityIdentityCheck3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contactImg1, ImageView contactImg2, ImageView contactImg3,
      LinearLayout contactKefu, TextView identiryCheckTips, SimpleTitleView identiryCheckTitile,
      TextView nextStep, TextView sendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactImg1 = contactImg1;
    this.contactImg2 = contactImg2;
    this.contactImg3 = contactImg3;
    this.contactKefu = contactKefu;
    this.identiryCheckTips = identiryCheckTips;
    this.identiryCheckTitile = identiryCheckTitile;
    this.nextStep = nextStep;
    this.sendCode = sendCode;
  }

  public abstract void setModel(@Nullable ContractInfoBean model);

  @Nullable
  public ContractInfoBean getModel() {
    return mModel;
  }

  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  public abstract void setIsFirstSendCode(boolean isFirstSendCode);

  public boolean getIsFirstSendCode() {
    return mIsFirstSendCode;
  }

  public abstract void setTime(int time);

  public int getTime() {
    return mTime;
  }

  /**
   * Uses DataBindingUtil's default component and inflates with no parent.
   */
  @NonNull
  public static ActivityIdentityCheck3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentityCheck3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityIdentityCheck3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_identity_check3, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityIdentityCheck3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only shapes the layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityIdentityCheck3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityIdentityCheck3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_identity_check3, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing tree inflated from activity_identity_check3 rather than inflating a new one.
   */
  public static ActivityIdentityCheck3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityCheck3Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityIdentityCheck3Binding)bind(bindingComponent, view, R.layout.activity_identity_check3);
  }
}
