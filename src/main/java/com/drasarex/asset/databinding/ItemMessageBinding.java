/*
 * Declares the typed binding for the message list row. It holds no bindable variables, so nothing
 * in this class writes to the views. It only hands out seven final view references, set once from
 * views looked up by the concrete binding. Its inflate and bind factories resolve to item_message
 * and return whatever subclass the binding mapper builds.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class ItemMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.wellanix.framework.widget.RoundImageView ivUserAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parent;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvFlag;
    @NonNull
    public final android.widget.TextView tvName;

    // Construct
    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wellanix.framework.widget.RoundImageView ivUserAvatar
        , androidx.constraintlayout.widget.ConstraintLayout parent
        , android.widget.TextView tvContent
        , android.widget.TextView tvCount
        , android.widget.TextView tvDate
        , android.widget.TextView tvFlag
        , android.widget.TextView tvName
    ) {
        // The views arrive already looked up and cast by the subclass and are only stored; the
        // superclass keeps the component, root and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserAvatar = ivUserAvatar;
        this.parent = parent;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvFlag = tvFlag;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which stays null unless
        // one was set there.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and false, the row is not attached and its root layout params have no
        // parent to resolve against; use the overload with a ViewGroup when one is known.
        return androidx.databinding.ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id tells the binding mapper which binding class to build for the view, which
        // should be the root of item_message.
        return (ItemMessageBinding)bind(component, view, R.layout.item_message);
    }

}
