/*
 * Declares the view holder for the patent transfer screen. Final fields expose the identified
 * views of activity_patent_transfer, two of them nested bindings of included layouts. Twelve
 * bindable fields hold a patent bean, a staff record and ten strings. Every setter is abstract, so
 * storing a value and refreshing the views is left to a concrete subclass, and each getter returns
 * whatever the field holds: null before any set. Instances come from the static inflate and bind
 * factories, which use the default component unless one is given.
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
import com.drasarex.asset.bean.DealPatentDetailData;
import com.drasarex.asset.bean.StaffData;

/**
 * Abstract: the subclass supplies the setters and decides how values reach the views.
 */
public abstract class ActivityPatentTransferBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgOtherPatent;

  @NonNull
  public final ImageView imgShare;

  /**
   * A nested binding of an included layout, registered as a child in the constructor so its rebind
   * requests go through this binding. includeWorker is handled the same way.
   */
  @NonNull
  public final LayoutTopInformationPatentBinding include;

  @NonNull
  public final LayoutLowConnectBinding includeWorker;

  @NonNull
  public final LinearLayout llPatentDefGroup;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvBrandLike;

  @NonNull
  public final TextView tvBrandLikeInfo;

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
  public final TextView tvValidCopy;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvValidTimeValue;

  @NonNull
  public final View viewNeedSpace;

  @NonNull
  public final View viewSpaceBrandLike;

  @NonNull
  public final View viewSpaceFirstCheckTime;

  /**
   * The patent bean, set through setBean and read back with getBean.
   */
  @Bindable
  protected DealPatentDetailData mBean;

  @Bindable
  protected StaffData mWorker;

  /**
   * The six person and group strings and S1 to S4 are independent nullable values; nothing in this
   * type checks or combines them.
   */
  @Bindable
  protected String mPersonBuyer;

  @Bindable
  protected String mPersonSeller;

  @Bindable
  protected String mPersonDealed;

  @Bindable
  protected String mGroupBuyer;

  @Bindable
  protected String mGroupSeller;

  @Bindable
  protected String mGroupDealed;

  @Bindable
  protected String mS1;

  @Bindable
  protected String mS2;

  @Bindable
  protected String mS3;

  @Bindable
  protected String mS4;

  protected ActivityPatentTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOtherPatent, ImageView imgShare,
      LayoutTopInformationPatentBinding include, LayoutLowConnectBinding includeWorker,
      LinearLayout llPatentDefGroup, SimpleTitleView stvTitle, TextView tvBrandInfo,
      TextView tvBrandLike, TextView tvBrandLikeInfo, TextView tvBrandStatus,
      TextView tvBrandStatusInfo, TextView tvBrandType, TextView tvBrandTypeInfo,
      TextView tvFirstCheckTime, TextView tvFirstCheckTimeNum, TextView tvFirstCheckTimeNumValue,
      TextView tvFirstCheckTimeValue, TextView tvValidCopy, TextView tvValidTime,
      TextView tvValidTimeValue, View viewNeedSpace, View viewSpaceBrandLike,
      View viewSpaceFirstCheckTime) {
    // The base class is initialized with the component, root and observed-field count before the
    // two includes are registered with setContainedBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOtherPatent = imgOtherPatent;
    this.imgShare = imgShare;
    this.include = include;
    setContainedBinding(this.include);
    this.includeWorker = includeWorker;
    setContainedBinding(this.includeWorker);
    this.llPatentDefGroup = llPatentDefGroup;
    this.stvTitle = stvTitle;
    this.tvBrandInfo = tvBrandInfo;
    this.tvBrandLike = tvBrandLike;
    this.tvBrandLikeInfo = tvBrandLikeInfo;
    this.tvBrandStatus = tvBrandStatus;
    this.tvBrandStatusInfo = tvBrandStatusInfo;
    this.tvBrandType = tvBrandType;
    this.tvBrandTypeInfo = tvBrandTypeInfo;
    this.tvFirstCheckTime = tvFirstCheckTime;
    this.tvFirstCheckTimeNum = tvFirstCheckTimeNum;
    this.tvFirstCheckTimeNumValue = tvFirstCheckTimeNumValue;
    this.tvFirstCheckTimeValue = tvFirstCheckTimeValue;
    this.tvValidCopy = tvValidCopy;
    this.tvValidTime = tvValidTime;
    this.tvValidTimeValue = tvValidTimeValue;
    this.viewNeedSpace = viewNeedSpace;
    this.viewSpaceBrandLike = viewSpaceBrandLike;
    this.viewSpaceFirstCheckTime = viewSpaceFirstCheckTime;
  }

  /**
   * Abstract and nullable, so passing null to clear the bean is an accepted call.
   */
  public abstract void setBean(@Nullable DealPatentDetailData bean);

  @Nullable
  public DealPatentDetailData getBean() {
    return mBean;
  }

  public abstract void setWorker(@Nullable StaffData worker);

  @Nullable
  public StaffData getWorker() {
    return mWorker;
  }

  public abstract void setPersonBuyer(@Nullable String personBuyer);

  @Nullable
  public String getPersonBuyer() {
    return mPersonBuyer;
  }

  public abstract void setPersonSeller(@Nullable String personSeller);

  @Nullable
  public String getPersonSeller() {
    return mPersonSeller;
  }

  public abstract void setPersonDealed(@Nullable String personDealed);

  @Nullable
  public String getPersonDealed() {
    return mPersonDealed;
  }

  public abstract void setGroupBuyer(@Nullable String groupBuyer);

  @Nullable
  public String getGroupBuyer() {
    return mGroupBuyer;
  }

  public abstract void setGroupSeller(@Nullable String groupSeller);

  @Nullable
  public String getGroupSeller() {
    return mGroupSeller;
  }

  public abstract void setGroupDealed(@Nullable String groupDealed);

  @Nullable
  public String getGroupDealed() {
    return mGroupDealed;
  }

  /**
   * S1 to S4 follow the same pattern as the other setters: abstract here, with the values stored
   * by the subclass in mS1 to mS4.
   */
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

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static ActivityPatentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_patent_transfer through the base class and returns its binding,
    // typed as this class.
    return ViewDataBinding.<ActivityPatentTransferBinding>inflateInternal(inflater, R.layout.activity_patent_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPatentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<ActivityPatentTransferBinding>inflateInternal(inflater, R.layout.activity_patent_transfer, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPatentTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatentTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (ActivityPatentTransferBinding)bind(component, view, R.layout.activity_patent_transfer);
  }
}
