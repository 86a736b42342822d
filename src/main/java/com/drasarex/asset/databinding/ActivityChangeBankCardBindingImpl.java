/*
 * Binds a MyBankCard bean and a mobile string onto the change bank card layout. The bean's card
 * number, account, branch, bank name, area and failure text fill six views. Its isChange flag
 * applies one VISIBLE or GONE value to the failure text, the branch and account labels, both
 * arrows and the commit button. The mobile string alone fills the phone field. mDirtyFlags keeps
 * one bit per input (0x1 mobile, 0x2 bean, 0x4 rebind all), so a bean change leaves the phone
 * field untouched and a mobile change leaves the bean's views untouched.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ActivityChangeBankCardBindingImpl extends ActivityChangeBankCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title view is found by id alone, at index 13. Per the constructor's casts: 0 is
        // the root, 1 the failure text, 2 the account field, 3 the bank name, 4 and 6 the arrows,
        // 5 the area, 7 the branch, 8 the card number, 9 the phone, 10 and 11 the labels, and 12
        // the commit button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_bank_info_title, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView defeatedInfoView;
    @NonNull
    private final android.widget.TextView branchLabel;
    @NonNull
    private final android.widget.TextView accountLabel;
    @NonNull
    private final android.widget.ImageView bankArrow;
    @NonNull
    private final android.widget.ImageView branchArrow;

    public ActivityChangeBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChangeBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        this.edInputCarNum.setTag(null);
        this.edPhone.setTag(null);
        this.etAccount.setTag(null);
        this.etBranch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views with bindings but no public field are kept here so executeBindings can change
        // their text or visibility.
        this.defeatedInfoView = (android.widget.TextView) bindings[1];
        this.defeatedInfoView.setTag(null);
        this.branchLabel = (android.widget.TextView) bindings[10];
        this.branchLabel.setTag(null);
        this.accountLabel = (android.widget.TextView) bindings[11];
        this.accountLabel.setTag(null);
        this.bankArrow = (android.widget.ImageView) bindings[4];
        this.bankArrow.setTag(null);
        this.branchArrow = (android.widget.ImageView) bindings[6];
        this.branchArrow.setTag(null);
        this.tvBankArea.setTag(null);
        this.tvBankName.setTag(null);
        this.tvChangeCommit.setTag(null);
        setRootTag(root);
        // One full pass at creation sets every view, so with no bean the isChange-driven views
        // start GONE and the texts empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own satisfies both masks in executeBindings, 0x6 and 0x5, so no
                // earlier bit needs keeping.
                mDirtyFlags = 0x4L;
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
        // Id 70 is taken as the mobile string and id 25 as the bean. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (70 == variableId) {
            setMobile((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setBean((com.drasarex.asset.bean.MyBankCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobile(@Nullable java.lang.String Mobile) {
        // Bit 0x1 marks only the phone field for refresh.
        this.mMobile = Mobile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.drasarex.asset.bean.MyBankCard Bean) {
        // Bit 0x2 marks only the bean-driven views for refresh.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass
        // queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mobile = mMobile;
        java.lang.String beanBankAccount = null;
        java.lang.String beanBranchName = null;
        com.drasarex.asset.bean.MyBankCard Bean = mBean;
        java.lang.String beanDefeatedInfo = null;
        java.lang.String beanBankCard = null;
        java.lang.String beanBankArea = null;
        java.lang.String beanBankName = null;
        boolean beanIsChange = false;
        int beanIsChangeAndroidVisibilityVISIBLEDefeatedInfoViewAndroidVisibilityGONE = 0;

        // Mask 0x6 matches the bean bit or the rebind-all bit. With a null bean every string stays
        // null and isChange stays false.
        if ((dirtyFlags & 0x6L) != 0) {


                if (Bean != null) {
                    // read bean.bank_name
                    beanBankName = Bean.getBank_name();
                    // read bean.branch_name
                    beanBranchName = Bean.getBranch_name();
                    // read bean.bank_account
                    beanBankAccount = Bean.getBank_account();
                    // read bean.isChange
                    beanIsChange = Bean.isChange();
                    // read bean.bank_card
                    beanBankCard = Bean.getBank_card();
                    // read bean.bankArea
                    beanBankArea = Bean.getBankArea();
                    // read bean.defeatedInfo
                    beanDefeatedInfo = Bean.getDefeatedInfo();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanIsChange) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // read bean.isChange ? View.VISIBLE : View.GONE
                beanIsChangeAndroidVisibilityVISIBLEDefeatedInfoViewAndroidVisibilityGONE = ((beanIsChange) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isChange true makes the failure text, both labels, both arrows and
        // tvChangeCommit VISIBLE; false sets all six to GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInputCarNum, beanBankCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, beanBankAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBranch, beanBranchName);
            this.defeatedInfoView.setVisibility(beanIsChangeAndroidVisibilityVISIBLEDefeatedInfoViewAndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defeatedInfoView, beanDefeatedInfo);
            this.branchLabel.setVisibility(beanIsChangeAndroidVisibilityVISIBLEDefeatedInfoViewAndroidVisibilityGONE);
            this.accountLabel.setVisibility(beanIsChangeAndroidVisibilityVISIBLEDefeatedInfoViewAndroidVisibilityGONE);
            this.bankArrow.setVisibility(beanIsChangeAndroidVisibilityVISIBLEDefeatedInfoViewAndroidVisibilityGONE);
            this.branchArrow.setVisibility(beanIsChangeAndroidVisibilityVISIBLEDefeatedInfoViewAndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankArea, beanBankArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, beanBankName);
            this.tvChangeCommit.setVisibility(beanIsChangeAndroidVisibilityVISIBLEDefeatedInfoViewAndroidVisibilityGONE);
        }
        // Mask 0x5 matches the mobile bit or rebind-all. After setBean alone (0x2) this block is
        // skipped, so edPhone keeps whatever it currently holds.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPhone, mobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
