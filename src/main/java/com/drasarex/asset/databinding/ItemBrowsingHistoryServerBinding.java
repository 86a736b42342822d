/*
 * Exposes the description, divider, image, price and title views of the
 * item_browsing_history_server layout, along with its ServiceDetailData variable. The static
 * inflate and bind overloads all reach ViewDataBinding with this layout id, and fill in
 * DataBindingUtil's default component when the caller passes none. A subclass implements setItem,
 * which stores the bean in mItem for getItem to read back.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.ServiceDetailData;

public abstract class ItemBrowsingHistoryServerBinding extends ViewDataBinding {
  /**
   * Views taken from the inflated layout are set once in the constructor and are final afterwards.
   */
  @NonNull
  public final TextView itemCollectionDesc;

  @NonNull
  public final View itemCollectionDivider;

  @NonNull
  public final ImageView itemCollectionImg;

  @NonNull
  public final TextView itemCollectionPrice;

  @NonNull
  public final TextView itemCollectionTitle;

  /**
   * Holds the last ServiceDetailData passed to setItem, or null before any call.
   */
  @Bindable
  protected ServiceDetailData mItem;

  /**
   * The subclass supplies the views it located, in the declared parameter order, and the local
   * field count is forwarded unchanged.
   */
  protected ItemBrowsingHistoryServerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCollectionDesc, View itemCollectionDivider,
      ImageView itemCollectionImg, TextView itemCollectionPrice,
      TextView itemCollectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCollectionDesc = itemCollectionDesc;
    this.itemCollectionDivider = itemCollectionDivider;
    this.itemCollectionImg = itemCollectionImg;
    this.itemCollectionPrice = itemCollectionPrice;
    this.itemCollectionTitle = itemCollectionTitle;
  }

  public abstract void setItem(@Nullable ServiceDetailData item);

  @Nullable
  public ServiceDetailData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBrowsingHistoryServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrowsingHistoryServerBinding>inflateInternal(inflater, R.layout.item_browsing_history_server, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrowsingHistoryServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ItemBrowsingHistoryServerBinding>inflateInternal(inflater, R.layout.item_browsing_history_server, null, false, component);
  }

  public static ItemBrowsingHistoryServerBinding bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrowsingHistoryServerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view under the server layout id and casts it to this type.
    return (ItemBrowsingHistoryServerBinding)bind(component, view, R.layout.item_browsing_history_server);
  }
}
