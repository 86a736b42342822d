/*
 * Declares the binding type for the fragment_identity_check_3 layout. It exposes three TextViews
 * found at inflation and four bindable variables (model, code, isFirstSendCode, time), whose
 * setters a concrete subclass implements and whose getters return the stored fields. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.drasarex.asset.R;
import com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM;

public abstract class FragmentIdentityCheck3Binding extends androidx.databinding.ViewDataBinding {
    /**
     * The getters below return these fields directly, so they reflect whatever a subclass setter
     * last stored.
     */
    @Bindable protected IdentityCheckVM mModel;
    @Bindable protected String mCode;
    @Bindable protected boolean mIsFirstSendCode;
    @Bindable protected int mTime;

    /**
     * _localFieldCount sizes the observable-field slots the subclass can register through the base
     * class.
     */
    protected FragmentIdentityCheck3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView identiryCheckTips, TextView nextStep, TextView sendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.identiryCheckTips = identiryCheckTips;
        this.nextStep = nextStep;
        this.sendCode = sendCode;
    }
    public abstract void setModel(@Nullable IdentityCheckVM Model);
    public @Nullable IdentityCheckVM getModel() { return mModel; }
    public abstract void setCode(@Nullable String Code);
    public @Nullable String getCode() { return mCode; }
    public abstract void setIsFirstSendCode(boolean IsFirstSendCode);
    public boolean getIsFirstSendCode() { return mIsFirstSendCode; }
    public abstract void setTime(int Time);
    public int getTime() { return mTime; }
    public final android.widget.TextView identiryCheckTips;
    public final android.widget.TextView nextStep;
    public final android.widget.TextView sendCode;
    /**
     * Passes root and attachToRoot through, so with attachToRoot true the inflated view is added
     * to root.
     */
    @NonNull
    public static FragmentIdentityCheck3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }
    
    @Deprecated
    @NonNull
    public static FragmentIdentityCheck3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentIdentityCheck3Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_identity_check_3, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentIdentityCheck3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityCheck3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentIdentityCheck3Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_identity_check_3, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentIdentityCheck3Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIdentityCheck3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentIdentityCheck3Binding)bind(bindingComponent, view, R.layout.fragment_identity_check_3);
    }
}
