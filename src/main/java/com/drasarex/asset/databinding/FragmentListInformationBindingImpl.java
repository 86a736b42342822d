/*
 * Implements the fragment_list_information binding, whose single variable, isShowBtn, decides
 * whether the ivLookmore image is shown. setIsShowBtn sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings reacts to either bit by writing the image's
 * visibility. No observable fields are watched, so onFieldChange never reports a change.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import yz.drasarex.kit.R;

public class FragmentListInformationBindingImpl extends FragmentListInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The layout and rv_information views have ids but no expressions, so mapBindings places
        // them at slots 2 and 3; slot 0 is the NestedScrollView root and slot 1 is the ivLookmore
        // image.
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.rv_information, 3);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;
    private long mDirtyFlags = -1L;

    public FragmentListInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentListInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout observes an ObservableField.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.ivLookmore.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit; executeBindings tests 0x3, so either this bit or
            // the setter's bit refreshes the image.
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
        // 46 is the variable id that setIsShowBtn notifies; any other id returns false. A null
        // value fails when it is unboxed to boolean.
        if (46 == variableId) {
            setIsShowBtn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowBtn(boolean IsShowBtn) {
        this.mIsShowBtn = IsShowBtn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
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
        boolean isShowBtn = mIsShowBtn;
        // Starts at 0, which is View.VISIBLE: with isShowBtn true it stays 0, and with false it
        // becomes View.GONE.
        int isShowBtn_ImageViewGone = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if(isShowBtn) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // the button is hidden unless isShowBtn is set
            if (!isShowBtn) {
                    isShowBtn_ImageViewGone = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivLookmore.setVisibility(isShowBtn_ImageViewGone);
        }
    }
}
