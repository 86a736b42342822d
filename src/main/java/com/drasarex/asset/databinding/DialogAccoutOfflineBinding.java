/*
 * Declares handles to four views of the dialog_accout_offline layout, one ImageView and three
 * TextViews, plus static factories that inflate or bind that layout. The layout has no data
 * variable, so these fields are the whole interface; the concrete subclass fills them through the
 * protected constructor, and the shorter factory forms pass DataBindingUtil's default component to
 * the longer ones.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class DialogAccoutOfflineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdatePw;

  /**
   * The subclass passes 0 for _localFieldCount and the four views taken from its bindings array.
   */
  protected DialogAccoutOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvContent, TextView tvTitle, TextView tvUpdatePw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdatePw = tvUpdatePw;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static DialogAccoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogAccoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAccoutOfflineBinding>inflateInternal(inflater, R.layout.dialog_accout_offline, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccoutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogAccoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the tree is returned detached.
    return ViewDataBinding.<DialogAccoutOfflineBinding>inflateInternal(inflater, R.layout.dialog_accout_offline, null, false, component);
  }

  @NonNull
  public static DialogAccoutOfflineBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_accout_offline; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogAccoutOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding, which makes the cast to this type hold.
    return (DialogAccoutOfflineBinding)bind(component, view, R.layout.dialog_accout_offline);
  }
}
