/*
 * Concrete binding for item_staff_user_info that reflects a Notices item's content and formatted
 * creation time in the row. setItem sets dirty bit 0x1 and invalidateAll sets the word to 0x2, and
 * each requests a rebind. executeBindings clears the word under the lock and recomputes when
 * either bit is set. It hides the message view when the content is empty and hides the time view
 * when the time string is empty. The time string is also written as tvUserTime's text.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ItemStaffUserInfoBindingImpl extends ItemStaffUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views with no binding expression, mapped to slots 3 and 4 of the bindings array as
     * cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_user_head, 3);
        sViewsWithIds.put(R.id.fl_item_user_message, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStaffUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, slots 3 and 4 come from sViewsWithIds, and slots 1 and 2
        // are the tagged time and message views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStaffUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserInfoMessage.setTag(null);
        this.tvUserTime.setTag(null);
        setRootTag(root);
        // A first pass runs even without an item; with a null item both the message and the time
        // view become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards the initial all-ones value; 0x2 still satisfies the 0x3
                // checks.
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
        // Id 1 is the item variable; any other id returns false, and a non-Notices value fails the
        // cast.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.Notices) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drasarex.asset.bean.Notices Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock so a concurrent flag swap in executeBindings cannot
            // drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means later changes set new bits for another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCreatedAtFormat = null;
        java.lang.String itemContent = null;
        boolean isTimeIsEmpty = false;
        int tvUserInfoMessageVisibility = 0;
        int tvUserTimeVisibility = 0;
        boolean isContentsIsEmpty = false;
        com.drasarex.asset.bean.Notices item = mItem;

        // Either the item bit or the invalidate bit recomputes everything from the current mItem.
        if ((dirtyFlags & 0x3L) != 0L) {



                // With a null item both strings stay null, so both isEmpty checks are true.
                if (item != null) {
                    // read item.createdAtFormat
                    itemCreatedAtFormat = item.getCreated_at_format();
                    // read item.content
                    itemContent = item.getContent();
                }


                // read TextUtils.isEmpty(item.createdAtFormat)
                isTimeIsEmpty = android.text.TextUtils.isEmpty(itemCreatedAtFormat);
                // read TextUtils.isEmpty(item.content)
                isContentsIsEmpty = android.text.TextUtils.isEmpty(itemContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(isTimeIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isContentsIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !TextUtils.isEmpty(item.createdAtFormat) ? View.VISIBLE : View.GONE
                tvUserTimeVisibility = isTimeIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read !TextUtils.isEmpty(item.content) ? View.VISIBLE : View.GONE
                tvUserInfoMessageVisibility = isContentsIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: empty content with a time string "10:05" gives tvUserInfoMessage GONE and
        // tvUserTime VISIBLE showing "10:05".
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvUserInfoMessage.setVisibility(tvUserInfoMessageVisibility);
            this.tvUserTime.setVisibility(tvUserTimeVisibility);
            this.tvUserTime.setText(itemCreatedAtFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
