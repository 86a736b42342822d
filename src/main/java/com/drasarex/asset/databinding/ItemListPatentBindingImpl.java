/*
 * Binds one patent list row. A PatentBean set through setItem or setVariable is read in
 * executeBindings and written into the row's views. Three tag labels and a type label are shown or
 * hidden by the bean's own show flags. Setters and invalidateAll only record what changed in the
 * shared mDirtyFlags bit set, under a lock, and then ask for a rebind; executeBindings later takes
 * and clears that set, reads the bean once and writes every bound view. Bit 0x1 means the item
 * changed and bit 0x2 means a full refresh, and either one triggers the same full write.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

public class ItemListPatentBindingImpl extends ItemListPatentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only item_list_div is registered by id, into slot 8, so the divider is found through its
        // id; the other slots are filled from views carrying binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_list_div, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListPatentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at 0, the seven bound views at 1 to 7 and the divider at 8; the
        // private constructor then casts each slot into the parent class's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemListPatentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's binding tag is cleared once the view is held in a field; setRootTag
        // then links the root view to this binding so it can be found again from the view.
        this.imgType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag1.setTag(null);
        this.tag2.setTag(null);
        this.tag3.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        this.tvTypePrice.setTag(null);
        setRootTag(root);
        // The first full pass is scheduled here, so a row with no item yet still has its texts set
        // to null and its tags and type label set to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits, including the all-ones starting value,
                // because 0x2 alone already makes executeBindings write every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so this is true from construction until the first
            // executeBindings run clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable; a value that is not a PatentBean fails the cast with
        // ClassCastException, and any other id returns false without changing anything.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.PatentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.bean.PatentBean Item) {
        // The field is written before the dirty bit is set, so an executeBindings run that sees
        // the bit also reads the new bean from mItem.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) tells listeners of this binding that the item property changed;
        // requestRebind schedules executeBindings instead of running it immediately.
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
            // Copying and zeroing the flags under the same lock means a setItem that arrives while
            // views are being written sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTagShow0 = 0;
        java.lang.String stringValueOf = null;
        int itemTagShow1 = 0;
        java.lang.String itemTag0 = null;
        int itemShowGoodsType = 0;
        java.lang.String accounts = null;
        int itemTagShow2 = 0;
        com.drasarex.asset.bean.PatentBean item = mItem;
        boolean itemTagShow12 = false;
        boolean itemTagShow = false;
        java.lang.String itemTag2 = null;
        boolean itemShowGoodsType1 = false;
        java.lang.String itemTag1 = null;
        java.lang.String goodType = null;
        java.lang.String goodsPrice = null;
        boolean itemTagShow22 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read is skipped: all texts stay null, every show flag
                // stays false, and the three tags and the type label end up GONE.
                if (item != null) {
                    // read item.getIndexTag(0)
                    itemTag0 = item.getIndexTag(0);
                    // read item.getIndexTag(1)
                    itemTag1 = item.getIndexTag(1);
                    // read item.showIndexTag(1)
                    itemTagShow12 = item.showIndexTag(1);
                    // read item.showIndexTag(0)
                    itemTagShow = item.showIndexTag(0);
                    // read item.getGoods_type_str()
                    goodType = item.getGoods_type_str();
                    // read item.getIndexTag(2)
                    itemTag2 = item.getIndexTag(2);
                    // read item.hasGoodsType()
                    itemShowGoodsType1 = item.hasGoodsType();
                    // read item.getAccounts()
                    accounts = item.getAccounts();
                    // read item.getGoods_price()
                    goodsPrice = item.getGoods_price();
                    // read item.showIndexTag(2)
                    itemTagShow22 = item.showIndexTag(2);
                    // read item.getGoods_industry_str()
                    stringValueOf = item.getGoods_industry_str();
                }
            // These branch bits only record, in the local copy, which way each show flag went; the
            // visibilities themselves are computed from the booleans just below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTagShow12) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTagShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowGoodsType1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTagShow22) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // The index names are crossed. Example: showIndexTag(1) true and showIndexTag(0)
                // false give itemTagShow0 = VISIBLE, which drives tag2, and itemTagShow1 = GONE,
                // which drives tag1.
                itemTagShow0 = ((itemTagShow12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                itemTagShow1 = ((itemTagShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                itemShowGoodsType = ((itemShowGoodsType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                itemTagShow2 = ((itemTagShow22) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // imgType is a TextView here and shows the industry string. The price goes through
            // BindingUtils.formatPrice with its flags and numbers fixed as written, so a change to
            // price display belongs in that helper.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgType, stringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag1, itemTag0);
            this.tag1.setVisibility(itemTagShow1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag2, itemTag1);
            this.tag2.setVisibility(itemTagShow0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag3, itemTag2);
            this.tag3.setVisibility(itemTagShow2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, accounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, goodType);
            this.tvType.setVisibility(itemShowGoodsType);
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.tvTypePrice, goodsPrice, false, false, false, false, 1, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
