/*
 * Declares the binding type for the update-password layout: final references to its views plus
 * bindable state such as phone, code, password and countdown time. The static inflate and bind
 * methods build an instance from the activity_update_password layout, or attach one to an existing
 * view. Getters return the protected fields, and setters are left abstract for the concrete
 * binding, which must store the value and refresh the views.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;

public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearContent;
    @NonNull
    public final ImageView clearContent1;
    @NonNull
    public final TextView commit;
    @NonNull
    public final EditText inputContent;
    @NonNull
    public final EditText inputContent1;
    @NonNull
    public final EditText inputContent2;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final TextView sendCode;
    @NonNull
    public final ImageView showPasswordIcon;
    @NonNull
    public final SimpleTitleView updateTitle;
    /**
     * The bindable fields are protected so the concrete setters can assign them; the boolean and
     * int ones start as false and 0 until set.
     */
    @Bindable
    protected String mCode;
    @Bindable
    protected boolean mIsFirstSendCode;
    @Bindable
    protected boolean mIsOutLogin;
    @Bindable
    protected String mPassword;
    @Bindable
    protected String mPhone;
    @Bindable
    protected boolean mShowPassword;
    @Bindable
    protected int mTime;

    /**
     * Each view argument is stored once in a final field; the subclass passes the views in this
     * parameter order, taken from its mapped binding array.
     */
    protected ActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView clearContent, ImageView clearContent1, TextView commit, EditText inputContent
            , EditText inputContent1, EditText inputContent2, ImageView iv1, ImageView iv2
            , ImageView iv3, TextView sendCode, ImageView showPasswordIcon
            , SimpleTitleView updateTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearContent = clearContent;
        this.clearContent1 = clearContent1;
        this.commit = commit;
        this.inputContent = inputContent;
        this.inputContent1 = inputContent1;
        this.inputContent2 = inputContent2;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.sendCode = sendCode;
        this.showPasswordIcon = showPasswordIcon;
        this.updateTitle = updateTitle;
    }

    /**
     * Uses the default component, for callers with no parent to attach to.
     */
    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and a false attachToRoot mean the inflated tree has no parent, so the caller
        // must add the root view itself.
        return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, null, false, component);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, root, attachToRoot, component);
    }

    /**
     * Binds a view tree that is already inflated, using the default component.
     */
    public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_update_password, since the lookup
        // is done with that layout id.
        return (ActivityUpdatePasswordBinding)bind(component, view, R.layout.activity_update_password);
    }

    /**
     * Returns the last value a setter stored, which may be null if setPhone was never called.
     */
    @Nullable
    public String getPhone() {
        return mPhone;
    }

    /**
     * Each abstract setter has a getter beside it that reads the same field; the subclass must
     * assign that field, or the getter keeps returning the old value.
     */
    public abstract void setPhone(@Nullable String Phone);

    public boolean getIsFirstSendCode() {
        return mIsFirstSendCode;
    }

    public abstract void setIsFirstSendCode(boolean IsFirstSendCode);

    public int getTime() {
        return mTime;
    }

    public abstract void setTime(int Time);

    @Nullable
    public String getCode() {
        return mCode;
    }

    public abstract void setCode(@Nullable String Code);

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    public abstract void setPassword(@Nullable String Password);

    public boolean getShowPassword() {
        return mShowPassword;
    }

    public abstract void setShowPassword(boolean ShowPassword);

    public boolean getIsOutLogin() {
        return mIsOutLogin;
    }

    public abstract void setIsOutLogin(boolean IsOutLogin);
}
