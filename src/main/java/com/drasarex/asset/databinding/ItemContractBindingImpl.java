/*
 * Binds a ContractBean to a contract list row. The item's display text, contract number, creation
 * time and state string are written into text views, and its sign status decides which single
 * action view is visible and what colour the state text is. setItem and invalidateAll set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes every value to the views in one pass. The constructor must run
 * mapBindings first, because the view fields are filled from the array it returns.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellanix.framework.util.BindingAdapterUtil;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.ContractBean;

public class ItemContractBindingImpl extends ItemContractBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 13 and 14 are found by view id rather than by binding tag. They carry no bound
        // value, so the constructor does not clear their tags.
        sViewsWithIds.put(2131363309, 13);
        sViewsWithIds.put(2131363315, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 15-slot array: slots 0 to 12 hold the tagged
        // views, and slots 13 and 14 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
        );
        // Clearing each bound view's tag removes the binding marker that mapBindings used to find
        // it, which leaves the tag free. The root gets its own tag from setRootTag below.
        this.itemAgainIdCheck.setTag(null);
        this.itemCheckContract.setTag(null);
        this.itemConfirm.setTag(null);
        this.itemIdCheck.setTag(null);
        this.itemSignContract.setTag(null);
        this.itemTip.setTag(null);
        this.itemUploadCer.setTag(null);
        this.itemWait.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bit 0x2 replaces any pending item bit. That is
            // harmless because executeBindings tests both bits together with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setItem or invalidateAll, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 maps to the item. Any other id is left unset and reported by
        // returning false.
        if (1 == variableId) {
            setItem((ContractBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ContractBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 records the item change. notifyPropertyChanged then tells observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock means a setItem that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContractBean item = mItem;
        java.lang.String itemFor_display = null;
        java.lang.String itemStateStr = null;
        java.lang.String itemContract_number = null;
        java.lang.String itemCtime = null;
        int itemSign_status = 0;
        int itemConfirmVisibility = 0;
        int itemUploadCerVisibility = 0;
        int itemWaitVisibility = 0;
        int itemTipVisibility = 0;
        int itemSignContractVisibility = 0;
        int itemCheckContractVisibility = 0;
        int itemIdCheckVisibility = 0;
        int itemAgainIdCheckVisibility = 0;
        int stateTextColor = 0;

        // With a null item every string stays null and sign status stays 0. An empty row therefore
        // shows only itemSignContract, with orange state text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemFor_display = item.getFor_display();
                itemStateStr = item.getStateStr();
                itemContract_number = item.getContract_number();
                itemSign_status = item.getSign_status();
                itemCtime = item.getCtime();
            }

            // each action view is shown only for its own sign status
            itemConfirmVisibility = (itemSign_status == 7) ? 0 : 8;
            // 0 is View.VISIBLE and 8 is View.GONE. Statuses 7, 3, 4, 8, 0, 1 and 2 each reveal
            // one view; status 3, for example, shows only itemUploadCer.
            itemUploadCerVisibility = (itemSign_status == 3) ? 0 : 8;
            itemWaitVisibility = (itemSign_status == 4) ? 0 : 8;
            itemTipVisibility = (itemSign_status == 8) ? 0 : 8;
            itemSignContractVisibility = (itemSign_status == 0) ? 0 : 8;
            itemCheckContractVisibility = (itemSign_status == 1) ? 0 : 8;
            // mboundView2 shows the state string in font_gray6 when status is 1, and in
            // font_orange_1 for every other status, including the default 0.
            stateTextColor = getColorFromResource(mboundView2, (itemSign_status == 1) ? R.color.font_gray6 : R.color.font_orange_1);
            itemIdCheckVisibility = (itemSign_status == 2) ? 0 : 8;

            // statuses 5, 6 and 9 share the repeated identity check
            boolean isStatus5Or6 = itemSign_status == 5 || itemSign_status == 6;
            // Status 9 joins 5 and 6 here, so itemAgainIdCheck is the one view shared by three
            // statuses. A status outside 0 to 9 hides every action view.
            itemAgainIdCheckVisibility = (isStatus5Or6 || itemSign_status == 9) ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemAgainIdCheck.setVisibility(itemAgainIdCheckVisibility);
            this.itemCheckContract.setVisibility(itemCheckContractVisibility);
            this.itemConfirm.setVisibility(itemConfirmVisibility);
            this.itemIdCheck.setVisibility(itemIdCheckVisibility);
            this.itemSignContract.setVisibility(itemSignContractVisibility);
            // itemTip and mboundView2 both receive the state string, but itemTip is visible only
            // at status 8.
            TextViewBindingAdapter.setText(this.itemTip, itemStateStr);
            this.itemTip.setVisibility(itemTipVisibility);
            this.itemUploadCer.setVisibility(itemUploadCerVisibility);
            this.itemWait.setVisibility(itemWaitVisibility);
            // The creation time goes through the shared formatTime adapter, with a null third
            // argument, rather than being set as raw text.
            BindingAdapterUtil.formatTime(this.mboundView1, itemCtime, (String) null);
            TextViewBindingAdapter.setText(this.mboundView2, itemStateStr);
            this.mboundView2.setTextColor(stateTextColor);
            TextViewBindingAdapter.setText(this.mboundView4, itemContract_number);
            TextViewBindingAdapter.setText(this.tv2, itemFor_display);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
