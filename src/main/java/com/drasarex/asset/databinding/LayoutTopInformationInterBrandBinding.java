package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class LayoutTopInformationInterBrandBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout col;

  @NonNull
  public final android.widget.ImageView imgArrowsBottom;

  @NonNull
  public final android.widget.LinearLayout llExplain;

  @NonNull
  public final android.widget.LinearLayout llTag;

  @NonNull
  public final android.widget.TextView tvBrandCollect;

  @NonNull
  public final android.widget.TextView tvMakePrice;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvShowExplain;

  @Bindable
  protected com.drasarex.asset.bean.DealBrandDeailData mBean;

  protected LayoutTopInformationInterBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout col,
      android.widget.ImageView imgArrowsBottom,
      android.widget.LinearLayout llExplain,
      android.widget.LinearLayout llTag,
      android.widget.TextView tvBrandCollect,
      android.widget.TextView tvMakePrice,
      android.widget.TextView tvName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvShowExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.col = col;
    this.imgArrowsBottom = imgArrowsBottom;
    this.llExplain = llExplain;
    this.llTag = llTag;
    this.tvBrandCollect = tvBrandCollect;
    this.tvMakePrice = tvMakePrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShowExplain = tvShowExplain;
  }

  public abstract void setBean(@Nullable com.drasarex.asset.bean.DealBrandDeailData bean);

  @Nullable
  public com.drasarex.asset.bean.DealBrandDeailData getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutTopInformationInterBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_top_information_inter_brand, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTopInformationInterBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopInformationInterBrandBinding>inflateInternal(inflater, R.layout.layout_top_information_inter_brand, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopInformationInterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_top_information_inter_brand, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTopInformationInterBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopInformationInterBrandBinding>inflateInternal(inflater, R.layout.layout_top_information_inter_brand, null, false, component);
  }

  public static LayoutTopInformationInterBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutTopInformationInterBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopInformationInterBrandBinding)bind(component, view, R.layout.layout_top_information_inter_brand);
  }
}
