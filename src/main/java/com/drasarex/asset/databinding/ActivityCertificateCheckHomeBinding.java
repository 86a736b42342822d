/*
 * Abstract binding for the certificate check home layout: it stores the view references handed in
 * by a concrete subclass and keeps the bean that getBean returns. It also offers inflate and bind
 * factories, all resolving to R.layout.activity_certificate_check_home. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.noober.background.view.BLConstraintLayout;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.CertificateHome;

public abstract class ActivityCertificateCheckHomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout glCertificateStatus;
    @NonNull
    public final BLConstraintLayout glCompanyStatus;
    @NonNull
    public final BLConstraintLayout glPersonStatus;
    @NonNull
    public final ImageView imgGroup;
    @NonNull
    public final SimpleTitleView stvCertificateHomeTitle;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvGroupState;
    @NonNull
    public final TextView tvGroupTime;

    @Bindable
    protected CertificateHome mBean;

    /**
     * _localFieldCount goes straight to the base class as the number of observed fields, and each
     * view argument is stored unchanged in its public final field.
     */
    protected ActivityCertificateCheckHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout glCertificateStatus, BLConstraintLayout glCompanyStatus, BLConstraintLayout glPersonStatus, ImageView imgGroup, SimpleTitleView stvCertificateHomeTitle, TextView tvGroupName, TextView tvGroupState, TextView tvGroupTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glCertificateStatus = glCertificateStatus;
        this.glCompanyStatus = glCompanyStatus;
        this.glPersonStatus = glPersonStatus;
        this.imgGroup = imgGroup;
        this.stvCertificateHomeTitle = stvCertificateHomeTitle;
        this.tvGroupName = tvGroupName;
        this.tvGroupState = tvGroupState;
        this.tvGroupTime = tvGroupTime;
    }

    /**
     * Abstract, so the concrete binding decides how the bean reaches the views. getBean reads
     * mBean, so a new bean shows there only once mBean is assigned.
     */
    public abstract void setBean(@Nullable CertificateHome bean);

    @Nullable
    public CertificateHome getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityCertificateCheckHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCertificateCheckHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout into root and returns the binding created for
        // it; attachToRoot is passed through unchanged.
        return ViewDataBinding.<ActivityCertificateCheckHomeBinding>inflateInternal(inflater, R.layout.activity_certificate_check_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCertificateCheckHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCertificateCheckHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the returned root view is not attached anywhere and
        // the caller must add it.
        return ViewDataBinding.<ActivityCertificateCheckHomeBinding>inflateInternal(inflater, R.layout.activity_certificate_check_home, null, false, bindingComponent);
    }
    public static ActivityCertificateCheckHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCertificateCheckHomeBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The base-class bind looks up the binding for this view and layout id, and the cast
        // expects that view to come from this layout.
        return (ActivityCertificateCheckHomeBinding)bind(bindingComponent, view, R.layout.activity_certificate_check_home);
    }
}
