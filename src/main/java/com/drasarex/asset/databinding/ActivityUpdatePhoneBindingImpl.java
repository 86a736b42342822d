/*
 * Connects the update-phone layout's views to three values (a verification code, a first-send flag
 * and a countdown time) and keeps them in step in both directions. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later reads those bits and
 * refreshes only the views that depend on changed values. Typing in inputContent1 flows back
 * through an inverse listener into setCode, so the code value follows the field. The constructor
 * maps the views first and then calls invalidateAll, whose bit makes the first pass refresh every
 * view and attach the text watcher.
 */
package com.drasarex.asset.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;

public class ActivityUpdatePhoneBindingImpl extends ActivityUpdatePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have only an id to fixed slots 6 to 9 of the 10-slot array that
        // mapBindings fills; slots 0 to 5 are the other views the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateTitle, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.inputContent, 8);
        sViewsWithIds.put(R.id.iv2, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputContent1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of code
            //         is setCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputContent1);
            setCode(callbackArg_0);
        }
    };

    /**
     * Bit 0x1 marks code, 0x2 the first-send flag, 0x4 the time and 0x8 a full refresh. Starting
     * at -1 sets every bit, so the binding reports pending work from the start; invalidateAll in
     * the constructor then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityUpdatePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reads the 10 views out of the inflated tree before the private constructor hands them to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (EditText) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[1]
            , (SimpleTitleView) bindings[6]
            );
        // Clears the tags that were used to locate these views, now that each one is held in a
        // field.
        this.clearContent1.setTag(null);
        this.commit.setTag(null);
        this.inputContent1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sendCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it is enough, because 0x8 falls inside every
                // mask that executeBindings tests (0x9, 0xa, 0xc and 0x8), so the next pass
                // refreshes all views whatever else was pending.
                mDirtyFlags = 0x8L;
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
        // Ids 51, 13 and 91 are the same ids each setter passes to notifyPropertyChanged, and any
        // other id returns false without changing state. The Boolean and Integer casts are
        // unboxed, so null for those two throws NullPointerException, and a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (51 == variableId) {
            setCode((String) variable);
        }
        else if (13 == variableId) {
            setIsFirstSendCode((Boolean) variable);
        }
        else if (91 == variableId) {
            setTime((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCode(@Nullable String Code) {
        // Marks bit 0x1 under the same lock that executeBindings uses to read and clear the flags;
        // notifyPropertyChanged then informs observers, and requestRebind schedules the pass that
        // updates the views.
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setIsFirstSendCode(boolean IsFirstSendCode) {
        this.mIsFirstSendCode = IsFirstSendCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTime(int Time) {
        // Any int is accepted here; the view logic only distinguishes zero from non-zero.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with a local field count of 0, so no observable fields are watched and
        // there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called while the views are
            // being updated sets fresh bits for another pass instead of having them wiped at the
            // end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String code = mCode;
        boolean isFirstSendCode = mIsFirstSendCode;
        int time = mTime;
        boolean codeEqual6 = false;
        int clearContent1Visibility = 0;
        String sendCodeText = null;
        String timeString = null;
        int sendCodeVisibility = 0;
        int mboundView2Visibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // read (code != null) ? (code.length()) : (0)
            int codeLength = (code != null) ? code.length() : 0;
            codeEqual6 = codeLength == 6;
            boolean codeNotEmpty = codeLength > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (codeNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            clearContent1Visibility = codeNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (isFirstSendCode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read isFirstSendCode ? @string/send_code : @string/again_send_code
            Resources sendCodeResources = sendCode.getResources();
            sendCodeText = sendCodeResources.getString(isFirstSendCode ? R.string.send_code : R.string.again_send_code);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read (time) == (0)
            boolean timeEqual0 = time == 0;
            // Any non-zero time, including a negative one, counts as running. For example,
            // setTime(30) sets only 0x4, so only this block and the countdown updates run: they
            // show "30" and hide sendCode, while the code views stay as they were.
            timeString = String.valueOf(time);
            if ((dirtyFlags & 0xcL) != 0) {
                if (timeEqual0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // the countdown text replaces the send button while time is running
            sendCodeVisibility = timeEqual0 ? View.VISIBLE : View.GONE;
            mboundView2Visibility = timeEqual0 ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.clearContent1.setVisibility(clearContent1Visibility);
            this.commit.setEnabled(codeEqual6);
            TextViewBindingAdapter.setText(this.inputContent1, code);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only when the full-refresh bit 0x8 is set, not on every code
            // change.
            TextViewBindingAdapter.setTextWatcher(this.inputContent1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputContent1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, timeString);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.sendCode.setVisibility(sendCodeVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.sendCode, sendCodeText);
        }
    }
}
