/*
 * Declares the view references and bindable selection flags for the search-result screen, and
 * leaves the flag setters to a subclass. The constructor receives views already located in the
 * inflated layout and stores them in public final fields, so callers can reach them directly. The
 * static inflate and bind methods turn the activity_search_result1 layout, or a view already
 * inflated from it, into an instance. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchResult1Binding extends ViewDataBinding {

  /**
   * Each view field below is assigned exactly once, in the constructor. The non-null marks rely on
   * the caller passing a real view for every parameter.
   */
  @NonNull
  public final View backgroundFramelayout;
  @NonNull
  public final android.widget.FrameLayout filtrateFramelayout;
  @NonNull
  public final android.widget.ImageView ivArrowArea;
  @NonNull
  public final android.widget.ImageView ivArrowMore;
  @NonNull
  public final android.widget.ImageView ivArrowOrder;
  @NonNull
  public final android.widget.ImageView ivArrowPrice;
  @NonNull
  public final android.widget.ImageView ivArrowType;
  @NonNull
  public final android.widget.LinearLayout llArrowArea;
  @NonNull
  public final android.widget.LinearLayout llFiltrateArea;
  @NonNull
  public final android.widget.LinearLayout llFiltrateMore;
  @NonNull
  public final android.widget.LinearLayout llFiltrateOrder;
  @NonNull
  public final android.widget.LinearLayout llFiltratePrice;
  @NonNull
  public final android.widget.LinearLayout llFiltrateType;
  @NonNull
  public final android.widget.FrameLayout searchResultFrameLayout;
  @NonNull
  public final android.widget.TextView searchResultKeyWord;
  @NonNull
  public final com.wellanix.framework.widget.SimpleTitleView searchResultTitle;
  @NonNull
  public final android.widget.TextView tvFiltrateArea;
  @NonNull
  public final android.widget.TextView tvFiltrateMore;
  @NonNull
  public final android.widget.TextView tvFiltrateOrder;
  @NonNull
  public final android.widget.TextView tvFiltratePrice;
  @NonNull
  public final android.widget.TextView tvFiltrateType;
  @NonNull
  public final View v1;
  /**
   * These are boxed Booleans, so each flag is null until it is set. Code reading them through the
   * getters must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mIsSelecetArea;
  @Bindable
  protected Boolean mIsSelecetType;
  @Bindable
  protected Boolean mIsSelecetPrice;
  @Bindable
  protected Boolean mIsSelecetMore;
  @Bindable
  protected Boolean mIsSelecetOrder;
  @Bindable
  protected Boolean mIsShowArea;
  @Bindable
  protected Boolean mIsShowFiltrate;

  /**
   * The parameters arrive in the same order as the fields, and each is copied straight into its
   * matching field.
   */
  protected ActivitySearchResult1Binding(Object _bindingComponent, View _root, int _localFieldCount
      , View backgroundFramelayout, android.widget.FrameLayout filtrateFramelayout
      , android.widget.ImageView ivArrowArea, android.widget.ImageView ivArrowMore
      , android.widget.ImageView ivArrowOrder, android.widget.ImageView ivArrowPrice
      , android.widget.ImageView ivArrowType, android.widget.LinearLayout llArrowArea
      , android.widget.LinearLayout llFiltrateArea, android.widget.LinearLayout llFiltrateMore
      , android.widget.LinearLayout llFiltrateOrder, android.widget.LinearLayout llFiltratePrice
      , android.widget.LinearLayout llFiltrateType, android.widget.FrameLayout searchResultFrameLayout
      , android.widget.TextView searchResultKeyWord, com.wellanix.framework.widget.SimpleTitleView searchResultTitle
      , android.widget.TextView tvFiltrateArea, android.widget.TextView tvFiltrateMore
      , android.widget.TextView tvFiltrateOrder, android.widget.TextView tvFiltratePrice
      , android.widget.TextView tvFiltrateType, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundFramelayout = backgroundFramelayout;
    this.filtrateFramelayout = filtrateFramelayout;
    this.ivArrowArea = ivArrowArea;
    this.ivArrowMore = ivArrowMore;
    this.ivArrowOrder = ivArrowOrder;
    this.ivArrowPrice = ivArrowPrice;
    this.ivArrowType = ivArrowType;
    this.llArrowArea = llArrowArea;
    this.llFiltrateArea = llFiltrateArea;
    this.llFiltrateMore = llFiltrateMore;
    this.llFiltrateOrder = llFiltrateOrder;
    this.llFiltratePrice = llFiltratePrice;
    this.llFiltrateType = llFiltrateType;
    this.searchResultFrameLayout = searchResultFrameLayout;
    this.searchResultKeyWord = searchResultKeyWord;
    this.searchResultTitle = searchResultTitle;
    this.tvFiltrateArea = tvFiltrateArea;
    this.tvFiltrateMore = tvFiltrateMore;
    this.tvFiltrateOrder = tvFiltrateOrder;
    this.tvFiltratePrice = tvFiltratePrice;
    this.tvFiltrateType = tvFiltrateType;
    this.v1 = v1;
  }

  /**
   * Left to a subclass. The getter below only returns mIsSelecetArea, so it shows whatever value
   * was last stored there, or null.
   */
  public abstract void setIsSelecetArea(@Nullable Boolean IsSelecetArea);

  @Nullable
  public Boolean getIsSelecetArea() {
    return mIsSelecetArea;
  }

  public abstract void setIsSelecetType(@Nullable Boolean IsSelecetType);

  @Nullable
  public Boolean getIsSelecetType() {
    return mIsSelecetType;
  }

  public abstract void setIsSelecetPrice(@Nullable Boolean IsSelecetPrice);

  @Nullable
  public Boolean getIsSelecetPrice() {
    return mIsSelecetPrice;
  }

  public abstract void setIsSelecetMore(@Nullable Boolean IsSelecetMore);

  @Nullable
  public Boolean getIsSelecetMore() {
    return mIsSelecetMore;
  }

  public abstract void setIsSelecetOrder(@Nullable Boolean IsSelecetOrder);

  @Nullable
  public Boolean getIsSelecetOrder() {
    return mIsSelecetOrder;
  }

  /**
   * The two show flags follow the same pattern as the selection flags: an abstract setter paired
   * with a getter that reads the field.
   */
  public abstract void setIsShowArea(@Nullable Boolean IsShowArea);

  @Nullable
  public Boolean getIsShowArea() {
    return mIsShowArea;
  }

  public abstract void setIsShowFiltrate(@Nullable Boolean IsShowFiltrate);

  @Nullable
  public Boolean getIsShowFiltrate() {
    return mIsShowFiltrate;
  }

  /**
   * The usual entry point. With attachToRoot true the inflated layout is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySearchResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search_result1 and returns the binding for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivitySearchResult1Binding>inflateInternal(inflater, com.drasarex.asset.R.layout.activity_search_result1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResult1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySearchResult1Binding>inflateInternal(inflater, com.drasarex.asset.R.layout.activity_search_result1, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_search_result1, using the default component.
   */
  public static ActivitySearchResult1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResult1Binding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind looks up the binding for the given layout id, and the cast narrows its
    // result to this class.
    return (ActivitySearchResult1Binding)bind(component, view, com.drasarex.asset.R.layout.activity_search_result1);
  }
}
