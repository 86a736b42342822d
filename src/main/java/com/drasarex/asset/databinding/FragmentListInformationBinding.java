/*
 * Declares the view fields and the isShowBtn variable of the fragment_list_information layout. It
 * also provides the static inflate and bind factories that build the binding from that layout or
 * from a view already inflated from it.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drasarex.asset.R;

public abstract class FragmentListInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLookmore;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rvInformation;

  /**
   * The concrete setIsShowBtn stores its value here, and getIsShowBtn reads it back unchanged.
   */
  @Bindable
  protected boolean mIsShowBtn;

  protected FragmentListInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLookmore, LinearLayout layout, RecyclerView rvInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLookmore = ivLookmore;
    this.layout = layout;
    this.rvInformation = rvInformation;
  }

  public abstract void setIsShowBtn(boolean isShowBtn);

  public boolean getIsShowBtn() {
    return mIsShowBtn;
  }

  @NonNull
  public static FragmentListInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated ones that take it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListInformationBinding>inflateInternal(inflater, R.layout.fragment_list_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated unattached, so layout params from a
    // parent are not applied.
    return ViewDataBinding.<FragmentListInformationBinding>inflateInternal(inflater, R.layout.fragment_list_information, null, false, component);
  }

  public static FragmentListInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_list_information; the cast
    // assumes the view came from that layout.
    return (FragmentListInformationBinding)bind(component, view, R.layout.fragment_list_information);
  }
}
