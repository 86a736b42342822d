/*
 * Declares the typed view fields for the layout_transfer_datum layout and ten nullable String
 * variables, four of them named S1 to S4, that the layout's texts are bound to. Each variable has
 * a protected field, a public getter returning that field as it stands, and an abstract setter
 * that the concrete subclass uses to store the value and schedule a rebind. The static inflate and
 * bind overloads reach ViewDataBinding's shared inflation and binding code, and the shorter ones
 * fill in DataBindingUtil's default component.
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

/**
 * View fields are final and set once in the constructor; the variable fields stay null until their
 * setters are called.
 */
public abstract class LayoutTransferDatumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llFirst;

  /**
   * Neither binding shown writes to this RecyclerView; it is exposed only as a view reference.
   */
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

  /**
   * Getters return these fields as last set, not the text on screen, which changes only after the
   * pending rebind runs.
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

  /**
   * Arguments arrive in this parameter order, so the subclass must cast each slot of its bindings
   * array in exactly this order; swapping two TextView arguments would still compile but bind the
   * wrong views.
   */
  protected LayoutTransferDatumBinding(Object _bindingComponent, View _root,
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
   * Setters accept null; in the shown subclass a null value later clears the matching text view.
   */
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

  @NonNull
  public static LayoutTransferDatumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransferDatumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransferDatumBinding>inflateInternal(inflater, R.layout.layout_transfer_datum, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransferDatumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransferDatumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied and the caller must
    // add the root view itself.
    return ViewDataBinding.<LayoutTransferDatumBinding>inflateInternal(inflater, R.layout.layout_transfer_datum, null, false, component);
  }

  @NonNull
  public static LayoutTransferDatumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransferDatumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_transfer_datum inflation.
    return (LayoutTransferDatumBinding)bind(component, view, R.layout.layout_transfer_datum);
  }
}
