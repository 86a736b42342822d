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

public abstract class FragmentIdentityCheck1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText fas1BankId;

  @NonNull
  public final android.widget.EditText fas1CardId;

  @NonNull
  public final android.widget.EditText fas1Name;

  @NonNull
  public final android.widget.EditText fas1Phone;

  @NonNull
  public final android.widget.TextView nextStep;

  @NonNull
  public final android.widget.TextView sendCode;

  @Bindable
  protected com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM mModel;

  @Bindable
  protected boolean mIsFirstSendCode;

  @Bindable
  protected java.lang.String mCode;

  @Bindable
  protected int mTime;

  protected FragmentIdentityCheck1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText fas1BankId,
      android.widget.EditText fas1CardId,
      android.widget.EditText fas1Name,
      android.widget.EditText fas1Phone,
      android.widget.TextView nextStep,
      android.widget.TextView sendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fas1BankId = fas1BankId;
    this.fas1CardId = fas1CardId;
    this.fas1Name = fas1Name;
    this.fas1Phone = fas1Phone;
    this.nextStep = nextStep;
    this.sendCode = sendCode;
  }

  public abstract void setModel(@Nullable com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM model);

  @Nullable
  public com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM getModel() {
    return mModel;
  }

  public abstract void setIsFirstSendCode(boolean isFirstSendCode);

  public boolean getIsFirstSendCode() {
    return mIsFirstSendCode;
  }

  public abstract void setCode(@Nullable java.lang.String code);

  @Nullable
  public java.lang.String getCode() {
    return mCode;
  }

  public abstract void setTime(int time);

  public int getTime() {
    return mTime;
  }

  @NonNull
  public static FragmentIdentityCheck1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_identity_check_1, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentIdentityCheck1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityCheck1Binding>inflateInternal(inflater, R.layout.fragment_identity_check_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentityCheck1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_identity_check_1, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentIdentityCheck1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityCheck1Binding>inflateInternal(inflater, R.layout.fragment_identity_check_1, null, false, component);
  }

  public static FragmentIdentityCheck1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentIdentityCheck1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIdentityCheck1Binding)bind(component, view, R.layout.fragment_identity_check_1);
  }
}
