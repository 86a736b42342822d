/*
 * Binds the patent transfer screen to a deal detail bean, a staff record and ten string values. It
 * pushes each value into plain TextViews or into three nested layout bindings. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears that mask under the lock and pushes only the values whose bit, or the invalidate-all bit
 * 0x4000, is set. The nested top information, transfer datum and low connect bindings are
 * invalidated, given the lifecycle owner, checked for pending work and executed together with this
 * binding.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPatentTransferBindingImpl extends ActivityPatentTransferBinding {

    /**
     * The bindings array has 26 slots. The view in slot 1 (llPatentDefGroup) hosts the low connect
     * layout, whose binding goes into slot 11. The view in slot 2 hosts the top information and
     * transfer datum layouts, whose bindings go into slots 9 and 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 12 through 25 so mapBindings can place views that have no binding
     * expression. Slots 0 to 8 are the layout's tagged views and slots 9 to 11 are the included
     * bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"layout_low_connect"},
            new int[] {11},
            new int[] {com.drasarex.asset.R.layout.layout_low_connect});
        sIncludes.setIncludes(2, 
            new String[] {"layout_top_information_patent", "layout_transfer_datum"},
            new int[] {9, 10},
            new int[] {com.drasarex.asset.R.layout.layout_top_information_patent,
                com.drasarex.asset.R.layout.layout_transfer_datum});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drasarex.asset.R.id.stv_transfer_method, 12);
        sViewsWithIds.put(com.drasarex.asset.R.id.iv_transfer_method, 13);
        sViewsWithIds.put(com.drasarex.asset.R.id.iv_can_handle, 14);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_info, 15);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_valid_time, 16);
        sViewsWithIds.put(2131363636, 17);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_need_space, 18);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_status, 19);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_type, 20);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_space_brand_like, 21);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_first_check_time_num, 22);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_first_check_time, 23);
        sViewsWithIds.put(com.drasarex.asset.R.id.view_space_first_check_time, 24);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brand_like, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The transfer datum binding is held here, not in the base class, and is registered with
     * setContainedBinding so it is tied to this binding's lifecycle.
     */
    @NonNull
    private final com.drasarex.asset.databinding.LayoutTransferDatumBinding mboundView21;

    /**
     * mapBindings walks the root view and fills a 26-element array using view tags, the include
     * table and the ID table, then hands the array to the private constructor.
     */
    public ActivityPatentTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPatentTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two observed child bindings, include as field 0
        // and includeWorker as field 1, which onFieldChange dispatches on. The casts must match
        // the slot numbers fixed in the static tables.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.drasarex.asset.databinding.LayoutTopInformationPatentBinding) bindings[9]
            , (com.drasarex.asset.databinding.LayoutLowConnectBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            );
        // Tags served only to locate views during mapping, so they are cleared once each view is
        // stored.
        this.llPatentDefGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.drasarex.asset.databinding.LayoutTransferDatumBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.tvBrandLikeInfo.setTag(null);
        this.tvBrandStatusInfo.setTag(null);
        this.tvBrandTypeInfo.setTag(null);
        this.tvFirstCheckTimeNumValue.setTag(null);
        this.tvFirstCheckTimeValue.setTag(null);
        this.tvValidTimeValue.setTag(null);
        // Links the root view back to this binding so later bind or lookup calls on that view
        // return this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every value, including nulls, before any
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than OR-ing them. Per-field bits are dropped, but every mask in
        // executeBindings includes 0x4000, so every branch still runs.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Child bindings keep their own dirty state, which this mask does not reach, so each one
        // is invalidated explicitly.
        include.invalidateAll();
        mboundView21.invalidateAll();
        includeWorker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own flags are non-zero, or if any of the three child
        // bindings reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (includeWorker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast. An unknown id returns false and changes nothing.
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
            setBean((com.drasarex.asset.bean.DealPatentDetailData) variable);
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
        // Every setter follows the same steps: store the field, OR in its own bit under the lock
        // (0x4 here), notify observers with the same id that setVariable uses, and schedule a
        // rebind.
        this.mGroupDealed = GroupDealed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPersonDealed(@Nullable java.lang.String PersonDealed) {
        this.mPersonDealed = PersonDealed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setGroupBuyer(@Nullable java.lang.String GroupBuyer) {
        this.mGroupBuyer = GroupBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setWorker(@Nullable com.drasarex.asset.bean.StaffData Worker) {
        // The worker bit 0x20 gates only the includeWorker.setWorker call in executeBindings.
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
    public void setS3(@Nullable java.lang.String S3) {
        this.mS3 = S3;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPersonSeller(@Nullable java.lang.String PersonSeller) {
        this.mPersonSeller = PersonSeller;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.drasarex.asset.bean.DealPatentDetailData Bean) {
        // Bit 0x400 gates the seven bean reads, the include and includeWorker calls, and the six
        // text view updates.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPersonBuyer(@Nullable java.lang.String PersonBuyer) {
        this.mPersonBuyer = PersonBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setS2(@Nullable java.lang.String S2) {
        this.mS2 = S2;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setS4(@Nullable java.lang.String S4) {
        this.mS4 = S4;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all three child bindings so any observers they register follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        includeWorker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is include and field 1 is includeWorker. Returning true means the change was
        // recorded and a rebind should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.drasarex.asset.databinding.LayoutTopInformationPatentBinding) object, fieldId);
            case 1 :
                return onChangeIncludeWorker((com.drasarex.asset.databinding.LayoutLowConnectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.drasarex.asset.databinding.LayoutTopInformationPatentBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false. No branch in executeBindings tests
        // 0x1, so the resulting pass only re-executes the children.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeInclude, but sets bit 0x2 for includeWorker.
     */
    private boolean onChangeIncludeWorker(com.drasarex.asset.databinding.LayoutLowConnectBinding IncludeWorker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one locked step. A setter that runs during the pass
        // therefore sets a fresh bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one set of values even if
        // setters run meanwhile.
        java.lang.String groupDealed = mGroupDealed;
        java.lang.String personDealed = mPersonDealed;
        java.lang.String groupBuyer = mGroupBuyer;
        com.drasarex.asset.bean.StaffData worker = mWorker;
        java.lang.String s1 = mS1;
        java.lang.String groupSeller = mGroupSeller;
        java.lang.String s3 = mS3;
        java.lang.String personSeller = mPersonSeller;
        com.drasarex.asset.bean.DealPatentDetailData bean = mBean;
        java.lang.String personBuyer = mPersonBuyer;
        java.lang.String s2 = mS2;
        java.lang.String s4 = mS4;

        java.lang.String beanAccounts = null;
        java.lang.String beanApp_time = null;
        java.lang.String beanOverdue_time = null;
        java.lang.String beanGoods_industry_str = null;
        java.lang.String beanReg_number = null;
        java.lang.String beanGoods_type_str = null;
        java.lang.String beanStatus_str = null;

        // 0x4400 is the bean bit 0x400 OR the invalidate-all bit 0x4000. With a null bean all
        // seven strings stay null, and the text views below are cleared.
        if ((dirtyFlags & 0x4400L) != 0) {

                if (bean != null) {
                    // read bean.accounts
                    beanAccounts = bean.getAccounts();
                    // read bean.app_time
                    beanApp_time = bean.getApp_time();
                    // read bean.overdue_time
                    beanOverdue_time = bean.getOverdue_time();
                    // read bean.goods_industry_str
                    beanGoods_industry_str = bean.getGoods_industry_str();
                    // read bean.reg_number
                    beanReg_number = bean.getReg_number();
                    // read bean.goods_type_str
                    beanGoods_type_str = bean.getGoods_type_str();
                    // read bean.status_str
                    beanStatus_str = bean.getStatus_str();
                }
        }
        // Pairings as written: status_str goes to tvBrandLikeInfo, goods_type_str to
        // tvBrandStatusInfo, goods_industry_str to tvBrandTypeInfo, app_time to
        // tvFirstCheckTimeNumValue, overdue_time to tvFirstCheckTimeValue, and reg_number to
        // tvValidTimeValue.
        if ((dirtyFlags & 0x4400L) != 0) {

            this.include.setBean(bean);
            // The bean's accounts value is passed to the low connect layout as its product name; a
            // null bean passes null.
            this.includeWorker.setProductName(beanAccounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandLikeInfo, beanStatus_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandStatusInfo, beanGoods_type_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandTypeInfo, beanGoods_industry_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeNumValue, beanApp_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeValue, beanOverdue_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidTimeValue, beanReg_number);
        }
        // Each remaining branch tests one bit OR-ed with 0x4000. For example, after only setS2 the
        // mask is 0x1000: 0x1000 & 0x5000 is non-zero, while every other mask here gives zero, so
        // only setS2 is forwarded.
        if ((dirtyFlags & 0x4020L) != 0) {

            this.includeWorker.setWorker(worker);
        }
        if ((dirtyFlags & 0x4010L) != 0) {

            this.mboundView21.setGroupBuyer(groupBuyer);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            this.mboundView21.setGroupDealed(groupDealed);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            this.mboundView21.setGroupSeller(groupSeller);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            this.mboundView21.setPersonBuyer(personBuyer);
        }
        if ((dirtyFlags & 0x4008L) != 0) {

            this.mboundView21.setPersonDealed(personDealed);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            this.mboundView21.setPersonSeller(personSeller);
        }
        if ((dirtyFlags & 0x4040L) != 0) {

            this.mboundView21.setS1(s1);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.mboundView21.setS2(s2);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

            this.mboundView21.setS3(s3);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            this.mboundView21.setS4(s4);
        }
        // Children execute after their variables are set, so their views show the new values in
        // the same pass.
        executeBindingsOn(include);
        executeBindingsOn(mboundView21);
        executeBindingsOn(includeWorker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeWorker
        flag 2 (0x4L): groupDealed
        flag 3 (0x8L): personDealed
        flag 4 (0x10L): groupBuyer
        flag 5 (0x20L): worker
        flag 6 (0x40L): s1
        flag 7 (0x80L): groupSeller
        flag 8 (0x100L): s3
        flag 9 (0x200L): personSeller
        flag 10 (0x400L): bean
        flag 11 (0x800L): personBuyer
        flag 12 (0x1000L): s2
        flag 13 (0x2000L): s4
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
