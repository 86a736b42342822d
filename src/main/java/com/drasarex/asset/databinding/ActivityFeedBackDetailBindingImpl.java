/*
 * Concrete binding for the feedback detail screen, holding one variable, item. setItem stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings then reads three getters from the item
 * and writes them to the title and two other text views; the ticket state passes through
 * BindingUtils.feedBackStatus. No child bindings or observable fields are tracked, so
 * onFieldChange always returns false.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.TicketInfoBean;

public class ActivityFeedBackDetailBindingImpl extends ActivityFeedBackDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there is nothing to map.
        sIncludes = null;
        // Id-only views take slots 4 through 12. Slots 0 through 3 are the root and the three
        // bound text views, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yaf_title, 4);
        sViewsWithIds.put(R.id.ll_outside_parent, 5);
        sViewsWithIds.put(R.id.cl_feed_detail, 6);
        sViewsWithIds.put(R.id.sfl_refresh_feed, 7);
        sViewsWithIds.put(R.id.rv_show_message, 8);
        sViewsWithIds.put(R.id.ll_toevaluate, 9);
        sViewsWithIds.put(R.id.rg_result, 10);
        sViewsWithIds.put(R.id.rb1_result, 11);
        sViewsWithIds.put(R.id.tv_feed_input, 12);
    }
    /**
     * Starting at -1L marks every bit dirty until invalidateAll sets 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityFeedBackDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, 0 through 12, which must match the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next executeBindings pass to run even if item was never set,
                // since its mask 0x3 includes this bit.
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
        // Variable id 1 is item. Any other id returns false.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.TicketInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TicketInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1, which matches mask 0x3 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem call during execution
            // sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.TicketInfoBean item = mItem;
        java.lang.String itemSNAndTitle = null;
        java.lang.String itemCreated_at_format = null;
        java.lang.String itemTicket_state = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three strings stay null, and the views receive null.
                if (item != null) {
                    // read item.SNAndTitle
                    itemSNAndTitle = item.getSNAndTitle();
                    // read item.created_at_format
                    itemCreated_at_format = item.getCreated_at_format();
                    // read item.ticket_state
                    itemTicket_state = item.getTicket_state();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The raw ticket_state string goes to BindingUtils.feedBackStatus together with the
            // view. The other two values are set as plain text.
            com.drasarex.asset.utils.BindingUtils.feedBackStatus(this.mboundView2, itemTicket_state);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCreated_at_format);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemSNAndTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
