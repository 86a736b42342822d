/*
 * Concrete binding for item_staff_feedback that writes four TicketBean values into a LinearLayout:
 * SNAndTitle, the type name and the formatted creation time as text, and the ticket state through
 * BindingUtils.feedBackStatus. setItem stores the bean, sets flag 0x1 and schedules a rebind.
 * executeBindings snapshots and clears the flags under the lock, reads the getters when work is
 * pending, then applies all four values in one step.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.bean.TicketBean;

/**
 * 功能：专员，工单列表
 */
public class ItemStaffFeedbackBindingImpl extends ItemStaffFeedbackBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id table is needed: every slot is filled from a binding tag in the layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView tvSnAndTitle;
  @NonNull
  private final TextView tvTypeName;
  @NonNull
  private final TextView tvCreatedAt;

  public ItemStaffFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root at 0, three text views at 1 to 3 and itemOrderType at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemStaffFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        );
    // The parent constructor has already stored slot 4 in itemOrderType, so its tag is cleared
    // through that field.
    this.itemOrderType.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvSnAndTitle = (TextView) bindings[1];
    this.tvSnAndTitle.setTag(null);
    this.tvTypeName = (TextView) bindings[2];
    this.tvTypeName.setTag(null);
    this.tvCreatedAt = (TextView) bindings[3];
    this.tvCreatedAt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-invalidation flag is set, but the 0x3 mask still passes, so even a null item
      // is written on the first pass.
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
    // A value under id 1 that is not a TicketBean throws ClassCastException at this cast.
    if (1 == variableId) {
      setItem((TicketBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable TicketBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.drasarex.asset.bean.TicketBean item = mItem;
    java.lang.String itemSNAndTitle = null;
    java.lang.String itemCreated_at_format = null;
    java.lang.String itemTicket_state = null;
    java.lang.String itemType_name = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves all four values null, and they are passed on as null.
        if (item != null) {
          // read item.SNAndTitle
          itemSNAndTitle = item.getSNAndTitle();
          // read item.created_at_format
          itemCreated_at_format = item.getCreated_at_format();
          // read item.ticket_state
          itemTicket_state = item.getTicket_state();
          // read item.type_name
          itemType_name = item.getType_name();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The state string goes through BindingUtils.feedBackStatus instead of setText, so that
      // method decides how itemOrderType shows it.
      com.drasarex.asset.utils.BindingUtils.feedBackStatus(this.itemOrderType, itemTicket_state);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnAndTitle, itemSNAndTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, itemType_name);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAt, itemCreated_at_format);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
