/*
 * Holds typed handles to the views of the activity_add_bank_card layout, plus two bindable values
 * (isFirstSend and time), and provides static entry points that either inflate that layout or
 * attach to an existing view. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component. Every path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_add_bank_card, and the result is cast to this type. The two setters are
 * abstract, so a subclass decides how a change reaches the views; the getters here only read the
 * protected fields.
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

import com.wellanix.framework.widget.SimpleTitleView;
import com.noober.background.view.BLTextView;
import com.drasarex.asset.R;
import com.drasarex.asset.widget.HeadInputView;

public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final HeadInputView hiBank;

  @NonNull
  public final HeadInputView hiBankArea;

  @NonNull
  public final HeadInputView hiBankBranch;

  @NonNull
  public final HeadInputView hiBankCard;

  @NonNull
  public final HeadInputView hiBankPhoneNum;

  @NonNull
  public final HeadInputView hiCheckNum;

  @NonNull
  public final HeadInputView hiName;

  @NonNull
  public final LinearLayout llSelectBank;

  @NonNull
  public final LinearLayout llSelectBankArea;

  @NonNull
  public final SimpleTitleView stvAddBankCardTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetCodeTime;

  @NonNull
  public final BLTextView tvNotarizeAdd;

  /**
   * The subclass's setter writes this field and then schedules a rebind. Reading it through
   * getIsFirstSend does not touch any view.
   */
  @Bindable
  protected boolean mIsFirstSend;

  /**
   * The current countdown value returned by getTime. Like mIsFirstSend, it changes through the
   * abstract setter so that the change also reaches the views.
   */
  @Bindable
  protected int mTime;

  /**
   * Stores each view that was already located in the inflated layout in a final field. The first
   * three arguments go unchanged to ViewDataBinding.
   */
  protected ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadInputView hiBank, HeadInputView hiBankArea, HeadInputView hiBankBranch,
      HeadInputView hiBankCard, HeadInputView hiBankPhoneNum, HeadInputView hiCheckNum,
      HeadInputView hiName, LinearLayout llSelectBank, LinearLayout llSelectBankArea,
      SimpleTitleView stvAddBankCardTitle, TextView tvGetCode, TextView tvGetCodeTime,
      BLTextView tvNotarizeAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiBank = hiBank;
    this.hiBankArea = hiBankArea;
    this.hiBankBranch = hiBankBranch;
    this.hiBankCard = hiBankCard;
    this.hiBankPhoneNum = hiBankPhoneNum;
    this.hiCheckNum = hiCheckNum;
    this.hiName = hiName;
    this.llSelectBank = llSelectBank;
    this.llSelectBankArea = llSelectBankArea;
    this.stvAddBankCardTitle = stvAddBankCardTitle;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeTime = tvGetCodeTime;
    this.tvNotarizeAdd = tvNotarizeAdd;
  }

  public abstract void setIsFirstSend(boolean isFirstSend);

  public boolean getIsFirstSend() {
    return mIsFirstSend;
  }

  public abstract void setTime(int time);

  public int getTime() {
    return mTime;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankCardBinding>inflateInternal(inflater, R.layout.activity_add_bank_card, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view still has to be
   * added to a container.
   */
  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankCardBinding>inflateInternal(inflater, R.layout.activity_add_bank_card, null, false, component);
  }

  /**
   * Attaches to a view hierarchy that was already inflated from activity_add_bank_card instead of
   * inflating a new one.
   */
  public static ActivityAddBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddBankCardBinding)bind(component, view, R.layout.activity_add_bank_card);
  }
}
