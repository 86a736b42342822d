/*
 * Holds typed references to the title, the indicator and the ViewPager of the activity_feedback
 * layout, plus one bindable boolean, isEmpty. The inflate overloads build a new view tree from
 * that layout and bind wraps an existing one; each casts its result to this type. setIsEmpty is
 * abstract, so the subclass decides what a change does, while getIsEmpty reads the field directly.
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
import androidx.viewpager.widget.ViewPager;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator yafIndicator;

  @NonNull
  public final SimpleTitleView yafTitle;

  @NonNull
  public final ViewPager yafViewpager;

  /**
   * Read back through getIsEmpty; the subclass's binding pass does not apply it to any view.
   */
  @Bindable
  protected boolean mIsEmpty;

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator yafIndicator, SimpleTitleView yafTitle, ViewPager yafViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yafIndicator = yafIndicator;
    this.yafTitle = yafTitle;
    this.yafViewpager = yafViewpager;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Uses DataBindingUtil's default component and inflates with no parent, so the root stays
   * detached.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from activity_feedback rather than inflating a new one.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
  }
}
