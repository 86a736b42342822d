/*
 * Binds a phone-and-code login form. It covers the two text fields, their clear icons, a send-code
 * button and a login button. The send-code button's label, colour, enabled state and visibility
 * follow the phone length, the isFirstSendCode flag and a countdown value. Each setter stores a
 * value, sets its dirty bit under the lock and schedules a rebind, and executeBindings takes and
 * clears the bits and touches only the affected views. Edits in the two EditTexts return through
 * the inverse listeners into setPhone and setCode. The constructor's closing invalidateAll makes
 * the first pass write every view and attach the watchers.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views: register lands at bindings[8] and passwordLogin at bindings[9].
        sViewsWithIds.put(R.id.register, 8);
        sViewsWithIds.put(R.id.passwordLogin, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The countdown text has no field in FragmentPhoneLoginBinding, so it is held only here and
     * filled from slot 4.
     */
    @NonNull
    private final android.widget.TextView countdownText;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPhone.get()
            //         is mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent);
            // setPhone sets bit 0x2 and schedules a rebind. The rebind's setText on inputContent
            // is skipped when the text already matches, so the echo does not loop.
            FragmentPhoneLoginBindingImpl.this.setPhone(((java.lang.String) (callbackArg_0)));
        }
    };
    private InverseBindingListener inputContent1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mCode.get()
            //         is mCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent1);
            // setCode sets bit 0x1 and schedules a rebind, and the setText on inputContent1 is
            // likewise skipped when the text is equal.
            FragmentPhoneLoginBindingImpl.this.setCode(((java.lang.String) (callbackArg_0)));
        }
    };

    public FragmentPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 10-slot array (indices 0 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 (the root) and 4 (countdownText) are not passed to the base class; for example,
        // sendCode comes from bindings[3] and login from bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.clearContent.setTag(null);
        this.clearContent1.setTag(null);
        this.inputContent.setTag(null);
        this.inputContent1.setTag(null);
        this.login.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countdownText = (android.widget.TextView) bindings[4];
        this.countdownText.setTag(null);
        this.sendCode.setTag(null);
        setRootTag(root);
        // Raises the full-rebind bit last, so the first pass writes every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings (0x11, 0x12, 0x13, 0x14, 0x18
                // and 0x10).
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
        // An unknown id returns false. A null isFirstSendCode or time throws NullPointerException
        // when unboxed, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // code
        if (51 == variableId) {
            setCode((java.lang.String) variable);
        }
        // phone
        else if (37 == variableId) {
            setPhone((java.lang.String) variable);
        }
        // isFirstSendCode
        else if (13 == variableId) {
            setIsFirstSendCode((boolean) variable);
        }
        // time
        else if (91 == variableId) {
            setTime((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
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
        // requestRebind only schedules the pass, so calling setTime once per countdown step costs
        // one pass per step.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means bits set by setters during this pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // code
        java.lang.String code = mCode;
        // phone
        java.lang.String phone = mPhone;
        // isFirstSendCode
        boolean isFirstSendCode = mIsFirstSendCode;
        // time
        int time = mTime;
        // code.length()
        int codeCodeLength = 0;
        // [code.length()] > 0
        boolean repeatCodeLength = false;
        // [code.length()] > 0 ? View.VISIBLE : View.GONE
        int clearContentOandroidViewViewVISIBLEOandroidViewViewGONE_1 = 0;
        // phone.length()
        int phonePhoneLength = 0;
        // [phone.length()] > 0
        boolean repeatPhoneLength = false;
        // [phone.length()] > 0 ? View.VISIBLE : View.GONE
        int clearContentOandroidViewViewVISIBLEOandroidViewViewGONE = 0;
        // [phone.length()] == 11
        boolean sendCodePhoneLength11Q = false;
        // [phone.length()] == 11 ? R.color.app_bg_blue : R.color.font_gray9
        int sendCodeT = 0;
        // isFirstSendCode ? @string/send_code : @string/again_send_code
        java.lang.String sendCodeIsFirstSendCodeAndroidStringSendCodeAndroidStringAgainSendCode = null;
        // time == 0
        boolean timeEqualsSafe0 = false;
        // String.valueOf(time)
        java.lang.String timeStringValueOfTime = null;
        // time == 0 ? View.GONE : View.VISIBLE
        int countdownTextOandroidViewViewVISIBLEOandroidViewViewGONE = 0;
        // time == 0 ? View.VISIBLE : View.GONE
        int sendCodeOandroidViewViewVISIBLEOandroidViewViewGONE = 0;
        // code.length() == 6
        boolean codeCodeLengthJavaLangObjectNull6 = false;
        // [phone.length()] > 0 ? [code.length() == 6] : [false]
        boolean repeatPhoneLengthCodeCodeLengthJavaLangObjectNull6 = false;

        // Mask 0x11 means code or full rebind. A null code counts as length 0, so clearContent1 is
        // GONE; "12" makes it VISIBLE.
        if((dirtyFlags & 0x11L) != 0) {
            if(code != null) {

                    // read code.length()
                    codeCodeLength = code.length();
            }


                // read [code.length()] > 0
                repeatCodeLength = (codeCodeLength) > (0);
            if((dirtyFlags & 0x11L) != 0) {
                if(repeatCodeLength) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read [code.length()] > 0 ? View.VISIBLE : View.GONE
                clearContentOandroidViewViewVISIBLEOandroidViewViewGONE_1 = ((repeatCodeLength) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x13 means code, phone or full rebind. Phone's length is needed for the phone-only
        // outputs (0x12) and also for the login state, which depends on code as well.
        if((dirtyFlags & 0x13L) != 0) {
            if(phone != null) {

                    // read phone.length()
                    phonePhoneLength = phone.length();
            }


                // read [phone.length()] > 0
                repeatPhoneLength = (phonePhoneLength) > (0);
            if((dirtyFlags & 0x12L) != 0) {
                if(repeatPhoneLength) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(repeatPhoneLength) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Only for phone or full rebind. A phone of exactly 11 characters, such as
            // "12345678901", enables sendCode and colours it app_bg_blue; 10 or 12 characters give
            // font_gray9 and disable it. The colour is resolved through sendCode's resources.
            if((dirtyFlags & 0x12L) != 0) {

                    // read [phone.length()] > 0 ? View.VISIBLE : View.GONE
                    clearContentOandroidViewViewVISIBLEOandroidViewViewGONE = ((repeatPhoneLength) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read [phone.length()] == 11
                    sendCodePhoneLength11Q = (phonePhoneLength) == (11);
                if(sendCodePhoneLength11Q) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                    // read [phone.length()] == 11 ? R.color.app_bg_blue : R.color.font_gray9
                    sendCodeT = getColorFromResource(sendCode, (sendCodePhoneLength11Q) ? (R.color.app_bg_blue) : (R.color.font_gray9));
            }
        }
        if((dirtyFlags & 0x14L) != 0) {
            // true selects the send_code string and false selects again_send_code, both read from
            // sendCode's resources.
            if(isFirstSendCode) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
                // read isFirstSendCode ? @string/send_code : @string/again_send_code
                if(isFirstSendCode) {
                        sendCodeIsFirstSendCodeAndroidStringSendCodeAndroidStringAgainSendCode = sendCode.getResources().getString(R.string.send_code);
            } else {
                        sendCodeIsFirstSendCodeAndroidStringSendCodeAndroidStringAgainSendCode = sendCode.getResources().getString(R.string.again_send_code);
                }
        }
        // Example: time 0 hides countdownText and shows sendCode. Time 45 shows "45" in
        // countdownText and hides sendCode. Any non-zero value, negative included, takes the
        // countdown branch.
        if((dirtyFlags & 0x18L) != 0) {

                // read time == 0
                timeEqualsSafe0 = (time) == (0);
                // read String.valueOf(time)
                timeStringValueOfTime = java.lang.String.valueOf(time);
            if((dirtyFlags & 0x18L) != 0) {
                if(timeEqualsSafe0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read time == 0 ? View.GONE : View.VISIBLE
                countdownTextOandroidViewViewVISIBLEOandroidViewViewGONE = ((timeEqualsSafe0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read time == 0 ? View.VISIBLE : View.GONE
                sendCodeOandroidViewViewVISIBLEOandroidViewViewGONE = ((timeEqualsSafe0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x4000 is set only when phone is non-empty, so the six-character code test runs only
        // then. Example: phone "123" with code "123456" enables login, while code "12345" or an
        // empty phone leaves it disabled.
        if((dirtyFlags & 0x4000L) != 0) {

                // read (code != null ? [code.length()] : [0]) == 6
                codeCodeLengthJavaLangObjectNull6 = ((code != null) ? (code.length()) : (codeCodeLength)) == (6);
        }
        // Uses mask 0x13, the same mask that guards login.setEnabled, so a change to either code
        // or phone refreshes the button.
        if((dirtyFlags & 0x13L) != 0) {

                // read [phone.length()] > 0 ? [code.length() == 6] : [false]
                repeatPhoneLengthCodeCodeLengthJavaLangObjectNull6 = ((repeatPhoneLength) ? (codeCodeLengthJavaLangObjectNull6) : (false));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCode, sendCodeIsFirstSendCodeAndroidStringSendCodeAndroidStringAgainSendCode);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, timeStringValueOfTime);
            this.countdownText.setVisibility(countdownTextOandroidViewViewVISIBLEOandroidViewViewGONE);
            // The visibility of sendCode follows time (0x18), its label follows isFirstSendCode
            // (0x14), and its colour and enabled state follow phone (0x12). Each input refreshes
            // only its own attributes.
            this.sendCode.setVisibility(sendCodeOandroidViewViewVISIBLEOandroidViewViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.login.setEnabled(repeatPhoneLengthCodeCodeLengthJavaLangObjectNull6);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.clearContent1.setVisibility(clearContentOandroidViewViewVISIBLEOandroidViewViewGONE_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent1, code);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.clearContent.setVisibility(clearContentOandroidViewViewVISIBLEOandroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent, phone);
            this.sendCode.setTextColor(sendCodeT);
            // The enabled state uses the same 11-character test as the colour, so a blue button is
            // always clickable and a grey one never is.
            this.sendCode.setEnabled(sendCodePhoneLength11Q);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full rebind, so there is one per invalidateAll and
            // none are added on ordinary edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContent1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: code
        0x2L: phone
        0x4L: isFirstSendCode
        0x8L: time
        0x10L: full rebind
        higher bits: which branch of each derived condition was taken
    flag mapping end*/
}
