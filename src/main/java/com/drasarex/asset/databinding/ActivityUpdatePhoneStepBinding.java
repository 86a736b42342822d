/*
 * Declares the views and bindable values of the update-phone-step layout, which a concrete binding
 * fills in. The constructor stores each view passed from the inflated tree. The four bindable
 * fields are written by the subclass setters and read back by the getters. The static inflate and
 * bind methods create or attach a binding for layout activity_update_phone_step; the overloads
 * without a component argument use DataBindingUtil's default component.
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

public abstract class ActivityUpdatePhoneStepBinding extends ViewDataBinding {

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
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final TextView sendCode;
    @NonNull
    public final SimpleTitleView updateTitle;
    /**
     * These fields hold whatever the setters last received. For mCode and mPhone, that includes
     * text typed into the input fields, which the subclass copies back through its listeners.
     */
    @Bindable
    protected String mCode;
    @Bindable
    protected boolean mIsFirstSendCode;
    @Bindable
    protected String mPhone;
    @Bindable
    protected int mTime;

    protected ActivityUpdatePhoneStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView clearContent, ImageView clearContent1, TextView commit, EditText inputContent,
        EditText inputContent1, ImageView iv1, ImageView iv2, TextView sendCode,
        SimpleTitleView updateTitle) {
        // _localFieldCount is the number of observable fields the subclass watches, passed
        // straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearContent = clearContent;
        this.clearContent1 = clearContent1;
        this.commit = commit;
        this.inputContent = inputContent;
        this.inputContent1 = inputContent1;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.sendCode = sendCode;
        this.updateTitle = updateTitle;
    }

    /**
     * The subclass implements each setter to also mark its value as changed and schedule a view
     * refresh; writing the protected field directly skips both.
     */
    public abstract void setCode(@Nullable String Code);

    public abstract void setPhone(@Nullable String Phone);

    public abstract void setIsFirstSendCode(boolean IsFirstSendCode);

    public abstract void setTime(int Time);

    @Nullable
    public String getPhone() {
        return mPhone;
    }

    /**
     * Returns false until setIsFirstSendCode is called, the Java default for a boolean field;
     * getTime likewise starts at 0 and the string getters at null.
     */
    public boolean getIsFirstSendCode() {
        return mIsFirstSendCode;
    }

    public int getTime() {
        return mTime;
    }

    @Nullable
    public String getCode() {
        return mCode;
    }

    @NonNull
    public static ActivityUpdatePhoneStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdatePhoneStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpdatePhoneStepBinding>inflateInternal(inflater, R.layout.activity_update_phone_step, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdatePhoneStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdatePhoneStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container
        // and is not attached anywhere.
        return ViewDataBinding.<ActivityUpdatePhoneStepBinding>inflateInternal(inflater, R.layout.activity_update_phone_step, null, false, component);
    }

    public static ActivityUpdatePhoneStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdatePhoneStepBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an inflated activity_update_phone_step layout; the base
        // bind result is cast to this type.
        return (ActivityUpdatePhoneStepBinding)bind(component, view, R.layout.activity_update_phone_step);
    }
}
