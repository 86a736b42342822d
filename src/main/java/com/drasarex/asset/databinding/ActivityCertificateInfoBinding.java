/*
 * Declares the view references and the bindable CertificateHome bean for the
 * activity_certificate_info layout, and leaves setBean to a concrete subclass that also updates
 * the views. The static inflate and bind methods hand this layout id to ViewDataBinding, which
 * builds that subclass. Overloads without a component argument fill in DataBindingUtil's default
 * component. The constructor stores each view the subclass passes, in parameter order.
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

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.CertificateHome;

public abstract class ActivityCertificateInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBehind;
    @NonNull
    public final ImageView imgFront;
    @NonNull
    public final ImageView imgHandheld;
    @NonNull
    public final SimpleTitleView stvCertificateInfoTitle;
    @NonNull
    public final TextView tvChangeInfo;
    @NonNull
    public final TextView tvConnectService;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTypeInfo;


    /**
     * Holds the bean last given to setBean; getBean returns it, and it is null before any call.
     */
    @Bindable
    protected CertificateHome mBean;
    /**
     * Parameter order fixes which view each field receives. tvName sits between tvConnectService
     * and tvNum, and its final field may be assigned here even though it is declared after the
     * constructor.
     */
    protected ActivityCertificateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBehind
        , ImageView imgFront
        , ImageView imgHandheld
        , SimpleTitleView stvCertificateInfoTitle
        , TextView tvChangeInfo
        , TextView tvConnectService
        , TextView tvName
        , TextView tvNum
        , TextView tvTypeInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBehind = imgBehind;
        this.imgFront = imgFront;
        this.imgHandheld = imgHandheld;
        this.stvCertificateInfoTitle = stvCertificateInfoTitle;
        this.tvChangeInfo = tvChangeInfo;
        this.tvConnectService = tvConnectService;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTypeInfo = tvTypeInfo;
    }

    @NonNull
    public final TextView tvName;

    /**
     * Implementations store the bean, mark it dirty and schedule a rebind; a null bean is
     * accepted.
     */
    public abstract void setBean(@Nullable CertificateHome Bean);

    @Nullable
    public CertificateHome getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component; attachToRoot decides whether the inflated
        // view is added to root or only measured against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCertificateInfoBinding>inflateInternal(inflater, R.layout.activity_certificate_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityCertificateInfoBinding>inflateInternal(inflater, R.layout.activity_certificate_info, null, false, component);
    }
    public static ActivityCertificateInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCertificateInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_certificate_info; the cast expects the
        // library to return a binding for that layout.
        return (ActivityCertificateInfoBinding)bind(component, view, R.layout.activity_certificate_info);
    }
}
