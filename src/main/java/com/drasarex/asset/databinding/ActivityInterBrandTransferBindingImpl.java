/*
 * Implements the inter-brand transfer binding on a single long bitmask of dirty flags. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings later swaps the mask to
 * zero under the lock, copies every value to locals, and pushes only those values whose bit, or
 * the invalidate-all bit, is set. Bean values go to four text views and to the top and worker
 * includes, while the buyer, seller, dealt and S strings go to the datum include. The three
 * includes are then flushed in the same pass, and the constructor's call to invalidateAll forces
 * the first full pass.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

public class ActivityInterBrandTransferBindingImpl extends ActivityInterBrandTransferBinding  {

    /**
     * Maps each include slot to the parent view slot that contains it; the size 21 matches the 21
     * binding slots passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 1, the llDefGroup container, holds one include, which is stored at slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"layout_low_connect"},
            new int[] {9},
            new int[] {R.layout.layout_low_connect});
        // Slot 3, mboundView3, holds two includes, stored at slots 7 and 8 in layout order.
        sIncludes.setIncludes(3, 
            new String[] {"layout_top_information_inter_brand", "layout_inter_transfer_datum"},
            new int[] {7, 8},
            new int[] {R.layout.layout_top_information_inter_brand,
                R.layout.layout_inter_transfer_datum});
        // Views located by id rather than by tag, each paired with its binding slot; these fill
        // slots 10 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_title, 10);
        sViewsWithIds.put(R.id.img_share, 11);
        sViewsWithIds.put(R.id.img_other_brand, 12);
        sViewsWithIds.put(R.id.fl_banner, 13);
        sViewsWithIds.put(R.id.banner_brand, 14);
        sViewsWithIds.put(R.id.banner_indicator, 15);
        sViewsWithIds.put(R.id.tv_brand_info, 16);
        sViewsWithIds.put(R.id.tv_brand_status, 17);
        sViewsWithIds.put(R.id.tv_brand_type, 18);
        sViewsWithIds.put(R.id.view_space_brand_type, 19);
        sViewsWithIds.put(R.id.tv_brand_like, 20);
    }
    /**
     * The root at slot 0 and the container at slot 3 are kept here because the base class has no
     * field for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the view tree once and fills a 21-entry array indexed by the slot numbers
     * used below.
     */
    public ActivityInterBrandTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityInterBrandTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one observed slot per include, matching cases 0 to 2 in
        // onFieldChange. Each cast must match the view found at that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[14]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.drasarex.asset.databinding.LayoutTopInformationInterBrandBinding) bindings[7]
            , (com.drasarex.asset.databinding.LayoutInterTransferDatumBinding) bindings[8]
            , (com.drasarex.asset.databinding.LayoutLowConnectBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            );
        // Clears the tag that mapBindings used to find each tagged view.
        this.llDefGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBrandLikeInfo.setTag(null);
        this.tvBrandStatusInfo.setTag(null);
        this.tvBrandTypeInfo.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial all-ones mask with only the invalidate-all bit and schedules the
        // first pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped; nothing is
                // lost because 0x8000 is part of every mask that executeBindings tests.
                mDirtyFlags = 0x8000L;
        }
        // The includes are invalidated as well, so their own views are rewritten too.
        include.invalidateAll();
        includeDatum.invalidateAll();
        includeWorker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock, then each include in turn; pending work
        // in any of the four makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeDatum.hasPendingBindings()) {
            return true;
        }
        if (includeWorker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids must match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            if (31 == variableId) {
                setGroupDealed((java.lang.String) variable);
            }
            else if (90 == variableId) {
                setPersonDealed((java.lang.String) variable);
            }
            else if (33 == variableId) {
                setGroupBuyer((java.lang.String) variable);
            }
            else if (23 == variableId) {
                setWorker((com.drasarex.asset.bean.StaffData) variable);
            }
            else if (26 == variableId) {
                setS1((java.lang.String) variable);
            }
            else if (34 == variableId) {
                setGroupSeller((java.lang.String) variable);
            }
            else if (28 == variableId) {
                setS3((java.lang.String) variable);
            }
            else if (76 == variableId) {
                setPersonSeller((java.lang.String) variable);
            }
            else if (25 == variableId) {
                setBean((com.drasarex.asset.bean.DealBrandDeailData) variable);
            }
            else if (62 == variableId) {
                setPersonBuyer((java.lang.String) variable);
            }
            else if (27 == variableId) {
                setS2((java.lang.String) variable);
            }
            else if (30 == variableId) {
                setS4((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGroupDealed(@Nullable java.lang.String GroupDealed) {
        this.mGroupDealed = GroupDealed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPersonDealed(@Nullable java.lang.String PersonDealed) {
        this.mPersonDealed = PersonDealed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setGroupBuyer(@Nullable java.lang.String GroupBuyer) {
        this.mGroupBuyer = GroupBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setWorker(@Nullable com.drasarex.asset.bean.StaffData Worker) {
        this.mWorker = Worker;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setS1(@Nullable java.lang.String S1) {
        this.mS1 = S1;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setGroupSeller(@Nullable java.lang.String GroupSeller) {
        this.mGroupSeller = GroupSeller;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setS3(@Nullable java.lang.String S3) {
        this.mS3 = S3;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPersonSeller(@Nullable java.lang.String PersonSeller) {
        this.mPersonSeller = PersonSeller;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.drasarex.asset.bean.DealBrandDeailData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPersonBuyer(@Nullable java.lang.String PersonBuyer) {
        this.mPersonBuyer = PersonBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setS2(@Nullable java.lang.String S2) {
        this.mS2 = S2;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setS4(@Nullable java.lang.String S4) {
        this.mS4 = S4;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeDatum.setLifecycleOwner(lifecycleOwner);
        includeWorker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.drasarex.asset.databinding.LayoutTopInformationInterBrandBinding) object, fieldId);
            case 1 :
                return onChangeIncludeDatum((com.drasarex.asset.databinding.LayoutInterTransferDatumBinding) object, fieldId);
            case 2 :
                return onChangeIncludeWorker((com.drasarex.asset.databinding.LayoutLowConnectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.drasarex.asset.databinding.LayoutTopInformationInterBrandBinding Include, int fieldId) {
        // Only fieldId 0 sets this include's bit and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDatum(com.drasarex.asset.databinding.LayoutInterTransferDatumBinding IncludeDatum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeWorker(com.drasarex.asset.databinding.LayoutLowConnectBinding IncludeWorker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one lock, so a concurrent setter either lands in this
        // snapshot or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the rest of the pass uses one consistent set of
        // values.
        java.lang.String groupDealed = mGroupDealed;
        java.lang.String personDealed = mPersonDealed;
        java.lang.String groupBuyer = mGroupBuyer;
        com.drasarex.asset.bean.StaffData worker = mWorker;
        java.lang.String s1 = mS1;
        java.lang.String groupSeller = mGroupSeller;
        java.lang.String s3 = mS3;
        java.lang.String personSeller = mPersonSeller;
        com.drasarex.asset.bean.DealBrandDeailData bean = mBean;
        java.lang.String personBuyer = mPersonBuyer;
        java.lang.String s2 = mS2;
        java.lang.String s4 = mS4;
        java.lang.String BeanRegTime = null;
        java.lang.String BeanMarkStr = null;
        java.lang.String BeanAccounts = null;
        java.lang.String BeanArea = null;
        java.lang.String BeanTerm = null;
        java.lang.String BeanTermStr = null;
        java.lang.String Term_andTermStr = null;
        // 0x8800 is the bean bit 0x800 plus invalidate-all 0x8000. If bean is null, all six values
        // stay null and string concatenation makes the type text "null-null"; with term "3" and
        // termStr "x" the text becomes "3-x".
        if ((dirtyFlags & 0x8800L) != 0) {
            // read bean
            if (bean != null) {
                // read bean.markStr
                BeanMarkStr = bean.getMark_str();
                // read bean.term
                BeanTerm = bean.getTerm();
                // read bean.termStr
                BeanTermStr = bean.getTerm_str();
                // read bean.accounts
                BeanAccounts = bean.getAccounts();
                // read bean.areaStr
                BeanArea = bean.getArea_str();
                // read bean.regTime
                BeanRegTime = bean.getReg_time();
            }


            // read (bean.term+"-")
            Term_andTermStr = (BeanTerm) + ("-");
            // read ((bean.term+"-")+bean.termStr)
            Term_andTermStr = (Term_andTermStr) + (BeanTermStr);
        }
        // The condition matches the block above, so every value computed there is applied here.
        // The bean also feeds the top include, and its accounts feed the worker include's product
        // name.
        if ((dirtyFlags & 0x8800L) != 0) {

            this.include.setBean(bean);
            this.includeWorker.setProductName(BeanAccounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandLikeInfo, BeanArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandStatusInfo, BeanMarkStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandTypeInfo, BeanRegTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, Term_andTermStr);
        }
        // Each mask below is one value bit plus 0x8000; for example, 0x8020 is groupBuyer's 0x20
        // plus invalidate-all, and 0xc000 is s4's 0x4000 plus invalidate-all.
        if ((dirtyFlags & 0x8020L) != 0) {

            this.includeDatum.setGroupBuyer(groupBuyer);
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            this.includeDatum.setGroupDealed(groupDealed);
        }
        if ((dirtyFlags & 0x8100L) != 0) {

            this.includeDatum.setGroupSeller(groupSeller);
        }
        if ((dirtyFlags & 0x9000L) != 0) {

            this.includeDatum.setPersonBuyer(personBuyer);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            this.includeDatum.setPersonDealed(personDealed);
        }
        if ((dirtyFlags & 0x8400L) != 0) {

            this.includeDatum.setPersonSeller(personSeller);
        }
        if ((dirtyFlags & 0x8080L) != 0) {

            this.includeDatum.setS1(s1);
        }
        if ((dirtyFlags & 0xa000L) != 0) {

            this.includeDatum.setS2(s2);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            this.includeDatum.setS3(s3);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            this.includeDatum.setS4(s4);
        }
        // Worker goes to the same include that receives the bean's accounts above, through a
        // separate setter and its own bit.
        if ((dirtyFlags & 0x8040L) != 0) {

            this.includeWorker.setWorker(worker);
        }
        // Runs each include's pending bindings now, after all values above were set, so this
        // binding and its includes update in the same pass.
        executeBindingsOn(include);
        executeBindingsOn(includeDatum);
        executeBindingsOn(includeWorker);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that value before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeDatum
        flag 2 (0x4L): includeWorker
        flag 3 (0x8L): groupDealed
        flag 4 (0x10L): personDealed
        flag 5 (0x20L): groupBuyer
        flag 6 (0x40L): worker
        flag 7 (0x80L): s1
        flag 8 (0x100L): groupSeller
        flag 9 (0x200L): s3
        flag 10 (0x400L): personSeller
        flag 11 (0x800L): bean
        flag 12 (0x1000L): personBuyer
        flag 13 (0x2000L): s2
        flag 14 (0x4000L): s4
        flag 15 (0x8000L): invalidate all
    flag mapping end*/
}
