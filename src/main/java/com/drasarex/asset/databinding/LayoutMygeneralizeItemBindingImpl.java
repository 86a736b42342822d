/*
 * Concrete binding for the generalize item. setIcon and setName store their values, set a dirty
 * bit under a lock and request a rebind. executeBindings later loads the icon through
 * BindingAdapterUtil.loadImage and writes the name into tvItemInfo. sViewsWithIds is null, so each
 * of the three slots holds a bound view: the root, the icon and the text.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellanix.framework.util.BindingAdapterUtil;

public class LayoutMygeneralizeItemBindingImpl extends LayoutMygeneralizeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutMygeneralizeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the icon at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMygeneralizeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The tags on all three views are cleared once mapped. The binding is then attached to the
        // root, and a full bind is scheduled.
        this.imgMgIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit matches both 0x5 and 0x6, so the icon and the name are both
            // written on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 54: {
                // The cast to Integer is unboxed for setIcon, so a null variable throws
                // NullPointerException and a non-Integer one throws ClassCastException.
                setIcon((Integer) variable);
                return true;
            }
            case 42: {
                setName((String) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIcon(int Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        // The value is stored before the bit is set, so the pass that sees 0x2 reads this name.
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running mid-pass sets new bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read even when their bits are clear; only the masks below decide which
        // views are written.
        int icon = mIcon;
        java.lang.String name = mName;

        // 0x5 means the icon changed or a full rebind is due. For example, after setName alone the
        // flags are 0x2: 0x2 & 0x5 = 0 skips loadImage, and 0x2 & 0x6 = 0x2 rewrites the text.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterUtil.loadImage(this.imgMgIcon, icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvItemInfo, name);
        }
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
