/*
 * Shows the details of one PaySuccess bean in three text views. mapBindings fills an eight-slot
 * array, and the constructor hands the title and three id-mapped texts to the superclass. It keeps
 * the root and slots 1 to 3 in private fields, then schedules the first pass. setBean stores the
 * bean and sets dirty bit 0x1. executeBindings snapshots and clears the flags under the object
 * lock, reads order_sn, pay_mode and serial_number from the bean and writes them into slots 1, 2
 * and 3; a null bean leaves all three texts null.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityPaySucceedBindingImpl extends ActivityPaySucceedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 are found by id; slots 1 to 3 hold the texts the bean fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_pay_succeed_title, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_connect_service_pay, 6);
        sViewsWithIds.put(R.id.tv_check_order, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ActivityPaySucceedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, match the highest index read, the check-order text in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPaySucceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass fields are filled in parameter order, which is not slot order: slot 7 becomes
        // tvCheckOrder and slot 5 becomes tvPrice.
        super(bindingComponent, root, 0
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 alone triggers all three writes, because their mask
                // 0x3 includes that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the only variable id accepted; the value is cast to PaySuccess, and any other id
        // returns false with nothing changed.
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.PaySuccess) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.drasarex.asset.bean.PaySuccess Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is OR-ed under the lock before requestRebind, so the scheduled pass is sure
            // to see the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a setBean during the pass leaves a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.PaySuccess bean = mBean;
        java.lang.String mboundView1Value0 = null;
        java.lang.String mboundView2Value1 = null;
        java.lang.String mboundView3Value2 = null;

        // Each read is guarded separately, so a null bean keeps all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read bean.getOrder_sn()
                if (bean != null) {
                    mboundView1Value0 = bean.getOrder_sn();
                }
                // read bean.getPay_mode()
                if (bean != null) {
                    mboundView2Value1 = bean.getPay_mode();
                }
                // read bean.getSerial_number()
                if (bean != null) {
                    mboundView3Value2 = bean.getSerial_number();
                }
        }
        // Both bits fall under mask 0x3, so a bean change and a full refresh rewrite the same
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Value2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
