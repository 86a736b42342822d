/*
 * Holds direct references to the views of the layout_top_information_patent layout and one
 * bindable DealPatentDetailData variable. It also gives static entry points that either inflate
 * that layout or wrap a view that is already inflated. The overloads without a component forward
 * to the ones that take one, passing DataBindingUtil's default component, and those hand the
 * layout id to ViewDataBinding's shared inflation and binding code. The concrete subclass supplies
 * setBean and the code that copies bean values into the views.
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
import com.drasarex.asset.bean.DealPatentDetailData;

/**
 * Every view field is final and set once by the constructor, so a binding points at the same view
 * objects for its whole life.
 */
public abstract class LayoutTopInformationPatentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout col;

  @NonNull
  public final ImageView imgArrowsBottom;

  @NonNull
  public final ImageView imgPatent;

  @NonNull
  public final TextView imgTag;

  @NonNull
  public final TextView imgTagPatentPatent;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayout llPatentTag;

  @NonNull
  public final TextView tvPatentCollect;

  @NonNull
  public final TextView tvPatentName;

  @NonNull
  public final TextView tvPatentPrice;

  @NonNull
  public final TextView tvShowExplainPatent;

  /**
   * Read by getBean and by the subclass when it rebinds; the shown subclass changes it only in
   * setBean, which also marks the binding dirty.
   */
  @Bindable
  protected DealPatentDetailData mBean;

  protected LayoutTopInformationPatentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout col, ImageView imgArrowsBottom, ImageView imgPatent,
      TextView imgTag, TextView imgTagPatentPatent, LinearLayout llExplain,
      LinearLayout llPatentTag, TextView tvPatentCollect, TextView tvPatentName,
      TextView tvPatentPrice, TextView tvShowExplainPatent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.col = col;
    this.imgArrowsBottom = imgArrowsBottom;
    this.imgPatent = imgPatent;
    this.imgTag = imgTag;
    this.imgTagPatentPatent = imgTagPatentPatent;
    this.llExplain = llExplain;
    this.llPatentTag = llPatentTag;
    this.tvPatentCollect = tvPatentCollect;
    this.tvPatentName = tvPatentName;
    this.tvPatentPrice = tvPatentPrice;
    this.tvShowExplainPatent = tvShowExplainPatent;
  }

  /**
   * Accepts null; the shown implementation then binds null texts and hides the explanation block.
   */
  public abstract void setBean(@Nullable DealPatentDetailData bean);

  @Nullable
  public DealPatentDetailData getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutTopInformationPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopInformationPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated layout is not added to root, though root is still used
    // for layout parameters, as LayoutInflater defines.
    return ViewDataBinding.<LayoutTopInformationPatentBinding>inflateInternal(inflater, R.layout.layout_top_information_patent, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopInformationPatentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopInformationPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<LayoutTopInformationPatentBinding>inflateInternal(inflater, R.layout.layout_top_information_patent, null, false, component);
  }

  @NonNull
  public static LayoutTopInformationPatentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopInformationPatentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library binds view as that layout; the cast assumes view was
    // inflated from it.
    return (LayoutTopInformationPatentBinding)bind(component, view, R.layout.layout_top_information_patent);
  }
}
