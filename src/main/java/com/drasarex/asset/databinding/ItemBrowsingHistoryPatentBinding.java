/*
 * Exposes the views and the PatentBean variable of the item_browsing_history_patent layout. It
 * also offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each inflate and bind overload ends in ViewDataBinding with this layout id, and uses
 * DataBindingUtil's default component when the caller gives none. A concrete subclass supplies
 * setItem, which stores the bean in mItem for getItem to return.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.PatentBean;

public abstract class ItemBrowsingHistoryPatentBinding extends ViewDataBinding {
  /**
   * Views found in the inflated layout are handed in once by the constructor, and the final fields
   * keep them from being reassigned.
   */
  @NonNull
  public final View itemCollectionDivider;

  @NonNull
  public final TextView itemCollectionSmallType;

  @NonNull
  public final TextView itemCollectionTitle;

  @NonNull
  public final TextView itemCollectionType;

  @NonNull
  public final TextView itemPrice;

  /**
   * Holds the last bean passed to setItem. It is null until then, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected PatentBean mItem;

  /**
   * The subclass passes in views it has already located, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemBrowsingHistoryPatentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemCollectionDivider, TextView itemCollectionSmallType,
      TextView itemCollectionTitle, TextView itemCollectionType, TextView itemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCollectionDivider = itemCollectionDivider;
    this.itemCollectionSmallType = itemCollectionSmallType;
    this.itemCollectionTitle = itemCollectionTitle;
    this.itemCollectionType = itemCollectionType;
    this.itemPrice = itemPrice;
  }

  public abstract void setItem(@Nullable PatentBean item);

  @Nullable
  public PatentBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBrowsingHistoryPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the new view is added to
    // root or only uses it as its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrowsingHistoryPatentBinding>inflateInternal(inflater, R.layout.item_browsing_history_patent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrowsingHistoryPatentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryPatentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach flag, so the returned root view stays detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<ItemBrowsingHistoryPatentBinding>inflateInternal(inflater, R.layout.item_browsing_history_patent, null, false, component);
  }

  public static ItemBrowsingHistoryPatentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrowsingHistoryPatentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under the patent layout id and narrows the result to this
    // type.
    return (ItemBrowsingHistoryPatentBinding)bind(component, view, R.layout.item_browsing_history_patent);
  }
}
