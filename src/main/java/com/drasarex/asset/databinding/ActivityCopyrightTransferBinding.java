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
import com.drasarex.asset.bean.DealCopyrightDetailData;
import com.drasarex.asset.bean.StaffData;

public abstract class ActivityCopyrightTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOtherCompright;

  @NonNull
  public final ImageView imgShare;

  /**
   * Binding of an included layout rather than a plain view; its own views and variables are
   * reached through it.
   */
  @NonNull
  public final LayoutTopInformationCopyrightBinding include;

  /**
   * Second included layout's binding, registered the same way as include in the constructor.
   */
  @NonNull
  public final LayoutLowConnectBinding includeWorker;

  @NonNull
  public final LinearLayout llDefGroup;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvBrandStatus;

  @NonNull
  public final TextView tvBrandStatusInfo;

  @NonNull
  public final TextView tvBrandType;

  @NonNull
  public final TextView tvBrandTypeInfo;

  @NonNull
  public final TextView tvFirstCheckTime;

  @NonNull
  public final TextView tvFirstCheckTimeNum;

  @NonNull
  public final TextView tvFirstCheckTimeNumValue;

  @NonNull
  public final TextView tvFirstCheckTimeValue;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvGroupTypeValue;

  @NonNull
  public final TextView tvNeedSpace;

  @NonNull
  public final TextView tvNeedSpaceValue;

  @NonNull
  public final View viewSpaceBrandType;

  @NonNull
  public final View viewSpaceFirstCheckTime;

  /**
   * Three group strings and three person strings follow; like every variable here they start null,
   * and the abstract setters decide how a new value reaches the views.
   */
  @Bindable
  protected String mGroupBuyer;

  @Bindable
  protected String mGroupDealed;

  @Bindable
  protected String mGroupSeller;

  @Bindable
  protected String mPersonBuyer;

  @Bindable
  protected String mPersonDealed;

  @Bindable
  protected String mPersonSeller;

  /**
   * Object variables for the detail data and the staff data; both may be null, and their getters
   * return them unchanged.
   */
  @Bindable
  protected DealCopyrightDetailData mBean;

  @Bindable
  protected StaffData mWorker;

  /**
   * Four more string variables, stored and read back like the six above.
   */
  @Bindable
  protected String mS1;

  @Bindable
  protected String mS2;

  @Bindable
  protected String mS3;

  @Bindable
  protected String mS4;

  protected ActivityCopyrightTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgOtherCompright, ImageView imgShare,
      LayoutTopInformationCopyrightBinding include, LayoutLowConnectBinding includeWorker,
      LinearLayout llDefGroup, SimpleTitleView stvTitle, TextView tvBrandInfo, TextView tvBrandStatus,
      TextView tvBrandStatusInfo, TextView tvBrandType, TextView tvBrandTypeInfo,
      TextView tvFirstCheckTime, TextView tvFirstCheckTimeNum, TextView tvFirstCheckTimeNumValue,
      TextView tvFirstCheckTimeValue, TextView tvGroupType, TextView tvGroupTypeValue,
      TextView tvNeedSpace, TextView tvNeedSpaceValue, View viewSpaceBrandType,
      View viewSpaceFirstCheckTime) {
    // The super call must come first in Java, and ViewDataBinding keeps the component and root
    // that later rebinds use.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOtherCompright = imgOtherCompright;
    this.imgShare = imgShare;
    this.include = include;
    // Makes this binding the container of the included one, so rebind requests from the included
    // binding are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.include);
    this.includeWorker = includeWorker;
    // Same registration for the worker layout; both nested bindings are now driven by this
    // binding's rebind pass.
    setContainedBinding(this.includeWorker);
    this.llDefGroup = llDefGroup;
    this.stvTitle = stvTitle;
    this.tvBrandInfo = tvBrandInfo;
    this.tvBrandStatus = tvBrandStatus;
    this.tvBrandStatusInfo = tvBrandStatusInfo;
    this.tvBrandType = tvBrandType;
    this.tvBrandTypeInfo = tvBrandTypeInfo;
    this.tvFirstCheckTime = tvFirstCheckTime;
    this.tvFirstCheckTimeNum = tvFirstCheckTimeNum;
    this.tvFirstCheckTimeNumValue = tvFirstCheckTimeNumValue;
    this.tvFirstCheckTimeValue = tvFirstCheckTimeValue;
    this.tvGroupType = tvGroupType;
    this.tvGroupTypeValue = tvGroupTypeValue;
    this.tvNeedSpace = tvNeedSpace;
    this.tvNeedSpaceValue = tvNeedSpaceValue;
    this.viewSpaceBrandType = viewSpaceBrandType;
    this.viewSpaceFirstCheckTime = viewSpaceFirstCheckTime;
  }

  /**
   * Abstract: the subclass decides whether storing a value also marks it dirty and requests a
   * rebind, while the getter only returns the field.
   */
  public abstract void setGroupBuyer(@Nullable String GroupBuyer);

  @Nullable
  public String getGroupBuyer() {
    return mGroupBuyer;
  }

  public abstract void setGroupDealed(@Nullable String GroupDealed);

  @Nullable
  public String getGroupDealed() {
    return mGroupDealed;
  }

  public abstract void setGroupSeller(@Nullable String GroupSeller);

  @Nullable
  public String getGroupSeller() {
    return mGroupSeller;
  }

  public abstract void setPersonBuyer(@Nullable String PersonBuyer);

  @Nullable
  public String getPersonBuyer() {
    return mPersonBuyer;
  }

  public abstract void setPersonDealed(@Nullable String PersonDealed);

  @Nullable
  public String getPersonDealed() {
    return mPersonDealed;
  }

  public abstract void setPersonSeller(@Nullable String PersonSeller);

  @Nullable
  public String getPersonSeller() {
    return mPersonSeller;
  }

  /**
   * Whatever the last call stored, null included, is what getBean returns.
   */
  public abstract void setBean(@Nullable DealCopyrightDetailData Bean);

  @Nullable
  public DealCopyrightDetailData getBean() {
    return mBean;
  }

  public abstract void setWorker(@Nullable StaffData Worker);

  @Nullable
  public StaffData getWorker() {
    return mWorker;
  }

  public abstract void setS1(@Nullable String s1);

  @Nullable
  public String getS1() {
    return mS1;
  }

  public abstract void setS2(@Nullable String s2);

  @Nullable
  public String getS2() {
    return mS2;
  }

  public abstract void setS3(@Nullable String s3);

  @Nullable
  public String getS3() {
    return mS3;
  }

  public abstract void setS4(@Nullable String s4);

  @Nullable
  public String getS4() {
    return mS4;
  }

  @NonNull
  public static ActivityCopyrightTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent using the default component, so the caller still has to
    // add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyrightTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag go straight to ViewDataBinding, which inflates
    // R.layout.activity_copyright_transfer and builds the subclass from it.
    return ViewDataBinding.<ActivityCopyrightTransferBinding>inflateInternal(inflater, R.layout.activity_copyright_transfer, null, false, component);
  }

  @NonNull
  public static ActivityCopyrightTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller pass a parent; with attachToRoot false that parent only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyrightTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopyrightTransferBinding>inflateInternal(inflater, R.layout.activity_copyright_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopyrightTransferBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCopyrightTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a subclass of this binding type.
    return (ActivityCopyrightTransferBinding)bind(component, view, R.layout.activity_copyright_transfer);
  }
}
