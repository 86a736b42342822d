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

public abstract class LayoutTopInformationCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner bannerCopyright;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout col;

  @NonNull
  public final android.widget.ImageView imgArrowsBottom;

  @NonNull
  public final android.widget.TextView imgTag;

  @NonNull
  public final android.widget.TextView imgTagCopyrightPatent;

  @NonNull
  public final android.widget.LinearLayout llCopyrightTag;

  @NonNull
  public final android.widget.LinearLayout llExplain;

  @NonNull
  public final android.widget.TextView tvCopyrightCollect;

  @NonNull
  public final android.widget.TextView tvCopyrightName;

  @NonNull
  public final android.widget.TextView tvCopyrightPrice;

  @NonNull
  public final android.widget.TextView tvShowExplainCopyright;

  @Bindable
  protected com.drasarex.asset.bean.DealCopyrightDetailData mBean;

  protected LayoutTopInformationCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner bannerCopyright,
      androidx.constraintlayout.widget.ConstraintLayout col,
      android.widget.ImageView imgArrowsBottom,
      android.widget.TextView imgTag,
      android.widget.TextView imgTagCopyrightPatent,
      android.widget.LinearLayout llCopyrightTag,
      android.widget.LinearLayout llExplain,
      android.widget.TextView tvCopyrightCollect,
      android.widget.TextView tvCopyrightName,
      android.widget.TextView tvCopyrightPrice,
      android.widget.TextView tvShowExplainCopyright) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCopyright = bannerCopyright;
    this.col = col;
    this.imgArrowsBottom = imgArrowsBottom;
    this.imgTag = imgTag;
    this.imgTagCopyrightPatent = imgTagCopyrightPatent;
    this.llCopyrightTag = llCopyrightTag;
    this.llExplain = llExplain;
    this.tvCopyrightCollect = tvCopyrightCollect;
    this.tvCopyrightName = tvCopyrightName;
    this.tvCopyrightPrice = tvCopyrightPrice;
    this.tvShowExplainCopyright = tvShowExplainCopyright;
  }

  public abstract void setBean(@Nullable com.drasarex.asset.bean.DealCopyrightDetailData bean);

  @Nullable
  public com.drasarex.asset.bean.DealCopyrightDetailData getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutTopInformationCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_top_information_copyright, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTopInformationCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopInformationCopyrightBinding>inflateInternal(inflater, R.layout.layout_top_information_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopInformationCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_top_information_copyright, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTopInformationCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopInformationCopyrightBinding>inflateInternal(inflater, R.layout.layout_top_information_copyright, null, false, component);
  }

  public static LayoutTopInformationCopyrightBinding bind(@NonNull View view) {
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
  public static LayoutTopInformationCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopInformationCopyrightBinding)bind(component, view, R.layout.layout_top_information_copyright);
  }
}
