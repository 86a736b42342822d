/*
 * Concrete binding for the feedback evaluation screen. The constructor pulls the views out of the
 * bindings array, then executeBindings copies content into etFilter and turns the sign of result
 * into the enabled state of tvFeedBackCommit. A long of dirty flags, guarded by
 * synchronized(this), records what changed since the last pass: setContent and setResult each set
 * their own bit and request a rebind, invalidateAll sets the bit that forces a full pass, and
 * executeBindings takes and clears all bits at once. A listener on etFilter writes typed text back
 * through setContent, which makes content two-way.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedBackEvaluateBindingImpl extends ActivityFeedBackEvaluateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 to 11 of the bindings array; slots 0 to 2 are not listed here and
     * hold the root, etFilter and tvFeedBackCommit, which the constructor reads from the same
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drasarex.asset.R.id.yaf_title, 3);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_evaluate_select, 4);
        sViewsWithIds.put(com.drasarex.asset.R.id.rg_result, 5);
        sViewsWithIds.put(com.drasarex.asset.R.id.rb_1_result, 6);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_evaluate_title, 7);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_full_evaluate, 8);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_service_evaluate, 9);
        sViewsWithIds.put(com.drasarex.asset.R.id.rb_full_evaluate, 10);
        sViewsWithIds.put(com.drasarex.asset.R.id.rb_service_evaluate, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedBackEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index from 0 to 11 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (com.drasarex.asset.widget.RatingBar) bindings[10]
            , (com.drasarex.asset.widget.RatingBar) bindings[11]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[3]
            );
        // The three views with bound expressions have their tags cleared once they are held in
        // fields; invalidateAll at the end schedules the first full pass.
        this.etFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeedBackCommit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, not every bit, because each mask in executeBindings (0x6, 0x5,
                // 0x4) includes 0x4, so this one bit makes every step run, including the one that
                // installs the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a value changed after executeBindings last cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones that setContent and setResult pass to notifyPropertyChanged;
        // any other id leaves everything unchanged and returns false.
        if (57 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (59 == variableId) {
            // The Integer is unboxed on its way into setResult, so a null variable for this id
            // throws NullPointerException.
            setResult((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so the change is not lost between a pass that has just cleared them and the
        // rebind requested below.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setResult(int Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means any change made while the views are
            // being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        int result = mResult;
        long androidxDatabindingViewDataBindingSafeUnboxMResult = 0;
        boolean booleanTrueResult = false;

        // Worked case: setResult(3) leaves the flags at 0x2. Then 0x2 & 0x6 is non-zero and 3 > 0,
        // so tvFeedBackCommit is enabled, while 0x2 & 0x5 is zero and etFilter's text is left
        // alone. setResult(0) or any negative value disables the view.
        if ((dirtyFlags & 0x6L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxMResult = androidx.databinding.ViewDataBinding.safeUnbox(result);

                // read result > 0
                booleanTrueResult = (androidxDatabindingViewDataBindingSafeUnboxMResult) > (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFilter, content);
        }
        // Only a full pass (bit 0x4) installs the watcher. It is therefore attached after
        // construction and again only on invalidateAll, not on each content change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFilter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFilterandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvFeedBackCommit.setEnabled(booleanTrueResult);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Reads etFilter's current text and stores it through setContent, which sets the content bit
     * and requests a rebind; the next pass writes the same text back into etFilter.
     */
    private androidx.databinding.InverseBindingListener etFilterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content
            //         is content = ((com.google.android.material.textfield.TextInputEditText) view).getText().toString()
            java.lang.String inverseContentJavaLangStringGetContentEtFilterToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFeedBackEvaluateBindingImpl.this.etFilter);

        setContent(inverseContentJavaLangStringGetContentEtFilterToString);
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): result
        flag 2 (0x4L): null
    flag mapping end*/
}
