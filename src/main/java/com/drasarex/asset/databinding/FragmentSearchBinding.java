/*
 * Holds the views and two bindable values of the search layout: a search edit text, a clear icon,
 * three recycler views (relationRv, searchHistoryRv, searchHotRv), a history delete icon, hotTitle
 * and the LinearLayout llHot. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.fragment_search, which creates the concrete subclass that implements setKeyWord and
 * setHistroyStatus. The getters here only read the protected fields those setters store.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drasarex.asset.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {

	public final TextView hotTitle;

	public final LinearLayout llHot;

	public final RecyclerView relationRv;

	public final ImageView searchClear;

	public final EditText searchEdit;

	public final ImageView searchHistoryDelete;

	public final RecyclerView searchHistoryRv;

	public final RecyclerView searchHotRv;

	/**
	 * Read back by getKeyWord; only the subclass setter writes it.
	 */
	@Bindable
	protected String mKeyWord;

	@Bindable
	protected int mHistroyStatus;

	/**
	 * Views arrive already found by the subclass, so the argument order must match the order that
	 * subclass uses.
	 */
	protected FragmentSearchBinding(Object bindingComponent, View root, int localFieldCount, TextView hotTitle, LinearLayout llHot, RecyclerView relationRv, ImageView searchClear, EditText searchEdit, ImageView searchHistoryDelete, RecyclerView searchHistoryRv, RecyclerView searchHotRv) {
		super(bindingComponent, root, localFieldCount);
		this.hotTitle = hotTitle;
		this.llHot = llHot;
		this.relationRv = relationRv;
		this.searchClear = searchClear;
		this.searchEdit = searchEdit;
		this.searchHistoryDelete = searchHistoryDelete;
		this.searchHistoryRv = searchHistoryRv;
		this.searchHotRv = searchHotRv;
	}

	public String getKeyWord() {
		return this.mKeyWord;
	}

	public int getHistroyStatus() {
		return this.mHistroyStatus;
	}

	public abstract void setKeyWord(String keyWord);

	public abstract void setHistroyStatus(int histroyStatus);

	/**
	 * Uses the default binding component; all four inflate forms end in inflateInternal with
	 * R.layout.fragment_search.
	 */
	public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
	}

	public static FragmentSearchBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static FragmentSearchBinding inflate(LayoutInflater inflater, Object component) {
		// A null parent with attachToRoot false gives a detached root.
		return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
	}

	/**
	 * Binds an existing view of this layout instead of inflating a new one.
	 */
	public static FragmentSearchBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static FragmentSearchBinding bind(View view, Object component) {
		return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
	}
}
