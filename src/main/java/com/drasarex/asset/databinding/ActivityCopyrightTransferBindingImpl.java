package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.DealCopyrightDetailData;
import com.drasarex.asset.bean.StaffData;

public class ActivityCopyrightTransferBindingImpl extends ActivityCopyrightTransferBinding  {

    /**
     * Tells mapBindings which included layouts sit under which parent view. Parent slot 1 holds
     * layout_low_connect in binding slot 11. Parent slot 2 holds layout_top_information_copyright
     * in slot 9 and layout_transfer_datum in slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array, slots 0 through 23. It must equal the count passed
        // to mapBindings in the public constructor, or some slots would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"layout_low_connect"},
            new int[] {11},
            new int[] {R.layout.layout_low_connect});
        sIncludes.setIncludes(2, 
            new String[] {"layout_top_information_copyright", "layout_transfer_datum"},
            new int[] {9, 10},
            new int[] {R.layout.layout_top_information_copyright,
                R.layout.layout_transfer_datum});
        // Maps view ids to slots 12 through 23. These views have an id but no binding expression,
        // so mapBindings finds them by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sttv, 12);
        sViewsWithIds.put(R.id.iv_add_or_sub_original_way, 13);
        sViewsWithIds.put(R.id.iv_add_or_sub_brand_info, 14);
        sViewsWithIds.put(R.id.tv_brand_info, 15);
        sViewsWithIds.put(R.id.tv_brand_status, 16);
        sViewsWithIds.put(R.id.tv_brand_type, 17);
        sViewsWithIds.put(R.id.view_space_brand_type, 18);
        sViewsWithIds.put(R.id.tv_first_check_time_num, 19);
        sViewsWithIds.put(R.id.tv_first_check_time, 20);
        sViewsWithIds.put(R.id.view_space_first_check_time, 21);
        sViewsWithIds.put(R.id.tv_group_type, 22);
        sViewsWithIds.put(R.id.tv_need_space, 23);
    }
    /**
     * Starting at -1L marks every bit dirty. invalidateAll replaces this with 0x4000 at the end of
     * construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.drasarex.asset.databinding.LayoutTransferDatumBinding mboundView21;

    public ActivityCopyrightTransferBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[24]. The private constructor
        // then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCopyrightTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases in onFieldChange: 0 for
        // include and 1 for includeWorker. The arguments must follow the superclass constructor's
        // parameter order, because each slot number is cast to the type that parameter expects.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.drasarex.asset.databinding.LayoutTopInformationCopyrightBinding) bindings[9]
            , (com.drasarex.asset.databinding.LayoutLowConnectBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            );
        // Clears the tag that mapBindings used to find each bound view, so these views no longer
        // carry it.
        this.llDefGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.drasarex.asset.databinding.LayoutTransferDatumBinding) bindings[10];
        // Registers the transfer datum include as a child of this binding.
        setContainedBinding(this.mboundView21);
        this.tvBrandStatusInfo.setTag(null);
        this.tvBrandTypeInfo.setTag(null);
        this.tvFirstCheckTimeNumValue.setTag(null);
        this.tvFirstCheckTimeValue.setTag(null);
        this.tvGroupTypeValue.setTag(null);
        this.tvNeedSpaceValue.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind finds all views in place
        // and applies every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, so any pending bits are replaced by 0x4000 alone.
                // Every mask tested in executeBindings contains 0x4000, so the next pass runs all
                // of its blocks.
                mDirtyFlags = 0x4000L;
        }
        // The includes keep their own dirty state, so each one must be invalidated as well, or it
        // would keep showing its old values.
        include.invalidateAll();
        mboundView21.invalidateAll();
        includeWorker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit set, or if any of the three
            // includes has pending bindings.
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
        // Dispatches by variable id to the matching setter. An unknown id returns false, which
        // signals that the variable is not part of this layout. A value of the wrong type throws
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
            setBean((com.drasarex.asset.bean.DealCopyrightDetailData) variable);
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
    public void setGroupDealed(@Nullable String GroupDealed) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // listeners with the variable id, then request a rebind. Here the bit is 0x4 and the id is
        // 31.
        this.mGroupDealed = GroupDealed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPersonDealed(@Nullable String PersonDealed) {
        this.mPersonDealed = PersonDealed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setGroupBuyer(@Nullable String GroupBuyer) {
        this.mGroupBuyer = GroupBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setWorker(@Nullable StaffData Worker) {
        // Sets bit 0x20. In executeBindings this matches mask 0x4020 and forwards the worker to
        // includeWorker.
        this.mWorker = Worker;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setS1(@Nullable String S1) {
        this.mS1 = S1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setGroupSeller(@Nullable String GroupSeller) {
        this.mGroupSeller = GroupSeller;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setS3(@Nullable String S3) {
        this.mS3 = S3;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPersonSeller(@Nullable String PersonSeller) {
        this.mPersonSeller = PersonSeller;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable DealCopyrightDetailData Bean) {
        // Bit 0x400 drives the bean block, whose mask is 0x4400. That block reads all seven bean
        // getters.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPersonBuyer(@Nullable String PersonBuyer) {
        this.mPersonBuyer = PersonBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setS2(@Nullable String S2) {
        this.mS2 = S2;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setS4(@Nullable String S4) {
        this.mS4 = S4;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to each include, so their bindings observe the same owner
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        includeWorker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change on an observed child binding by local field id. Any other id returns
        // false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.drasarex.asset.databinding.LayoutTopInformationCopyrightBinding) object, fieldId);
            case 1 :
                return onChangeIncludeWorker((com.drasarex.asset.databinding.LayoutLowConnectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.drasarex.asset.databinding.LayoutTopInformationCopyrightBinding Include, int fieldId) {
        // Only field id 0 marks this include dirty, setting bit 0x1, and returns true so the
        // change counts. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeWorker(com.drasarex.asset.databinding.LayoutLowConnectBinding IncludeWorker, int fieldId) {
        // Same as onChangeInclude, but for includeWorker, using bit 0x2.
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
        // The flags are copied and cleared under the lock. A setter that runs during execution
        // then sets its bit for the next pass, and that bit is not wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every block in this pass sees the same value
        // even if a setter runs meanwhile.
        java.lang.String groupDealed = mGroupDealed;
        java.lang.String personDealed = mPersonDealed;
        java.lang.String groupBuyer = mGroupBuyer;
        com.drasarex.asset.bean.StaffData worker = mWorker;
        java.lang.String s1 = mS1;
        java.lang.String groupSeller = mGroupSeller;
        java.lang.String s3 = mS3;
        java.lang.String personSeller = mPersonSeller;
        com.drasarex.asset.bean.DealCopyrightDetailData bean = mBean;
        java.lang.String personBuyer = mPersonBuyer;
        java.lang.String s2 = mS2;
        java.lang.String s4 = mS4;

        java.lang.String beanGoods_name = null;
        java.lang.String beanTransactio_mode_str = null;
        java.lang.String beanAuth_mode_str = null;
        java.lang.String beanAuth_limit = null;
        java.lang.String beanAuth_area_str = null;
        java.lang.String beanGoods_industry_str = null;
        java.lang.String beanAuth_range_str = null;

        // The mask 0x4400 matches a new bean (0x400) or a full invalidate (0x4000). If bean is
        // null, all seven strings stay null and the text views receive null text.
        if ((dirtyFlags & 0x4400L) != 0) {
                if (bean != null) {
                    beanAuth_area_str = bean.getAuth_area_str();
                    beanAuth_range_str = bean.getAuth_range_str();
                    beanAuth_mode_str = bean.getAuth_mode_str();
                    beanGoods_name = bean.getGoods_name();
                    beanTransactio_mode_str = bean.getTransactio_mode_str();
                    beanAuth_limit = bean.getAuth_limit();
                    beanGoods_industry_str = bean.getGoods_industry_str();
                }
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            // include gets the bean even when it is null. includeWorker gets only the goods name
            // read from it.
            this.include.setBean(bean);
            this.includeWorker.setProductName(beanGoods_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandStatusInfo, beanGoods_industry_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandTypeInfo, beanTransactio_mode_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeNumValue, beanAuth_mode_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstCheckTimeValue, beanAuth_limit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTypeValue, beanAuth_area_str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedSpaceValue, beanAuth_range_str);
        }
        // Each remaining mask is 0x4000 plus one variable's bit, so a block runs only when that
        // variable changed or after invalidateAll. For example, setS2 sets 0x1000, which matches
        // 0x5000, while setS4 sets 0x2000, which matches 0x6000.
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
        // Runs each include's pending bindings now, after their variables were set above, so they
        // apply the new values in this same pass.
        executeBindingsOn(include);
        executeBindingsOn(mboundView21);
        executeBindingsOn(includeWorker);
    }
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
        flag 14 (0x4000L): null
    flag mapping end*/
}
