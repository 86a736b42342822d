/*
 * Binds a StaffData worker and a product name onto the low-connect layout: the worker's name and
 * post name go into tvName and tvTitle, and the product name goes into tvTypeName. Setters and
 * invalidateAll record which inputs changed as bits in mDirtyFlags under a lock, then ask for a
 * rebind. executeBindings later copies and clears those bits and writes only the views whose
 * inputs changed. Views without expressions are found through sViewsWithIds and handed to the
 * superclass constructor, which keeps them as fields.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.StaffData;

public class LayoutLowConnectBindingImpl extends LayoutLowConnectBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 4 to 11 are filled this way, while slots 0 to 3 hold the root and the three
        // bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_inline_transcation, 4);
        sViewsWithIds.put(R.id.tv_counter_price, 5);
        sViewsWithIds.put(R.id.view_space_horizontal, 6);
        sViewsWithIds.put(R.id.tv_inline_worker, 7);
        sViewsWithIds.put(R.id.tv_worker_info, 8);
        sViewsWithIds.put(R.id.view_space_vertical, 9);
        sViewsWithIds.put(R.id.tv_inline_type, 10);
        sViewsWithIds.put(R.id.tv_inline_qq, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutLowConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 12-slot array, one slot per view the layout exposes, and passes
        // it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutLowConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the order of the superclass constructor's view
        // parameters. A slot whose view is not of the cast type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (View) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[9]
                , (View) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and the three bound text views once they are mapped.
        // setRootTag then attaches this binding to the root, and invalidateAll schedules the first
        // full bind.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTypeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, which matches both masks tested in executeBindings, so every bound
            // view is written on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes the two ids that the setters report through notifyPropertyChanged to those typed
        // setters. Any other id returns false so the caller knows it was not handled. A variable
        // of the wrong type throws ClassCastException.
        switch (variableId) {
            case 15: {
                setProductName((String) variable);
                return true;
            }
            case 23: {
                setWorker((StaffData) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProductName(@Nullable String ProductName) {
        // The value is stored before the dirty bit is set, so a bind pass that sees 0x1 also reads
        // the new name.
        this.mProductName = ProductName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setWorker(@Nullable StaffData Worker) {
        this.mWorker = Worker;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productName = mProductName;
        java.lang.String workerPost_name = null;
        java.lang.String workerName = null;
        StaffData worker = mWorker;

        // 0x6 means the worker changed or a full rebind is due. For example, setWorker alone
        // leaves 0x2: 0x2 & 0x6 = 0x2, so the names are read, while 0x2 & 0x5 = 0, so tvTypeName
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null worker leaves both strings null, and null is what the two text views then
            // receive.
            if (worker != null) {
                // read worker.Name
                workerName = worker.getName();
                // read worker.post_name
                workerPost_name = worker.getPost_name();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, workerName);
            TextViewBindingAdapter.setText(this.tvTitle, workerPost_name);
        }
        // 0x5 covers a productName change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTypeName, productName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): productName
        flag 1 (0x2L): worker
        flag 2 (0x4L): null
    flag mapping end*/
}
