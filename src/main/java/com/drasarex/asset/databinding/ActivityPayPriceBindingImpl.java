/*
 * Binds a large payment layout in which only one value, the time string, drives a view.
 * mapBindings fills a thirty-nine-slot array; the constructor passes thirty-eight of those views
 * to the superclass and keeps the root LinearLayout itself. setTime stores the string, sets dirty
 * bit 0x1 and schedules a pass. executeBindings then copies the string into tvOrderTime, the view
 * in slot 1. Nothing here writes to the other views, and this object's lock guards the dirty flags
 * read by hasPendingBindings and executeBindings.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityPayPriceBindingImpl extends ActivityPayPriceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirty-seven ids map to slots 2 through 38; slot 1, tvOrderTime, is the one view the
        // binding writes to and is not looked up by id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_pay_price_def_group, 2);
        sViewsWithIds.put(R.id.stv_pay_all_price, 3);
        sViewsWithIds.put(R.id.ll_order_icon, 4);
        sViewsWithIds.put(R.id.img_order_icon, 5);
        sViewsWithIds.put(R.id.tv_order_name, 6);
        sViewsWithIds.put(R.id.tv_order_explain, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.ll_order_state, 9);
        sViewsWithIds.put(R.id.tv_order_state, 10);
        sViewsWithIds.put(R.id.tv_order_num, 11);
        sViewsWithIds.put(R.id.tv_order_pay_price_num, 12);
        sViewsWithIds.put(R.id.tv_order_detail_info, 13);
        sViewsWithIds.put(R.id.tv_order_info, 14);
        sViewsWithIds.put(R.id.tv_order_info_value, 15);
        sViewsWithIds.put(R.id.tv_bef_price_value, 16);
        sViewsWithIds.put(R.id.ll_pay_info, 17);
        sViewsWithIds.put(R.id.tv_pay_info, 18);
        sViewsWithIds.put(R.id.tv_order_all_price, 19);
        sViewsWithIds.put(R.id.tv_service_price, 20);
        sViewsWithIds.put(R.id.tv_discount_price, 21);
        sViewsWithIds.put(R.id.tv_should_price, 22);
        sViewsWithIds.put(R.id.tv_payed_price, 23);
        sViewsWithIds.put(R.id.tv_will_pay_price, 24);
        sViewsWithIds.put(R.id.ll_pay_type, 25);
        sViewsWithIds.put(R.id.rg_pay_type, 26);
        sViewsWithIds.put(R.id.rb_pay_all_price, 27);
        sViewsWithIds.put(R.id.rb_pay_part_price, 28);
        sViewsWithIds.put(R.id.view_line, 29);
        sViewsWithIds.put(R.id.ll_agree, 30);
        sViewsWithIds.put(R.id.cb_agree, 31);
        sViewsWithIds.put(R.id.tv_agreement, 32);
        sViewsWithIds.put(R.id.include_worker, 33);
        sViewsWithIds.put(R.id.img_show_order, 34);
        sViewsWithIds.put(R.id.tv_name_order, 35);
        sViewsWithIds.put(R.id.tv_title_order, 36);
        sViewsWithIds.put(R.id.tv_inline_ask_order, 37);
        sViewsWithIds.put(R.id.tv_call_phone_order, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ActivityPayPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is one more than the highest slot read below, 38; a smaller count would make those
        // reads go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityPayPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the local observed-field count, which matches the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[34]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.noober.background.view.BLLinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioGroup) bindings[26]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvOrderTime have their tags cleared; the id-mapped views are left as
        // they are.
        this.tvOrderTime.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 forces the one text write, since its mask 0x3
                // includes that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means setTime or invalidateAll has asked for a pass that has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 91 is the sole id handled, and the value is cast to String; any other id returns false
        // without touching state.
        if (91 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x1 marks the time as changed under the lock, so a snapshot running at the same
            // moment cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing is reported as changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setTime that arrives during this pass
            // schedules another rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = mTime;
        java.lang.String tvOrderTimeValue0 = null;

        // With time null the display value stays null; any non-null string passes through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // read time
                if (time != null) {
                    tvOrderTimeValue0 = time;
                }
        }
        // Both a time change (0x1) and a full refresh (0x2) fall under mask 0x3, so the text is
        // rewritten in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, tvOrderTimeValue0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
