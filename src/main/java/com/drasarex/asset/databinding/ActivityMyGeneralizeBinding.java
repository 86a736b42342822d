/*
 * Holds a title bar, a text view and four child bindings of the same item layout, each registered
 * with this binding as a contained binding. It also holds eight bindable values, a name and an
 * icon for each child. The setters are abstract: the subclass stores each value and forwards it to
 * the matching child, so callers set up the four rows through this parent rather than through the
 * children. Static inflate and bind factories create instances for activity_my_generalize.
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
import com.drasarex.asset.R;

public abstract class ActivityMyGeneralizeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMygeneralizeItemBinding includeGeneralizeMoney;

  @NonNull
  public final LayoutMygeneralizeItemBinding includeGuest;

  @NonNull
  public final LayoutMygeneralizeItemBinding includePoster;

  @NonNull
  public final LayoutMygeneralizeItemBinding includeRule;

  @NonNull
  public final SimpleTitleView stvGeneralize;

  @NonNull
  public final TextView tvBrokerage;

  /**
   * Text forwarded to includeGuest.setName. Set it through setGuestName so the change actually
   * reaches the child.
   */
  @Bindable
  protected String mGuestName;

  /**
   * Forwarded unchanged to includeGuest.setIcon. No range or validity check happens here.
   */
  @Bindable
  protected int mGuestIcon;

  @Bindable
  protected String mGeneralizeMoneyName;

  @Bindable
  protected int mGeneralizeMoneyIcon;

  @Bindable
  protected String mPosterName;

  @Bindable
  protected int mPosterIcon;

  @Bindable
  protected String mRuleName;

  @Bindable
  protected int mRuleIcon;

  protected ActivityMyGeneralizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMygeneralizeItemBinding includeGeneralizeMoney,
      LayoutMygeneralizeItemBinding includeGuest, LayoutMygeneralizeItemBinding includePoster,
      LayoutMygeneralizeItemBinding includeRule, SimpleTitleView stvGeneralize,
      TextView tvBrokerage) {
    // setContainedBinding links each child to this binding, so a rebind the child requests runs
    // through this parent. Each call reads the field assigned just before it, so the two lines
    // must stay in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeGeneralizeMoney = includeGeneralizeMoney;
    setContainedBinding(this.includeGeneralizeMoney);
    this.includeGuest = includeGuest;
    setContainedBinding(this.includeGuest);
    this.includePoster = includePoster;
    setContainedBinding(this.includePoster);
    this.includeRule = includeRule;
    setContainedBinding(this.includeRule);
    this.stvGeneralize = stvGeneralize;
    this.tvBrokerage = tvBrokerage;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind that pushes the name into
   * includeGuest.
   */
  public abstract void setGuestName(String guestName);

  public String getGuestName() {
    return mGuestName;
  }

  public abstract void setGuestIcon(int guestIcon);

  public int getGuestIcon() {
    return mGuestIcon;
  }

  public abstract void setGeneralizeMoneyName(String generalizeMoneyName);

  public String getGeneralizeMoneyName() {
    return mGeneralizeMoneyName;
  }

  public abstract void setGeneralizeMoneyIcon(int generalizeMoneyIcon);

  public int getGeneralizeMoneyIcon() {
    return mGeneralizeMoneyIcon;
  }

  public abstract void setPosterName(String posterName);

  public String getPosterName() {
    return mPosterName;
  }

  public abstract void setPosterIcon(int posterIcon);

  public int getPosterIcon() {
    return mPosterIcon;
  }

  public abstract void setRuleName(String ruleName);

  public String getRuleName() {
    return mRuleName;
  }

  public abstract void setRuleIcon(int ruleIcon);

  public int getRuleIcon() {
    return mRuleIcon;
  }

  /**
   * Inflates activity_my_generalize, which also inflates the four included item layouts and wraps
   * each in its own child binding.
   */
  @NonNull
  public static ActivityMyGeneralizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGeneralizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGeneralizeBinding>inflateInternal(inflater, R.layout.activity_my_generalize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGeneralizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGeneralizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGeneralizeBinding>inflateInternal(inflater, R.layout.activity_my_generalize, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout, including its four included rows. A view from any
   * other layout fails the cast in the two-argument overload.
   */
  public static ActivityMyGeneralizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGeneralizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyGeneralizeBinding)bind(component, view, R.layout.activity_my_generalize);
  }
}
