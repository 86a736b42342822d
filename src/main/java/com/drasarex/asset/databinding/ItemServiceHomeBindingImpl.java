/*
 * Fills a service card from a ServiceTypeCheckSecondaryData item: picture as the background image,
 * title, intro and a formatted real_price in the three text views, and an icon chosen from is_hot.
 * setItem stores the item, sets dirty bit 0x1 and asks for a rebind. executeBindings then copies
 * and clears the bits under the lock, reads each getter once and writes every view when bit 0x1 or
 * 0x2 is set. Bit 0x2 comes from invalidateAll, which the constructor calls so the first pass runs
 * even before any item is given.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemServiceHomeBindingImpl extends ItemServiceHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // The root is kept only as llLayout in the base class, so unlike the goods card no private
    // view fields are needed here.
    private long mDirtyFlags = -1L;

    public ItemServiceHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 tagged views: root 0, background 1, icon 2, title 3, intro 4, price 5, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemServiceHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[1]
              , (android.widget.ImageView) bindings[2]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[3]
            );
        this.imgBg.setTag(null);
        this.imgIcon.setTag(null);
        this.llLayout.setTag(null);
        this.tvExplain.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
            setItem((com.drasarex.asset.bean.ServiceTypeCheckSecondaryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drasarex.asset.bean.ServiceTypeCheckSecondaryData Item) {
        this.mItem = Item;
        synchronized(this) {
            // One bit covers the whole item, and every view below is refreshed together on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copy and clear under the lock, so a concurrent setItem either lands in this copy or
            // sets a new bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.ServiceTypeCheckSecondaryData item = mItem;
        java.lang.String itemGetPicture = null;
        java.lang.String itemGetReal_price = null;
        boolean itemIsNewInt1 = false;
        android.graphics.drawable.Drawable androidDatabindingObservableIntItemIsHotIconHotDrawableIconNewDrawable = null;
        int itemIsNewInt1ViewGONEViewVISIBLE = 0;
        java.lang.String itemGetIntro = null;
        boolean itemIsHotInt1 = false;
        int itemIsHot = 0;
        java.lang.String itemGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter is skipped and itemIsHot stays 0, which hides the
                // icon and picks icon_new for it.
                if (item != null) {
                    // read item.picture
                    itemGetPicture = item.getPicture();
                    // read item.real_price
                    itemGetReal_price = item.getReal_price();
                    // read item.intro
                    itemGetIntro = item.getIntro();
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.is_hot
                    itemIsHot = item.is_hot();
                }
            // Both tests use the same is_hot value: 1 chooses icon_hot, 0 hides the icon, and any
            // other value shows icon_new.
            if((dirtyFlags & 0x3L) != 0) {


                    // read item.is_hot == 1
                    itemIsHotInt1 = (itemIsHot) == (1);
            }
            if((dirtyFlags & 0x3L) != 0) {


                // read item.is_hot == 0
                itemIsNewInt1 = (itemIsHot) == (0);
            }
            // These bits mark the chosen branches on the local copy only; mDirtyFlags is not
            // touched, and the 0x3 checks below still see the original bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsHotInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsNewInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.is_hot == 1 ? @drawable/icon_hot : @drawable/icon_new
                androidDatabindingObservableIntItemIsHotIconHotDrawableIconNewDrawable = getDrawableFromResource(this.imgIcon, ((itemIsHotInt1) ? (R.drawable.icon_hot) : (R.drawable.icon_new)));


                // read item.is_hot == 0 ? View.GONE : View.VISIBLE
                itemIsNewInt1ViewGONEViewVISIBLE = ((itemIsNewInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: is_hot 1 loads icon_hot and shows it, is_hot 0 loads icon_new but hides it, and
        // is_hot 2 loads icon_new and shows it.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background image goes through the shared loader with every option null.
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.imgBg, itemGetPicture, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null);
            this.imgIcon.setVisibility(itemIsNewInt1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIcon, androidDatabindingObservableIntItemIsHotIconHotDrawableIconNewDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain, itemGetIntro);
            // real_price feeds the formatter with the same fixed options the goods card uses for
            // its price.
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.tvPrice, itemGetReal_price, false, false, false, false, 2, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemGetTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.is_hot == 1 ? IconHot : IconNew
        flag 3 (0x8L): item.is_hot == 1 ? IconHot : IconNew
        flag 4 (0x10L): item.is_hot == 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.is_hot == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
