/*
 * Routes ten String properties into ten text views. Each setter stores its value, sets its own
 * dirty bit under the object's lock and requests a rebind. executeBindings then copies and clears
 * the bits and rewrites only the text views whose own bit, or the full-invalidate bit 0x400, is
 * present. Views that have ids but no bound expression are found through sViewsWithIds, and bound
 * views are found by binding tag. Both kinds land in one 19-slot array, which the constructor
 * splits between the superclass fields and the private mboundView fields.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class LayoutInterTransferDatumBindingImpl extends LayoutInterTransferDatumBinding  {

    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take slots 11 to 18, after the tagged slots 0 to 10 that hold the root and
        // the bound text views.
        sViewsWithIds.put(R.id.tv_brand_select, 11);
        sViewsWithIds.put(R.id.ll_first, 12);
        sViewsWithIds.put(R.id.img_icon, 13);
        sViewsWithIds.put(R.id.tv_transfer_provide, 14);
        sViewsWithIds.put(R.id.tv_recommend, 15);
        sViewsWithIds.put(R.id.tv_more, 16);
        sViewsWithIds.put(R.id.img_refresh, 17);
        sViewsWithIds.put(R.id.rv_show_more, 18);
    }
    // views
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

    public LayoutInterTransferDatumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the tagged slots 0 to 10 plus the id-only slots 11 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutInterTransferDatumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the superclass constructor's parameter order. For example,
        // slot 8 becomes tvTransferAgreement and slot 7 becomes tvTransferAsk; these are the two
        // bound text views that also have ids.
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
        // Bound views without an id are kept in private fields named by slot number, and their
        // binding tags are cleared once mapped.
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
        // The two bound views that have ids are reached through the superclass fields, so only
        // their tags need clearing here.
        this.tvTransferAgreement.setTag(null);
        this.tvTransferAsk.setTag(null);
        setRootTag(root);
        // Every view field is assigned by now, so the scheduled first bind can write all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask in executeBindings, so the next bind rewrites
                // all ten text views, null values included.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches variable ids to the typed setters, and each id matches the one that setter
        // passes to notifyPropertyChanged. Unknown ids return false, and a non-null value that is
        // not a String makes the cast throw ClassCastException.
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

    @Override
    public void setGroupDealed(@Nullable java.lang.String GroupDealed) {
        // Value first, then bit: the bind reads the field, so the value must be stored before the
        // rebind is requested. Each setter owns one bit from 0x1 to 0x200, as the flag mapping at
        // the end lists.
        this.mGroupDealed = GroupDealed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable maps to this setter, so property observers and setVariable
        // stay in step.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPersonDealed(@Nullable java.lang.String PersonDealed) {
        this.mPersonDealed = PersonDealed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setPersonSeller(@Nullable java.lang.String PersonSeller) {
        this.mPersonSeller = PersonSeller;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setGroupBuyer(@Nullable java.lang.String GroupBuyer) {
        this.mGroupBuyer = GroupBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setPersonBuyer(@Nullable java.lang.String PersonBuyer) {
        this.mPersonBuyer = PersonBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setS2(@Nullable java.lang.String S2) {
        this.mS2 = S2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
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
    public void setS4(@Nullable java.lang.String S4) {
        this.mS4 = S4;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs mid-bind set a new bit and trigger
            // another pass, rather than lose its update.
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass uses the same value of
        // it.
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

        // Each mask is the property's own bit ORed with 0x400. Example: after setS3 only 0x200 is
        // set, so only the 0x600 test passes and mboundView9 alone is rewritten; after
        // invalidateAll, 0x400 passes all ten tests.
        if ((dirtyFlags & 0x410L) != 0) {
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, s3);
        }
        // s2 and s1 go to the views with ids, tvTransferAgreement and tvTransferAsk; the other
        // eight properties fill the private mboundView fields.
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferAgreement, s2);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferAsk, s1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupDealed
        flag 1 (0x2L): personDealed
        flag 2 (0x4L): personSeller
        flag 3 (0x8L): groupBuyer
        flag 4 (0x10L): personBuyer
        flag 5 (0x20L): s2
        flag 6 (0x40L): s1
        flag 7 (0x80L): s4
        flag 8 (0x100L): groupSeller
        flag 9 (0x200L): s3
        flag 10 (0x400L): null
    flag mapping end*/
}
