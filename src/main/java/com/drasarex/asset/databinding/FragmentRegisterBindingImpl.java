/*
 * Drives the registration screen from six bindable values through a dirty-bit mask. Each setter
 * stores its value, ORs in its own bit (0x1 password, 0x2 phone, 0x4 first-send flag, 0x8 code,
 * 0x10 show-password, 0x20 time) and requests a rebind. executeBindings later reads and clears the
 * mask and updates only the views whose inputs changed, with 0x40 meaning everything. Three
 * inverse listeners copy edited text back through the same setters, so typing follows the same
 * path. The register button is enabled only for a non-empty phone, a six-character code and a
 * password of at least eight characters.
 */
package com.drasarex.asset.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drasarex.asset.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Lists views that have ids but no binding expressions, placing passwordLogin and
		// phoneLogin in slots 10 and 11 of the bindings array the constructor reads.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.passwordLogin, 10);
		sViewsWithIds.put(R.id.phoneLogin, 11);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	/**
	 * Slot-4 text view that shows the countdown from mTime; it has no public field, so only this
	 * class updates it.
	 */
	@NonNull
	private final android.widget.TextView mboundView4;
	// Inverse Binding Event Handlers
	private InverseBindingListener inputContentandroidTextAttrChanged = new InverseBindingListener() {
		// Runs when inputContent's text changes; going through setPhone rather than assigning
		// mPhone is what sets the phone bit and refreshes the clear icon, the send-code state and
		// the register button.
		@Override
		public void onChange() {
			String phone = TextViewBindingAdapter.getTextString(inputContent);
			setPhone(phone);
		}
	};
	private InverseBindingListener inputContent1androidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String code = TextViewBindingAdapter.getTextString(inputContent1);
			setCode(code);
		}
	};
	private InverseBindingListener inputContent2androidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String password = TextViewBindingAdapter.getTextString(inputContent2);
			setPassword(password);
		}
	};

	public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a 12-slot array from the inflated hierarchy, with slots 10 and 11
		// coming from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 0 local fields because no observable objects are tracked; the casts fail if a
		// view type in the layout changes.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.EditText) bindings[1]
			, (android.widget.EditText) bindings[5]
			, (android.widget.EditText) bindings[7]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[3]
			, (android.widget.ImageView) bindings[8]
			);
		// Clears each bound view's tag now that the view is held in a field.
		this.clearContent.setTag(null);
		this.clearContent1.setTag(null);
		this.inputContent.setTag(null);
		this.inputContent1.setTag(null);
		this.inputContent2.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView4 = (android.widget.TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.register.setTag(null);
		this.sendCode.setTag(null);
		this.showPasswordIcon.setTag(null);
		// setRootTag records this binding on root so it can be found from the view; invalidateAll
		// then schedules the first full pass.
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Replaces the mask with 0x40 alone, overwriting the all-ones start value of mDirtyFlags;
	 * every block in executeBindings tests a mask that contains 0x40, so the next pass rewrites
	 * every view and installs the text watchers.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	/**
	 * Reports true while any dirty bit is waiting for executeBindings to clear it.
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
	 * Each id is the one the matching setter passes to notifyPropertyChanged. A value of the wrong
	 * type makes the cast throw, and so does a null for the boolean or int ids; unknown ids return
	 * false and change nothing.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (18 == variableId) {
			setPassword((String) variable);
		}
		else if (37 == variableId) {
			setPhone((String) variable);
		}
		else if (13 == variableId) {
			setIsFirstSendCode((boolean) variable);
		}
		else if (51 == variableId) {
			setCode((String) variable);
		}
		else if (86 == variableId) {
			setShowPassword((boolean) variable);
		}
		else if (91 == variableId) {
			setTime((int) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	/**
	 * Same order in all six setters: write the field, set the bit under the lock, notify
	 * observers, then request a rebind.
	 */
	@Override
	public void setPassword(@Nullable String Password) {
		this.mPassword = Password;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	@Override
	public void setPhone(@Nullable String Phone) {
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
	public void setCode(@Nullable String Code) {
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
	 * Returning false means no observable field change triggers a rebind; only the setters do.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Snapshots and clears the mask under the lock, so a setter that runs during this pass
		// sets a fresh bit and gets its own rebind instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Values are read once into locals so every view in this pass is computed from the same
		// state.
		java.lang.String password = mPassword;
		java.lang.String phone = mPhone;
		boolean isFirstSendCode = mIsFirstSendCode;
		java.lang.String code = mCode;
		boolean showPassword = mShowPassword;
		int time = mTime;
		int passwordLength = 0;
		int showPasswordIconVisibility = 0;
		boolean phoneNotEmpty = false;
		int clearContentVisibility = 0;
		int sendCodeTextColor = 0;
		java.lang.String sendCodeText = null;
		int codeLength = 0;
		int clearContent1Visibility = 0;
		Drawable showPasswordIconDrawable = null;
		java.lang.String timeString = null;
		int timeVisibility = 0;
		int sendCodeVisibility = 0;
		boolean phoneAndCodeValid = false;
		boolean passwordLengthAtLeast8 = false;
		boolean registerEnabled = false;

		// Bits above 0x40 are set only in the local copy to record which branch was taken; of
		// these, only 0x4000000 and 0x40000 are read again below.
		if ((dirtyFlags & 0x41L) != 0) {
			// A null password counts as length 0, so the visibility icon is GONE.
			if (password != null) {
				passwordLength = password.length();
			}
			boolean passwordNotEmpty = passwordLength > 0;
			if (passwordNotEmpty) {
					dirtyFlags |= 0x4000L;
			}
			else {
					dirtyFlags |= 0x2000L;
			}
			showPasswordIconVisibility = passwordNotEmpty ? View.VISIBLE : View.GONE;
		}
		// 0x4b covers password, phone, code and full invalidation, which are the inputs of the
		// register button.
		if ((dirtyFlags & 0x4bL) != 0) {
			phoneNotEmpty = (phone != null ? phone.length() : 0) > 0;
			if ((dirtyFlags & 0x42L) != 0) {
				if (phoneNotEmpty) {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x400000L;
				}
				else {
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x200000L;
				}
			}
			// marks that the code length has to be checked
			if (phoneNotEmpty) {
					dirtyFlags |= 0x4000000L;
			}
			else {
					dirtyFlags |= 0x2000000L;
			}
			if ((dirtyFlags & 0x42L) != 0) {
				clearContentVisibility = phoneNotEmpty ? View.VISIBLE : View.GONE;
				sendCodeTextColor = phoneNotEmpty ? getColorFromResource(sendCode, R.color.app_bg_blue) : getColorFromResource(sendCode, R.color.font_gray9);
			}
		}
		if ((dirtyFlags & 0x44L) != 0) {
			if (isFirstSendCode) {
					dirtyFlags |= 0x1000000L;
			}
			else {
					dirtyFlags |= 0x800000L;
			}
			// true shows R.string.send_code and false shows R.string.again_send_code.
			sendCodeText = isFirstSendCode ? sendCode.getResources().getString(R.string.send_code) : sendCode.getResources().getString(R.string.again_send_code);
		}
		if ((dirtyFlags & 0x48L) != 0) {
			if (code != null) {
				codeLength = code.length();
			}
			boolean codeNotEmpty = codeLength > 0;
			if (codeNotEmpty) {
					dirtyFlags |= 0x1000L;
			}
			else {
					dirtyFlags |= 0x800L;
			}
			clearContent1Visibility = codeNotEmpty ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x50L) != 0) {
			if (showPassword) {
					dirtyFlags |= 0x100000L;
			}
			else {
					dirtyFlags |= 0x80000L;
			}
			showPasswordIconDrawable = showPassword ? getDrawableFromResource(showPasswordIcon, R.drawable.icon_password_oppen) : getDrawableFromResource(showPasswordIcon, R.drawable.icon_password_close);
		}
		// Example: time 59 shows "59" in mboundView4 and hides sendCode; time 0 hides the
		// countdown and shows sendCode again.
		if ((dirtyFlags & 0x60L) != 0) {
			boolean time2SendCode = time == 0;
			timeString = java.lang.String.valueOf(time);
			if (time2SendCode) {
					dirtyFlags |= 0x400L;
					dirtyFlags |= 0x10000L;
			}
			else {
					dirtyFlags |= 0x200L;
					dirtyFlags |= 0x8000L;
			}
			timeVisibility = time2SendCode ? View.GONE : View.VISIBLE;
			sendCodeVisibility = time2SendCode ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x4000000L) != 0) {
			// Reached only when the phone is non-empty; for example, code "12345" gives false and
			// "123456" gives true.
			phoneAndCodeValid = (code != null ? code.length() : codeLength) == 6;
		}
		// An empty phone forces false. The else branch also yields false when no register input
		// changed, but in that case the register button is not touched.
		if ((dirtyFlags & 0x4bL) != 0) {
			if (!phoneNotEmpty) {
				phoneAndCodeValid = false;
			}
			// marks that the password length has to be checked
			if (phoneAndCodeValid) {
					dirtyFlags |= 0x40000L;
			}
			else {
					dirtyFlags |= 0x20000L;
			}
		}
		else {
			phoneAndCodeValid = false;
		}
		if ((dirtyFlags & 0x40000L) != 0) {
			// Example: a non-empty phone, code "123456" and password "abcdefgh" give true and
			// enable register; "abcdefg" leaves it disabled.
			passwordLengthAtLeast8 = (password != null ? password.length() : passwordLength) >= 8;
		}
		if ((dirtyFlags & 0x4bL) != 0) {
			registerEnabled = phoneAndCodeValid && passwordLengthAtLeast8;
		}
		if ((dirtyFlags & 0x42L) != 0) {
			this.clearContent.setVisibility(clearContentVisibility);
			// This text often equals what the listener just read; TextViewBindingAdapter.setText
			// skips text equal to the current text, which keeps the watcher from looping.
			TextViewBindingAdapter.setText(this.inputContent, phone);
			this.sendCode.setTextColor(sendCodeTextColor);
			// sendCode is clickable only while a phone is entered; its visibility is set
			// separately from time, so it stays hidden during a countdown.
			this.sendCode.setEnabled(phoneNotEmpty);
		}
		if ((dirtyFlags & 0x48L) != 0) {
			this.clearContent1.setVisibility(clearContent1Visibility);
			TextViewBindingAdapter.setText(this.inputContent1, code);
		}
		if ((dirtyFlags & 0x40L) != 0) {
			// Installed only when 0x40 is set, so the watchers are not re-added on every ordinary
			// change.
			TextViewBindingAdapter.setTextWatcher(this.inputContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputContentandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.inputContent1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputContent1androidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.inputContent2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputContent2androidTextAttrChanged);
		}
		if ((dirtyFlags & 0x41L) != 0) {
			TextViewBindingAdapter.setText(this.inputContent2, password);
			this.showPasswordIcon.setVisibility(showPasswordIconVisibility);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView4, timeString);
			this.mboundView4.setVisibility(timeVisibility);
			this.sendCode.setVisibility(sendCodeVisibility);
		}
		if ((dirtyFlags & 0x4bL) != 0) {
			this.register.setEnabled(registerEnabled);
		}
		if ((dirtyFlags & 0x44L) != 0) {
			TextViewBindingAdapter.setText(this.sendCode, sendCodeText);
		}
		if ((dirtyFlags & 0x50L) != 0) {
			// showPassword true picks icon_password_oppen and false picks icon_password_close.
			ImageViewBindingAdapter.setImageDrawable(this.showPasswordIcon, showPasswordIconDrawable);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
