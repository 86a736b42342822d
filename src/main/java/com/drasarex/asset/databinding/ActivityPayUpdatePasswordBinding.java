/*
 * Binds the activity_pay_update_password layout to twelve view references and six bindable values.
 * Getters read the stored values, while the setters stay abstract so a subclass can flag the
 * change and refresh the views. The static inflate and bind methods produce an instance from the
 * layout resource. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads that take one.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;

public abstract class ActivityPayUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearContent;

  @NonNull
  public final ImageView clearContent1;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView inputContent;

  @NonNull
  public final EditText inputContent1;

  @NonNull
  public final EditText inputContent2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final SimpleTitleView updateTitle;

  /**
   * In the subclass, a non-empty phone enables sendCode and gives it the app_bg_blue color instead
   * of font_gray9.
   */
  @Bindable
  protected String mPhone;

  /**
   * Picks the send_code string when true and again_send_code when false as the text of sendCode.
   */
  @Bindable
  protected boolean mIsFirstSendCode;

  /**
   * Countdown value: 0 shows sendCode and hides the countdown text, while any other value,
   * negative included, does the reverse.
   */
  @Bindable
  protected int mTime;

  /**
   * Text of inputContent1, kept in step in both directions; commit is enabled only when it is
   * exactly 6 characters long.
   */
  @Bindable
  protected String mCode;

  /**
   * Text of inputContent2, also two-way; commit needs exactly 6 characters, and showPasswordIcon
   * is GONE while it is null or empty.
   */
  @Bindable
  protected String mPassword;

  /**
   * Picks icon_password_oppen when true and icon_password_close when false for showPasswordIcon.
   */
  @Bindable
  protected boolean mShowPassword;

  /**
   * Receives views already resolved from the inflated layout in this parameter order;
   * _localFieldCount is the number of observable fields watched, 0 in the subclass shown.
   */
  protected ActivityPayUpdatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearContent, ImageView clearContent1, TextView commit,
      TextView inputContent, EditText inputContent1, EditText inputContent2, ImageView iv1,
      ImageView iv2, ImageView iv3, TextView sendCode, ImageView showPasswordIcon,
      SimpleTitleView updateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearContent = clearContent;
    this.clearContent1 = clearContent1;
    this.commit = commit;
    this.inputContent = inputContent;
    this.inputContent1 = inputContent1;
    this.inputContent2 = inputContent2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.sendCode = sendCode;
    this.showPasswordIcon = showPasswordIcon;
    this.updateTitle = updateTitle;
  }

  public String getPhone() {
    return mPhone;
  }

  public boolean getIsFirstSendCode() {
    return mIsFirstSendCode;
  }

  public int getTime() {
    return mTime;
  }

  public String getCode() {
    return mCode;
  }

  public String getPassword() {
    return mPassword;
  }

  public boolean getShowPassword() {
    return mShowPassword;
  }

  /**
   * Abstract because storing a value must also set its dirty bit and request a rebind, which the
   * subclass does.
   */
  public abstract void setPhone(@Nullable String Phone);

  public abstract void setIsFirstSendCode(boolean IsFirstSendCode);

  public abstract void setTime(int Time);

  public abstract void setCode(@Nullable String Code);

  public abstract void setPassword(@Nullable String Password);

  public abstract void setShowPassword(boolean ShowPassword);

  /**
   * Uses the default binding component; the deprecated overload performs the actual inflation.
   */
  @NonNull
  public static ActivityPayUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_pay_update_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the layout root gets no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityPayUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_pay_update_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_pay_update_password instead of inflating a new
   * one.
   */
  public static ActivityPayUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayUpdatePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPayUpdatePasswordBinding)bind(component, view, R.layout.activity_pay_update_password);
  }
}
