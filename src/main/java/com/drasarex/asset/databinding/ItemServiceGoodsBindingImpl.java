/*
 * Fills a goods card from a HotServiceBean: picture into isgIv, goods_name into isgTvTitle, intro
 * into isgTvContent and a formatted price into isgTvPrice. A tag text goes to a second TextView
 * and is shown only when the item is hot. setItem stores the bean and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock, reads
 * every getter once and writes all views together. A null item leaves every read at its default,
 * so the texts are set from null, the tag background gets 0 and the tag view is hidden.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemServiceGoodsBindingImpl extends ItemServiceGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // All bits start set; invalidateAll in the constructor narrows this to 0x2 before any pass
    // runs.
    private long mDirtyFlags = -1L;

    public ItemServiceGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 tagged views: index 0 root, 1 image, 2 tag text, 3 title, 4 intro, 5 price, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemServiceGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[1]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[3]
            );
        this.isgIv.setTag(null);
        this.isgTvContent.setTag(null);
        this.isgTvPrice.setTag(null);
        this.isgTvTitle.setTag(null);
        // mboundView2 is the tag text; it has no public field and is reached only through this
        // reference.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            setItem((com.drasarex.asset.bean.HotServiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drasarex.asset.bean.HotServiceBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone makes the next executeBindings refresh every view, since all of them
            // sit under the same 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id that setVariable matches for the item.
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
        // Copying and clearing the bits under the lock means a setItem that lands during the rest
        // of this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.HotServiceBean item = mItem;

        int itemIsHotViewGONE = 0;
        java.lang.String itemGetTagStr = null;
        java.lang.String itemGetPicture = null;
        int itemIsHot = 0;
        boolean itemIsHotBoolean = false;
        java.lang.String itemGetPrice = null;
        java.lang.String itemGetIntro = null;
        java.lang.String itemGetGoods_name = null;
        int itemGetTagBackground = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Getters run only for a non-null item; otherwise the defaults above stand, with
                // itemIsHot left at 0.
                if (item != null) {
                    // read item.tagStr
                    itemGetTagStr = item.getTagStr();
                    // read item.picture
                    itemGetPicture = item.getPicture();
                    // read item.price
                    itemGetPrice = item.getPrice();
                    // read item.intro
                    itemGetIntro = item.getIntro();
                    // read item.goods_name
                    itemGetGoods_name = item.getGoods_name();
                    // read item.tagBackground
                    itemGetTagBackground = item.getTagBackground();
                    // read item.is_hot
                    itemIsHot = item.is_hot();
                }


                // read item.is_hot == 0
                itemIsHotBoolean = (itemIsHot) == (0);
            // These bits go only into the local copy, which already holds 0x1 or 0x2 here, so no
            // later check changes.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsHotBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.is_hot == 0 ? View.GONE : View.VISIBLE
                itemIsHotViewGONE = ((itemIsHotBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: is_hot 1 gives VISIBLE for the tag, while is_hot 0 or a null item gives GONE,
        // so any nonzero value shows the tag.
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture URL, possibly null, goes to the shared image loader with its integer
            // option set to 4 and every other option null.
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.isgIv, itemGetPicture, (java.lang.Boolean) null, (java.lang.Integer) 4, (java.lang.Boolean) null, (java.lang.Boolean) null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isgTvContent, itemGetIntro);
            com.drasarex.asset.utils.BindingUtils.formatPrice(this.isgTvPrice, itemGetPrice, false, false, false, false, 2, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isgTvTitle, itemGetGoods_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetTagStr);
            // The tag's text is written before its visibility, so it is refreshed even when the
            // tag ends up hidden.
            this.mboundView2.setVisibility(itemIsHotViewGONE);
            com.wellanix.framework.util.BindingAdapterUtil.background(this.mboundView2, itemGetTagBackground);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.is_hot == 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.is_hot == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
