/*
 * Gives typed access to the views of the activity_brand_transfer layout and to the values that
 * layout binds to. The constructor receives every view reference already resolved, and it links
 * the three included layouts' bindings to this one. Each bindable value has a protected field, a
 * public getter that reads it, and an abstract setter left to a concrete subclass. The static
 * inflate methods build a new view tree from the layout, and the bind methods attach to a tree
 * that already exists. Both routes pass the same layout id to ViewDataBinding, which returns the
 * subclass that matches that layout.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.youth.banner.Banner;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.DealBrandDeailData;
import com.drasarex.asset.bean.StaffData;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract because every setter below is abstract: the only usable instances are the concrete
 * subclasses that ViewDataBinding returns from inflateInternal or bind for this layout. Callers
 * work through this type and never name the subclass.
 */
public abstract class ActivityBrandTransferBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it keeps pointing at the same
   * view for the life of the binding. Replacing a view in the tree does not update it.
   */
  @NonNull
  public final Banner bannerBrand;

  @NonNull
  public final MagicIndicator bannerIndicator;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView imgOtherBrand;

  @NonNull
  public final ImageView imgShare;

  /**
   * Bindings of included layouts, not plain views; their own fields hold the views inside each
   * include.
   */
  @NonNull
  public final LayoutTopInformationBrandBinding include;

  @NonNull
  public final LayoutTransferDatumBinding includeDatum;

  @NonNull
  public final LayoutLowConnectBinding includeWorker;

  @NonNull
  public final LinearLayout llDefGroup;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvBrandLike;

  @NonNull
  public final TextView tvBrandLikeInfo;

  @NonNull
  public final TextView tvBrandProjectUse;

  @NonNull
  public final TextView tvBrandProjectUseInfo;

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
  public final TextView tvFirstRegTime;

  @NonNull
  public final TextView tvFirstRegTimeNum;

  @NonNull
  public final TextView tvFirstRegTimeNumValue;

  @NonNull
  public final TextView tvFirstRegTimeValue;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvGroupTypeValue;

  @NonNull
  public final TextView tvNeedSpace;

  @NonNull
  public final TextView tvNeedSpaceValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvValidTimeValue;

  /**
   * Plain View fields with no widget type; only their View-level properties are reachable through
   * these fields.
   */
  @NonNull
  public final View viewNeedSpace;

  @NonNull
  public final View viewSpaceBrandLike;

  @NonNull
  public final View viewSpaceBrandType;

  @NonNull
  public final View viewSpaceFirstCheckTime;

  @NonNull
  public final View viewSpaceFirstRegTime;

  @NonNull
  public final View viewSpaceProjectUseInfo;

  /**
   * Backing fields for the bindable values. They start null and are read by the getters below;
   * only a subclass setter assigns them.
   */
  @Bindable
  protected DealBrandDeailData mBean;

  @Bindable
  protected StaffData mWorker;

  /**
   * Buyer, seller and dealed strings come in two sets, one for persons and one for groups. Each
   * string is bound on its own, so setting one leaves the others unchanged.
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

  /**
   * Four strings with generic names. Their meaning lies in how the layout uses them, not in this
   * class.
   */
  @Bindable
  protected String mS1;

  @Bindable
  protected String mS2;

  @Bindable
  protected String mS3;

  @Bindable
  protected String mS4;

  /**
   * The views arrive already found in the inflated tree and are in the same order as the fields.
   * _localFieldCount is passed straight to ViewDataBinding and sizes the observable fields it
   * tracks for this binding.
   */
  protected ActivityBrandTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerBrand, MagicIndicator bannerIndicator, FrameLayout flBanner,
      ImageView imgOtherBrand, ImageView imgShare, LayoutTopInformationBrandBinding include,
      LayoutTransferDatumBinding includeDatum, LayoutLowConnectBinding includeWorker,
      LinearLayout llDefGroup, SimpleTitleView stvTitle, TextView tvBrandInfo, TextView tvBrandLike,
      TextView tvBrandLikeInfo, TextView tvBrandProjectUse, TextView tvBrandProjectUseInfo,
      TextView tvBrandStatus, TextView tvBrandStatusInfo, TextView tvBrandType,
      TextView tvBrandTypeInfo, TextView tvFirstCheckTime, TextView tvFirstCheckTimeNum,
      TextView tvFirstCheckTimeNumValue, TextView tvFirstCheckTimeValue, TextView tvFirstRegTime,
      TextView tvFirstRegTimeNum, TextView tvFirstRegTimeNumValue, TextView tvFirstRegTimeValue,
      TextView tvGroupType, TextView tvGroupTypeValue, TextView tvNeedSpace,
      TextView tvNeedSpaceValue, TextView tvType, TextView tvValidTime, TextView tvValidTimeValue,
      View viewNeedSpace, View viewSpaceBrandLike, View viewSpaceBrandType,
      View viewSpaceFirstCheckTime, View viewSpaceFirstRegTime, View viewSpaceProjectUseInfo) {
    // Must run first: Java requires the superclass constructor before any field assignment, and
    // ViewDataBinding keeps the root view and component from this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBrand = bannerBrand;
    this.bannerIndicator = bannerIndicator;
    this.flBanner = flBanner;
    this.imgOtherBrand = imgOtherBrand;
    this.imgShare = imgShare;
    this.include = include;
    // Records this binding as the container of the included binding, right after the field is set.
    // The same pair of steps repeats for includeDatum and includeWorker; an include left out of
    // this step would not be linked to this binding.
    setContainedBinding(this.include);
    this.includeDatum = includeDatum;
    setContainedBinding(this.includeDatum);
    this.includeWorker = includeWorker;
    setContainedBinding(this.includeWorker);
    this.llDefGroup = llDefGroup;
    this.stvTitle = stvTitle;
    this.tvBrandInfo = tvBrandInfo;
    this.tvBrandLike = tvBrandLike;
    this.tvBrandLikeInfo = tvBrandLikeInfo;
    this.tvBrandProjectUse = tvBrandProjectUse;
    this.tvBrandProjectUseInfo = tvBrandProjectUseInfo;
    this.tvBrandStatus = tvBrandStatus;
    this.tvBrandStatusInfo = tvBrandStatusInfo;
    this.tvBrandType = tvBrandType;
    this.tvBrandTypeInfo = tvBrandTypeInfo;
    this.tvFirstCheckTime = tvFirstCheckTime;
    this.tvFirstCheckTimeNum = tvFirstCheckTimeNum;
    this.tvFirstCheckTimeNumValue = tvFirstCheckTimeNumValue;
    this.tvFirstCheckTimeValue = tvFirstCheckTimeValue;
    this.tvFirstRegTime = tvFirstRegTime;
    this.tvFirstRegTimeNum = tvFirstRegTimeNum;
    this.tvFirstRegTimeNumValue = tvFirstRegTimeNumValue;
    this.tvFirstRegTimeValue = tvFirstRegTimeValue;
    this.tvGroupType = tvGroupType;
    this.tvGroupTypeValue = tvGroupTypeValue;
    this.tvNeedSpace = tvNeedSpace;
    this.tvNeedSpaceValue = tvNeedSpaceValue;
    this.tvType = tvType;
    this.tvValidTime = tvValidTime;
    this.tvValidTimeValue = tvValidTimeValue;
    this.viewNeedSpace = viewNeedSpace;
    this.viewSpaceBrandLike = viewSpaceBrandLike;
    this.viewSpaceBrandType = viewSpaceBrandType;
    this.viewSpaceFirstCheckTime = viewSpaceFirstCheckTime;
    this.viewSpaceFirstRegTime = viewSpaceFirstRegTime;
    this.viewSpaceProjectUseInfo = viewSpaceProjectUseInfo;
  }

  /**
   * Each setter is abstract, so storing the value in mBean and updating the views is left to the
   * subclass. A null argument is allowed by the annotation.
   */
  public abstract void setBean(@Nullable DealBrandDeailData bean);

  /**
   * Reads the field directly with no copy or default. It returns null until a setter has stored a
   * value, and after setBean(null).
   */
  @Nullable
  public DealBrandDeailData getBean() {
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
   * Uses the default binding component, so callers do not need to supply one. If attachToRoot is
   * true, the inflated view is added to root. If it is false, root only supplies layout
   * parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivityBrandTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to create. The generic parameter only
    // types the result and does not check the layout.
    return ViewDataBinding.<ActivityBrandTransferBinding>inflateInternal(inflater, R.layout.activity_brand_transfer, root, attachToRoot, component);
  }

  /**
   * Overload for a view that is not attached yet: it passes no parent, so no parent layout
   * parameters apply to the new root.
   */
  @NonNull
  public static ActivityBrandTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false. The returned binding's root view has no parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityBrandTransferBinding>inflateInternal(inflater, R.layout.activity_brand_transfer, null, false, component);
  }

  /**
   * Binds to a view tree that already exists, for example one created with setContentView. That
   * tree must come from activity_brand_transfer, or the result will not match this type.
   */
  public static ActivityBrandTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when ViewDataBinding.bind produces this layout's binding class. That
    // holds because the layout id passed here is this class's own layout.
    return (ActivityBrandTransferBinding)bind(component, view, R.layout.activity_brand_transfer);
  }
}
