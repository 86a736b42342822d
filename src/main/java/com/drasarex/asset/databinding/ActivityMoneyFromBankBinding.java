/*
 * Holds typed references to the eleven views of the activity_money_from_bank layout, plus two
 * bindable values, isFirstSend and time, whose setters a subclass implements to push them into the
 * views. Instances come only from the static inflate and bind factories, which pass the layout
 * resource to ViewDataBinding. The subclass constructor supplies the view fields by position, so
 * it must keep the order this constructor declares.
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

import com.wellanix.framework.widget.SimpleTitleView;
import com.noober.background.view.BLTextView;
import com.drasarex.asset.R;
import com.drasarex.asset.widget.HeadInputView;

public abstract class ActivityMoneyFromBankBinding extends ViewDataBinding {
  @NonNull
  public final HeadInputView hiBank;

  @NonNull
  public final HeadInputView hiCode;

  @NonNull
  public final HeadInputView hiMoneyPrice;

  @NonNull
  public final HeadInputView hiPassword;

  @NonNull
  public final HeadInputView hiPhone;

  @NonNull
  public final SimpleTitleView stvMoneyFromBankTitle;

  @NonNull
  public final TextView tvChangePayPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetCodeTime;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final BLTextView tvWithdrawCash;

  /**
   * Backing value for getIsFirstSend. It should change only through the subclass setter, which
   * also schedules a rebind so the send-code label text follows it.
   */
  @Bindable
  protected boolean mIsFirstSend;

  /**
   * Backing value for getTime. The subclass treats zero as the state that shows tvGetCode, and any
   * other value as a number to show in tvGetCodeTime.
   */
  @Bindable
  protected int mTime;

  /**
   * Each view argument is stored as given. Callers must pass them in exactly this order, because
   * the subclass picks them by position out of its mapped bindings array.
   */
  protected ActivityMoneyFromBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadInputView hiBank, HeadInputView hiCode, HeadInputView hiMoneyPrice,
      HeadInputView hiPassword, HeadInputView hiPhone, SimpleTitleView stvMoneyFromBankTitle,
      TextView tvChangePayPassword, TextView tvGetCode, TextView tvGetCodeTime, TextView tvMoneyNum,
      BLTextView tvWithdrawCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiBank = hiBank;
    this.hiCode = hiCode;
    this.hiMoneyPrice = hiMoneyPrice;
    this.hiPassword = hiPassword;
    this.hiPhone = hiPhone;
    this.stvMoneyFromBankTitle = stvMoneyFromBankTitle;
    this.tvChangePayPassword = tvChangePayPassword;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeTime = tvGetCodeTime;
    this.tvMoneyNum = tvMoneyNum;
    this.tvWithdrawCash = tvWithdrawCash;
  }

  /**
   * Abstract so the subclass can mark the value dirty and request a rebind. Assigning mIsFirstSend
   * directly would leave the views showing the old state.
   */
  public abstract void setIsFirstSend(boolean isFirstSend);

  public boolean getIsFirstSend() {
    return mIsFirstSend;
  }

  public abstract void setTime(int time);

  public int getTime() {
    return mTime;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityMoneyFromBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout id and the caller's component to inflateInternal. Its type parameter gives
   * the result this binding type.
   */
  @Deprecated
  @NonNull
  public static ActivityMoneyFromBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoneyFromBankBinding>inflateInternal(inflater, R.layout.activity_money_from_bank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityMoneyFromBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoneyFromBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoneyFromBankBinding>inflateInternal(inflater, R.layout.activity_money_from_bank, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_my_money_from_bank's layout. The cast in the
   * two-argument overload assumes the view really came from that layout.
   */
  public static ActivityMoneyFromBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoneyFromBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoneyFromBankBinding)bind(component, view, R.layout.activity_money_from_bank);
  }
}
