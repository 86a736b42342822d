/*
 * Concrete binding for item_staff_info that copies fields of a Notices item into the row's views.
 * One dirty-flag word records pending work: setItem sets bit 0x1 and invalidateAll sets the word
 * to 0x2. Both then call requestRebind, which leads to executeBindings. That method takes and
 * clears the flags under the object lock and writes the views if either bit was set. The operator
 * string goes into tvStaffNum and the formatted creation time into tvTime. The time and message
 * views are shown or hidden depending on whether their strings are empty.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ItemStaffInfoBindingImpl extends ItemStaffInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array;
     * slots 4 and 5 match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_staff_head, 4);
        sViewsWithIds.put(R.id.fl_item_staff_message, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStaffInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns six views. Slot 0 is the root, slots 4 and 5
        // come from sViewsWithIds, and the remaining slots are found by the tags that the
        // constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStaffInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once these views are held in fields, the tags used to find them are cleared.
        this.mboundView0.setTag(null);
        this.tvStaffInfoMessage.setTag(null);
        this.tvStaffNum.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find the
        // existing binding.
        setRootTag(root);
        // Forces a first pass so the views are written even if setItem is never called; with a
        // null item, both the time and the message view end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the initial all-ones value; 0x2 alone still passes
                // the 0x3 checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable. Any other id returns false so the caller knows it was not
        // handled, and a value that is not a Notices fails the cast with ClassCastException.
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
            // The bit is set under the lock so it is not lost if executeBindings is swapping the
            // word at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 1 changed before a rebind is requested,
        // rather than writing views here.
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
        // The flags are copied and reset under the lock, so a setItem that arrives while views are
        // being written sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOperator = null;
        java.lang.String itemCreatedAtFormat = null;
        java.lang.String itemContent = null;
        boolean isTimeIsEmpty = false;
        int tvStaffInfoMessageVisibility = 0;
        boolean isContentsIsEmpty = false;
        com.drasarex.asset.bean.Notices item = mItem;
        int tvTimeVisibility = 0;

        // Mask 0x3 covers both the item bit and the invalidate bit; either one recomputes every
        // value from the current mItem.
        if ((dirtyFlags & 0x3L) != 0L) {



                // With a null item every string stays null, TextUtils.isEmpty reports both as
                // empty, and both views become GONE.
                if (item != null) {
                    // read item.operator
                    itemOperator = item.getOperator();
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
                tvTimeVisibility = isTimeIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read !TextUtils.isEmpty(item.content) ? View.VISIBLE : View.GONE
                tvStaffInfoMessageVisibility = isContentsIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: content "Hi" with an empty created-at string leaves tvStaffInfoMessage VISIBLE
        // and tvTime GONE, and tvTime's text is set to the empty string.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvStaffInfoMessage.setVisibility(tvStaffInfoMessageVisibility);
            // TextViewBindingAdapter.setText returns early when the new text matches what the view
            // already shows, so an unchanged operator does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStaffNum, itemOperator);
            this.tvTime.setVisibility(tvTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemCreatedAtFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
