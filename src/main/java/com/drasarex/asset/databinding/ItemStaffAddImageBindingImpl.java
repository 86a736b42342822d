/*
 * Concrete binding for item_staff_add_image that shows the item string in imgShowSelect. setItem
 * stores the value, marks flag 0x1, notifies listeners of property 1 and requests a rebind.
 * executeBindings then snapshots and clears the flags. If either the item flag or the
 * full-invalidation flag is pending, it passes item to BindingAdapterUtil.loadImage with every
 * option null. imgDelect is located by id only and is not updated here.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ItemStaffAddImageBindingImpl extends ItemStaffAddImageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // imgDelect goes to slot 2; imgShowSelect at slot 1 is found through its binding tag, and slot
    // 0 is the root.
    sViewsWithIds.put(R.id.img_delect, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ItemStaffAddImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemStaffAddImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.imgShowSelect.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation flag, so the next pass runs even if setItem is never called.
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
      setItem((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable String Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners for property id 1 learn of the change, but the image itself updates only on the
    // scheduled pass.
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
    java.lang.String item = mItem;
    // Example: 0x2 from construction plus 0x1 from setItem gives 0x3, so the masked test passes
    // and loadImage runs once for both.
    if ((dirtyFlags & 0x3L) != 0) {
      com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.imgShowSelect, item, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null);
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
