/*
 * Fills one service list row from a ServiceDetailData. executeBindings reads the picture, title,
 * intro, tag text and colour, hot flag and price from the item and writes them to the row's views.
 * setItem and invalidateAll only mark bits in mDirtyFlags under a lock and request a rebind; the
 * writing happens later, when executeBindings takes and clears those bits. Bit 0x1 marks a new
 * item and 0x2 a full refresh, and either one rewrites every view.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemListServerBindingImpl extends ItemListServerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so every slot, root included, is filled from a binding tag in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 is the tag label and mboundView5 the price text; they are kept privately here
     * because the base class exposes only iv1, tv1 and tv2.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemListServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, image 1, tag label 2, title 3, intro 4, price 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.iv1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough to rewrite all views, and it replaces the all-ones
                // starting value.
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
        // Only id 1 is accepted; any other id returns false, and a value that is not a
        // ServiceDetailData fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.ServiceDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.bean.ServiceDetailData Item) {
        // The item is stored before the dirty bit is set, so a binding pass that sees the bit
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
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
        synchronized(this) {
            // Taking and clearing the flags under one lock lets an item set during this pass mark
            // a new bit and get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrice = null;
        java.lang.String itemIntro = null;
        java.lang.String itemTagStr = null;
        java.lang.String itemTitle = null;
        com.drasarex.asset.bean.ServiceDetailData item = mItem;
        java.lang.String itemPicture = null;
        int mboundView2TagShowAndroidColorFFEEEEMboundView2TagShowAndroidColorEEEEE = 0;
        int itemTagBackground = 0;
        int itemIsHot0 = 0;
        boolean itemIsHot = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the strings null, the tag background 0 and the hot value 0;
                // the test below turns that 0 into a hidden tag.
                if (item != null) {
                    // read item.getIntro()
                    itemIntro = item.getIntro();
                    // read item.getTagStr()
                    itemTagStr = item.getTagStr();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getPicture()
                    itemPicture = item.getPicture();
                    // read item.getTagBackground()
                    itemTagBackground = item.getTagBackground();
                    // read item.is_hot()
                    itemIsHot0 = item.is_hot();
                    // read item.getPrice()
                    itemPrice = item.getPrice();
                }


                // read item.is_hot() == 0
                itemIsHot = (itemIsHot0) == (0);
            // itemIsHot is true when is_hot() is 0. Example: is_hot() = 1 gives false and a
            // VISIBLE tag label, while is_hot() = 0 or a null item gives true and GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsHot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.is_hot() == 0 ? View.GONE : View.VISIBLE
                mboundView2TagShowAndroidColorFFEEEEMboundView2TagShowAndroidColorEEEEE = ((itemIsHot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture goes to loadImage with 4 and nulls for the remaining options and corner
            // type, as written. The tag label gets its text, visibility and background from the
            // item. The price passes 2 where the patent and trademark rows pass 1.
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.iv1, itemPicture, null, 4, null, null, (RoundedCornersTransformation.CornerType)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTagStr);
            this.mboundView2.setVisibility(mboundView2TagShowAndroidColorFFEEEEMboundView2TagShowAndroidColorEEEEE);
            com.wellanix.framework.util.BindingAdapterUtil.background(this.mboundView2, itemTagBackground);
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.mboundView5, itemPrice, false, false, false, false, 2, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, itemIntro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
