/*
 * Concrete binding for item_staff_evaluate that copies a TicketInfoBean's resolve info and remark
 * into two text views. The constructor receives a ten-slot view array, hands seven id-mapped views
 * to the parent and keeps the root and both text views itself. setItem records the bean, sets flag
 * 0x1 and requests a rebind. executeBindings snapshots and clears the flags under the lock, reads
 * both strings when work is pending and writes them with TextViewBindingAdapter. The ratings and
 * the other labels are not set here.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.TicketInfoBean;

/**
 * 功能：评价
 */
public class ItemStaffEvaluateBindingImpl extends ItemStaffEvaluateBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Id-mapped slots start at 3 because slot 0 is the root and slots 1 and 2 hold the tagged text
    // views bound below.
    sViewsWithIds.put(R.id.tv_myevaluate, 3);
    sViewsWithIds.put(R.id.tv_is_resolve, 4);
    sViewsWithIds.put(R.id.tv_full_evaluate, 5);
    sViewsWithIds.put(R.id.tv_service_evaluate, 6);
    sViewsWithIds.put(R.id.tv_evaluate_feed, 7);
    sViewsWithIds.put(R.id.rb_full_evaluate, 8);
    sViewsWithIds.put(R.id.rb_service_evaluate, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView tvResolveInfo;
  @NonNull
  private final TextView tvRemark;

  public ItemStaffEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the total slot count: the root, two tagged views and seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemStaffEvaluateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.drasarex.asset.widget.RatingBar) bindings[8]
        , (com.drasarex.asset.widget.RatingBar) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvResolveInfo = (TextView) bindings[1];
    this.tvResolveInfo.setTag(null);
    this.tvRemark = (TextView) bindings[2];
    this.tvRemark.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      setItem((TicketInfoBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Setting the flag under the lock after executeBindings has cleared it keeps the change for the
   * next pass instead of losing it.
   */
  public void setItem(@Nullable TicketInfoBean Item) {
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
    com.drasarex.asset.bean.TicketInfoBean item = mItem;
    java.lang.String itemResolveInfo = null;
    java.lang.String itemRemark = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean both strings stay null, and both text views receive null.
        if (item != null) {
          // read item.resolveInfo
          itemResolveInfo = item.getResolveInfo();
          // read item.remark
          itemRemark = item.getRemark();
        }
    }
    // Values are read first and applied in a second step under the same mask, so 0x2 alone after
    // construction still writes both views.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResolveInfo, itemResolveInfo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, itemRemark);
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
