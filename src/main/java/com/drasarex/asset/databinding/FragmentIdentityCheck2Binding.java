/*
 * Declares the binding for the fragment_identity_check_2 layout: it holds eleven views (the
 * idCardType label, six image views iv1 to iv6, the nextStep label and three send-image views) and
 * four bindable variables, an IdentityCheckVM and three ints, whose setters a concrete subclass
 * supplies. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, using the default DataBindingUtil component unless one is passed.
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
import com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM;

public abstract class FragmentIdentityCheck2Binding extends ViewDataBinding {
  @NonNull
  public final TextView idCardType;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final ImageView sendImageCardEmblem;

  @NonNull
  public final ImageView sendImageCardHold;

  @NonNull
  public final ImageView sendImageCardPortrait;

  @Bindable
  protected IdentityCheckVM mModel;

  /**
   * Plain ints; the getters only return the stored value, and the abstract setters decide how a
   * change reaches the views.
   */
  @Bindable
  protected int mDefaultCardPortrait;

  @Bindable
  protected int mDefaultCardEmblem;

  @Bindable
  protected int mDefaultCardHold;

  /**
   * The subclass passes its observable slot count and the views it has found; each view is stored
   * as given in a final field.
   */
  protected FragmentIdentityCheck2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCardType, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4,
      ImageView iv5, ImageView iv6, TextView nextStep, ImageView sendImageCardEmblem,
      ImageView sendImageCardHold, ImageView sendImageCardPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCardType = idCardType;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.nextStep = nextStep;
    this.sendImageCardEmblem = sendImageCardEmblem;
    this.sendImageCardHold = sendImageCardHold;
    this.sendImageCardPortrait = sendImageCardPortrait;
  }

  public abstract void setModel(@Nullable IdentityCheckVM Model);

  @Nullable
  public IdentityCheckVM getModel() {
    return mModel;
  }

  public abstract void setDefaultCardPortrait(int DefaultCardPortrait);

  public int getDefaultCardPortrait() {
    return mDefaultCardPortrait;
  }

  public abstract void setDefaultCardEmblem(int DefaultCardEmblem);

  public int getDefaultCardEmblem() {
    return mDefaultCardEmblem;
  }

  public abstract void setDefaultCardHold(int DefaultCardHold);

  public int getDefaultCardHold() {
    return mDefaultCardHold;
  }

  @NonNull
  public static FragmentIdentityCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component currently set as default on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityCheck2Binding>inflateInternal(inflater, R.layout.fragment_identity_check_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentityCheck2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentIdentityCheck2Binding>inflateInternal(inflater, R.layout.fragment_identity_check_2, null, false, component);
  }

  public static FragmentIdentityCheck2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityCheck2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_identity_check_2; the result is cast to this type.
    return (FragmentIdentityCheck2Binding)bind(component, view, R.layout.fragment_identity_check_2);
  }
}
