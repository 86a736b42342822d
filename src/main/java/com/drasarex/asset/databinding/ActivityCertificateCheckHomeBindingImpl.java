/*
 * Binds a CertificateHome bean onto the certificate check layout. Whether identify_type equals 1
 * picks the person or company icon and type label, and the bean's status and creation time strings
 * fill two text views. setBean and invalidateAll only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and pushes
 * values into the views. Bit 0x1 means the bean changed and 0x2 means rebind everything, so either
 * bit alone makes executeBindings refresh all four bound views.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ActivityCertificateCheckHomeBindingImpl extends ActivityCertificateCheckHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression go to binding indexes 5 to 8. Per the
        // constructor's casts, indexes 0 to 4 hold the root LinearLayout, the group image and the
        // three group text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_certificate_check_title, 5);
        sViewsWithIds.put(R.id.scl_self, 6);
        sViewsWithIds.put(R.id.cl_group, 7);
        sViewsWithIds.put(R.id.cl_self, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCertificateCheckHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, one slot for each index the private constructor reads;
        // no included layouts are passed, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateCheckHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which watches no observable fields.
        // The cast order must match the parameter order of the ActivityCertificateCheckHomeBinding
        // constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.noober.background.view.BLConstraintLayout) bindings[7]
            , (com.noober.background.view.BLConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.imgGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupName.setTag(null);
        this.tvGroupState.setTag(null);
        this.tvGroupTime.setTag(null);
        setRootTag(root);
        // Schedules one full pass so the views are filled even if setBean is never called. With a
        // null bean that gives the company icon and label and empty status and time text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already forces a full rebind, so a
                // pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers so a bit set on another thread is seen; any
            // non-zero bit means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is handled, and its value is cast to CertificateHome, so a value of
        // another type throws ClassCastException. Any other id returns false so the caller knows
        // it was not applied.
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.CertificateHome) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.drasarex.asset.bean.CertificateHome Bean) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mBean after clearing flags, sees the new bean; null is accepted.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property 25 before the rebind is scheduled; the views change only
        // when executeBindings runs.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setBean during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStatusString = null;
        boolean beanIdentifyTypeEq1 = false;
        android.graphics.drawable.Drawable imgGroupAndroidDrawableIconCertificatePersonImgGroupAndroidDrawableIconCertificateCompany = null;
        java.lang.String tvGroupNameAndroidStringCertificatePersonTypeBeanIdentifyTypeEq1StringImplTvGroupNameAndroidStringCertificateCompanyType = null;
        java.lang.String beanCreateTimeString = null;
        int beanIdentifyType = 0;
        com.drasarex.asset.bean.CertificateHome Bean = mBean;

        // Mask 0x3 covers both the bean bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null and identify_type stays 0, which counts
                // as not equal to 1.
                if (Bean != null) {
                    // read bean.status_string
                    beanStatusString = Bean.getStatus_string();
                    // read bean.create_time_string
                    beanCreateTimeString = Bean.getCreate_time_string();
                    // read bean.identify_type
                    beanIdentifyType = Bean.getIdentify_type();
                }


                // read bean.identify_type == 1
                beanIdentifyTypeEq1 = (beanIdentifyType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIdentifyTypeEq1) {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                }
            }


                // read bean.identify_type == 1 ? @drawable/icon_certificate_person : @drawable/icon_certificate_company
                imgGroupAndroidDrawableIconCertificatePersonImgGroupAndroidDrawableIconCertificateCompany = beanIdentifyTypeEq1 ? getDrawableFromResource(imgGroup, R.drawable.icon_certificate_person) : getDrawableFromResource(imgGroup, R.drawable.icon_certificate_company);
                // read bean.identify_type == 1 ? @string/certificate_person_type : @string/certificate_company_type
                tvGroupNameAndroidStringCertificatePersonTypeBeanIdentifyTypeEq1StringImplTvGroupNameAndroidStringCertificateCompanyType = ((beanIdentifyTypeEq1) ? (tvGroupName.getResources().getString(R.string.certificate_person_type)) : (tvGroupName.getResources().getString(R.string.certificate_company_type)));
        }
        // Example: identify_type 1 shows icon_certificate_person with certificate_person_type.
        // identify_type 2, or 0 from a null bean, shows icon_certificate_company with
        // certificate_company_type.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgGroup, imgGroupAndroidDrawableIconCertificatePersonImgGroupAndroidDrawableIconCertificateCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, tvGroupNameAndroidStringCertificatePersonTypeBeanIdentifyTypeEq1StringImplTvGroupNameAndroidStringCertificateCompanyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupState, beanStatusString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTime, beanCreateTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
