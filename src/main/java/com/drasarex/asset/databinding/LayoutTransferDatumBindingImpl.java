/*
 * Keeps ten bindable strings in sync with ten text views, using one bit per variable in
 * mDirtyFlags and bit 0x400 for a full refresh. A setter, called directly or through setVariable
 * by its numeric id, stores the string, sets its bit under the lock, notifies listeners and asks
 * for a rebind. executeBindings then takes and clears the bits in one locked step and rewrites
 * only the views whose own bit or the refresh bit is set. The constructor maps 19 view slots,
 * clears tags, registers on the root and requests a full refresh, so the first pass writes every
 * text.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class LayoutTransferDatumBindingImpl extends LayoutTransferDatumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 11 to 18 are views reached by id alone; slots 0 to 10 come from binding tags, so
        // the array built by mapBindings needs 19 entries to hold the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_brand_select, 11);
        sViewsWithIds.put(R.id.ll_first, 12);
        sViewsWithIds.put(R.id.img_icon, 13);
        sViewsWithIds.put(R.id.tv_transfer_provide, 14);
        sViewsWithIds.put(R.id.tv_recommend, 15);
        sViewsWithIds.put(R.id.tv_more, 16);
        sViewsWithIds.put(R.id.img_refresh, 17);
        sViewsWithIds.put(R.id.rv_show_more, 18);
    }
    /**
     * Bound views without a public field: slot 0 is the root and slots 1 to 6, 9 and 10 are text
     * views, while slots 7 and 8 are the public tvTransferAsk and tvTransferAgreement fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    public LayoutTransferDatumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutTransferDatumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, so tvTransferAgreement is slot
        // 8 and tvTransferAsk is slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Each bound view has its binding tag cleared right after it is cast, once mapBindings no
        // longer needs it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTransferAgreement.setTag(null);
        this.tvTransferAsk.setTag(null);
        // Registering on the root lets a later lookup from that view return this binding.
        setRootTag(root);
        // Sets only 0x400, which is part of every mask in executeBindings, so the first pass
        // writes all ten views even if no setter has been called; a null string shows as empty
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-variable bits are dropped, but 0x400
                // makes every view rewrite anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so a new instance reports pending bindings
            // until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id not in this list so the caller can tell this layout has no such
        // variable; a value that is neither a String nor null makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // ids of the groupDealed, personDealed, personSeller, groupBuyer, personBuyer,
        // s2, s1, s4, groupSeller and s3 variables
        if (31 == variableId) {
            setGroupDealed((java.lang.String) variable);
        }
        else if (90 == variableId) {
            setPersonDealed((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setPersonSeller((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setGroupBuyer((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setPersonBuyer((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setS2((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setS1((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setS4((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setGroupSeller((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setS3((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows these steps with its own bit: groupDealed 0x1, personDealed 0x2,
     * personSeller 0x4, groupBuyer 0x8, personBuyer 0x10, s2 0x20, s1 0x40, s4 0x80, groupSeller
     * 0x100 and s3 0x200.
     */
    public void setGroupDealed(@Nullable java.lang.String GroupDealed) {
        this.mGroupDealed = GroupDealed;
        // The bit is ORed under the lock, so bits set by several setters before the next pass are
        // all kept.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPersonDealed(@Nullable java.lang.String PersonDealed) {
        this.mPersonDealed = PersonDealed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setPersonSeller(@Nullable java.lang.String PersonSeller) {
        this.mPersonSeller = PersonSeller;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setGroupBuyer(@Nullable java.lang.String GroupBuyer) {
        this.mGroupBuyer = GroupBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setPersonBuyer(@Nullable java.lang.String PersonBuyer) {
        this.mPersonBuyer = PersonBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setS2(@Nullable java.lang.String S2) {
        this.mS2 = S2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setS1(@Nullable java.lang.String S1) {
        this.mS1 = S1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setS4(@Nullable java.lang.String S4) {
        this.mS4 = S4;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setGroupSeller(@Nullable java.lang.String GroupSeller) {
        this.mGroupSeller = GroupSeller;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * 0x200 is the highest variable bit, one below the 0x400 refresh bit, so the eleven bits never
     * overlap.
     */
    public void setS3(@Nullable java.lang.String S3) {
        this.mS3 = S3;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a bit set by a setter during this pass for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All ten values are read into locals once, so a setter that changes a field while the
        // views are being written does not mix old and new values within one check.
        java.lang.String groupDealed = mGroupDealed;
        java.lang.String personDealed = mPersonDealed;
        java.lang.String personSeller = mPersonSeller;
        java.lang.String groupBuyer = mGroupBuyer;
        java.lang.String personBuyer = mPersonBuyer;
        java.lang.String s2 = mS2;
        java.lang.String s1 = mS1;
        java.lang.String s4 = mS4;
        java.lang.String groupSeller = mGroupSeller;
        java.lang.String s3 = mS3;
        // Each mask is the variable's own bit plus 0x400. For example, after only setS3,
        // dirtyFlags is 0x200: 0x600 & 0x200 is non-zero, so mboundView9 is written, while a mask
        // such as 0x500 gives 0 and its view is skipped.
        if ((dirtyFlags & 0x410L) != 0) {

            // setText leaves the view alone when the string equals its current text, so a full
            // refresh with unchanged values does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, personBuyer);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, s4);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, personSeller);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, personDealed);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, groupBuyer);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, groupSeller);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, groupDealed);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // s3 goes to slot 9 and s4 to slot 10, while s2 and s1 go to the public
            // tvTransferAgreement and tvTransferAsk fields below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, s3);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferAgreement, s2);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferAsk, s1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
