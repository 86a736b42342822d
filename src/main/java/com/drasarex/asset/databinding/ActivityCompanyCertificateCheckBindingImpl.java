/*
 * Concrete binding for the company certificate check layout: it locates the layout's views once,
 * passes them to the abstract parent and keeps a dirty-flag word that drives rebinding. The
 * constructor maps the root and nine views with ids into a ten-slot array. It then calls
 * invalidateAll, which marks the binding dirty and asks for a rebind. executeBindings only clears
 * the flags, since no view expression is bound here.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ActivityCompanyCertificateCheckBindingImpl extends ActivityCompanyCertificateCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, and slot 0 is kept
        // for the root. Example: R.id.hi_code maps to 7, mapBindings stores that view in
        // bindings[7], and the constructor casts it to the first HeadInputView argument, which
        // becomes hiCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_company_certificate_title, 1);
        sViewsWithIds.put(R.id.ll_fail_company_cause, 2);
        sViewsWithIds.put(R.id.tv_fail_company_cause, 3);
        sViewsWithIds.put(R.id.ll_company_hint, 4);
        sViewsWithIds.put(R.id.hi_group_name, 5);
        sViewsWithIds.put(R.id.hi_person_name, 6);
        sViewsWithIds.put(R.id.hi_code, 7);
        sViewsWithIds.put(R.id.img_licence, 8);
        sViewsWithIds.put(R.id.tv_commit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompanyCertificateCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyCertificateCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable object is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.drasarex.asset.widget.HeadInputView) bindings[7]
            , (com.drasarex.asset.widget.HeadInputView) bindings[5]
            , (com.drasarex.asset.widget.HeadInputView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.noober.background.view.BLLinearLayout) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[2]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        // variable id of "bean"
        if (25 == variableId) {
            setBean((com.drasarex.asset.bean.CompanyCertificate) variable);
        }
        else {
            // Any other id yields false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.drasarex.asset.bean.CompanyCertificate Bean) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock invalidateAll uses, so a flag set
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
