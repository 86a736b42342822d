/*
 * Binds a brand-transfer screen's views to a deal bean, a staff bean and ten strings, and passes
 * most of these values on to three included child bindings. Each setter stores its value, ORs one
 * bit into mDirtyFlags and requests a rebind. executeBindings later swaps the flags out under the
 * object lock and runs only the view updates whose mask overlaps them. The bean fills twelve text
 * views and two child setters, the ten strings go to the datum include, and the staff bean goes to
 * the worker include. Every pass ends by executing all three children, whose own changes are
 * observed as local fields 0 to 2 and raise bits 0x1 to 0x4.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

/**
 * Concrete binding for the layout; its constructor unpacks the 42-slot array built by mapBindings,
 * so every slot number used there must agree with the tables in the static block.
 */
public class ActivityBrandTransferBindingImpl extends ActivityBrandTransferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 42 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor, or slots 0 to 41 would not all exist.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // The view in slot 1 hosts the layout_low_connect include, whose binding is placed in slot
        // 17.
        sIncludes.setIncludes(1, 
            new String[] {"layout_low_connect"},
            new int[] {17},
            new int[] {com.drasarex.asset.R.layout.layout_low_connect});
        // The view in slot 3 hosts two includes, whose bindings go to slots 15 and 16 in the order
        // of the names given here.
        sIncludes.setIncludes(3, 
            new String[] {"layout_top_information_brand", "layout_transfer_datum"},
            new int[] {15, 16},
            new int[] {com.drasarex.asset.R.layout.layout_top_information_brand,
                com.drasarex.asset.R.layout.layout_transfer_datum});
        // Maps view resource ids to slots 18 to 41 so mapBindings can place those views by id; the
        // private constructor casts each of these slots to a concrete view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drasarex.asset.R.id.mFlNeedSpace, 18);
        sViewsWithIds.put(com.drasarex.asset.R.id.imgNeedSpaceBack, 19);
        sViewsWithIds.put(com.drasarex.asset.R.id.imgNeedSpaceCamera, 20);
        sViewsWithIds.put(com.drasarex.asset.R.id.mTransferFLNum, 21);
        sViewsWithIds.put(com.drasarex.asset.R.id.myBanner, 22);
        sViewsWithIds.put(com.drasarex.asset.R.id.indicatorTransfer, 23);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_info, 24);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_status, 25);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_type, 26);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_space_brand_type, 27);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_like, 28);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_space_brand_like, 29);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_project_use, 30);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_space_project_use_info, 31);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_first_check_time_num, 32);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_first_check_time, 33);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_space_first_check_time, 34);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_first_reg_time_num, 35);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_first_reg_time, 36);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_space_first_reg_time, 37);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_group_type, 38);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_need_space, 39);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_need_space, 40);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_valid_time, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 3, the container that holds the top-information and transfer-datum includes; here its
     * tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Called with an inflated root: mapBindings walks the view tree and fills a 42-element array
     * using sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public ActivityBrandTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The count 3 tells the base class how many observed local fields exist; they are the three
     * included bindings, numbered 0 to 2 in onFieldChange. Each bindings[n] cast must match the
     * type of the view or binding at slot n, or construction fails with a ClassCastException.
     */
    private ActivityBrandTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[22]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[23]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (com.drasarex.asset.databinding.LayoutTopInformationBrandBinding) bindings[15]
            , (com.drasarex.asset.databinding.LayoutTransferDatumBinding) bindings[16]
            , (com.drasarex.asset.databinding.LayoutLowConnectBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[31]
            );
        // Clears the tags that mapBindings used to locate bound views, on each view this class
        // writes to or keeps.
        this.llDefGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBrandLikeInfo.setTag(null);
        this.tvBrandProjectUseInfo.setTag(null);
        this.tvBrandStatusInfo.setTag(null);
        this.tvBrandTypeInfo.setTag(null);
        this.tvFirstCheckTimeNumValue.setTag(null);
        this.tvFirstCheckTimeValue.setTag(null);
        this.tvFirstRegTimeNumValue.setTag(null);
        this.tvFirstRegTimeValue.setTag(null);
        this.tvGroupTypeValue.setTag(null);
        this.tvNeedSpaceValue.setTag(null);
        this.tvType.setTag(null);
        this.tvValidTimeValue.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass; before that call mDirtyFlags still holds its initial -1.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8000, which every mask in executeBindings includes, so the next pass
     * rewrites every view and pushes every value to the children. Because this is an assignment,
     * any pending per-field bits are dropped, which is harmless since 0x8000 covers them all. The
     * three children are invalidated too so their own next passes are full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        include.invalidateAll();
        includeDatum.invalidateAll();
        includeWorker.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or any of the three children has pending
     * bindings. The own check takes the same lock that the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a generic variable id to its typed setter; each id equals the one that setter passes
     * to notifyPropertyChanged. For example, setVariable(26, value) calls setS1, which sets bit
     * 0x40. Unknown ids return false with no side effects, and a value of the wrong type fails its
     * cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setGroupDealed((java.lang.String) variable);
        }
        else if (90 == variableId) {
            setPersonDealed((java.lang.String) variable);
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
        else if (62 == variableId) {
            setPersonBuyer((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setS2((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setGroupBuyer((java.lang.String) variable);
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
        else if (30 == variableId) {
            setS4((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its own bit into mDirtyFlags under
     * the lock, notify observers of its id, then request a rebind. Because the bit is set before
     * the rebind request, the pass finds it whenever it runs. Here 0x8 pairs with mask 0x8008 in
     * executeBindings.
     */
    @Override
    public void setGroupDealed(@Nullable java.lang.String GroupDealed) {
        this.mGroupDealed = GroupDealed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The id matches the setVariable branch for this setter, so observers of id 31 hear about
        // this change.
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
    /**
     * Bit 0x20 is read only by mask 0x8020, so a new worker bean affects nothing but the worker
     * include.
     */
    @Override
    public void setWorker(@Nullable com.drasarex.asset.bean.StaffData Worker) {
        this.mWorker = Worker;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setS1(@Nullable java.lang.String S1) {
        this.mS1 = S1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setGroupSeller(@Nullable java.lang.String GroupSeller) {
        this.mGroupSeller = GroupSeller;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPersonBuyer(@Nullable java.lang.String PersonBuyer) {
        this.mPersonBuyer = PersonBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setS2(@Nullable java.lang.String S2) {
        this.mS2 = S2;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setGroupBuyer(@Nullable java.lang.String GroupBuyer) {
        this.mGroupBuyer = GroupBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setS3(@Nullable java.lang.String S3) {
        this.mS3 = S3;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPersonSeller(@Nullable java.lang.String PersonSeller) {
        this.mPersonSeller = PersonSeller;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Sets 0x2000; combined with 0x8000 this forms mask 0xa000, the only mask that reads the bean.
     * A new bean therefore refreshes all twelve bean-driven text views and both child setters that
     * take bean data.
     */
    @Override
    public void setBean(@Nullable com.drasarex.asset.bean.DealBrandDeailData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * 0x4000 is the highest per-variable bit; with 0x8000 it forms mask 0xc000, which pushes s4 to
     * the datum include.
     */
    @Override
    public void setS4(@Nullable java.lang.String S4) {
        this.mS4 = S4;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all three includes so they use the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeDatum.setLifecycleOwner(lifecycleOwner);
        includeWorker.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed local field reports a change. The cases match the
     * local field numbers of the three included bindings, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDatum((com.drasarex.asset.databinding.LayoutTransferDatumBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.drasarex.asset.databinding.LayoutTopInformationBrandBinding) object, fieldId);
            case 2 :
                return onChangeIncludeWorker((com.drasarex.asset.databinding.LayoutLowConnectBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the child counts; it sets bit 0x1 and returns true so the base class
     * schedules a rebind. No mask in executeBindings tests 0x1, 0x2 or 0x4, so such a pass only
     * reaches the executeBindingsOn calls at the end.
     */
    private boolean onChangeIncludeDatum(com.drasarex.asset.databinding.LayoutTransferDatumBinding IncludeDatum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeIncludeDatum, with bit 0x2 for the top-information include.
     */
    private boolean onChangeInclude(com.drasarex.asset.databinding.LayoutTopInformationBrandBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, with bit 0x4 for the worker include.
     */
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
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // bits for a later pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so the whole pass works from one consistent set of
        // values.
        java.lang.String groupDealed = mGroupDealed;
        java.lang.String personDealed = mPersonDealed;
        com.drasarex.asset.bean.StaffData worker = mWorker;
        java.lang.String s1 = mS1;
        java.lang.String groupSeller = mGroupSeller;
        java.lang.String personBuyer = mPersonBuyer;
        java.lang.String s2 = mS2;
        java.lang.String groupBuyer = mGroupBuyer;
        java.lang.String s3 = mS3;
        java.lang.String personSeller = mPersonSeller;
        // Bean-derived strings start as null and stay null when the bean is null.
        java.lang.String regPubNumber = null;
        com.drasarex.asset.bean.DealBrandDeailData bean = mBean;
        java.lang.String s4 = mS4;
        java.lang.String brandStatus = null;
        java.lang.String firstPubTime = null;
        java.lang.String overdueTime = null;
        java.lang.String areaStr = null;
        java.lang.String accounts = null;
        java.lang.String firstPubNumber = null;
        java.lang.String feature = null;
        java.lang.String termStr = null;
        java.lang.String term = null;
        java.lang.String termInfo = null;
        java.lang.String markStr = null;
        java.lang.String regTime = null;
        java.lang.String termSmall = null;
        java.lang.String typeText = null;
        java.lang.String validTimeText = null;

        // Mask 0xa000 is bean (0x2000) or full invalidation (0x8000). For example, after only
        // setS1 the flags are 0x40, so this block is skipped and the bean views keep their current
        // text.
        if ((dirtyFlags & 0xa000L) != 0) {



                // With a null bean no getter runs, yet both concatenations after this block still
                // run. typeText becomes null-null, and validTimeText has null on each side of the
                // brand_time_form string. With term A and termStr B, typeText is A-B.
                if (bean != null) {
                    // read bean.getFirst_pub_time()
                    firstPubTime = bean.getFirst_pub_time();
                    // read bean.getAccounts()
                    accounts = bean.getAccounts();
                    // read bean.getBrandStatus()
                    brandStatus = bean.getBrandStatus();
                    // read bean.getTermInfo()
                    termInfo = bean.getTermInfo();
                    // read bean.getMark_str()
                    markStr = bean.getMark_str();

                    // read bean.getFeature()
                    feature = bean.getFeature();
                    // read bean.getOverdue_time()
                    overdueTime = bean.getOverdue_time();
                    // read bean.getTerm()
                    term = bean.getTerm();
                    // read bean.getReg_pub_number()
                    regPubNumber = bean.getReg_pub_number();
                    // read bean.getTerm_str()
                    termStr = bean.getTerm_str();
                    // read bean.getFirst_pub_number()
                    firstPubNumber = bean.getFirst_pub_number();
                    // read bean.getArea_str()
                    areaStr = bean.getArea_str();
                    // read bean.getTerm_small()
                    termSmall = bean.getTerm_small();
                    // read bean.getReg_time()
                    regTime = bean.getReg_time();
                }
                // read @{ bean.getTerm }-@{ bean.getTerm_str }
                typeText = term + "-" + termStr;

                // read @{ bean.getReg_time }@string/brand_time_form@{ bean.getOverdue_time }
                validTimeText = regTime + tvValidTimeValue.getResources().getString(R.string.brand_time_form) + overdueTime;
        }
        // Same mask as the block above, so these writes happen exactly when the strings were
        // recomputed. include receives the whole bean, and includeWorker gets the accounts string
        // as its product name.
        if ((dirtyFlags & 0xa000L) != 0) {

            this.include.setBean(bean);
            this.includeWorker.setProductName(accounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandLikeInfo, termSmall);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandProjectUseInfo, feature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandStatusInfo, brandStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandTypeInfo, termInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeNumValue, firstPubNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeValue, firstPubTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstRegTimeNumValue, regPubNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstRegTimeValue, regTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTypeValue, markStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedSpaceValue, areaStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, typeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidTimeValue, validTimeText);
        }
        // Each string below has its own mask, made of its bit plus 0x8000, so only values that
        // changed are pushed to the datum include, or all of them after invalidateAll.
        if ((dirtyFlags & 0x8100L) != 0) {

            this.includeDatum.setPersonBuyer(personBuyer);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            this.includeDatum.setPersonDealed(personDealed);
        }
        if ((dirtyFlags & 0x9000L) != 0) {

            this.includeDatum.setPersonSeller(personSeller);
        }
        if ((dirtyFlags & 0x8400L) != 0) {

            this.includeDatum.setGroupBuyer(groupBuyer);
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            this.includeDatum.setGroupDealed(groupDealed);
        }
        if ((dirtyFlags & 0x8080L) != 0) {

            this.includeDatum.setGroupSeller(groupSeller);
        }
        // 0xc000 is 0x4000 (s4) plus 0x8000.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.includeDatum.setS4(s4);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            this.includeDatum.setS2(s2);
        }
        if ((dirtyFlags & 0x8040L) != 0) {

            this.includeDatum.setS1(s1);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            this.includeDatum.setS3(s3);
        }
        // Mask 0x8020 pushes the staff bean to the worker include when setWorker was called or
        // after full invalidation.
        if ((dirtyFlags & 0x8020L) != 0) {

            this.includeWorker.setWorker(worker);
        }
        // Runs after every child setter above, so the children render the values pushed in this
        // same pass. These calls run on every pass, including passes started only by bits 0x1 to
        // 0x4.
        executeBindingsOn(include);
        executeBindingsOn(includeDatum);
        executeBindingsOn(includeWorker);
    }
}
