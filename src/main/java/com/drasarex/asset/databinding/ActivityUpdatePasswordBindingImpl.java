/*
 * Keeps the password-update screen's views in step with seven bound values and writes typed text
 * back into them: password, phone, code, isFirstSendCode, showPassword, isOutLogin and a countdown
 * time. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x80, set by invalidateAll from the constructor, marks everything dirty, so the
 * first pass fills every view and attaches the text watchers. Three InverseBindingListener fields
 * feed edits in the phone, code and password fields back through the matching setters, which
 * starts another rebind.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

/**
 * Concrete binding that passes the located views to ActivityUpdatePasswordBinding and does the
 * dirty-bit bookkeeping; the bound fields such as mPassword are inherited from that superclass.
 */
public class ActivityUpdatePasswordBindingImpl extends ActivityUpdatePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        // Maps view ids to slots 11 to 14 of the 15-entry bindings array; these are views with no
        // binding expression, found by id, while the bound views occupy slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateTitle, 11);
        sViewsWithIds.put(R.id.iv1, 12);
        sViewsWithIds.put(R.id.iv2, 13);
        sViewsWithIds.put(R.id.iv3, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown or hidden together with clearContent, on the rule that the phone is non-empty and
     * mIsOutLogin is true.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Holds the countdown number while mTime is non-zero and is hidden at zero, when sendCode is
     * shown instead.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached in executeBindings whenever inputContent's text
        // changes; it reads the text as a String and pushes it through setPhone, so
        // phone-dependent views are recomputed on the next rebind.
        @Override
        public void onChange() {
            // Inverse of mPhone
            //         is mPhone = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent);
            // localize variables for thread safety
            // mPhone
            java.lang.String mPhone = ActivityUpdatePasswordBindingImpl.this.mPhone;

            setPhone(((java.lang.String) (callbackArg_0)));
        }
    };
    private androidx.databinding.InverseBindingListener inputContent1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for inputContent1 into setCode, which can enable commit once the code is
        // exactly six characters.
        @Override
        public void onChange() {
            // Inverse of mCode
            //         is mCode = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent1);
            // localize variables for thread safety
            // mCode
            java.lang.String mCode = ActivityUpdatePasswordBindingImpl.this.mCode;

            setCode(((java.lang.String) (callbackArg_0)));
        }
    };
    private androidx.databinding.InverseBindingListener inputContent2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for inputContent2 into setPassword, which drives the show-password icon
        // and the eight-character check for commit.
        @Override
        public void onChange() {
            // Inverse of mPassword
            //         is mPassword = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent2);
            // localize variables for thread safety
            // mPassword
            java.lang.String mPassword = ActivityUpdatePasswordBindingImpl.this.mPassword;

            setPassword(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * One bit per input: 0x1 password, 0x2 phone, 0x4 isFirstSendCode, 0x8 code, 0x10
     * showPassword, 0x20 isOutLogin, 0x40 time and 0x80 everything. It starts at -1, with all bits
     * set, and every access shown holds synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to collect the 15 views of the inflated root into an array, then hands
        // that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass its public view fields by slot; the 0 is the count of observable
        // local fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[11]
            );
        // Clears the tags used to locate each bound view, now that the views are held in fields.
        this.clearContent.setTag(null);
        this.clearContent1.setTag(null);
        this.commit.setTag(null);
        this.inputContent.setTag(null);
        this.inputContent1.setTag(null);
        this.inputContent2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.sendCode.setTag(null);
        this.showPasswordIcon.setTag(null);
        // Tags the root with this binding so it can be found from the root view later.
        setRootTag(root);
        // Marks all inputs dirty so the first executeBindings sets every view and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because every update mask in executeBindings
                // includes 0x80, so this bit alone selects every block.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 0x80, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * bind. A null passed for the Boolean or Integer ids throws NullPointerException when it is
     * unboxed into the primitive setter parameter.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setIsFirstSendCode((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setShowPassword((java.lang.Boolean) variable);
        }
        else if (77 == variableId) {
            setIsOutLogin((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setTime((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter runs in the same order: store the value, set its bit under the lock, notify with
     * the id setVariable uses (18 here), then request a rebind. The bit must be set before the
     * rebind so the pending pass sees it.
     */
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds the phone field text, sendCode's enabled state and colour, the clearContent
     * visibility and the commit check.
     */
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x4 picks between the send_code and again_send_code labels on sendCode.
     */
    public void setIsFirstSendCode(boolean IsFirstSendCode) {
        this.mIsFirstSendCode = IsFirstSendCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives clearContent1, the code field text and the commit check.
     */
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Bit 0x10 swaps the showPasswordIcon drawable between open and closed.
     */
    public void setShowPassword(boolean ShowPassword) {
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    /**
     * Bit 0x20 enables the phone field and, together with a non-empty phone, shows clearContent.
     */
    public void setIsOutLogin(boolean IsOutLogin) {
        this.mIsOutLogin = IsOutLogin;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives the countdown: zero shows sendCode, and any other value shows the number in
     * mboundView5.
     */
    public void setTime(int Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits in one locked step, so a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mPassword
        java.lang.String mPassword = this.mPassword;
        // mPhone
        java.lang.String mPhone = this.mPhone;
        // isFirstSendCode
        boolean isFirstSendCode = this.mIsFirstSendCode;
        // mCode
        java.lang.String mCode = this.mCode;
        // mShowPassword
        boolean mShowPassword = this.mShowPassword;
        // mIsOutLogin
        boolean mIsOutLogin = this.mIsOutLogin;
        // mTime
        int mTime = this.mTime;

        // mPassword.length()
        int mPasswordLength = 0;
        // mPassword.length() > 0 ? View.VISIBLE : View.GONE
        int mPasswordLengthInt0ViewVISIBLEViewGONE = 0;
        // mPhone.length() > 0
        boolean mPhoneLengthInt0 = false;
        // mPhone.length() > 0 ? @color/app_bg_blue : @color/font_gray9
        int mPhoneLengthInt0AndroidColorAppBgBlueAndroidColorFontGray9 = 0;
        // isFirstSendCode ? R.string.send_code : R.string.again_send_code
        java.lang.String isFirstSendCodeRStringSendCodeRStringAgainSendCode = null;
        // mCode.length()
        int mCodeLength = 0;
        // mCode.length() > 0 ? View.VISIBLE : View.GONE
        int mCodeLengthInt0ViewVISIBLEViewGONE = 0;
        // mShowPassword ? R.drawable.icon_password_oppen : R.drawable.icon_password_close
        android.graphics.drawable.Drawable mShowPasswordTrueIconPasswordOppenIconPasswordClose = null;
        // String.valueOf(mTime)
        java.lang.String mTimeStringValueOfTime = null;
        // mTime == 0 ? View.GONE : View.VISIBLE
        int mTimeInt0ViewGONEViewVISIBLE = 0;
        // mTime == 0 ? View.VISIBLE : View.GONE
        int mTimeInt0ViewVISIBLEViewGONE = 0;
        // mPhone.length() > 0 && mCode.length() == 6
        boolean mCodeLength6 = false;
        // mPhone.length() > 0 && mIsOutLogin ? View.VISIBLE : View.GONE
        int mPhoneLengthInt0AndMIsOutLoginViewVISIBLEViewGONE = 0;
        // mPhone.length() > 0 && mCode.length() == 6 && mPassword.length() >= 8
        boolean commitEnabled = false;

        // Password block: a null password counts as length 0, so the show-password icon is GONE.
        if ((dirtyFlags & 0x81L) != 0) {

            if (mPassword != null) {
                // read mPassword.length()
                mPasswordLength = mPassword.length();
            }
            // read mPassword.length() > 0
            boolean mPasswordLengthInt0 = (mPasswordLength) > (0);
            if((dirtyFlags & 0x81L) != 0) {
                if(mPasswordLengthInt0) {
                        // Bits from 0x100 upward record which branch each condition took; only
                        // 0x20000000 and 0x80000 are read back below, to gate the commit checks.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read mPassword.length() > 0 ? View.VISIBLE : View.GONE
                mPasswordLengthInt0ViewVISIBLEViewGONE = ((mPasswordLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xab covers every input that feeds a phone-based result: password, phone, code,
        // isOutLogin and 0x80.
        if ((dirtyFlags & 0xabL) != 0) {

            // read mPhone.length() > 0
            mPhoneLengthInt0 = ((mPhone != null) ? (mPhone.length()) : (0)) > (0);
            if((dirtyFlags & 0x82L) != 0) {
                if(mPhoneLengthInt0) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xa2L) != 0) {
                if(mPhoneLengthInt0) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x8bL) != 0) {
                if(mPhoneLengthInt0) {
                        // A non-empty phone sets 0x20000000, which alone allows the code-length
                        // check below; an empty phone leaves commit disabled without reading the
                        // code.
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                // read mPhone.length() > 0 ? @color/app_bg_blue : @color/font_gray9
                mPhoneLengthInt0AndroidColorAppBgBlueAndroidColorFontGray9 = ((mPhoneLengthInt0) ? (getColorFromResource(sendCode, R.color.app_bg_blue)) : (getColorFromResource(sendCode, R.color.font_gray9)));
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if((dirtyFlags & 0x84L) != 0) {
                // true shows the send_code string and false shows again_send_code.
                if(isFirstSendCode) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // read isFirstSendCode ? R.string.send_code : R.string.again_send_code
                isFirstSendCodeRStringSendCodeRStringAgainSendCode = ((isFirstSendCode) ? (sendCode.getResources().getString(R.string.send_code)) : (sendCode.getResources().getString(R.string.again_send_code)));
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // A null code keeps mCodeLength at 0, which hides clearContent1.
            if (mCode != null) {
                // read mCode.length()
                mCodeLength = mCode.length();
            }
            // read mCode.length() > 0
            boolean mCodeLengthInt0 = (mCodeLength) > (0);
            if((dirtyFlags & 0x88L) != 0) {
                if(mCodeLengthInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read mCode.length() > 0 ? View.VISIBLE : View.GONE
                mCodeLengthInt0ViewVISIBLEViewGONE = ((mCodeLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if((dirtyFlags & 0x90L) != 0) {
                if(mShowPassword) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read mShowPassword ? R.drawable.icon_password_oppen : R.drawable.icon_password_close
                mShowPasswordTrueIconPasswordOppenIconPasswordClose = ((mShowPassword) ? (getDrawableFromResource(showPasswordIcon, R.drawable.icon_password_oppen)) : (getDrawableFromResource(showPasswordIcon, R.drawable.icon_password_close)));
        }
        // Countdown block: with mTime 45, mboundView5 shows "45" and sendCode is GONE; with mTime
        // 0 the visibilities swap.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read mTime == 0
                boolean mTimeInt0 = (mTime) == (0);

                // read String.valueOf(mTime)
                mTimeStringValueOfTime = java.lang.String.valueOf(mTime);
            if((dirtyFlags & 0xc0L) != 0) {
                if(mTimeInt0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read mTime == 0 ? View.GONE : View.VISIBLE
                mTimeInt0ViewGONEViewVISIBLE = ((mTimeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read mTime == 0 ? View.VISIBLE : View.GONE
                mTimeInt0ViewVISIBLEViewGONE = ((mTimeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Falls back to mCodeLength when mCode is null; that value stays 0 in that case, so the
        // six-character check fails.
        if ((dirtyFlags & 0x20000000L) != 0) {
                // read mCode.length() == 6
                mCodeLength6 = ((mCode != null) ? (mCode.length()) : (mCodeLength)) == (6);
        }
        // clearContent and mboundView2 show only when the phone is non-empty and mIsOutLogin is
        // true; either one false gives GONE.
        if ((dirtyFlags & 0xa2L) != 0) {

                // read mPhone.length() > 0 && mIsOutLogin
                boolean mPhoneLengthInt0AndMIsOutLogin = ((mPhoneLengthInt0) ? (mIsOutLogin) : (false));
            if((dirtyFlags & 0xa2L) != 0) {
                if(mPhoneLengthInt0AndMIsOutLogin) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read mPhone.length() > 0 && mIsOutLogin ? View.VISIBLE : View.GONE
                mPhoneLengthInt0AndMIsOutLoginViewVISIBLEViewGONE = ((mPhoneLengthInt0AndMIsOutLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Combines the phone and code checks. When none of the commit inputs changed, mCodeLength6
        // is reset to false, but commit is then left alone because its update block uses the same
        // 0x8b mask.
        if ((dirtyFlags & 0x8bL) != 0) {

                // read mPhone.length() > 0 && mCode.length() == 6
                mCodeLength6 = ((mPhoneLengthInt0) ? (mCodeLength6) : (false));
            if((dirtyFlags & 0x8bL) != 0) {
                if(mCodeLength6) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
                mCodeLength6 = false;
        }
        // read mPassword.length() >= 8
        boolean mPasswordLengthInt8 = ((dirtyFlags & 0x80000L) != 0) && (((mPassword != null) ? (mPassword.length()) : (mPasswordLength)) >= (8));
        if ((dirtyFlags & 0x8bL) != 0) {
                // read mPhone.length() > 0 && mCode.length() == 6 ? mPassword.length() >= 8 : false
                commitEnabled = ((mCodeLength6) ? (mPasswordLengthInt8) : (false));
        }
        // batch finished

        if ((dirtyFlags & 0xa2L) != 0) {
                // View writes use the same masks as the computations, so a view is touched only
                // when one of its inputs changed.
                this.clearContent.setVisibility(mPhoneLengthInt0AndMIsOutLoginViewVISIBLEViewGONE);
                this.mboundView2.setVisibility(mPhoneLengthInt0AndMIsOutLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                this.clearContent1.setVisibility(mCodeLengthInt0ViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent1, mCode);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
                this.commit.setEnabled(commitEnabled);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent, mPhone);
                // sendCode is enabled only when the phone is non-empty.
                this.sendCode.setEnabled(mPhoneLengthInt0);
                this.sendCode.setTextColor(mPhoneLengthInt0AndroidColorAppBgBlueAndroidColorFontGray9);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // The phone field is editable only when mIsOutLogin is true.
                this.inputContent.setEnabled(mIsOutLogin);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Watchers are attached only when 0x80 is set, not on ordinary value changes, so
                // each is installed once per invalidateAll.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContentandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContent1androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContent2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent2, mPassword);
                // Icon visibility follows the password length computed in the 0x81 block.
                this.showPasswordIcon.setVisibility(mPasswordLengthInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mTimeStringValueOfTime);
                this.mboundView5.setVisibility(mTimeInt0ViewGONEViewVISIBLE);
                // sendCode and mboundView5 get opposite visibilities from the same mTime check, so
                // exactly one of them shows.
                this.sendCode.setVisibility(mTimeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCode, isFirstSendCodeRStringSendCodeRStringAgainSendCode);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.showPasswordIcon, mShowPasswordTrueIconPasswordOppenIconPasswordClose);
        }
    }
}
