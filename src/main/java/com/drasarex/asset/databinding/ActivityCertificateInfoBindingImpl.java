/*
 * Binds a CertificateHome bean onto the certificate info layout. When identify_type equals 1 it
 * shows the person name and code labels and makes the handheld and back images visible. Otherwise
 * it shows the company labels and sets both images to GONE. The bean's realname and idcard fill
 * the name and number text views. setBean and invalidateAll only set bits in mDirtyFlags (0x1 bean
 * changed, 0x2 rebind all) and request a rebind; executeBindings takes and clears those bits under
 * the object lock and writes all six bound views whenever either bit is set.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ActivityCertificateInfoBindingImpl extends ActivityCertificateInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 7 to 11 go to views found by id only, among them the front image, which no
        // expression touches. The casts place the root at 0, the name and code labels at 1 and 3,
        // the name and number text at 2 and 4, and the back and handheld images at 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_certificate_info_title, 7);
        sViewsWithIds.put(R.id.tv_type_info, 8);
        sViewsWithIds.put(R.id.img_front, 9);
        sViewsWithIds.put(R.id.tv_change_info, 10);
        sViewsWithIds.put(R.id.tv_connect_service, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView nameLabel;
    @NonNull
    private final android.widget.TextView codeLabel;

    public ActivityCertificateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, one more than the highest index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view order must match the ActivityCertificateInfoBinding constructor parameters, so
        // slot 2 becomes tvName and slot 8 becomes tvTypeInfo.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.imgBehind.setTag(null);
        this.imgHandheld.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two label views have no public field, so they are kept here for executeBindings to
        // set their text.
        this.nameLabel = (android.widget.TextView) bindings[1];
        this.nameLabel.setTag(null);
        this.codeLabel = (android.widget.TextView) bindings[3];
        this.codeLabel.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        // Forces one full pass so the labels and image visibility are set before any bean arrives;
        // with no bean that means company labels and hidden images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers every view update, so overwriting the other bits loses
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted, and its value is cast to CertificateHome. A value of another
        // type throws ClassCastException, and any other id returns false.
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
        // mBean is written before the flag is set, so the next executeBindings reads the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a setBean during this pass queue a new pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.CertificateHome Bean = mBean;
        java.lang.String beanIdentifyTypeEq1NameLabelAndroidStringPersonNameNameLabelAndroidStringCompanyName = null;
        java.lang.String beanIdcard = null;
        boolean beanIdentifyTypeEq1 = false;
        java.lang.String beanAndroidStringCompanyCodeBeanIdentifyTypeEq1StringImplCodeLabelAndroidStringPersonCode = null;
        java.lang.String beanRealname = null;
        int imgHandheldAndroidVisibilityVISIBLEImgHandheldAndroidVisibilityGONE = 0;
        int imgBehindAndroidVisibilityVISIBLEImgBehindAndroidVisibilityGONE = 0;
        int beanIdentifyType = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves realname and idcard null and identify_type at 0, which counts
                // as not 1.
                if (Bean != null) {
                    // read bean.idcard
                    beanIdcard = Bean.getIdcard();
                    // read bean.realname
                    beanRealname = Bean.getRealname();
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
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIdentifyTypeEq1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read bean.identify_type == 1 ? @string/person_code : @string/company_code
                beanAndroidStringCompanyCodeBeanIdentifyTypeEq1StringImplCodeLabelAndroidStringPersonCode = ((beanIdentifyTypeEq1) ? (codeLabel.getResources().getString(R.string.person_code)) : (codeLabel.getResources().getString(R.string.company_code)));
                // read bean.identify_type == 1 ? @string/person_name : @string/company_name
                beanIdentifyTypeEq1NameLabelAndroidStringPersonNameNameLabelAndroidStringCompanyName = ((beanIdentifyTypeEq1) ? (nameLabel.getResources().getString(R.string.person_name)) : (nameLabel.getResources().getString(R.string.company_name)));
                // read bean.identify_type == 1 ? View.VISIBLE : View.GONE
                imgHandheldAndroidVisibilityVISIBLEImgHandheldAndroidVisibilityGONE = ((beanIdentifyTypeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bean.identify_type == 1 ? View.VISIBLE : View.GONE
                imgBehindAndroidVisibilityVISIBLEImgBehindAndroidVisibilityGONE = ((beanIdentifyTypeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: identify_type 1 gives person_name and person_code with both images VISIBLE.
        // identify_type 2 gives company_name and company_code with both images GONE, so they take
        // no space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgBehind.setVisibility(imgBehindAndroidVisibilityVISIBLEImgBehindAndroidVisibilityGONE);
            this.imgHandheld.setVisibility(imgHandheldAndroidVisibilityVISIBLEImgHandheldAndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, beanIdentifyTypeEq1NameLabelAndroidStringPersonNameNameLabelAndroidStringCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeLabel, beanAndroidStringCompanyCodeBeanIdentifyTypeEq1StringImplCodeLabelAndroidStringPersonCode);
            // Null text from a missing bean clears these views instead of keeping the previous
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanRealname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, beanIdcard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
