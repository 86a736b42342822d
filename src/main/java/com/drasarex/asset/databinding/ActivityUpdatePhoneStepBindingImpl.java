/*
 * Binds the update-phone-step layout to four values (a phone number, a verification code, a
 * first-send flag and a countdown time), with both text fields copying user input back into those
 * values. Each setter marks one dirty bit and schedules a rebind. executeBindings turns the bits
 * into visibility, enabled state, text colour and labels, touching only views whose inputs
 * changed. The phone value gates the rest: the send button is enabled and blue only once a phone
 * is entered, and commit also needs a six-character code. The constructor maps the views, clears
 * their tags and calls invalidateAll, whose bit makes the first pass refresh everything and attach
 * both text watchers.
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

public class ActivityUpdatePhoneStepBindingImpl extends ActivityUpdatePhoneStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 10 of the 11-slot array go to views that have only an id; slots 0 to 7 are
        // the other views the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateTitle, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.iv2, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phone
            //         is setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputContent);
            setPhone(callbackArg_0);
        }
    };
    /**
     * Does the same for inputContent1 and the code value. An edit here also re-evaluates commit,
     * because code changes fall under the 0x13 mask.
     */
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
     * Bit 0x1 marks code, 0x2 phone, 0x4 the first-send flag, 0x8 time and 0x10 a full refresh.
     * The initial -1 sets every bit until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    public ActivityUpdatePhoneStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePhoneStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[3]
            , (SimpleTitleView) bindings[8]
            );
        this.clearContent.setTag(null);
        this.clearContent1.setTag(null);
        this.commit.setTag(null);
        this.inputContent.setTag(null);
        this.inputContent1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sendCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask that executeBindings tests (0x11, 0x12, 0x13, 0x14,
                // 0x18 and 0x10), so this single bit refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Ids 51, 37, 13 and 91 match the ids each setter passes to notifyPropertyChanged, and an
        // unknown id returns false. Null for the flag or the time throws on unboxing.
        boolean variableSet = true;
        if (51 == variableId) {
            setCode((String) variable);
        }
        else if (37 == variableId) {
            setPhone((String) variable);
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
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        // A phone change sets 0x2, which falls in both 0x12 and 0x13, so the send button, the
        // clear icon and commit are all recomputed.
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsFirstSendCode(boolean IsFirstSendCode) {
        this.mIsFirstSendCode = IsFirstSendCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTime(int Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with a local field count of 0, so there are no observable fields whose
        // changes could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock, so setter calls made during this pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String code = mCode;
        String phone = mPhone;
        boolean isFirstSendCode = mIsFirstSendCode;
        int time = mTime;
        int codeLength = 0;
        int clearContent1Visibility = 0;
        boolean phoneNotEmpty = false;
        int sendCodeTextColor = 0;
        int clearContentVisibility = 0;
        String sendCodeText = null;
        String timeString = null;
        int mboundView4Visibility = 0;
        int sendCodeVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // read (code != null) ? (code.length()) : (0)
            codeLength = (code != null) ? code.length() : 0;
            boolean codeNotEmpty = codeLength > 0;
            if ((dirtyFlags & 0x11L) != 0) {
                if (codeNotEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            clearContent1Visibility = codeNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // read ((phone != null) ? (phone.length()) : (0)) > (0)
            phoneNotEmpty = ((phone != null) ? phone.length() : 0) > 0;
            if ((dirtyFlags & 0x12L) != 0) {
                if (phoneNotEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // Bit 0x4000 records a non-empty phone for the commit check below. For example,
                // phone "5551234" with code "123456" sets 0x4000 and gives codeEqual6 true. With
                // an empty phone, 0x2000 is set instead, codeEqual6 stays false, and commit is
                // disabled whatever the code.
                if (phoneNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // Picks app_bg_blue when a phone is entered and font_gray9 otherwise, resolved
                // through sendCode's context.
                sendCodeTextColor = getColorFromResource(sendCode, phoneNotEmpty ? R.color.app_bg_blue : R.color.font_gray9);
                clearContentVisibility = phoneNotEmpty ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (isFirstSendCode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read isFirstSendCode ? @string/send_code : @string/again_send_code
            Resources sendCodeResources = sendCode.getResources();
            sendCodeText = sendCodeResources.getString(isFirstSendCode ? R.string.send_code : R.string.again_send_code);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read (time) == (0)
            boolean timeEqual0 = time == 0;
            // setTime(0) shows sendCode and hides the countdown; setTime(59) shows "59" and hides
            // sendCode. Any non-zero value, negative included, counts as running.
            timeString = String.valueOf(time);
            if ((dirtyFlags & 0x18L) != 0) {
                if (timeEqual0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // the countdown text replaces the send button while time is running
            mboundView4Visibility = timeEqual0 ? View.GONE : View.VISIBLE;
            sendCodeVisibility = timeEqual0 ? View.VISIBLE : View.GONE;
        }
        // the code length is only checked when a phone number has been entered
        boolean codeEqual6 = (dirtyFlags & 0x4000L) != 0 && ((code != null) ? code.length() : codeLength) == 6;
        // When neither the code bit nor the phone bit is set, commitEnabled is false, but the 0x13
        // guard below then skips setEnabled, so commit keeps its previous state.
        boolean commitEnabled = ((dirtyFlags & 0x13L) != 0) ? (phoneNotEmpty ? codeEqual6 : false) : false;

        if ((dirtyFlags & 0x12L) != 0) {
            this.clearContent.setVisibility(clearContentVisibility);
            TextViewBindingAdapter.setText(this.inputContent, phone);
            this.sendCode.setTextColor(sendCodeTextColor);
            // The phone decides whether sendCode is enabled, while the time decides whether it is
            // shown, so during a countdown the button is hidden even when a phone is entered.
            this.sendCode.setEnabled(phoneNotEmpty);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.clearContent1.setVisibility(clearContent1Visibility);
            TextViewBindingAdapter.setText(this.inputContent1, code);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.commit.setEnabled(commitEnabled);
        }
        // Both watchers are attached only on a full refresh (bit 0x10), not on every text change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputContentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputContent1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputContent1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, timeString);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.sendCode.setVisibility(sendCodeVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.sendCode, sendCodeText);
        }
    }
}
