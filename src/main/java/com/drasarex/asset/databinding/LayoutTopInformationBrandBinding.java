/*
 * Declares the typed handle for the R.layout.layout_top_information_brand view tree: nine public
 * final view references, a bindable DealBrandDeailData field, and static factories that inflate
 * the layout or wrap an existing view. Each factory goes through ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, and the library creates the concrete binding, whose
 * constructor supplies the views. The bean is the same type that
 * LayoutOrderDetailInterBrandBinding takes, so one DealBrandDeailData instance can be passed to
 * both bindings.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.DealBrandDeailData;

public abstract class LayoutTopInformationBrandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout col;

  @NonNull
  public final ImageView imgArrowsBottom;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvBrandCollect;

  @NonNull
  public final TextView tvMakePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShowExplain;

  @Bindable
  protected DealBrandDeailData mBean;

  /**
   * Assigns the nine located views in parameter order, so a caller must pass them in exactly this
   * sequence.
   */
  protected LayoutTopInformationBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout col, ImageView imgArrowsBottom,
      LinearLayout llExplain, LinearLayout llTag, TextView tvBrandCollect, TextView tvMakePrice,
      TextView tvName, TextView tvPrice, TextView tvShowExplain) {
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

  /**
   * Abstract; the concrete binding decides how the bean is stored and when the views are
   * refreshed.
   */
  public abstract void setBean(@Nullable DealBrandDeailData Bean);

  @Nullable
  public DealBrandDeailData getBean() {
    return mBean;
  }

  /**
   * Standard LayoutInflater semantics apply: attachToRoot true adds the tree to root, false uses
   * root only for layout parameters.
   */
  @NonNull
  public static LayoutTopInformationBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopInformationBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopInformationBrandBinding>inflateInternal(inflater, R.layout.layout_top_information_brand, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static LayoutTopInformationBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopInformationBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTopInformationBrandBinding>inflateInternal(inflater, R.layout.layout_top_information_brand, null, false, component);
  }

  /**
   * Binds a view that was already inflated from layout_top_information_brand instead of inflating
   * a new one.
   */
  public static LayoutTopInformationBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopInformationBrandBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTopInformationBrandBinding)bind(component, view, R.layout.layout_top_information_brand);
  }
}
