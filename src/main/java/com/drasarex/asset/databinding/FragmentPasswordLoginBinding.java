/*
 * Declares the views and the three bindable variables (showPassword, number, password) of the
 * fragment_password_login layout, plus the factories that inflate or bind it. Each variable's
 * getter returns its protected field, while its setter is abstract, so a concrete binding decides
 * how the value reaches the views. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and bind attaches to a view already inflated from this
 * layout.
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

import com.drasarex.asset.R;

public abstract class FragmentPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearContent;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final EditText inputContent1;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final TextView register;

  @NonNull
  public final ImageView showPasswordIcon;

  /**
   * Holds the last value given to setShowPassword; within this class only getShowPassword reads
   * it.
   */
  @Bindable
  protected boolean mShowPassword;

  /**
   * Nullable, as the getter's annotation shows; it stays null until a value is set, and the same
   * holds for mPassword.
   */
  @Bindable
  protected String mNumber;

  @Bindable
  protected String mPassword;

  /**
   * The subclass passes the views it found in the inflated layout; they are kept in final fields,
   * so these same view objects stay in use for the binding's lifetime.
   */
  protected FragmentPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearContent, TextView forgetPassword, EditText inputContent,
      EditText inputContent1, TextView login, TextView phoneLogin, TextView register,
      ImageView showPasswordIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearContent = clearContent;
    this.forgetPassword = forgetPassword;
    this.inputContent = inputContent;
    this.inputContent1 = inputContent1;
    this.login = login;
    this.phoneLogin = phoneLogin;
    this.register = register;
    this.showPasswordIcon = showPasswordIcon;
  }

  public abstract void setShowPassword(boolean showPassword);

  public boolean getShowPassword() {
    return mShowPassword;
  }

  public abstract void setNumber(@Nullable String number);

  @Nullable
  public String getNumber() {
    return mNumber;
  }

  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_password_login and returns its binding; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<FragmentPasswordLoginBinding>inflateInternal(inflater, R.layout.fragment_password_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached from any parent, so the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentPasswordLoginBinding>inflateInternal(inflater, R.layout.fragment_password_login, null, false, component);
  }

  public static FragmentPasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_password_login.
    return (FragmentPasswordLoginBinding)bind(component, view, R.layout.fragment_password_login);
  }
}
