/*
 * Declares the binding for the contract list row: eleven text views exposed as final fields, a
 * bindable ContractBean item, and static factories that inflate R.layout.item_contract or bind an
 * existing view. The item setter is abstract, so how a ContractBean reaches the views is left to
 * the implementing subclass.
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

import com.drasarex.asset.R;
import com.drasarex.asset.bean.ContractBean;

public abstract class ItemContractBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ContractBean mItem;
    public final TextView itemAgainIdCheck;
    public final TextView itemCheckContract;
    public final TextView itemConfirm;
    public final TextView itemIdCheck;
    public final TextView itemSignContract;
    public final TextView itemTip;
    public final TextView itemUploadCer;
    public final TextView itemWait;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;

    /**
     * Every view arrives already found, in the order of these parameters; the fields are final, so
     * they cannot be swapped later.
     */
    protected ItemContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemAgainIdCheck, TextView itemCheckContract, TextView itemConfirm
        , TextView itemIdCheck, TextView itemSignContract, TextView itemTip, TextView itemUploadCer
        , TextView itemWait, TextView tv1, TextView tv2, TextView tv3
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.itemAgainIdCheck = itemAgainIdCheck;
        this.itemCheckContract = itemCheckContract;
        this.itemConfirm = itemConfirm;
        this.itemIdCheck = itemIdCheck;
        this.itemSignContract = itemSignContract;
        this.itemTip = itemTip;
        this.itemUploadCer = itemUploadCer;
        this.itemWait = itemWait;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    /**
     * A null item is accepted; the subclass decides what the views show in that case.
     */
    public abstract void setItem(@Nullable ContractBean Item);
    @Nullable
    public ContractBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Delegates with the app-wide default component, which may be null.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_contract, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<ItemContractBinding>inflateInternal(inflater, R.layout.item_contract, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the returned root gets no parent layout params.
        return ViewDataBinding.<ItemContractBinding>inflateInternal(inflater, R.layout.item_contract, null, false, bindingComponent);
    }

    public static ItemContractBinding bind(@NonNull View view) {
        // Uses the default component to find or build the binding for an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContractBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_contract.
        return (ItemContractBinding)bind(bindingComponent, view, R.layout.item_contract);
    }
}
