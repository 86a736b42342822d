/*
 * Holds typed handles to the views of the activity_add_feedback layout together with four bindable
 * inputs: a BtnEnabledCheckVM item and three warning flags. The getters read the protected fields,
 * while the setters are abstract, so a subclass decides how each change reaches the views. Each
 * static inflate or bind overload without a component argument passes DataBindingUtil's default
 * component. It then calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_add_feedback and casts the result to this type.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;
import com.drasarex.asset.ui.feedback.BtnEnabledCheckVM;

public abstract class ActivityAddFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etFilter;

  @NonNull
  public final LinearLayout llOrderlist;

  @NonNull
  public final RadioButton rb1Person;

  @NonNull
  public final RadioButton rb1Type;

  @NonNull
  public final RadioGroup rgPerson;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvSelectImg;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvCommit;

  /**
   * The object the layout reads from. getItem returns the same reference that was last stored, not
   * a copy.
   */
  @Bindable
  protected BtnEnabledCheckVM mItem;

  /**
   * The two staff flags and the phone flag are independent fields, each with its own abstract
   * setter and plain getter.
   */
  @Bindable
  protected boolean mIsShowWarnStaff1;

  @Bindable
  protected boolean mIsShowWarnStaff2;

  @Bindable
  protected boolean mIsShowWarnPhone;

  /**
   * Receives the views located in the inflated layout and keeps each in a final field; the first
   * three arguments go straight to ViewDataBinding.
   */
  protected ActivityAddFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etFilter, LinearLayout llOrderlist, RadioButton rb1Person,
      RadioButton rb1Type, RadioGroup rgPerson, RadioGroup rgType, RecyclerView rvSelectImg,
      SimpleTitleView stvTitle, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFilter = etFilter;
    this.llOrderlist = llOrderlist;
    this.rb1Person = rb1Person;
    this.rb1Type = rb1Type;
    this.rgPerson = rgPerson;
    this.rgType = rgType;
    this.rvSelectImg = rvSelectImg;
    this.stvTitle = stvTitle;
    this.tvCommit = tvCommit;
  }

  /**
   * Abstract: the subclass stores the item and decides when the views pick it up, so assigning
   * mItem directly would skip that step.
   */
  public abstract void setItem(BtnEnabledCheckVM item);

  public BtnEnabledCheckVM getItem() {
    return mItem;
  }

  public abstract void setIsShowWarnStaff1(boolean isShowWarnStaff1);

  public boolean getIsShowWarnStaff1() {
    return mIsShowWarnStaff1;
  }

  public abstract void setIsShowWarnStaff2(boolean isShowWarnStaff2);

  public boolean getIsShowWarnStaff2() {
    return mIsShowWarnStaff2;
  }

  public abstract void setIsShowWarnPhone(boolean isShowWarnPhone);

  public boolean getIsShowWarnPhone() {
    return mIsShowWarnPhone;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFeedbackBinding>inflateInternal(inflater, R.layout.activity_add_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root still has to be added to a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFeedbackBinding>inflateInternal(inflater, R.layout.activity_add_feedback, null, false, component);
  }

  /**
   * Binds to a view hierarchy that was already inflated from activity_add_feedback instead of
   * inflating a new one.
   */
  public static ActivityAddFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFeedbackBinding)bind(component, view, R.layout.activity_add_feedback);
  }
}
