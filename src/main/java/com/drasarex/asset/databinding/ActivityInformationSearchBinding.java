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

public abstract class ActivityInformationSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout layout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.ImageView searchClear;

  @NonNull
  public final android.widget.EditText searchEdit;

  @Bindable
  protected java.lang.String mKeyWord;

  protected ActivityInformationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout layout,
      androidx.recyclerview.widget.RecyclerView recycler,
      android.widget.ImageView searchClear,
      android.widget.EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layout = layout;
    this.recycler = recycler;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
  }

  public abstract void setKeyWord(@Nullable java.lang.String keyWord);

  @Nullable
  public java.lang.String getKeyWord() {
    return mKeyWord;
  }

  @NonNull
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_information_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationSearchBinding>inflateInternal(inflater, R.layout.activity_information_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_information_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationSearchBinding>inflateInternal(inflater, R.layout.activity_information_search, null, false, component);
  }

  public static ActivityInformationSearchBinding bind(@NonNull View view) {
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
  public static ActivityInformationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInformationSearchBinding)bind(component, view, R.layout.activity_information_search);
  }
}
