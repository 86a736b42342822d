/*
 * Holds typed references to the FrameLayout and the title view of the activity_file_reader layout,
 * with no bindable variables. The inflate overloads build a new tree from that layout and bind
 * wraps an existing one, each casting the result to this type.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;

public abstract class ActivityFileReaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SimpleTitleView generalTitle;

  /**
   * The subclass passes in both views, and they are kept as public final fields.
   */
  protected ActivityFileReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, SimpleTitleView generalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.generalTitle = generalTitle;
  }

  /**
   * Uses DataBindingUtil's default component and inflates with no parent, leaving the root
   * detached.
   */
  @NonNull
  public static ActivityFileReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFileReaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_file_reader, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFileReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes to inflateInternal as given; the overloads without one supply
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ActivityFileReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFileReaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_file_reader, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from activity_file_reader.
   */
  public static ActivityFileReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileReaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityFileReaderBinding)bind(bindingComponent, view, R.layout.activity_file_reader);
  }
}
