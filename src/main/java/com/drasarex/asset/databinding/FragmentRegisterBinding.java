/*
 * Holds the views and bindable state of the registration layout: three edit texts, two clear
 * icons, a password-visibility icon and four text views. Every static inflate and bind method ends
 * in ViewDataBinding with R.layout.fragment_register, which builds the concrete subclass. That
 * subclass implements the abstract setters, so each setter marks its part of the layout for
 * rebinding, while the getters here only read the protected fields. Text typed into the three edit
 * texts flows back into mPhone, mCode and mPassword through the subclass's listeners.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class FragmentRegisterBinding extends ViewDataBinding {

	/**
	 * Phone input; its text is copied into mPhone as the user types and is rewritten from mPhone
	 * on rebind.
	 */
	public final EditText inputContent;

	public final EditText inputContent1;

	public final EditText inputContent2;

	public final TextView passwordLogin;

	public final TextView phoneLogin;

	public final TextView register;

	public final TextView sendCode;

	public final ImageView showPasswordIcon;

	@Bindable
	protected String mCode;

	@Bindable
	protected String mPassword;

	@Bindable
	protected String mPhone;

	/**
	 * Chooses between the send_code and again_send_code strings for the sendCode label.
	 */
	@Bindable
	protected boolean mIsFirstSendCode;

	/**
	 * Countdown value; zero hides the countdown text and shows sendCode, and any other value does
	 * the reverse.
	 */
	@Bindable
	protected int mTime;

	@Bindable
	protected boolean mShowPassword;

	/**
	 * Views arrive already found by the subclass from its bindings array, so the argument order
	 * must match that array's slots; clearContent and clearContent1 are assigned here although
	 * they are declared further down.
	 */
	protected FragmentRegisterBinding(Object bindingComponent, View root, int localFieldCount, ImageView clearContent, ImageView clearContent1, EditText inputContent, EditText inputContent1, EditText inputContent2, TextView passwordLogin, TextView phoneLogin, TextView register, TextView sendCode, ImageView showPasswordIcon) {
		super(bindingComponent, root, localFieldCount);
		this.clearContent = clearContent;
		this.clearContent1 = clearContent1;
		this.inputContent = inputContent;
		this.inputContent1 = inputContent1;
		this.inputContent2 = inputContent2;
		this.passwordLogin = passwordLogin;
		this.phoneLogin = phoneLogin;
		this.register = register;
		this.sendCode = sendCode;
		this.showPasswordIcon = showPasswordIcon;
	}

	public String getPhone() {
		return this.mPhone;
	}

	public boolean getIsFirstSendCode() {
		return this.mIsFirstSendCode;
	}

	public int getTime() {
		return this.mTime;
	}

	public String getCode() {
		return this.mCode;
	}

	public String getPassword() {
		return this.mPassword;
	}

	public boolean getShowPassword() {
		return this.mShowPassword;
	}

	/**
	 * Implemented by the subclass, which stores the value, flags it dirty and schedules a rebind
	 * instead of updating views directly.
	 */
	public abstract void setCode(String code);

	public abstract void setIsFirstSendCode(boolean isFirstSendCode);

	public abstract void setPassword(String password);

	public abstract void setPhone(String phone);

	public abstract void setShowPassword(boolean showPassword);

	public abstract void setTime(int time);

	public final ImageView clearContent;

	public final ImageView clearContent1;

	/**
	 * Uses the default binding component; with attachToRoot false, root only supplies layout
	 * parameters.
	 */
	public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so the returned root is detached.
	 */
	public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static FragmentRegisterBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
	}

	/**
	 * Binds to an already inflated view of this layout rather than inflating a new one.
	 */
	public static FragmentRegisterBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static FragmentRegisterBinding bind(View view, Object component) {
		return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
	}
}
