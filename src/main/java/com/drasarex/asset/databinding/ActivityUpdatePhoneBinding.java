/*
 * Declares the binding for the activity_update_phone layout. It holds public fields for eight
 * views and three @Bindable values: a first-send flag, a countdown time and a code, whose setters
 * a subclass must supply. Static factories inflate or attach the layout. Each factory either takes
 * DataBindingUtil's default component or passes the given one to ViewDataBinding's inflateInternal
 * or bind, always with R.layout.activity_update_phone.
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

public abstract class ActivityUpdatePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearContent1;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView inputContent;

  @NonNull
  public final EditText inputContent1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final SimpleTitleView updateTitle;

  @Bindable
  protected boolean mIsFirstSendCode;

  @Bindable
  protected int mTime;

  @Bindable
  protected String mCode;

  /**
   * Views arrive from the subclass in this order and are stored once; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ActivityUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearContent1, TextView commit, TextView inputContent, EditText inputContent1,
      ImageView iv1, ImageView iv2, TextView sendCode, SimpleTitleView updateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearContent1 = clearContent1;
    this.commit = commit;
    this.inputContent = inputContent;
    this.inputContent1 = inputContent1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.sendCode = sendCode;
    this.updateTitle = updateTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new value reaches the views; the getters below
   * only return the stored field.
   */
  public abstract void setIsFirstSendCode(boolean IsFirstSendCode);

  public boolean getIsFirstSendCode() {
    return mIsFirstSendCode;
  }

  public abstract void setTime(int Time);

  public int getTime() {
    return mTime;
  }

  public abstract void setCode(String Code);

  public String getCode() {
    return mCode;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePhoneBinding>inflateInternal(inflater, R.layout.activity_update_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityUpdatePhoneBinding>inflateInternal(inflater, R.layout.activity_update_phone, null, false, component);
  }

  public static ActivityUpdatePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind locates the binding for this layout id on the given view, and the cast
    // assumes that the view came from this layout.
    return (ActivityUpdatePhoneBinding)bind(component, view, R.layout.activity_update_phone);
  }
}
