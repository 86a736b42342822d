/*
 * Holds typed references to the views of the activity_feed_back_evaluate layout and two bindable
 * values, a content string and an int result, that a subclass pushes into those views. Callers get
 * an instance from an inflate overload, which builds a new view tree from the layout, or from
 * bind, which wraps a tree that already exists; each casts its result to this type. The setters
 * are abstract, so the subclass decides how a change reaches the views. The getters read the
 * protected fields directly.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;
import com.drasarex.asset.widget.RatingBar;

public abstract class ActivityFeedBackEvaluateBinding extends ViewDataBinding {
  /**
   * Each public final view field is set once by the constructor and never reassigned; the subclass
   * passes the views in from the array it builds from the layout.
   */
  @NonNull
  public final TextInputEditText etFilter;

  @NonNull
  public final RadioButton rb1Result;

  @NonNull
  public final RatingBar rbFullEvaluate;

  @NonNull
  public final RatingBar rbServiceEvaluate;

  @NonNull
  public final RadioGroup rgResult;

  @NonNull
  public final TextView tvEvaluateSelect;

  @NonNull
  public final TextView tvEvaluateTitle;

  @NonNull
  public final TextView tvFeedBackCommit;

  @NonNull
  public final TextView tvFullEvaluate;

  @NonNull
  public final TextView tvServiceEvaluate;

  @NonNull
  public final SimpleTitleView yafTitle;

  /**
   * Text shown in etFilter, kept in both directions by the subclass, so typing in etFilter also
   * updates this field.
   */
  @Bindable
  protected String mContent;

  /**
   * The subclass uses only the sign: above zero enables tvFeedBackCommit, and zero or below
   * disables it.
   */
  @Bindable
  protected int mResult;

  protected ActivityFeedBackEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etFilter, RadioButton rb1Result, RatingBar rbFullEvaluate,
      RatingBar rbServiceEvaluate, RadioGroup rgResult, TextView tvEvaluateSelect,
      TextView tvEvaluateTitle, TextView tvFeedBackCommit, TextView tvFullEvaluate,
      TextView tvServiceEvaluate, SimpleTitleView yafTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFilter = etFilter;
    this.rb1Result = rb1Result;
    this.rbFullEvaluate = rbFullEvaluate;
    this.rbServiceEvaluate = rbServiceEvaluate;
    this.rgResult = rgResult;
    this.tvEvaluateSelect = tvEvaluateSelect;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvFeedBackCommit = tvFeedBackCommit;
    this.tvFullEvaluate = tvFullEvaluate;
    this.tvServiceEvaluate = tvServiceEvaluate;
    this.yafTitle = yafTitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public int getResult() {
    return mResult;
  }

  public abstract void setResult(int result);

  /**
   * Shortest path: uses DataBindingUtil's default component and inflates with no parent, so the
   * returned root is not attached to anything.
   */
  @NonNull
  public static ActivityFeedBackEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFeedBackEvaluateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_back_evaluate, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies the
   * layout parameters and the view stays detached.
   */
  @NonNull
  public static ActivityFeedBackEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFeedBackEvaluateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_back_evaluate, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from activity_feed_back_evaluate instead of inflating a new
   * one, using DataBindingUtil's default component.
   */
  public static ActivityFeedBackEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackEvaluateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityFeedBackEvaluateBinding)bind(bindingComponent, view, R.layout.activity_feed_back_evaluate);
  }
}
