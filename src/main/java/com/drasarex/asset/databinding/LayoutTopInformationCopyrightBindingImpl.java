package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class LayoutTopInformationCopyrightBindingImpl extends LayoutTopInformationCopyrightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views are found by id and stored at indexes 5 to 11. Indexes 0 to 4 come from
        // layout tags, giving twelve slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_copyright, 5);
        sViewsWithIds.put(R.id.col, 6);
        sViewsWithIds.put(R.id.tv_copyright_price, 7);
        sViewsWithIds.put(R.id.img_tag_copyright_patent, 8);
        sViewsWithIds.put(R.id.ll_copyright_tag, 9);
        sViewsWithIds.put(R.id.tv_copyright_collect, 10);
        sViewsWithIds.put(R.id.img_arrows_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public LayoutTopInformationCopyrightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The twelve slots cover indexes 0 to 11. Slot 0, the root ConstraintLayout, is the only
        // one kept in this class; the others go to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTopInformationCopyrightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the tag-mapped views, the four bound ones and the root, before
        // setRootTag marks the root.
        this.imgTag.setTag(null);
        this.llExplain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCopyrightName.setTag(null);
        this.tvShowExplainCopyright.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones start value and any pending bean bit, leaving only
                // 0x2, which still passes the 0x3 mask on the next pass.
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
        // Only id 25 binds; a bean of another type fails the cast, and other ids return false.
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.DealCopyrightDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.drasarex.asset.bean.DealCopyrightDetailData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a setBean during the update
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mBean once keeps all four values from the same bean. If it is null, the texts
        // get null and the block is hidden.
        com.drasarex.asset.bean.DealCopyrightDetailData bean = mBean;
        java.lang.String tvCopyrightNameValue0 = null;
        java.lang.String imgTagValue1 = null;
        boolean llExplainValue2 = false;
        java.lang.String tvShowExplainCopyrightValue3 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read bean.getGoods_name()
                if (bean != null) {
                    tvCopyrightNameValue0 = bean.getGoods_name();
                }
                // read bean.getGoods_industry_str()
                if (bean != null) {
                    // The industry string goes into imgTag, which is a TextView.
                    imgTagValue1 = bean.getGoods_industry_str();
                }
                // read bean.isShowDescribe()
                if (bean != null) {
                    llExplainValue2 = bean.isShowDescribe();
                }
                // read bean.getDescribe()
                if (bean != null) {
                    tvShowExplainCopyrightValue3 = bean.getDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCopyrightName, tvCopyrightNameValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgTag, imgTagValue1);
            // Example: isShowDescribe() true shows llExplain. False or a null bean sets GONE, so
            // the block takes no space.
            this.llExplain.setVisibility(((llExplainValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowExplainCopyright, tvShowExplainCopyrightValue3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
