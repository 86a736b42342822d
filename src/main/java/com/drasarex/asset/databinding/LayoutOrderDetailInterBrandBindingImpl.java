/*
 * Writes text from a DealBrandDeailData bean into five of the TextViews declared by
 * LayoutOrderDetailInterBrandBinding. The constructor resolves the layout's sixteen views into an
 * array through mapBindings, hands them to the parent constructor, and schedules the first bind.
 * setBean and invalidateAll only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later snapshots and clears those bits and, when either bit is set, reads six
 * getters on the bean and writes five texts. No observable fields are watched, so edits made
 * inside the bean show up only after setBean or invalidateAll runs again.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

public class LayoutOrderDetailInterBrandBindingImpl extends LayoutOrderDetailInterBrandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The first two keys are literal integers, not R.id constants; they must equal the ids of
        // the views that the constructor casts into slot 6 (MoreTextView) and slot 7
        // (LinearLayout).
        sViewsWithIds.put(2131363442, 6);
        sViewsWithIds.put(2131362675, 7);
        sViewsWithIds.put(R.id.tv_brand_info, 8);
        sViewsWithIds.put(R.id.tv_brand_project_use, 9);
        sViewsWithIds.put(R.id.view_space_project_use_info, 10);
        sViewsWithIds.put(R.id.tv_first_check_time_num, 11);
        sViewsWithIds.put(R.id.tv_first_check_time, 12);
        sViewsWithIds.put(R.id.view_space_first_check_time, 13);
        sViewsWithIds.put(R.id.tv_group_type, 14);
        sViewsWithIds.put(R.id.tv_need_space, 15);
    }
    /**
     * The root LinearLayout from slot 0; the constructor is the only place that uses it, to clear
     * its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOrderDetailInterBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailInterBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange ignoring every change. The casts pick
        // slots in the parent's parameter order: slot 7 goes to llExplain, slot 1 to
        // tvBrandProjectUseInfo, slot 6 to tvExplainMore. Reordering them would put views in the
        // wrong fields, or throw ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.drasarex.asset.widget.MoreTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on the five bound views (slots 0 to 5), which
        // mapBindings had used to find them.
        this.mboundView0.setTag(null);
        this.tvBrandProjectUseInfo.setTag(null);
        this.tvFirstCheckTimeNumValue.setTag(null);
        this.tvFirstCheckTimeValue.setTag(null);
        this.tvGroupTypeValue.setTag(null);
        this.tvNeedSpaceValue.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can look
        // it up.
        setRootTag(root);
        // Queues the first bind straight away, so the texts are written even if setBean is never
        // called: null for four views and an empty string for the term view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing it in; a pending 0x1 is dropped, but 0x2 still
     * lies inside the 0x3 mask, so the next pass still rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones value the field starts with before the
     * constructor's invalidateAll.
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
     * Accepts only variable id 25, which it routes to setBean after casting to DealBrandDeailData;
     * an object of another type throws ClassCastException. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.DealBrandDeailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, marks bit 0x1 under the lock, notifies listeners for id 25, and then
     * schedules executeBindings; no text is written synchronously here.
     */
    public void setBean(@Nullable com.drasarex.asset.bean.DealBrandDeailData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the same lock the setters use, so a setBean that
        // arrives during this pass sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanMark_str = null;
        java.lang.String beanFeature = null;
        java.lang.String beanTerm_str = null;
        java.lang.String beanTerm = null;
        java.lang.String beanReg_time = null;
        java.lang.String beanArea_str = null;
        java.lang.String tvFirstCheckTimeValueJavaLangStringTvFirstCheckTimeValueBeanMark_str = null;
        com.drasarex.asset.bean.DealBrandDeailData bean = mBean;
        java.lang.String tvBrandProjectUseInfoJavaLangStringTvBrandProjectUseInfoBeanFeature = null;
        java.lang.String tvFirstCheckTimeNumValueJavaLangStringTvFirstCheckTimeNumValueBeanTermBeanTermStr = null;
        java.lang.String tvGroupTypeValueJavaLangStringTvGroupTypeValueBeanAreaStr = null;
        java.lang.String tvNeedSpaceValueJavaLangStringTvNeedSpaceValueBeanRegTime = null;

        // Both bits fall in the 0x3 mask, and the write block uses the same test, so every pass
        // that sees either flag recomputes and rewrites all five views together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all six strings null, so the four plain views receive null
                // text.
                if (bean != null) {
                    // read bean.mark_str
                    beanMark_str = bean.getMark_str();
                    // read bean.feature
                    beanFeature = bean.getFeature();
                    // read bean.area_str
                    beanArea_str = bean.getArea_str();
                    // read bean.term
                    beanTerm = bean.getTerm();
                    // read bean.term_str
                    beanTerm_str = bean.getTerm_str();
                    // read bean.reg_time
                    beanReg_time = bean.getReg_time();
                }


                // read tvFirstCheckTimeValue.setText((bean.mark_str))
                tvFirstCheckTimeValueJavaLangStringTvFirstCheckTimeValueBeanMark_str = ((beanMark_str));
                // read tvBrandProjectUseInfo.setText((bean.feature))
                tvBrandProjectUseInfoJavaLangStringTvBrandProjectUseInfoBeanFeature = ((beanFeature));
                // read tvFirstCheckTimeNumValue.setText((bean.term) + (bean.term_str))
                tvFirstCheckTimeNumValueJavaLangStringTvFirstCheckTimeNumValueBeanTermBeanTermStr = ((beanTerm == null ? "" : beanTerm) + ((beanTerm_str == null ? "" : beanTerm_str)));
                // read tvGroupTypeValue.setText((bean.area_str))
                tvGroupTypeValueJavaLangStringTvGroupTypeValueBeanAreaStr = ((beanArea_str));
                // read tvNeedSpaceValue.setText((bean.reg_time))
                tvNeedSpaceValueJavaLangStringTvNeedSpaceValueBeanRegTime = ((beanReg_time));
        }
        // tvBrandProjectUseInfo gets feature, tvFirstCheckTimeValue gets mark_str,
        // tvGroupTypeValue gets area_str and tvNeedSpaceValue gets reg_time.
        // tvFirstCheckTimeNumValue gets term joined to term_str, with each null treated as empty:
        // for example, term "3" with a null term_str shows "3", and a null bean shows "".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandProjectUseInfo, tvBrandProjectUseInfoJavaLangStringTvBrandProjectUseInfoBeanFeature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeNumValue, tvFirstCheckTimeNumValueJavaLangStringTvFirstCheckTimeNumValueBeanTermBeanTermStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeValue, tvFirstCheckTimeValueJavaLangStringTvFirstCheckTimeValueBeanMark_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTypeValue, tvGroupTypeValueJavaLangStringTvGroupTypeValueBeanAreaStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedSpaceValue, tvNeedSpaceValueJavaLangStringTvNeedSpaceValueBeanRegTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
