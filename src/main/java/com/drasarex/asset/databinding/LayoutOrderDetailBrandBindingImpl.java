/*
 * Concrete binding for the order-detail brand layout: it locates the layout's views, keeps a
 * dirty-flag word, and copies the string fields of a DealBrandDeailData bean into nine TextViews.
 * setBean and invalidateAll each set a flag and request a rebind. The data binding runtime later
 * calls executeBindings, which takes and clears the flags under the same lock, reads every getter
 * once and writes each text. Flag 0x1 stands for a new bean and 0x2 for a full refresh, and either
 * one rewrites all nine texts.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

public class LayoutOrderDetailBrandBindingImpl extends LayoutOrderDetailBrandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array that
     * mapBindings fills. Slots 1 to 9 are absent here, and the constructor reads them as the nine
     * text views that executeBindings writes; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.tv_explain_more goes to slot 10, which the constructor casts to
        // MoreTextView and passes on as tvExplainMore, so a slot changed here must match that
        // cast.
        sViewsWithIds.put(R.id.tv_explain_more, 10);
        sViewsWithIds.put(R.id.ll_explain, 11);
        sViewsWithIds.put(R.id.tv_brand_info, 12);
        sViewsWithIds.put(R.id.tv_brand_status, 13);
        sViewsWithIds.put(R.id.tv_brand_type, 14);
        sViewsWithIds.put(R.id.view_space_brand_type, 15);
        sViewsWithIds.put(R.id.tv_brand_like, 16);
        sViewsWithIds.put(R.id.view_space_brand_like, 17);
        sViewsWithIds.put(R.id.tv_brand_project_use, 18);
        sViewsWithIds.put(R.id.view_space_project_use_info, 19);
        sViewsWithIds.put(R.id.tv_first_check_time_num, 20);
        sViewsWithIds.put(R.id.tv_first_check_time, 21);
        sViewsWithIds.put(R.id.view_space_first_check_time, 22);
        sViewsWithIds.put(R.id.tv_group_type, 23);
        sViewsWithIds.put(R.id.tv_need_space, 24);
        sViewsWithIds.put(R.id.view_need_space, 25);
        sViewsWithIds.put(R.id.tv_valid_time, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOrderDetailBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 27 slots, index 0 for the root and 1 to 26 for the other views, so its
        // length must exceed the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so llExplain takes slot
        // 11 and tvBrandInfo slot 12. The 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.drasarex.asset.widget.MoreTextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on the nine text views that receive bean data once
        // mapping has found them.
        this.mboundView0.setTag(null);
        this.tvBrandLikeInfo.setTag(null);
        this.tvBrandProjectUseInfo.setTag(null);
        this.tvBrandStatusInfo.setTag(null);
        this.tvBrandTypeInfo.setTag(null);
        this.tvFirstCheckTimeNumValue.setTag(null);
        this.tvFirstCheckTimeValue.setTag(null);
        this.tvGroupTypeValue.setTag(null);
        this.tvNeedSpaceValue.setTag(null);
        this.tvValidTimeValue.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first pass, so the texts are written even if setBean is never called; they
        // are then taken from a null bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bean flag, which loses nothing
                // because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports pending work before the first
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the variable id this binding treats as the bean; any other id returns false so the
        // caller knows it was not applied, and a value of the wrong type for id 25 throws
        // ClassCastException.
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.DealBrandDeailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.drasarex.asset.bean.DealBrandDeailData Bean) {
        // The field is written before the flag is set under the lock, so the pass that sees flag
        // 0x1 also reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 25 are told of the change before the rebind, even though the views
        // update later.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step; a setBean arriving after this sets a
        // fresh flag and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMarkStr = null;
        java.lang.String javaLangStringTermRoot = null;
        java.lang.String javaLangStringTermSmall = null;
        java.lang.String javaLangStringTermStr = null;
        java.lang.String javaLangStringAreaStr = null;
        java.lang.String javaLangStringFirstPubNumber = null;
        java.lang.String javaLangStringBrandStatus = null;
        java.lang.String javaLangStringFirstPubTime = null;
        java.lang.String javaLangStringFeature = null;
        java.lang.String javaLangStringValidTime = null;
        // Read once into a local so every getter below uses the same bean even if setBean runs
        // meanwhile.
        com.drasarex.asset.bean.DealBrandDeailData bean = mBean;

        // 0x3 covers both flags. Example: after setBean alone dirtyFlags is 0x1, and 0x1 & 0x3 =
        // 1, so the values are recomputed; with flags at 0 the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and the views are given null text.
                if (bean != null) {
                    // read bean.mark_str
                    javaLangStringMarkStr = bean.getMark_str();
                    // read bean.validTime
                    javaLangStringValidTime = bean.getValidTime();
                    // read bean.feature
                    javaLangStringFeature = bean.getFeature();
                    // read bean.first_pub_time
                    javaLangStringFirstPubTime = bean.getFirst_pub_time();
                    // read bean.term
                    javaLangStringTermRoot = bean.getTerm();
                    // read bean.term_str
                    javaLangStringTermStr = bean.getTerm_str();
                    // read bean.brandStatus
                    javaLangStringBrandStatus = bean.getBrandStatus();
                    // read bean.first_pub_number
                    javaLangStringFirstPubNumber = bean.getFirst_pub_number();
                    // read bean.area_str
                    javaLangStringAreaStr = bean.getArea_str();
                    // read bean.term_small
                    javaLangStringTermSmall = bean.getTerm_small();
                }


                // read bean.term + bean.term_str
                javaLangStringTermStr = javaLangStringTermRoot + javaLangStringTermStr;
        }
        // tvBrandTypeInfo gets term followed by term_str, for example term "A" and term_str "B"
        // give "AB"; each of the other eight views takes one getter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            // View names don't follow the getter names: tvBrandLikeInfo shows term_small and
            // tvBrandProjectUseInfo shows feature, so check this pairing when editing the layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandLikeInfo, javaLangStringTermSmall);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandProjectUseInfo, javaLangStringFeature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandStatusInfo, javaLangStringBrandStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandTypeInfo, javaLangStringTermStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeNumValue, javaLangStringFirstPubNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeValue, javaLangStringFirstPubTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTypeValue, javaLangStringMarkStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedSpaceValue, javaLangStringAreaStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidTimeValue, javaLangStringValidTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
