/*
 * Turns setBean calls into view updates through a bit set of pending changes. The constructor
 * collects twelve view slots, clears their layout tags, records itself on the root and marks
 * everything dirty. setBean stores the bean, sets bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. When the rebind runs, executeBindings takes and clears the bits
 * under the object's lock, reads the bean's values once, derives two visibilities and updates six
 * views in one pass.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class LayoutTopInformationPatentBindingImpl extends LayoutTopInformationPatentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 11 belong to views found by id alone; slots 0 to 6 are filled from the
        // layout's binding tags, and mapBindings puts both kinds into one array of 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.col, 7);
        sViewsWithIds.put(R.id.tv_patent_price, 8);
        sViewsWithIds.put(R.id.ll_patent_tag, 9);
        sViewsWithIds.put(R.id.tv_patent_collect, 10);
        sViewsWithIds.put(R.id.img_arrows_bottom, 11);
    }
    /**
     * Root view from slot 0; the code here touches it only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTopInformationPatentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 12-slot array first, then the private constructor casts each slot; the count
        // must stay at least one above the highest slot index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTopInformationPatentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange returning false
        // for every call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings read, so the views' tags are free for other use
        // once mapping is done.
        this.imgPatent.setTag(null);
        this.imgTag.setTag(null);
        this.imgTagPatentPatent.setTag(null);
        this.llExplain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPatentName.setTag(null);
        this.tvShowExplainPatent.setTag(null);
        // Stores this binding on the root so a later lookup from the same root view returns it
        // instead of mapping again.
        setRootTag(root);
        // Replaces the all-ones starting value with just 0x2, which still passes the 0x3 test in
        // executeBindings, so the first pass writes every view even before setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, separate from the bean bit 0x1; both are
                // covered by the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25: id of the "bean" variable
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.DealPatentDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.drasarex.asset.bean.DealPatentDetailData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is ORed under the lock so it cannot be lost to executeBindings clearing the
            // flags; notifyPropertyChanged then tells listeners, and requestRebind schedules the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanShowDescribeViewVISIBLEViewGONE = 0;
        com.drasarex.asset.bean.DealPatentDetailData bean = mBean;
        java.lang.String beanGoodsTypeStr = null;
        java.lang.String beanDescribe = null;
        java.lang.String beanPatentImg = null;
        java.lang.String beanAccounts = null;
        java.lang.String beanGoodsIndustryStr = null;
        boolean beanShowDescribe = false;
        boolean beanPatentImgEmpty = false;
        int beanPatentImgEmptyViewVISIBLEViewGONE = 0;

        // 0x3 is the bean bit plus the full-refresh bit; with neither set, nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and both booleans stay false, so the
                // texts are cleared, the explanation block is GONE and the image stays VISIBLE.
                if (bean != null) {
                    // read bean.getGoods_type_str()
                    beanGoodsTypeStr = bean.getGoods_type_str();
                    // read bean.getDescribe()
                    beanDescribe = bean.getDescribe();
                    // read bean.getPatentImg()
                    beanPatentImg = bean.getPatentImg();
                    // read bean.getAccounts()
                    beanAccounts = bean.getAccounts();
                    // read bean.getGoods_industry_str()
                    beanGoodsIndustryStr = bean.getGoods_industry_str();
                    // read bean.isShowDescribe()
                    beanShowDescribe = bean.isShowDescribe();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanShowDescribe) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read bean.isShowDescribe() ? View.VISIBLE : View.GONE
                beanShowDescribeViewVISIBLEViewGONE = ((beanShowDescribe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null image path leaves beanPatentImgEmpty false, so only a non-null path of length
            // zero hides the image; a null path keeps it VISIBLE.
            if (beanPatentImg != null) {
                // read bean.getPatentImg().empty
                beanPatentImgEmpty = beanPatentImg.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanPatentImgEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.getPatentImg().empty ? View.GONE : View.VISIBLE
                beanPatentImgEmptyViewVISIBLEViewGONE = ((beanPatentImgEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before loadImage, and loadImage gets the path even when it is null
            // or the view is hidden; all its other options are passed as null.
            this.imgPatent.setVisibility(beanPatentImgEmptyViewVISIBLEViewGONE);
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.imgPatent, beanPatentImg, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, and a null string shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgTag, beanGoodsIndustryStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgTagPatentPatent, beanGoodsTypeStr);
            this.llExplain.setVisibility(beanShowDescribeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatentName, beanAccounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowExplainPatent, beanDescribe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
