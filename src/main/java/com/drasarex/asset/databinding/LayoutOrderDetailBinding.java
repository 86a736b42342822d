/*
 * Declares the views and the single bindable OrderDetail for the layout_order_detail layout. Three
 * LinearLayout sections and fifteen TextViews are held as public final fields, and setOrderBean is
 * left abstract for the concrete binding. The constructor only stores the views it is given, so a
 * subclass must pass them in exactly the order of its parameters. The static inflate and bind
 * methods resolve to ViewDataBinding with this layout's resource id. When no component is passed,
 * they fall back to DataBindingUtil's default component.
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

import com.drasarex.asset.R;
import com.drasarex.asset.bean.OrderDetail;

public abstract class LayoutOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llInfoIsshow;
    @NonNull
    public final LinearLayout llOrderState;
    @NonNull
    public final LinearLayout llPayInfo;
    @NonNull
    public final TextView tvDiscountPriceFinalPay;
    @NonNull
    public final TextView tvEmsInfo;
    @NonNull
    public final TextView tvOrderAllPriceFinalPay;
    @NonNull
    public final TextView tvOrderAllPriceNum;
    @NonNull
    public final TextView tvOrderDetailInfo;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvOrderStateFinalPayment;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvPayInfo;
    @NonNull
    public final TextView tvPayedPriceFinalPay;
    @NonNull
    public final TextView tvRequestBackMoney;
    @NonNull
    public final TextView tvResultInfo;
    @NonNull
    public final TextView tvServicePriceFinalPay;
    @NonNull
    public final TextView tvShouldPriceFinalPay;
    @NonNull
    public final TextView tvWillPayPriceFinalPay;
    /**
     * Holds the order last passed to setOrderBean; getOrderBean returns it as is, null included.
     */
    @Bindable
    protected OrderDetail mOrderBean;

    protected LayoutOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llInfoIsshow
            , LinearLayout llOrderState
            , LinearLayout llPayInfo
            , TextView tvDiscountPriceFinalPay
            , TextView tvEmsInfo
            , TextView tvOrderAllPriceFinalPay
            , TextView tvOrderAllPriceNum
            , TextView tvOrderDetailInfo
            , TextView tvOrderNum
            , TextView tvOrderStateFinalPayment
            , TextView tvOrderTime
            , TextView tvPayInfo
            , TextView tvPayedPriceFinalPay
            , TextView tvRequestBackMoney
            , TextView tvResultInfo
            , TextView tvServicePriceFinalPay
            , TextView tvShouldPriceFinalPay
            , TextView tvWillPayPriceFinalPay
    ) {
        // Passes the local field count up unchanged and then assigns each view field from the
        // parameter of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.llInfoIsshow = llInfoIsshow;
        this.llOrderState = llOrderState;
        this.llPayInfo = llPayInfo;
        this.tvDiscountPriceFinalPay = tvDiscountPriceFinalPay;
        this.tvEmsInfo = tvEmsInfo;
        this.tvOrderAllPriceFinalPay = tvOrderAllPriceFinalPay;
        this.tvOrderAllPriceNum = tvOrderAllPriceNum;
        this.tvOrderDetailInfo = tvOrderDetailInfo;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderStateFinalPayment = tvOrderStateFinalPayment;
        this.tvOrderTime = tvOrderTime;
        this.tvPayInfo = tvPayInfo;
        this.tvPayedPriceFinalPay = tvPayedPriceFinalPay;
        this.tvRequestBackMoney = tvRequestBackMoney;
        this.tvResultInfo = tvResultInfo;
        this.tvServicePriceFinalPay = tvServicePriceFinalPay;
        this.tvShouldPriceFinalPay = tvShouldPriceFinalPay;
        this.tvWillPayPriceFinalPay = tvWillPayPriceFinalPay;
    }

    /**
     * Abstract so the concrete binding can store the order, mark it dirty and schedule a rebind.
     */
    public abstract void setOrderBean(@Nullable OrderDetail OrderBean);

    @Nullable
    public OrderDetail getOrderBean() {
        return mOrderBean;
    }

    
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot act as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This is the overload the shorter form above ends in. It casts whatever inflateInternal
        // returns for layout_order_detail to this type.
        return (LayoutOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_detail, root, attachToRoot, component);
    }

    
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view is left unattached and gets no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attachToRoot, so the caller must add the returned root
        // view itself.
        return (LayoutOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_detail, null, false, component);
    }

    
    @NonNull
    public static LayoutOrderDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from layout_order_detail rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static LayoutOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding returned for this layout id to this abstract type.
        return (LayoutOrderDetailBinding) bind(component, view, R.layout.layout_order_detail);
    }
}
