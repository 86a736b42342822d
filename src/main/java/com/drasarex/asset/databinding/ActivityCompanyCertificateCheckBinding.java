/*
 * Holds typed references to the views of the company certificate check layout and one nullable
 * CompanyCertificate variable, and offers static factories that inflate that layout or bind an
 * existing view of it. Each factory without a component argument forwards to its deprecated twin
 * with DataBindingUtil's default component. Those twins reach ViewDataBinding, which builds the
 * concrete subclass and hands the found views to the protected constructor. Storing the variable
 * is left to the subclass, and the getter only reads the stored field back.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.CompanyCertificate;
import com.drasarex.asset.widget.HeadInputView;

/**
 * Callers work with this abstract type, and the protected constructor means instances come from
 * the factories below or from a subclass.
 */
public abstract class ActivityCompanyCertificateCheckBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a reference stays the same for
   * the binding's whole life.
   */
  @NonNull
  public final HeadInputView hiCode;

  @NonNull
  public final HeadInputView hiGroupName;

  @NonNull
  public final HeadInputView hiPersonName;

  @NonNull
  public final ImageView imgLicence;

  @NonNull
  public final BLLinearLayout llCompanyHint;

  @NonNull
  public final BLLinearLayout llFailCompanyCause;

  @NonNull
  public final SimpleTitleView stvCompanyCertificateTitle;

  @NonNull
  public final BLTextView tvCommit;

  @NonNull
  public final TextView tvFailCompanyCause;

  /**
   * Last value given to setBean, null until then; getBean returns it as is.
   */
  @Bindable
  protected CompanyCertificate mBean;

  protected ActivityCompanyCertificateCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadInputView hiCode, HeadInputView hiGroupName,
      HeadInputView hiPersonName, ImageView imgLicence, BLLinearLayout llCompanyHint,
      BLLinearLayout llFailCompanyCause, SimpleTitleView stvCompanyCertificateTitle,
      BLTextView tvCommit, TextView tvFailCompanyCause) {
    // _localFieldCount goes to ViewDataBinding to size its tracking of observed fields; a subclass
    // must pass the views in the declared parameter order, or each would land in the wrong field.
    super(_bindingComponent, _root, _localFieldCount);
    this.hiCode = hiCode;
    this.hiGroupName = hiGroupName;
    this.hiPersonName = hiPersonName;
    this.imgLicence = imgLicence;
    this.llCompanyHint = llCompanyHint;
    this.llFailCompanyCause = llFailCompanyCause;
    this.stvCompanyCertificateTitle = stvCompanyCertificateTitle;
    this.tvCommit = tvCommit;
    this.tvFailCompanyCause = tvFailCompanyCause;
  }

  public abstract void setBean(@Nullable CompanyCertificate bean);

  @Nullable
  public CompanyCertificate getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityCompanyCertificateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller still has to place the returned
    // root, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyCertificateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyCertificateCheckBinding>inflateInternal(inflater, R.layout.activity_company_certificate_check, null, false, component);
  }

  @NonNull
  public static ActivityCompanyCertificateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the given parent only supplies layout parameters, and the root stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyCertificateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyCertificateCheckBinding>inflateInternal(inflater, R.layout.activity_company_certificate_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyCertificateCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyCertificateCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding resolving this layout id to a subclass of this type.
    return (ActivityCompanyCertificateCheckBinding)bind(component, view, R.layout.activity_company_certificate_check);
  }
}
