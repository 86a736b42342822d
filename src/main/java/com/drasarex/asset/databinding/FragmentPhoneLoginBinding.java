/*
 * Declares the phone-login binding: public fields for the views a caller uses, four @Bindable
 * values (code, phone, isFirstSendCode, time) with getters, abstract setters, and static inflate
 * and bind factories for R.layout.fragment_phone_login. The factories go through ViewDataBinding's
 * inflateInternal and bind helpers, which return the concrete binding for the layout.
 * FragmentPhoneLoginBindingImpl supplies the setters, which store the value, set a dirty bit and
 * schedule a rebind.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView clearContent;

    @NonNull
    public final android.widget.ImageView clearContent1;

    @NonNull
    public final android.widget.EditText inputContent;

    @NonNull
    public final android.widget.EditText inputContent1;

    @NonNull
    public final android.widget.TextView login;

    /**
     * These fields are protected so that the implementation's setters and executeBindings can use
     * them directly; callers use the getters and setters.
     */
    @Bindable
    protected String mCode;
    @Bindable
    protected String mPhone;
    @Bindable
    protected boolean mIsFirstSendCode;
    @Bindable
    protected int mTime;
    @NonNull
    public final android.widget.TextView passwordLogin;
    @NonNull
    public final android.widget.TextView register;
    @NonNull
    public final android.widget.TextView sendCode;

    /**
     * Receives views that the subclass has already found through mapBindings. _localFieldCount is
     * the number of observable fields to track, and FragmentPhoneLoginBindingImpl passes 0.
     */
    protected FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView clearContent
        , android.widget.ImageView clearContent1
        , android.widget.EditText inputContent
        , android.widget.EditText inputContent1
        , android.widget.TextView login
        , android.widget.TextView passwordLogin
        , android.widget.TextView register
        , android.widget.TextView sendCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearContent = clearContent;
        this.clearContent1 = clearContent1;
        this.inputContent = inputContent;
        this.inputContent1 = inputContent1;
        this.login = login;
        this.passwordLogin = passwordLogin;
        this.register = register;
        this.sendCode = sendCode;
    }

    /**
     * An implementation must also mark the value dirty and schedule a rebind, as
     * FragmentPhoneLoginBindingImpl does; executeBindings rereads a value only when its dirty bit
     * is set.
     */
    public abstract void setCode(@Nullable String Code);

    public abstract void setPhone(@Nullable String Phone);

    public abstract void setIsFirstSendCode(boolean IsFirstSendCode);

    public abstract void setTime(int Time);

    public String getPhone() {
       return mPhone;
    }

    public boolean getIsFirstSendCode() {
       return mIsFirstSendCode;
    }

    public int getTime() {
       return mTime;
    }

    public String getCode() {
       return mCode;
    }

    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is created but not attached
        // anywhere; the caller has to add it.
        return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, null, false, component);
    }
    public static FragmentPhoneLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a fragment_phone_login layout, and the cast
        // assumes the binding found for it is of this type.
        return (FragmentPhoneLoginBinding)bind(component, view, R.layout.fragment_phone_login);
    }
}
