/*
 * Declares the binding surface for a transfer result layout with three filter headers, brand,
 * platform and price, each an ImageView and a TextView, plus three plain views fstrView1 to
 * fstrView3. Three bindable booleans record which headers are selected. Subclasses implement the
 * setters, and the getters return the stored values. Static inflate and bind methods create or
 * wrap the fragment_service_transfer_result layout, using DataBindingUtil's default component when
 * none is given.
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

public abstract class FragmentServiceTransferResultBinding extends ViewDataBinding {
    /**
     * Public so screen code can reach the header views directly; each is assigned once in the
     * constructor.
     */
    @NonNull
    public final android.widget.ImageView fstrBrandImg;
    @NonNull
    public final android.widget.TextView fstrBrandTv;
    @NonNull
    public final android.widget.ImageView fstrPlatformImg;
    @NonNull
    public final android.widget.TextView fstrPlatformTv;
    @NonNull
    public final android.widget.ImageView fstrPriceImg;
    @NonNull
    public final android.widget.TextView fstrPriceTv;
    @NonNull
    public final android.view.View fstrView1;
    @NonNull
    public final android.view.View fstrView2;
    @NonNull
    public final android.view.View fstrView3;
    /**
     * Each flag is false until its setter runs.
     */
    @Bindable
    protected boolean mIsSelectBrand;
    @Bindable
    protected boolean mIsSelectPlatform;
    @Bindable
    protected boolean mIsSelectPrice;

    /**
     * Receives views already located by the subclass, in a fixed parameter order that the subclass
     * must match when it casts its bindings array. The subclass passes 0 for _localFieldCount, so
     * no observable fields are tracked.
     */
    protected FragmentServiceTransferResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView fstrBrandImg
        , android.widget.TextView fstrBrandTv
        , android.widget.ImageView fstrPlatformImg
        , android.widget.TextView fstrPlatformTv
        , android.widget.ImageView fstrPriceImg
        , android.widget.TextView fstrPriceTv
        , android.view.View fstrView1
        , android.view.View fstrView2
        , android.view.View fstrView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fstrBrandImg = fstrBrandImg;
        this.fstrBrandTv = fstrBrandTv;
        this.fstrPlatformImg = fstrPlatformImg;
        this.fstrPlatformTv = fstrPlatformTv;
        this.fstrPriceImg = fstrPriceImg;
        this.fstrPriceTv = fstrPriceTv;
        this.fstrView1 = fstrView1;
        this.fstrView2 = fstrView2;
        this.fstrView3 = fstrView3;
    }

    public boolean getIsSelectPlatform() {
        return mIsSelectPlatform;
    }

    public boolean getIsSelectPrice() {
        return mIsSelectPrice;
    }

    public boolean getIsSelectBrand() {
        return mIsSelectBrand;
    }

    @NonNull
    public static FragmentServiceTransferResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentServiceTransferResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentServiceTransferResultBinding>inflateInternal(inflater, R.layout.fragment_service_transfer_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentServiceTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentServiceTransferResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentServiceTransferResultBinding>inflateInternal(inflater, R.layout.fragment_service_transfer_result, null, false, component);
    }
    /**
     * Wraps a view already inflated from that layout instead of inflating a new one.
     */
    public static FragmentServiceTransferResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentServiceTransferResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentServiceTransferResultBinding)bind(component, view, R.layout.fragment_service_transfer_result);
    }
        /**
         * Implemented by the subclass, which stores the flag and schedules a rebind that restyles
         * that header.
         */
        public abstract void setIsSelectBrand(boolean IsSelectBrand);

        public abstract void setIsSelectPlatform(boolean IsSelectPlatform);

        public abstract void setIsSelectPrice(boolean IsSelectPrice);

}
