/*
 * Exposes the description, divider, image, price and title views of the
 * item_browsing_history_trademark layout, plus two bindable variables: a TrademarkBean and an int
 * position. The static inflate and bind overloads all reach ViewDataBinding with this layout id,
 * and fill in DataBindingUtil's default component when none is passed. Subclasses implement both
 * setters, and the getters read back the fields they fill.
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
import com.drasarex.asset.bean.TrademarkBean;

public abstract class ItemBrowsingHistoryTrademarkBinding extends ViewDataBinding {
  /**
   * Views pulled from the inflated layout are assigned once by the constructor and stay final.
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
   * Holds the last TrademarkBean handed to setItem, or null until then.
   */
  @Bindable
  protected TrademarkBean mItem;

  /**
   * Holds the row position. Being an int, it reads as 0 until setPosition assigns it.
   */
  @Bindable
  protected int mPosition;

  /**
   * Takes the views already located by a subclass, in the declared order, and forwards the local
   * field count unchanged.
   */
  protected ItemBrowsingHistoryTrademarkBinding(Object _bindingComponent, View _root,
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

  public abstract void setItem(@Nullable TrademarkBean item);

  @Nullable
  public TrademarkBean getItem() {
    return mItem;
  }

  /**
   * Abstract, so the behaviour on a new position depends entirely on the subclass.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    // Returns the stored position as is, with no range check.
    return mPosition;
  }

  @NonNull
  public static ItemBrowsingHistoryTrademarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryTrademarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrowsingHistoryTrademarkBinding>inflateInternal(inflater, R.layout.item_browsing_history_trademark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrowsingHistoryTrademarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowsingHistoryTrademarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ItemBrowsingHistoryTrademarkBinding>inflateInternal(inflater, R.layout.item_browsing_history_trademark, null, false, component);
  }

  public static ItemBrowsingHistoryTrademarkBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrowsingHistoryTrademarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for view under the trademark layout id and casts it to this type.
    return (ItemBrowsingHistoryTrademarkBinding)bind(component, view, R.layout.item_browsing_history_trademark);
  }
}
