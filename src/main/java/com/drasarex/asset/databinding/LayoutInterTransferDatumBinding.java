/*
 * Declares the typed handle for the transfer-datum layout: ten final references to views that have
 * ids, ten nullable String properties, and static factories that inflate the layout or attach to
 * one already inflated. The @Bindable fields are written by the setters that subclasses implement,
 * and the getters here just return the last value stored. Callers get an instance through inflate
 * or bind and then call the setters. The text appears on the next scheduled bind, not at the
 * moment of the call.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drasarex.asset.R;

public abstract class LayoutInterTransferDatumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final RecyclerView rvShowMore;

  @NonNull
  public final TextView tvBrandSelect;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTransferAgreement;

  @NonNull
  public final TextView tvTransferAsk;

  @NonNull
  public final TextView tvTransferProvide;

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

  /**
   * Receives the already located views in a fixed parameter order. Six of the parameters are
   * TextView, so swapping two of them would compile but wire the wrong view. The references are
   * final and never change for the life of the binding.
   */
  protected LayoutInterTransferDatumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, ImageView imgRefresh, LinearLayout llFirst,
      RecyclerView rvShowMore, TextView tvBrandSelect, TextView tvMore, TextView tvRecommend,
      TextView tvTransferAgreement, TextView tvTransferAsk, TextView tvTransferProvide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgRefresh = imgRefresh;
    this.llFirst = llFirst;
    this.rvShowMore = rvShowMore;
    this.tvBrandSelect = tvBrandSelect;
    this.tvMore = tvMore;
    this.tvRecommend = tvRecommend;
    this.tvTransferAgreement = tvTransferAgreement;
    this.tvTransferAsk = tvTransferAsk;
    this.tvTransferProvide = tvTransferProvide;
  }

  /**
   * Abstract so the implementing class can both store the value and flag the views it feeds for
   * rebinding.
   */
  public abstract void setPersonBuyer(@Nullable String personBuyer);

  @Nullable
  public String getPersonBuyer() {
    // Returns null until the matching setter has run.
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

  @NonNull
  public static LayoutInterTransferDatumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutInterTransferDatumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_inter_transfer_datum and builds the binding for its
    // root. With attachToRoot true the inflated views are added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutInterTransferDatumBinding>inflateInternal(inflater, R.layout.layout_inter_transfer_datum, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInterTransferDatumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutInterTransferDatumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the layout is inflated detached and without parent layout parameters, so the
    // caller must add the root view itself.
    return ViewDataBinding.<LayoutInterTransferDatumBinding>inflateInternal(inflater, R.layout.layout_inter_transfer_datum, null, false, component);
  }

  @NonNull
  public static LayoutInterTransferDatumBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutInterTransferDatumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast down to this binding type.
    return (LayoutInterTransferDatumBinding)bind(component, view, R.layout.layout_inter_transfer_datum);
  }
}
