/*
 * Writes six TextViews of the patent order layout from a DealPatentDetailData bean, on top of the
 * view fields declared by LayoutOrderDetailPatentBinding. The constructor collects nineteen views
 * through mapBindings, passes them to the parent, and queues the first bind. setBean and
 * invalidateAll mark bits in mDirtyFlags under a lock and request a rebind; executeBindings takes
 * and clears those bits, then reads the bean's getters and sets the texts. Because no bean fields
 * are observed, later changes inside the same bean need another setBean or invalidateAll call
 * before they are shown.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

public class LayoutOrderDetailPatentBindingImpl extends LayoutOrderDetailPatentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 through 18 of the bindings array; slots 0 to 6 come from the root
     * and from six views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This key is a literal integer rather than an R.id constant; it must equal the id of the
        // view placed in slot 7, which the constructor casts to LinearLayout for llExplain.
        sViewsWithIds.put(2131362675, 7);
        sViewsWithIds.put(R.id.tv_brand_info, 8);
        sViewsWithIds.put(R.id.tv_valid_time, 9);
        sViewsWithIds.put(R.id.tv_valid_copy, 10);
        sViewsWithIds.put(R.id.view_need_space, 11);
        sViewsWithIds.put(R.id.tv_brand_status, 12);
        sViewsWithIds.put(R.id.tv_brand_type, 13);
        sViewsWithIds.put(R.id.view_space_brand_like, 14);
        sViewsWithIds.put(R.id.tv_first_check_time_num, 15);
        sViewsWithIds.put(R.id.tv_first_check_time, 16);
        sViewsWithIds.put(R.id.view_space_first_check_time, 17);
        sViewsWithIds.put(R.id.tv_brand_like, 18);
    }
    /**
     * Slot 0, the root LinearLayout; it is used only in the constructor, to reset its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOrderDetailPatentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 sizes the array for slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailPatentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked fields, consistent with onFieldChange always returning false. The casts
        // follow the parent's parameter order, for example slot 18 to tvBrandLike, slot 6 to
        // tvBrandLikeInfo and slot 1 to tvValidTimeValuePatent; a wrong slot sends a view to the
        // wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tags on the root and the six bound views (slots 0 to 6), which mapBindings
        // had read to find them.
        this.mboundView0.setTag(null);
        this.tvBrandLikeInfo.setTag(null);
        this.tvBrandStatusInfo.setTag(null);
        this.tvBrandTypeInfo.setTag(null);
        this.tvFirstCheckTimeNumValue.setTag(null);
        this.tvFirstCheckTimeValue.setTag(null);
        this.tvValidTimeValuePatent.setTag(null);
        // Records this binding on the root view so that binding the same view again can retrieve
        // it.
        setRootTag(root);
        // Schedules the first bind at once, so the six text views are set to null text even if
        // setBean is never called.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2; any pending 0x1 is lost, but the 0x3 mask in executeBindings
     * still matches, so a full rewrite follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true while any flag bit is set; the field starts as all ones, so this holds from
     * construction until the first pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only variable id 25, cast to DealPatentDetailData and sent to setBean; a mismatched
     * type throws ClassCastException, and every other id returns false without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.DealPatentDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean first, then sets bit 0x1 under the lock, fires a change for id 25, and
     * schedules the rebind; the views are updated later, in executeBindings.
     */
    public void setBean(@Nullable com.drasarex.asset.bean.DealPatentDetailData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Always false, because this binding registers no observable fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock that setBean and invalidateAll also use, so an
        // update made while this pass runs leaves a new bit and causes a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanReg_number = null;
        java.lang.String beanOverdue_time = null;
        java.lang.String beanStatus_str = null;
        com.drasarex.asset.bean.DealPatentDetailData bean = mBean;
        java.lang.String tvFirstCheckTimeNumValueJavaLangStringTvFirstCheckTimeNumValueBeanApp_time = null;
        java.lang.String tvBrandTypeInfoJavaLangStringTvBrandTypeInfoBeanGoods_industry_str = null;
        java.lang.String tvBrandStatusInfoJavaLangStringTvBrandStatusInfoBeanGoods_type_str = null;
        java.lang.String beanApp_time = null;
        java.lang.String beanGoods_industry_str = null;
        java.lang.String beanGoods_type_str = null;

        // Either bit satisfies the 0x3 mask, and the write block repeats the same test, so every
        // pass reads all six getters and rewrites all six views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, every string stays null and each view receives null text;
                // unlike the inter-brand binding, no value here is defaulted to an empty string.
                if (bean != null) {
                    // read bean.reg_number
                    beanReg_number = bean.getReg_number();
                    // read bean.overdue_time
                    beanOverdue_time = bean.getOverdue_time();
                    // read bean.status_str
                    beanStatus_str = bean.getStatus_str();
                    // read bean.app_time
                    beanApp_time = bean.getApp_time();
                    // read bean.goods_industry_str
                    beanGoods_industry_str = bean.getGoods_industry_str();
                    // read bean.goods_type_str
                    beanGoods_type_str = bean.getGoods_type_str();
                }


                // read tvFirstCheckTimeNumValue.setText((bean.app_time))
                tvFirstCheckTimeNumValueJavaLangStringTvFirstCheckTimeNumValueBeanApp_time = ((beanApp_time));
                // read tvBrandTypeInfo.setText((bean.goods_industry_str))
                tvBrandTypeInfoJavaLangStringTvBrandTypeInfoBeanGoods_industry_str = ((beanGoods_industry_str));
                // read tvBrandStatusInfo.setText((bean.goods_type_str))
                tvBrandStatusInfoJavaLangStringTvBrandStatusInfoBeanGoods_type_str = ((beanGoods_type_str));
        }
        // tvBrandLikeInfo gets status_str, tvBrandStatusInfo gets goods_type_str, tvBrandTypeInfo
        // gets goods_industry_str, tvFirstCheckTimeNumValue gets app_time, tvFirstCheckTimeValue
        // gets overdue_time and tvValidTimeValuePatent gets reg_number, each passed through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandLikeInfo, beanStatus_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandStatusInfo, tvBrandStatusInfoJavaLangStringTvBrandStatusInfoBeanGoods_type_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandTypeInfo, tvBrandTypeInfoJavaLangStringTvBrandTypeInfoBeanGoods_industry_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeNumValue, tvFirstCheckTimeNumValueJavaLangStringTvFirstCheckTimeNumValueBeanApp_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeValue, beanOverdue_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidTimeValuePatent, beanReg_number);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
