package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

public class LayoutOrderDetailCopyrightBindingImpl extends LayoutOrderDetailCopyrightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each unbound view id its slot in the bindings array. Slots 1 to 6 are absent here, and
     * the constructor reads them as the six text views that receive bean data; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.ll_explain maps to slot 7, which the constructor casts to LinearLayout and
        // passes as llExplain.
        sViewsWithIds.put(R.id.ll_explain, 7);
        sViewsWithIds.put(R.id.tv_brand_info, 8);
        sViewsWithIds.put(R.id.tv_brand_status, 9);
        sViewsWithIds.put(R.id.tv_brand_type, 10);
        sViewsWithIds.put(R.id.view_space_brand_type, 11);
        sViewsWithIds.put(R.id.tv_first_check_time_num, 12);
        sViewsWithIds.put(R.id.tv_first_check_time, 13);
        sViewsWithIds.put(R.id.view_space_first_check_time, 14);
        sViewsWithIds.put(R.id.tv_group_type, 15);
        sViewsWithIds.put(R.id.tv_need_space, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOrderDetailCopyrightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover index 0 for the root and 1 to 16 for the other views, so the count must
        // exceed the largest slot listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailCopyrightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so tvBrandStatusInfo takes slot 1 and
        // tvBrandTypeInfo slot 2. The 0 means no observable fields, consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on the six written views once mapping is done.
        this.mboundView0.setTag(null);
        this.tvBrandStatusInfo.setTag(null);
        this.tvBrandTypeInfo.setTag(null);
        this.tvFirstCheckTimeNumValue.setTag(null);
        this.tvFirstCheckTimeValue.setTag(null);
        this.tvGroupTypeValue.setTag(null);
        this.tvNeedSpaceValue.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the texts are set even before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags rather than OR-ing is harmless, since 0x2 alone passes the
                // 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, because the flags start with all
            // bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 is the one this binding handles as the bean; other ids return false, and a wrongly
        // typed value throws ClassCastException.
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.DealCopyrightDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.drasarex.asset.bean.DealCopyrightDetailData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 25 hear of the change before the views are rebound.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under lock means a later setBean sets a new flag for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringGoodsIndustryStr = null;
        java.lang.String javaLangStringTransactioModeStr = null;
        java.lang.String javaLangStringAuthModeStr = null;
        java.lang.String javaLangStringAuthLimit = null;
        java.lang.String javaLangStringAuthAreaStr = null;
        java.lang.String javaLangStringAuthRangeStr = null;
        com.drasarex.asset.bean.DealCopyrightDetailData bean = mBean;

        // After setBean alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the values are read; a null
        // bean leaves all six strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.auth_area_str
                    javaLangStringAuthAreaStr = bean.getAuth_area_str();
                    // read bean.auth_range_str
                    javaLangStringAuthRangeStr = bean.getAuth_range_str();
                    // read bean.transactio_mode_str
                    javaLangStringTransactioModeStr = bean.getTransactio_mode_str();
                    // read bean.auth_limit
                    javaLangStringAuthLimit = bean.getAuth_limit();
                    // read bean.auth_mode_str
                    javaLangStringAuthModeStr = bean.getAuth_mode_str();
                    // read bean.goods_industry_str
                    javaLangStringGoodsIndustryStr = bean.getGoods_industry_str();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View names don't match the bean fields: tvBrandStatusInfo shows goods_industry_str
            // and tvFirstCheckTimeValue shows auth_limit, so keep this pairing in mind when
            // editing the layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandStatusInfo, javaLangStringGoodsIndustryStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandTypeInfo, javaLangStringTransactioModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeNumValue, javaLangStringAuthModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeValue, javaLangStringAuthLimit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTypeValue, javaLangStringAuthAreaStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedSpaceValue, javaLangStringAuthRangeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
