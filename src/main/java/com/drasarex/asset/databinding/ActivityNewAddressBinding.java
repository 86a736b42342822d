/*
 * Declares the data-binding contract for the activity_new_address layout. It exposes the layout's
 * four id'd views as final fields and holds ten bindable values: the current name, phone, area,
 * detailed text and default flag, plus an "old" copy of each. Static factories inflate or bind
 * that layout. The setters are abstract, so the concrete subclass decides how a stored value
 * reaches the views, while the getters here only read the protected fields and never schedule a
 * rebind. Callers supply the Old* values alongside the current ones so the subclass can compare
 * the two sets.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;

public abstract class ActivityNewAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText edInputAddress;

  @NonNull
  public final LinearLayout newAddressArea;

  @NonNull
  public final TextView newAddressSave;

  @NonNull
  public final SimpleTitleView newAddressTitle;

  /**
   * The bindable fields are protected so the implementing subclass can assign them directly in its
   * setters and read them when it binds.
   */
  @Bindable
  protected String mArea;

  @Bindable
  protected String mDetailed;

  @Bindable
  protected boolean mIsDefault;

  @Bindable
  protected String mName;

  /**
   * The Old* fields hold the baseline values that the current ones are compared against. Only
   * equality with them matters to the subclass; they are never shown in a view.
   */
  @Bindable
  protected String mOldArea;

  @Bindable
  protected String mOldDetailed;

  @Bindable
  protected boolean mOldIsDefault;

  @Bindable
  protected String mOldName;

  @Bindable
  protected String mOldPhone;

  @Bindable
  protected String mPhone;

  /**
   * The subclass passes views pulled out of its mapped bindings array, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityNewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edInputAddress, LinearLayout newAddressArea, TextView newAddressSave,
      SimpleTitleView newAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edInputAddress = edInputAddress;
    this.newAddressArea = newAddressArea;
    this.newAddressSave = newAddressSave;
    this.newAddressTitle = newAddressTitle;
  }

  /**
   * The implementing setter stores the value, marks it dirty and requests a rebind; calling only
   * the getter never updates any view.
   */
  public abstract void setArea(@Nullable String Area);

  @Nullable
  public String getArea() {
    return mArea;
  }

  public abstract void setDetailed(@Nullable String Detailed);

  @Nullable
  public String getDetailed() {
    return mDetailed;
  }

  /**
   * The primitive boolean means the default flag can never be null here, unlike the string values.
   */
  public abstract void setIsDefault(boolean IsDefault);

  public boolean getIsDefault() {
    return mIsDefault;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setOldArea(@Nullable String OldArea);

  @Nullable
  public String getOldArea() {
    return mOldArea;
  }

  public abstract void setOldDetailed(@Nullable String OldDetailed);

  @Nullable
  public String getOldDetailed() {
    return mOldDetailed;
  }

  public abstract void setOldIsDefault(boolean OldIsDefault);

  public boolean getOldIsDefault() {
    return mOldIsDefault;
  }

  public abstract void setOldName(@Nullable String OldName);

  @Nullable
  public String getOldName() {
    return mOldName;
  }

  public abstract void setOldPhone(@Nullable String OldPhone);

  @Nullable
  public String getOldPhone() {
    return mOldPhone;
  }

  public abstract void setPhone(@Nullable String Phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root or only uses root for layout parameters.
   */
  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_new_address and returns the binding created for
    // that layout.
    return ViewDataBinding.<ActivityNewAddressBinding>inflateInternal(inflater, R.layout.activity_new_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned binding's root view is not attached
    // to any parent.
    return ViewDataBinding.<ActivityNewAddressBinding>inflateInternal(inflater, R.layout.activity_new_address, null, false, component);
  }

  /**
   * The view passed in must be the root of an already inflated activity_new_address layout,
   * because the lookup below uses that layout id.
   */
  @NonNull
  public static ActivityNewAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewAddressBinding)bind(component, view, R.layout.activity_new_address);
  }
}
