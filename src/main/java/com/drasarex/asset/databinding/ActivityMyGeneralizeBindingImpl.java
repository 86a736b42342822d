/*
 * Copies eight name and icon values into four child bindings of one item layout and keeps those
 * children in step with this parent. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the mask under the lock and calls
 * setName or setIcon only on children whose bit, or the full-refresh bit 0x1000, is set. It
 * finishes by running each child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach the four children as well as this binding, and change events from the
 * children mark bits 0x1 to 0x8.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyGeneralizeBindingImpl extends ActivityMyGeneralizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has eight slots. The four item layouts are included inside the view
        // at slot 1 and fill slots 2 to 5 in the order guest, generalize money, poster, rule, and
        // the constructor's casts must follow that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_mygeneralize_item", "layout_mygeneralize_item", "layout_mygeneralize_item", "layout_mygeneralize_item"},
            new int[] {2, 3, 4, 5},
            new int[] {com.drasarex.asset.R.layout.layout_mygeneralize_item, com.drasarex.asset.R.layout.layout_mygeneralize_item, com.drasarex.asset.R.layout.layout_mygeneralize_item, com.drasarex.asset.R.layout.layout_mygeneralize_item});
        // Only the title view and the brokerage text need an id lookup, at slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drasarex.asset.R.id.stv_generalize, 6);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_brokerage, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMyGeneralizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must match the IncludedLayouts size so that every slot from 0 to 7 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyGeneralizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, one per child. onFieldChange numbers them 0 rule, 1 poster, 2
        // generalize money and 3 guest.
        super(bindingComponent, root, 4
            , (com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding) bindings[3]
            , (com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding) bindings[2]
            , (com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding) bindings[4]
            , (com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding) bindings[5]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Both container layouts have their tags cleared after lookup. Slot 1 is the parent that
        // the four rows are included into.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-refresh bit set, and every mask in executeBindings includes
                // that bit.
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated too, so a full refresh here also rebinds each row's own views.
        includeGuest.invalidateAll();
        includeGeneralizeMoney.invalidateAll();
        includePoster.invalidateAll();
        includeRule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for this binding, so anything waiting on
        // hasPendingBindings also waits for the rows.
        if (includeGuest.hasPendingBindings()) {
            return true;
        }
        if (includeGeneralizeMoney.hasPendingBindings()) {
            return true;
        }
        if (includePoster.hasPendingBindings()) {
            return true;
        }
        if (includeRule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: id 75 with the Integer 3 calls setPosterIcon(3). An unknown id returns false
        // without touching the mask, and a null for an int id fails on unboxing.
        if (72 == variableId) {
            setRuleIcon((int) variable);
        }
        else if (82 == variableId) {
            setPosterName((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setGuestName((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setGeneralizeMoneyIcon((int) variable);
        }
        else if (64 == variableId) {
            setRuleName((java.lang.String) variable);
        }
        else if (92 == variableId) {
            setGuestIcon((int) variable);
        }
        else if (19 == variableId) {
            setGeneralizeMoneyName((java.lang.String) variable);
        }
        else if (75 == variableId) {
            setPosterIcon((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one bit from 0x10 to 0x800. In executeBindings that bit appears in exactly
     * one mask, alongside 0x1000, so changing one value updates one child property.
     */
    public void setRuleIcon(int RuleIcon) {
        this.mRuleIcon = RuleIcon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setPosterName(java.lang.String PosterName) {
        this.mPosterName = PosterName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setGuestName(java.lang.String GuestName) {
        this.mGuestName = GuestName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setGeneralizeMoneyIcon(int GeneralizeMoneyIcon) {
        this.mGeneralizeMoneyIcon = GeneralizeMoneyIcon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setRuleName(java.lang.String RuleName) {
        this.mRuleName = RuleName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setGuestIcon(int GuestIcon) {
        this.mGuestIcon = GuestIcon;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setGeneralizeMoneyName(java.lang.String GeneralizeMoneyName) {
        this.mGeneralizeMoneyName = GeneralizeMoneyName;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setPosterIcon(int PosterIcon) {
        this.mPosterIcon = PosterIcon;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every child, so the rows observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeGuest.setLifecycleOwner(lifecycleOwner);
        includeGeneralizeMoney.setLifecycleOwner(lifecycleOwner);
        includePoster.setLifecycleOwner(lifecycleOwner);
        includeRule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId outside 0 to 3 returns false, and so does any child change whose
        // fieldId is not 0.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeRule((com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludePoster((com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding) object, fieldId);
            case 2 :
                return onChangeIncludeGeneralizeMoney((com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding) object, fieldId);
            case 3 :
                return onChangeIncludeGuest((com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears in no mask of executeBindings. It only keeps hasPendingBindings true until
     * the next pass, and that pass runs the child's bindings anyway.
     */
    private boolean onChangeIncludeRule(com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding IncludeRule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePoster(com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding IncludePoster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGeneralizeMoney(com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding IncludeGeneralizeMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGuest(com.drasarex.asset.databinding.LayoutMygeneralizeItemBinding IncludeGuest, int fieldId) {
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
        // The mask is swapped to zero under the lock, so bits set while this pass runs schedule a
        // new pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ruleIcon = mRuleIcon;
        java.lang.String posterName = mPosterName;
        java.lang.String guestName = mGuestName;
        int generalizeMoneyIcon = mGeneralizeMoneyIcon;
        java.lang.String ruleName = mRuleName;
        int guestIcon = mGuestIcon;
        java.lang.String generalizeMoneyName = mGeneralizeMoneyName;
        int posterIcon = mPosterIcon;

        // Example: after only setGeneralizeMoneyIcon the mask is 0x80, so this block runs and the
        // other seven checks fail. After invalidateAll the mask is 0x1000, so all eight run.
        if ((dirtyFlags & 0x1080L) != 0) {

            this.includeGeneralizeMoney.setIcon(generalizeMoneyIcon);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.includeGeneralizeMoney.setName(generalizeMoneyName);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.includeGuest.setIcon(guestIcon);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.includeGuest.setName(guestName);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.includePoster.setIcon(posterIcon);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.includePoster.setName(posterName);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.includeRule.setIcon(ruleIcon);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.includeRule.setName(ruleName);
        }
        // Runs the children's pending bindings within this pass, so the names and icons just set
        // reach their views now rather than on a later scheduled rebind.
        executeBindingsOn(includeGuest);
        executeBindingsOn(includeGeneralizeMoney);
        executeBindingsOn(includePoster);
        executeBindingsOn(includeRule);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
