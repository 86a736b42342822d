/*
 * Implements the final-payment binding by recording changes in a bitmask and pushing beans into
 * its five included layouts. Construction maps the layout's 23 views into an array, assigns each
 * field from a fixed slot, and ends with invalidateAll so the first pass updates everything. Each
 * bean setter stores the bean, ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the mask, hands each bean to the includes whose bits are set, and runs
 * every child's pending work. The setters and the binding pass touch mDirtyFlags only inside
 * synchronized(this).
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrderFinalPaymentBindingImpl extends ActivityOrderFinalPaymentBinding  {

    /**
     * Describes the included layouts for each parent slot in a 23-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The entry for slot 2 places five included layouts at slots 4 through 8, in the same
        // order as the listed names and layout ids; for example, layout_order_detail_patent lands
        // in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"layout_order_detail_brand", "layout_order_detail_patent", "layout_order_detail_copyright", "layout_order_detail_inter_brand", "layout_order_detail"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.drasarex.asset.R.layout.layout_order_detail_brand,
                com.drasarex.asset.R.layout.layout_order_detail_patent,
                com.drasarex.asset.R.layout.layout_order_detail_copyright,
                com.drasarex.asset.R.layout.layout_order_detail_inter_brand,
                com.drasarex.asset.R.layout.layout_order_detail});
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 9 through 22 are filled by looking up views with these ids. Slots 0, 1 and 2
        // do not appear in this table.
        sViewsWithIds.put(2131362480, 3);
        sViewsWithIds.put(2131363196, 9);
        sViewsWithIds.put(2131362435, 10);
        sViewsWithIds.put(2131363534, 11);
        sViewsWithIds.put(2131363530, 12);
        sViewsWithIds.put(2131363542, 13);
        sViewsWithIds.put(2131363537, 14);
        sViewsWithIds.put(2131362667, 15);
        sViewsWithIds.put(2131363414, 16);
        sViewsWithIds.put(2131362397, 17);
        sViewsWithIds.put(2131362456, 18);
        sViewsWithIds.put(2131363512, 19);
        sViewsWithIds.put(2131363617, 20);
        sViewsWithIds.put(2131363487, 21);
        sViewsWithIds.put(2131363392, 22);
    }
    /**
     * The root LinearLayout (slot 0). Like mboundView2, the container of the includes at slot 2,
     * it is not exposed as a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Binding for the layout_order_detail include at slot 8. It is private and is fed only through
     * setOrderBean in executeBindings.
     */
    @NonNull
    private final com.drasarex.asset.databinding.LayoutOrderDetailBinding mboundView21;

    public ActivityOrderFinalPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 23-slot array. Passing that array
        // through this(...) lets the super call receive views that exist only after mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityOrderFinalPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange.
        // Each later argument comes from a fixed slot: for example, slot 17 becomes
        // imgArrowsBottom, and slot 3 is passed as includeWorkerFinal as a plain View rather than
        // a binding.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (com.drasarex.asset.databinding.LayoutOrderDetailBrandBinding) bindings[4]
            , (com.drasarex.asset.databinding.LayoutOrderDetailCopyrightBinding) bindings[6]
            , (com.drasarex.asset.databinding.LayoutOrderDetailInterBrandBinding) bindings[7]
            , (com.drasarex.asset.databinding.LayoutOrderDetailPatentBinding) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags of views that were located during mapping, now that they are held in
        // fields.
        this.llOrderFinalDefGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.drasarex.asset.databinding.LayoutOrderDetailBinding) bindings[8];
        // Registers the private include as a child in the same way as the four public ones.
        setContainedBinding(this.mboundView21);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // This must come last. invalidateAll calls mboundView21.invalidateAll, so every field,
        // including mboundView21, has to be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only the full-rebind bit 0x200. Every mask tested
                // in executeBindings contains 0x200, so all four bean pushes run on the next pass.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated as well, so their views refresh even when their beans are
        // unchanged.
        includeBrand.invalidateAll();
        includePatent.invalidateAll();
        includeCopyright.invalidateAll();
        includeInterBrand.invalidateAll();
        mboundView21.invalidateAll();
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own mask first under the lock, then asks each child outside
            // the lock, returning true at the first one that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBrand.hasPendingBindings()) {
            return true;
        }
        if (includePatent.hasPendingBindings()) {
            return true;
        }
        if (includeCopyright.hasPendingBindings()) {
            return true;
        }
        if (includeInterBrand.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 79 copyrightBean, 66 brandBean, 5 serviceBean, 48 orderBean, 24 patentBean
        boolean variableSet = true;
        // For a known id, a value of the wrong type fails the cast with ClassCastException. An
        // unknown id changes nothing and returns false.
        if (79 == variableId) {
            setCopyrightBean((com.drasarex.asset.bean.DealCopyrightDetailData) variable);
        }
        else if (66 == variableId) {
            setBrandBean((com.drasarex.asset.bean.DealBrandDeailData) variable);
        }
        else if (5 == variableId) {
            setServiceBean((com.drasarex.asset.bean.ServiceDetailData) variable);
        }
        else if (48 == variableId) {
            setOrderBean((com.drasarex.asset.bean.OrderDetail) variable);
        }
        else if (24 == variableId) {
            setPatentBean((com.drasarex.asset.bean.DealPatentDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCopyrightBean(@Nullable com.drasarex.asset.bean.DealCopyrightDetailData CopyrightBean) {
        // The field is written before the bit is set under the lock, so a pass that later takes
        // the lock and sees bit 0x10 also sees this bean.
        this.mCopyrightBean = CopyrightBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setBrandBean(@Nullable com.drasarex.asset.bean.DealBrandDeailData BrandBean) {
        this.mBrandBean = BrandBean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setServiceBean(@Nullable com.drasarex.asset.bean.ServiceDetailData ServiceBean) {
        this.mServiceBean = ServiceBean;
    }
    public void setOrderBean(@Nullable com.drasarex.asset.bean.OrderDetail OrderBean) {
        this.mOrderBean = OrderBean;
        // Bit 0x80 is tested with mask 0x280 in executeBindings, which pushes the order bean into
        // mboundView21.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setPatentBean(@Nullable com.drasarex.asset.bean.DealPatentDetailData PatentBean) {
        this.mPatentBean = PatentBean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to all five children, so the included layouts use the same lifecycle
        // as this binding.
        includeBrand.setLifecycleOwner(lifecycleOwner);
        includePatent.setLifecycleOwner(lifecycleOwner);
        includeCopyright.setLifecycleOwner(lifecycleOwner);
        includeInterBrand.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed-field slot, 0 to 3, and each slot belongs to one include;
        // for example, slot 0 is includePatent.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePatent((com.drasarex.asset.databinding.LayoutOrderDetailPatentBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBrand((com.drasarex.asset.databinding.LayoutOrderDetailBrandBinding) object, fieldId);
            case 2 :
                return onChangeIncludeInterBrand((com.drasarex.asset.databinding.LayoutOrderDetailInterBrandBinding) object, fieldId);
            case 3 :
                return onChangeIncludeCopyright((com.drasarex.asset.databinding.LayoutOrderDetailCopyrightBinding) object, fieldId);
        }
        // A slot outside 0 to 3 reports no change.
        return false;
    }
    private boolean onChangeIncludePatent(com.drasarex.asset.databinding.LayoutOrderDetailPatentBinding IncludePatent, int fieldId) {
        // Only fieldId 0 sets this slot's bit and returns true; any other field id returns false
        // without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBrand(com.drasarex.asset.databinding.LayoutOrderDetailBrandBinding IncludeBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeInterBrand(com.drasarex.asset.databinding.LayoutOrderDetailInterBrandBinding IncludeInterBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCopyright(com.drasarex.asset.databinding.LayoutOrderDetailCopyrightBinding IncludeCopyright, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step. A setter that runs during this pass
            // sets its bit again and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Beans are read once into locals, so every use in this pass sees the same values.
        com.drasarex.asset.bean.DealCopyrightDetailData copyrightBean = mCopyrightBean;
        com.drasarex.asset.bean.DealBrandDeailData brandBean = mBrandBean;
        com.drasarex.asset.bean.OrderDetail orderBean = mOrderBean;
        com.drasarex.asset.bean.DealPatentDetailData patentBean = mPatentBean;

        if ((dirtyFlags & 0x220L) != 0) {
            includeBrand.setBean(brandBean);
            includeInterBrand.setBean(brandBean);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            includeCopyright.setBean(copyrightBean);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            includePatent.setBean(patentBean);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            mboundView21.setOrderBean(orderBean);
        }
        // Runs each child's pending work in this pass whether or not a bean was pushed, so changes
        // from child invalidations or child setters are applied now.
        executeBindingsOn(includeBrand);
        executeBindingsOn(includePatent);
        executeBindingsOn(includeCopyright);
        executeBindingsOn(includeInterBrand);
        executeBindingsOn(mboundView21);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePatent
        flag 1 (0x2L): includeBrand
        flag 2 (0x4L): includeInterBrand
        flag 3 (0x8L): includeCopyright
        flag 4 (0x10L): copyrightBean
        flag 5 (0x20L): brandBean
        flag 7 (0x80L): orderBean
        flag 8 (0x100L): patentBean
        flag 9 (0x200L): full rebind
    flag mapping end*/
}
