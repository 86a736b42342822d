/*
 * Binds the activity_privilege layout to ten view references and three bindable permission flags,
 * with getters and abstract setters. Instances come from the static inflate and bind methods,
 * which use R.layout.activity_privilege. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;

public abstract class ActivityPrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout apCamera;

  @NonNull
  public final ConstraintLayout apMicrophone;

  @NonNull
  public final ConstraintLayout apPhoto;

  @NonNull
  public final SimpleTitleView apTitle;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  /**
   * Each getter returns the value last stored by the subclass's setter; any effect on the views
   * happens in that subclass.
   */
  @Bindable
  protected boolean mGrantedCameraPermission;

  @Bindable
  protected boolean mGrantedMicrophonePermission;

  @Bindable
  protected boolean mGrantedPhotoPermission;

  /**
   * Receives views already resolved from the inflated layout, in this parameter order, and passes
   * the observable-field count to ViewDataBinding.
   */
  protected ActivityPrivilegeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout apCamera, ConstraintLayout apMicrophone,
      ConstraintLayout apPhoto, SimpleTitleView apTitle, TextView tv11, TextView tv12,
      TextView tv21, TextView tv22, TextView tv31, TextView tv32) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apCamera = apCamera;
    this.apMicrophone = apMicrophone;
    this.apPhoto = apPhoto;
    this.apTitle = apTitle;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv31 = tv31;
    this.tv32 = tv32;
  }

  public boolean getGrantedCameraPermission() {
    return mGrantedCameraPermission;
  }

  public boolean getGrantedMicrophonePermission() {
    return mGrantedMicrophonePermission;
  }

  public boolean getGrantedPhotoPermission() {
    return mGrantedPhotoPermission;
  }

  /**
   * Abstract so that storing the flag and refreshing the bound views stay together in the
   * subclass.
   */
  public abstract void setGrantedCameraPermission(boolean GrantedCameraPermission);

  public abstract void setGrantedMicrophonePermission(boolean GrantedMicrophonePermission);

  public abstract void setGrantedPhotoPermission(boolean GrantedPhotoPermission);

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_privilege through ViewDataBinding.inflateInternal; when
   * attachToRoot is true the layout is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivilegeBinding>inflateInternal(inflater, R.layout.activity_privilege, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the layout root is returned unattached and gets no
   * parent-derived layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivilegeBinding>inflateInternal(inflater, R.layout.activity_privilege, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_privilege instead of inflating a new one.
   */
  public static ActivityPrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivilegeBinding)bind(component, view, R.layout.activity_privilege);
  }
}
