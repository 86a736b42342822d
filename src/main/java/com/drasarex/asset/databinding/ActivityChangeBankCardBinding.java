/*
 * Declares the view references and two bindable values, a mobile string and a MyBankCard bean, for
 * the activity_change_bank_card layout. setMobile and setBean are left to a concrete subclass that
 * also refreshes the views. The static inflate and bind methods pass this layout id to
 * ViewDataBinding to build that subclass, and the overloads without a component use
 * DataBindingUtil's default one. The constructor stores the views the subclass passes, in
 * parameter order.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.MyBankCard;

public abstract class ActivityChangeBankCardBinding extends ViewDataBinding {
    @NonNull
    public final EditText edInputCarNum;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etBranch;
    @NonNull
    public final SimpleTitleView stvBankInfoTitle;
    @NonNull
    public final TextView tvBankArea;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvChangeCommit;


    /**
     * Written by setMobile and read by getMobile; null until set.
     */
    @Bindable
    protected String mMobile;
    /**
     * Written by setBean and read by getBean; null until set.
     */
    @Bindable
    protected MyBankCard mBean;
    /**
     * Each parameter fills the field of the same name, so the subclass must pass the views in
     * exactly this order.
     */
    protected ActivityChangeBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edInputCarNum
        , EditText edPhone
        , EditText etAccount
        , EditText etBranch
        , SimpleTitleView stvBankInfoTitle
        , TextView tvBankArea
        , TextView tvBankName
        , TextView tvChangeCommit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edInputCarNum = edInputCarNum;
        this.edPhone = edPhone;
        this.etAccount = etAccount;
        this.etBranch = etBranch;
        this.stvBankInfoTitle = stvBankInfoTitle;
        this.tvBankArea = tvBankArea;
        this.tvBankName = tvBankName;
        this.tvChangeCommit = tvChangeCommit;
    }

    public abstract void setBean(@Nullable MyBankCard Bean);

    @Nullable
    public MyBankCard getBean() {
        return mBean;
    }

    /**
     * Implementations store the number, mark it dirty and schedule a rebind, independently of
     * setBean.
     */
    public abstract void setMobile( @Nullable String mobile);

    @Nullable
    public String getMobile() {
        return mMobile;
    }

    @NonNull
    public static ActivityChangeBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeBankCardBinding>inflateInternal(inflater, R.layout.activity_change_bank_card, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangeBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return ViewDataBinding.<ActivityChangeBankCardBinding>inflateInternal(inflater, R.layout.activity_change_bank_card, null, false, component);
    }
    public static ActivityChangeBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangeBankCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_change_bank_card; the cast expects a binding
        // for that layout.
        return (ActivityChangeBankCardBinding)bind(component, view, R.layout.activity_change_bank_card);
    }
}
