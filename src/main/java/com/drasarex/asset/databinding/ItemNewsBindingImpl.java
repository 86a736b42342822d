/*
 * Shows a NewsBean in a vertical row: the post date and title in two TextViews, an image that is
 * hidden unless the bean has a non-empty image string, and a description in a third TextView.
 * setItem stores the bean and sets bit 0x1, and invalidateAll, which the constructor runs, sets
 * bit 0x2. executeBindings takes the flags under the lock and, if either bit is set, rereads every
 * property and rewrites all four child views in one pass.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemNewsBindingImpl extends ItemNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All five views carry binding tags, so no id table is needed. The array has one slot per
        // view, with the root first and the children in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the binding marker does not stay on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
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
        // Only id 1 maps to the item. Other ids return false, and a value of another type fails
        // the cast with ClassCastException.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.bean.NewsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that property 1 changed before the rebind is scheduled.
        // The views themselves change only when executeBindings runs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.NewsBean item = mItem;
        java.lang.String mboundView1Value0 = null;
        java.lang.String mboundView2Value1 = null;
        boolean mboundView3Value2 = false;
        java.lang.String mboundView3Value3 = null;
        java.lang.String mboundView4Value4 = null;

        // All reads share the one mask 0x3, so any change to the item refreshes all four views,
        // not just the ones whose values differ.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.getPost_date()
                if (item != null) {
                    mboundView1Value0 = item.getPost_date();
                }
                // read item.getPost_title()
                if (item != null) {
                    mboundView2Value1 = item.getPost_title();
                }
                // read item.getImg() != null && item.getImg().length() > 0
                if (item != null) {
                    // Example: a null image string or one of length zero gives false, and the
                    // ImageView becomes GONE; a non-empty string gives true and VISIBLE. A null
                    // item also gives false.
                    mboundView3Value2 = item.getImg() != null && item.getImg().length() > 0;
                }
                // read item.getImg()
                if (item != null) {
                    mboundView3Value3 = item.getImg();
                }
                // read item.getDesc()
                if (item != null) {
                    mboundView4Value4 = item.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Value1);
            // Visibility is set first, but loadImage still runs with the same string when the view
            // is hidden, null included.
            this.mboundView3.setVisibility(((mboundView3Value2) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.mboundView3, mboundView3Value3, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Value4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
