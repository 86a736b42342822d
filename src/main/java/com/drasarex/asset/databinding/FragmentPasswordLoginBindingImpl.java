/*
 * Keeps a password-login form and three bindable values (showPassword, password, number) in step
 * in both directions. Each setter stores its value, sets a dirty bit under the object lock and
 * schedules a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Text typed into the two EditTexts comes back through the inverse listeners
 * into setNumber and setPassword. That same dirty-bit path then drives the clear icon, the
 * password-eye icon and whether login is enabled. The constructor must end with invalidateAll, so
 * that the first pass sets every view and attaches the text watchers.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class FragmentPasswordLoginBindingImpl extends FragmentPasswordLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts whose bindings need mapping.
        sIncludes = null;
        // These views have ids but no binding expressions, and mapBindings puts them at these
        // fixed slots: forgetPassword at bindings[6], register at bindings[7] and phoneLogin at
        // bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forgetPassword, 6);
        sViewsWithIds.put(R.id.register, 7);
        sViewsWithIds.put(R.id.phoneLogin, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNumber.get()
            //         is mNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent);
            // Going through setNumber rather than the field sets bit 0x4 and schedules a rebind.
            // The rebind writes number back into inputContent, and TextViewBindingAdapter.setText
            // leaves the view alone when the text already matches, so the round trip does not
            // loop.
            FragmentPasswordLoginBindingImpl.this.setNumber(((java.lang.String) (callbackArg_0)));
        }
    };
    private InverseBindingListener inputContent1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPassword.get()
            //         is mPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent1);
            // Same round trip as for the phone field: setPassword sets bit 0x2, and the rebind's
            // setText on inputContent1 is skipped when the text is unchanged.
            FragmentPasswordLoginBindingImpl.this.setPassword(((java.lang.String) (callbackArg_0)));
        }
    };

    public FragmentPasswordLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 9-slot array (indices 0 to 8). Tagged views fill slots 0 to 5, and
        // the id-only views from sViewsWithIds fill slots 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to do. The casts fix which slot feeds each base field, for
        // example inputContent is bindings[1] and login is bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving the views'
        // tags free.
        this.clearContent.setTag(null);
        this.inputContent.setTag(null);
        this.inputContent1.setTag(null);
        this.login.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showPasswordIcon.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return it.
        setRootTag(root);
        // Has to run after every view field is set: it raises the full-rebind bit, so the first
        // executeBindings writes every view and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x8 alone already matches every mask used in
                // executeBindings (0x9, 0xa, 0xc, 0xe and 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so a caller can tell the variable does not belong to this
        // layout. A null showPassword throws NullPointerException when unboxed to boolean, and a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // showPassword
        if (86 == variableId) {
            setShowPassword((boolean) variable);
        }
        // password
        else if (18 == variableId) {
            setPassword((java.lang.String) variable);
        }
        // number
        else if (17 == variableId) {
            setNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPassword(boolean ShowPassword) {
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the change. requestRebind
        // only schedules executeBindings, so several setters called in a row share one pass.
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable java.lang.String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showPassword
        boolean showPassword = mShowPassword;
        // password
        java.lang.String password = mPassword;
        // password.length()
        int passwordLength = 0;
        // number
        java.lang.String number = mNumber;
        // ImageViewBindingAdapter.setImageDrawable(android.widget.ImageView, android.graphics.drawable.Drawable)
        android.graphics.drawable.Drawable showPasswordIconAndroidGraphicsDrawableDrawable = null;
        // showPassword ? @drawable/icon_password_oppen : @drawable/icon_password_close
        android.graphics.drawable.Drawable showPasswordIconShowPasswordAndroidDrawableIconPasswordOppenAndroidDrawableIconPasswordClose = null;
        // number != null
        boolean numberJavaLangObjectNull = false;
        // [number.length()] > 0 ? View.VISIBLE : View.GONE
        int clearContentOandroidViewViewVISIBLEOandroidViewViewGONE = 0;
        // [number.length()] > 0 ? [password.length() >= 8] : [false]
        boolean repeatNumberLengthPasswordNullRepeatPasswordLength = false;
        // [password.length()] > 0 ? View.VISIBLE : View.GONE
        int showPasswordIconOandroidViewViewVISIBLEOandroidViewViewGONE = 0;
        // password.length() >= 8
        boolean showPasswordIconRepeatPasswordLengthRepeatNumberNullRepeatNumberLength = false;
        // [number.length()] > 0
        boolean repeatNumberLength = false;
        // password.length()
        int showPasswordIconPasswordLength = 0;
        // [password.length()] > 0
        boolean repeatPasswordLength = false;
        // [number.length()] > 0 ? [true] : [false]
        boolean repeatNumberLengthShowPasswordIconOandroidViewViewVISIBLEOandroidViewViewGONE = false;
        // number.length()
        int numberLength = 0;

        // Mask 0x9 means showPassword or full rebind. The inner test repeats the outer one, and
        // the 0x100 and 0x200 bits only record which drawable branch was taken; for example,
        // showPassword true picks icon_password_oppen.
        if((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(showPassword) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read showPassword ? @drawable/icon_password_oppen : @drawable/icon_password_close
                showPasswordIconShowPasswordAndroidDrawableIconPasswordOppenAndroidDrawableIconPasswordClose = ((showPassword) ? (getDrawableFromResource(showPasswordIcon, R.drawable.icon_password_oppen)) : (getDrawableFromResource(showPasswordIcon, R.drawable.icon_password_close)));
            showPasswordIconAndroidGraphicsDrawableDrawable = showPasswordIconShowPasswordAndroidDrawableIconPasswordOppenAndroidDrawableIconPasswordClose;
        }
        // Mask 0xa means password or full rebind. A null password counts as length 0, which hides
        // the eye icon (GONE); "abc" gives length 3, which makes it VISIBLE.
        if((dirtyFlags & 0xaL) != 0) {
            if(password != null) {

                    // read password.length()
                    passwordLength = password.length();
            }


                // read [password.length()] > 0
                repeatPasswordLength = (passwordLength) > (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(repeatPasswordLength) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {

                    // read [password.length()] > 0 ? View.VISIBLE : View.GONE
                    showPasswordIconOandroidViewViewVISIBLEOandroidViewViewGONE = ((repeatPasswordLength) ? (true) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Mask 0xe means password, number or full rebind. The login state needs both lengths, so a
        // change to the password alone still recomputes number's length here.
        if((dirtyFlags & 0xeL) != 0) {

                // read number != null
                numberJavaLangObjectNull = (number) != (null);
            if((dirtyFlags & 0xeL) != 0) {
                if(numberJavaLangObjectNull) {

                        // read number.length()
                        numberLength = number.length();
                }
            }


                // read [number.length()] > 0
                repeatNumberLength = (numberLength) > (0);
            if((dirtyFlags & 0xeL) != 0) {
                if(repeatNumberLength) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Mask 0xc means number or full rebind; only these change the clear icon and the text
            // of inputContent.
            if((dirtyFlags & 0xcL) != 0) {
                if(repeatNumberLength) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            if((dirtyFlags & 0xcL) != 0) {

                    // read [number.length()] > 0 ? [true] : [false]
                    repeatNumberLengthShowPasswordIconOandroidViewViewVISIBLEOandroidViewViewGONE = (repeatNumberLength) ? (true) : (false);
                    // read [number.length()] > 0 ? View.VISIBLE : View.GONE
                    clearContentOandroidViewViewVISIBLEOandroidViewViewGONE = ((repeatNumberLengthShowPasswordIconOandroidViewViewVISIBLEOandroidViewViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bit 0x80 is set only when number is non-empty, so the password check of at least 8
        // characters runs only then and otherwise stays false. Example: number "5" with password
        // "abcdefgh" gives 1 > 0 and 8 >= 8, so login is enabled; password "abcdefg" (length 7)
        // leaves it disabled.
        if((dirtyFlags & 0x80L) != 0) {
            if(password != null) {

                    // read password.length()
                    showPasswordIconPasswordLength = password.length();
            }


                // read password.length() >= 8
                showPasswordIconRepeatPasswordLengthRepeatNumberNullRepeatNumberLength = (showPasswordIconPasswordLength) >= (8);
        }


            // read [number.length()] > 0 ? [password.length() >= 8] : [false]
            repeatNumberLengthPasswordNullRepeatPasswordLength = ((repeatNumberLength) ? (showPasswordIconRepeatPasswordLengthRepeatNumberNullRepeatNumberLength) : (false));
        // Number is written back into inputContent under the same mask, which also covers the echo
        // coming from the inverse listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.clearContent.setVisibility(clearContentOandroidViewViewVISIBLEOandroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent, number);
        }
        // Watchers are attached only when the full-rebind bit is set, so they are installed once
        // per invalidateAll and not on every keystroke.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContent1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent1, password);
            this.showPasswordIcon.setVisibility(showPasswordIconOandroidViewViewVISIBLEOandroidViewViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Uses mask 0xe, the same mask that refreshed both length checks above, so an edit to
            // either field updates the button.
            this.login.setEnabled(repeatNumberLengthPasswordNullRepeatPasswordLength);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Applies the drawable chosen in the 0x9 block; when showPassword has not changed, the
            // icon is left as it is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.showPasswordIcon, showPasswordIconAndroidGraphicsDrawableDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: showPassword
        0x2L: password
        0x4L: number
        0x8L: full rebind
        higher bits: which branch of each derived condition was taken
    flag mapping end*/
}
