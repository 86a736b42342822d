/*
 * Keeps the pay-password layout in step with six values. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object's lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits, derives texts, colors, drawables,
 * visibilities and enabled states, and updates only the view groups whose bits were set. Two
 * inverse listeners, installed during the full refresh, send edits in inputContent1 and
 * inputContent2 back through setCode and setPassword. The constructor ends with invalidateAll so
 * the first pass covers every view and installs those listeners.
 */
package com.drasarex.asset.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drasarex.asset.R;

public class ActivityPayUpdatePasswordBindingImpl extends ActivityPayUpdatePasswordBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids to slots 9 to 13 of the 14-slot bindings array; these views carry no
     * bound expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateTitle, 9);
        sViewsWithIds.put(R.id.iv1, 10);
        sViewsWithIds.put(R.id.clearContent, 11);
        sViewsWithIds.put(R.id.iv2, 12);
        sViewsWithIds.put(R.id.iv3, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Countdown text view, driven only by mTime.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputContent1androidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of inputContent1 once installed. setCode sets bit 0x8, and the
        // next rebind writes the same text back, which TextViewBindingAdapter.setText skips when
        // the text is unchanged, so the round trip ends there.
        @Override
        public void onChange() {
            // Text of inputContent1 is written back through setCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent1);
            // localize variables for thread safety
            // binding.mCode
            java.lang.String bindingCode = ActivityPayUpdatePasswordBindingImpl.this.mCode;
            // binding
            ActivityPayUpdatePasswordBindingImpl binding = ActivityPayUpdatePasswordBindingImpl.this;
            // binding != null
            boolean bindingNotNull = (binding) != (null);
            if (bindingNotNull) {
                binding.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener inputContent2androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for inputContent2 through setPassword and bit 0x1.
        @Override
        public void onChange() {
            // Text of inputContent2 is written back through setPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent2);
            // localize variables for thread safety
            // binding.mPassword
            java.lang.String bindingPassword = ActivityPayUpdatePasswordBindingImpl.this.mPassword;
            // binding
            ActivityPayUpdatePasswordBindingImpl binding = ActivityPayUpdatePasswordBindingImpl.this;
            // binding != null
            boolean bindingNotNull = (binding) != (null);
            if (bindingNotNull) {
                binding.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // General
    private long mDirtyFlags = -1;
    /**
     * mapBindings fills 14 slots from root: slots 9 to 13 through sViewsWithIds and the rest from
     * the layout's bound views.
     */
    public ActivityPayUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the base constructor's parameter order, not slot order, so clearContent
     * comes first from slot 11 and then clearContent1 from slot 5.
     */
    private ActivityPayUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[9]
            );
        // Clears the tags of the bound views found in slots 0 to 8.
        this.clearContent1.setTag(null);
        this.commit.setTag(null);
        this.inputContent.setTag(null);
        this.inputContent1.setTag(null);
        this.inputContent2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sendCode.setTag(null);
        this.showPasswordIcon.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x40 and requests the first rebind.
        invalidateAll();
    }

    /**
     * 0x40 is part of every mask executeBindings tests, so the next pass recomputes and applies
     * every value, and it is the only bit that installs the two text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, which resets mDirtyFlags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by id to the matching setter, each id being the one that setter passes to
     * notifyPropertyChanged. Unknown ids return false. A value of the wrong type throws
     * ClassCastException, and null for the Boolean or Integer ids throws on unboxing.
     */
    @Override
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
            else if (91 == variableId) {
                setTime((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bits are password 0x1, phone 0x2, isFirstSendCode 0x4, code 0x8, showPassword 0x10 and time
     * 0x20. They accumulate until executeBindings takes them, so one pass handles every change
     * made since the previous pass.
     */
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(boolean ShowPassword) {
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setTime(int Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Nothing observable is bound, since the base received 0 local fields, so no field change ever
     * marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter running during this pass sets bits
     * for the next one. Higher bits are ORed only into the local copy to record which branch a
     * condition took. Two of them are read later: 0x1000000 for a non-empty phone and 0x4000 for
     * phone and code complete.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String password = this.mPassword;
        java.lang.String phone = this.mPhone;
        boolean isFirstSendCode = this.mIsFirstSendCode;
        java.lang.String code = this.mCode;
        boolean showPassword = this.mShowPassword;
        int time = this.mTime;

        // password length, and password icon visible only while a password is entered
        int passwordLength;
        int showPasswordIconVisibility;
        // Mask 0x41 means password or full refresh. Visibility 0 is View.VISIBLE and 8 is
        // View.GONE: for example, "ab" gives length 2 and a visible icon, while null gives 0 and
        // GONE.
        if ((dirtyFlags & 0x41L) != 0) {
            passwordLength = password != null ? password.length() : 0;
            boolean passwordNotEmpty = passwordLength > 0;
            dirtyFlags |= passwordNotEmpty ? 0x1000L : 0x800L;
            showPasswordIconVisibility = passwordNotEmpty ? 0 : 8;
        }
        else {
            showPasswordIconVisibility = 0;
            passwordLength = 0;
        }

        // phone not empty enables the send-code button and tints its text
        int sendCodeTextColor;
        boolean phoneNotEmpty;
        // Mask 0x4b covers phone, code, password and full refresh, because the commit state below
        // depends on all of them. The color is looked up only when phone itself (0x42) is dirty,
        // and is applied only then.
        if ((dirtyFlags & 0x4bL) != 0) {
            phoneNotEmpty = (phone != null ? phone.length() : 0) > 0;
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= phoneNotEmpty ? 0x100000L : 0x80000L;
            }
            if (phoneNotEmpty) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
            sendCodeTextColor = (dirtyFlags & 0x42L) != 0
                    ? getColorFromResource(sendCode, phoneNotEmpty ? R.color.app_bg_blue : R.color.font_gray9) : 0;
        }
        else {
            sendCodeTextColor = 0;
            phoneNotEmpty = false;
        }

        // isFirstSendCode ? @string/send_code : @string/again_send_code
        java.lang.String sendCodeText;
        if ((dirtyFlags & 0x44L) != 0) {
            dirtyFlags |= isFirstSendCode ? 0x400000L : 0x200000L;
            // The string comes from sendCode's own resources, only when 0x4 or 0x40 is set.
            Resources resources = sendCode.getResources();
            sendCodeText = resources.getString(isFirstSendCode ? R.string.send_code : R.string.again_send_code);
        }
        else {
            sendCodeText = null;
        }

        // code length, and clear button visible only while a code is entered
        int codeLength;
        int clearCodeVisibility;
        // Same rule as the password block: clearContent1 is GONE for a null or empty code.
        if ((dirtyFlags & 0x48L) != 0) {
            codeLength = code != null ? code.length() : 0;
            boolean codeNotEmpty = codeLength > 0;
            dirtyFlags |= codeNotEmpty ? 0x400L : 0x200L;
            clearCodeVisibility = codeNotEmpty ? 0 : 8;
        }
        else {
            codeLength = 0;
            clearCodeVisibility = 0;
        }

        // showPassword ? @drawable/icon_password_oppen : @drawable/icon_password_close
        Drawable showPasswordDrawable;
        // The drawable is looked up only for showPassword or a full refresh; otherwise it stays
        // null and is not applied.
        if ((dirtyFlags & 0x50L) != 0) {
            dirtyFlags |= showPassword ? 0x40000L : 0x20000L;
            showPasswordDrawable = getDrawableFromResource(this.showPasswordIcon,
                    showPassword ? R.drawable.icon_password_oppen : R.drawable.icon_password_close);
        }
        else {
            showPasswordDrawable = null;
        }

        // countdown text is shown while time != 0, the send-code button once it reaches 0
        java.lang.String timeText;
        int timeVisibility;
        int sendCodeVisibility;
        // Example: time 45 gives the text "45", a visible countdown and a GONE sendCode; time 0
        // reverses both visibilities.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean timeIsZero = time == 0;
            timeText = String.valueOf(time);
            if (timeIsZero) {
                dirtyFlags |= 0x100L | 0x10000L;
            }
            else {
                dirtyFlags |= 0x80L | 0x8000L;
            }
            timeVisibility = timeIsZero ? 8 : 0;
            sendCodeVisibility = timeIsZero ? 0 : 8;
        }
        else {
            timeVisibility = 0;
            sendCodeVisibility = 0;
            timeText = null;
        }

        // phone entered and code has 6 characters
        boolean phoneAndCodeComplete = (dirtyFlags & 0x1000000L) != 0
                && (code != null ? code.length() : codeLength) == 6;
        // Bit 0x1000000 is set only when the phone block ran with a non-empty phone. For a null
        // code the length falls back to codeLength, which is 0, so it can never equal 6.
        if ((dirtyFlags & 0x4bL) != 0) {
            if (!phoneNotEmpty) {
                phoneAndCodeComplete = false;
            }
            if (phoneAndCodeComplete) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }
        else {
            phoneAndCodeComplete = false;
        }
        // password has 6 characters
        boolean passwordComplete = (dirtyFlags & 0x4000L) != 0
                && (password != null ? password.length() : passwordLength) == 6;
        // Commit is enabled only for a non-empty phone with code and password both exactly 6
        // characters. For example, phone "a", code "123456" and password "654321" enable it, while
        // code "12345" disables it.
        boolean commitEnabled = ((dirtyFlags & 0x4bL) != 0 && phoneAndCodeComplete) ? passwordComplete : false;

        if ((dirtyFlags & 0x48L) != 0) {
            this.clearContent1.setVisibility(clearCodeVisibility);
            TextViewBindingAdapter.setText(this.inputContent1, code);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            this.commit.setEnabled(commitEnabled);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.inputContent, phone);
            // Enabled state follows the phone, separately from visibility, which time sets below.
            this.sendCode.setEnabled(phoneNotEmpty);
            this.sendCode.setTextColor(sendCodeTextColor);
        }
        // Runs only on a full refresh, so the listeners are set once per invalidateAll and not on
        // every change.
        if ((dirtyFlags & 0x40L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContent1androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContent2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.inputContent2, password);
            this.showPasswordIcon.setVisibility(showPasswordIconVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, timeText);
            this.mboundView3.setVisibility(timeVisibility);
            this.sendCode.setVisibility(sendCodeVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.sendCode, sendCodeText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.showPasswordIcon, showPasswordDrawable);
        }
    }
}
