/*
 * Fills the top information area for a brand deal: the account name, a description text and the
 * visibility of the explanation block come from a DealBrandDeailData bean. Views listed by id are
 * only captured, never written here. setBean and invalidateAll mark mDirtyFlags and request a
 * rebind. executeBindings clears the flags under the lock, reads the bean once and updates the
 * three bound views.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class LayoutTopInformationBrandBindingImpl extends LayoutTopInformationBrandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are found by id and stored at indexes 4 to 9. Indexes 0 to 3 are the views
        // found through layout tags, so the array needs ten slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.col, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_make_price, 6);
        sViewsWithIds.put(R.id.ll_tag, 7);
        sViewsWithIds.put(R.id.tv_brand_collect, 8);
        sViewsWithIds.put(R.id.img_arrows_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public LayoutTopInformationBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots cover indexes 0 to 9; only slot 0, the root ConstraintLayout, is kept in
        // this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTopInformationBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tag-mapped views, namely llExplain, tvName, tvShowExplain and the root, have
        // their tags cleared; views found by id are left as they are.
        this.llExplain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvShowExplain.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 25 is the only one bound here; other ids return false.
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.DealBrandDeailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.drasarex.asset.bean.DealBrandDeailData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 25 are notified before the rebind is requested, and the views
        // update later in executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.DealBrandDeailData bean = mBean;
        java.lang.String tvNameValue0 = null;
        // llExplainValue1 starts false, so a null bean hides the explanation block and also clears
        // both texts.
        boolean llExplainValue1 = false;
        java.lang.String tvShowExplainValue2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read bean.getAccounts()
                if (bean != null) {
                    tvNameValue0 = bean.getAccounts();
                }
                // read bean.isShowDescribe()
                if (bean != null) {
                    llExplainValue1 = bean.isShowDescribe();
                }
                // read bean.getDescribe()
                if (bean != null) {
                    tvShowExplainValue2 = bean.getDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameValue0);
            // Example: isShowDescribe() true gives VISIBLE. False or a null bean gives GONE, which
            // removes the block from the layout rather than leaving an empty space.
            this.llExplain.setVisibility(((llExplainValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowExplain, tvShowExplainValue2);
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
