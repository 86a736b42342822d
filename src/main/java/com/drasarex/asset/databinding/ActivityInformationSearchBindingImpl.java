/*
 * Binds a search screen's layout to one string, keyWord, in both directions. mapBindings collects
 * the layout's views into a six-slot array, the constructor hands them to the superclass, and
 * invalidateAll schedules the first pass. Each pass of executeBindings copies keyWord into the
 * edit field and shows the clear icon only when keyWord is non-empty. On a full refresh it also
 * installs a text watcher, whose listener feeds typed text back through setKeyWord. setKeyWord
 * sets a dirty bit and asks for another pass, so the dirty-flag word, guarded by this object's
 * lock, is the state every method shares.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityInformationSearchBindingImpl extends ActivityInformationSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are filled by looking up these view ids; slot 0 holds the root, and slots 1
        // and 2 hold the edit field and clear icon that the expressions update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit field's text changes: it reads the current text and pushes it into
        // keyWord through setKeyWord, so typing sets flag 0x1 and the clear icon's visibility is
        // recomputed on the next pass.
        @Override
        public void onChange() {
            // Inverse of keyWord
            //         is keyWord.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // keyWord
            java.lang.String keyWord = mKeyWord;



            setKeyWord(((java.lang.String) (callbackArg_0)));
        }
    };

    public ActivityInformationSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array to slots 0 through 5, the highest index read by the private
        // constructor; a smaller count would leave bindings[5] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInformationSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and the two bound views are cleared once those views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.searchClear.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 alone discards any pending 0x1, but nothing is
                // lost: every block in executeBindings tests a mask that includes 0x2, so this one
                // bit runs them all, including the watcher install.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example the 0x1 left by setKeyWord before the
            // scheduled pass has cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 78 is the only variable id this binding accepts; any other id changes nothing and
        // returns false, so the caller can tell the variable does not belong here.
        if (78 == variableId) {
            setKeyWord((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyWord(@Nullable java.lang.String KeyWord) {
        this.mKeyWord = KeyWord;
        synchronized(this) {
            // Bit 0x1 marks keyWord as changed; it is OR-ed under the lock so a concurrent
            // snapshot in executeBindings cannot lose it, and requestRebind below then schedules
            // the pass that reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local observed fields, so no id can match and this reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setter running during
            // the rest of this pass sets a fresh bit and triggers another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyWord = mKeyWord;
        boolean searchClearValue1 = false;

        // Either bit recomputes the clear icon's state: keyWord "abc" has length 3, so it is
        // shown, while null or "" give 0 and hide it with GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (keyWord != null ? keyWord.length() : 0) > 0
                searchClearValue1 = (keyWord != null ? keyWord.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, keyWord);
            this.searchClear.setVisibility(((searchClearValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Only a full refresh (bit 0x2) installs the watcher, so it is attached on the first pass
        // and after invalidateAll, not on each update driven by setKeyWord.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyWord
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
