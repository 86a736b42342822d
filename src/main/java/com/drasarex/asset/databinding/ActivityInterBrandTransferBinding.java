/*
 * Declares the typed binding for the inter-brand transfer screen. Its final fields expose each
 * view and the three included sub-bindings, its protected fields hold the bound values, and its
 * static inflate and bind methods create instances. Callers inflate or bind first, then push data
 * through the abstract setters. The concrete subclass implements those setters to store the value,
 * mark it dirty and schedule a rebind. The getters only read back what the last setter stored.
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

public abstract class ActivityInterBrandTransferBinding extends ViewDataBinding {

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
   * Sub-binding of an included layout; the constructor registers it as contained so it is bound as
   * part of this binding.
   */
  @NonNull
  public final LayoutTopInformationInterBrandBinding include;

  @NonNull
  public final LayoutInterTransferDatumBinding includeDatum;

  @NonNull
  public final LayoutLowConnectBinding includeWorker;

  /**
   * Container view that holds the worker include, at slot 1 in the implementation's include table.
   */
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
  public final TextView tvBrandStatus;

  @NonNull
  public final TextView tvBrandStatusInfo;

  @NonNull
  public final TextView tvBrandType;

  @NonNull
  public final TextView tvBrandTypeInfo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewSpaceBrandType;

  /**
   * Source for the brand text fields and the top include; null until setBean is called.
   */
  @Bindable
  protected DealBrandDeailData mBean;

  @Bindable
  protected StaffData mWorker;

  /**
   * Buyer, seller and dealt strings for persons and groups; the implementation forwards each one
   * unchanged to the datum include.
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
   * S1 to S4 are forwarded one to one to the datum include's setters of the same names.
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
   * _localFieldCount tells the base class how many observed slots to allocate; the implementation
   * passes 3, one for each include.
   */
  protected ActivityInterBrandTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerBrand, MagicIndicator bannerIndicator, FrameLayout flBanner, ImageView imgOtherBrand,
      ImageView imgShare, LayoutTopInformationInterBrandBinding include,
      LayoutInterTransferDatumBinding includeDatum, LayoutLowConnectBinding includeWorker,
      LinearLayout llDefGroup, SimpleTitleView stvTitle, TextView tvBrandInfo, TextView tvBrandLike,
      TextView tvBrandLikeInfo, TextView tvBrandStatus, TextView tvBrandStatusInfo,
      TextView tvBrandType, TextView tvBrandTypeInfo, TextView tvType, View viewSpaceBrandType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBrand = bannerBrand;
    this.bannerIndicator = bannerIndicator;
    this.flBanner = flBanner;
    this.imgOtherBrand = imgOtherBrand;
    this.imgShare = imgShare;
    this.include = include;
    // Each registration follows its field assignment because it passes the field just set; it ties
    // the include's rebinding to this binding.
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
    this.tvBrandStatus = tvBrandStatus;
    this.tvBrandStatusInfo = tvBrandStatusInfo;
    this.tvBrandType = tvBrandType;
    this.tvBrandTypeInfo = tvBrandTypeInfo;
    this.tvType = tvType;
    this.viewSpaceBrandType = viewSpaceBrandType;
  }

  /**
   * Returns the value last passed to setBean, or null if none was set; the other getters below
   * work the same way for their own fields.
   */
  @Nullable
  public DealBrandDeailData getBean() {
    return mBean;
  }

  @Nullable
  public StaffData getWorker() {
    return mWorker;
  }

  @Nullable
  public String getPersonBuyer() {
    return mPersonBuyer;
  }

  @Nullable
  public String getPersonSeller() {
    return mPersonSeller;
  }

  @Nullable
  public String getPersonDealed() {
    return mPersonDealed;
  }

  @Nullable
  public String getGroupBuyer() {
    return mGroupBuyer;
  }

  @Nullable
  public String getGroupSeller() {
    return mGroupSeller;
  }

  @Nullable
  public String getGroupDealed() {
    return mGroupDealed;
  }

  @Nullable
  public String getS1() {
    return mS1;
  }

  @Nullable
  public String getS2() {
    return mS2;
  }

  @Nullable
  public String getS3() {
    return mS3;
  }

  @Nullable
  public String getS4() {
    return mS4;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the views change when the
   * binding pass runs.
   */
  public abstract void setBean(@Nullable DealBrandDeailData bean);

  public abstract void setWorker(@Nullable StaffData worker);

  public abstract void setPersonBuyer(@Nullable String personBuyer);

  public abstract void setPersonSeller(@Nullable String personSeller);

  public abstract void setPersonDealed(@Nullable String personDealed);

  public abstract void setGroupBuyer(@Nullable String groupBuyer);

  public abstract void setGroupSeller(@Nullable String groupSeller);

  public abstract void setGroupDealed(@Nullable String groupDealed);

  public abstract void setS1(@Nullable String s1);

  public abstract void setS2(@Nullable String s2);

  public abstract void setS3(@Nullable String s3);

  public abstract void setS4(@Nullable String s4);

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityInterBrandTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterBrandTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_inter_brand_transfer and returns the binding created for
    // it.
    return ViewDataBinding.<ActivityInterBrandTransferBinding>inflateInternal(inflater, R.layout.activity_inter_brand_transfer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityInterBrandTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterBrandTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInterBrandTransferBinding>inflateInternal(inflater, R.layout.activity_inter_brand_transfer, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityInterBrandTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterBrandTransferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInterBrandTransferBinding)bind(component, view, R.layout.activity_inter_brand_transfer);
  }
}
