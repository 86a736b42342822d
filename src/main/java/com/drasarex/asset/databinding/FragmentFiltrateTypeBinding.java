/*
 * Declares the view handles and a bindable OptionGroupBean item for the fragment_filtrate_type
 * layout: a RecyclerView, a LinearLayout and a TextView. mItem is read by getItem and written by
 * the subclass's setItem. The static factories inflate or bind the layout and return the concrete
 * binding, with the shorter forms passing DataBindingUtil's default component to the longer ones.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.OptionGroupBean;

public abstract class FragmentFiltrateTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final TextView tvCommit;

  /**
   * Null until setItem runs; protected so the concrete subclass can store it.
   */
  @Bindable
  protected OptionGroupBean mItem;

  /**
   * Called by the concrete subclass with the views it found and its observed-field count.
   */
  protected FragmentFiltrateTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemRecycler, LinearLayout llReset, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecycler = itemRecycler;
    this.llReset = llReset;
    this.tvCommit = tvCommit;
  }

  /**
   * Abstract here; the subclass decides how storing the item marks the binding dirty and updates
   * the views.
   */
  public abstract void setItem(@Nullable OptionGroupBean item);

  @Nullable
  public OptionGroupBean getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentFiltrateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentFiltrateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltrateTypeBinding>inflateInternal(inflater, R.layout.fragment_filtrate_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltrateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentFiltrateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentFiltrateTypeBinding>inflateInternal(inflater, R.layout.fragment_filtrate_type, null, false, component);
  }

  @NonNull
  public static FragmentFiltrateTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentFiltrateTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up by this layout's id.
    return (FragmentFiltrateTypeBinding)bind(component, view, R.layout.fragment_filtrate_type);
  }
}
