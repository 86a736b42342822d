/*
 * Binds the search screen's two variables, histroyStatus and keyWord, to its views and feeds edits
 * of searchEdit back into keyWord. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies the property change and requests a rebind. executeBindings later takes and clears the
 * bits under the object lock and updates only the views whose bits are set. Bit 0x1 stands for
 * histroyStatus, 0x2 for keyWord and 0x4 for a full refresh. The constructor triggers the full
 * refresh through invalidateAll, so the first pass applies every value and installs the text
 * watcher.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 5 to 9 of the ten-slot bindings array by id; slots 0 to 4 are the root and
        // the views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchHistoryDelete, 5);
        sViewsWithIds.put(R.id.ll_hot, 6);
        sViewsWithIds.put(R.id.hotTitle, 7);
        sViewsWithIds.put(R.id.searchHotRv, 8);
        sViewsWithIds.put(R.id.relationRv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the binding tags now that mapBindings has used them to fill the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.searchClear.setTag(null);
        this.searchEdit.setTag(null);
        this.searchHistoryRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x4 alone makes every block in executeBindings run
                // on the next pass.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false and leave the state unchanged.
        if (40 == variableId) {
            setHistroyStatus((int) variable);
        }
        else if (78 == variableId) {
            setKeyWord((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setHistroyStatus(-2) leaves flags 0x1, so 0x1 & 0x5 reruns only the history block
     * and hides mboundView3 and searchHistoryRv, while the keyWord block is skipped.
     */
    public void setHistroyStatus(int HistroyStatus) {
        this.mHistroyStatus = HistroyStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Also called by the inverse listener on each edit. The rebind then writes the same text back,
     * which TextViewBindingAdapter.setText skips when the view already shows it, so typing does
     * not loop.
     */
    public void setKeyWord(@Nullable java.lang.String KeyWord) {
        this.mKeyWord = KeyWord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int histroyStatus = mHistroyStatus;
        java.lang.String keyWord = mKeyWord;
        int historyVisibility = 0;
        int searchClearVisibility = 0;

        // Mask 0x5 is histroyStatus or full refresh; any status other than -2, 0 included, shows
        // the history views.
        if ((dirtyFlags & 0x5L) != 0) {
            // a status of -2 hides the history block
            boolean histroyStatusHidden = histroyStatus == -2;
            if(histroyStatusHidden) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            historyVisibility = histroyStatusHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Null counts as length 0, so null and empty text both hide the clear button;
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            boolean keyWordNotEmpty = (keyWord != null ? keyWord.length() : 0) > 0;
            if(keyWordNotEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // the clear button is only visible while there is text
            searchClearVisibility = keyWordNotEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setVisibility(historyVisibility);
            this.searchHistoryRv.setVisibility(historyVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.searchClear.setVisibility(searchClearVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, keyWord);
        }
        // Only a full refresh attaches the watcher, so it is set once per invalidateAll rather
        // than on every keyWord change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
    }
    private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into keyWord
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            setKeyWord(callbackArg_0);
        }
    };
}
