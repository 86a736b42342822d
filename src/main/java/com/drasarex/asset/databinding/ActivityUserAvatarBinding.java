/*
 * Holds the two views of the user-avatar layout, a PhotoView for the avatar picture and a title
 * view. It offers static methods that inflate layout activity_user_avatar or attach to one that is
 * already inflated. There are no bindable values, so the binding only gives typed access to these
 * views, and the overloads without a component argument use DataBindingUtil's default component.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellanix.framework.widget.SimpleTitleView;
import com.luck.picture.lib.photoview.PhotoView;
import com.drasarex.asset.R;

public abstract class ActivityUserAvatarBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView avatarView;
    @NonNull
    public final SimpleTitleView titleView;

    protected ActivityUserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PhotoView avatarView, SimpleTitleView titleView) {
        // Stores the view references handed over from the inflated tree; since no values are
        // bound, nothing else needs setting up.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserAvatarBinding>inflateInternal(inflater, R.layout.activity_user_avatar, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        return ViewDataBinding.<ActivityUserAvatarBinding>inflateInternal(inflater, R.layout.activity_user_avatar, null, false, component);
    }

    public static ActivityUserAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_user_avatar layout; the base bind result is
        // cast to this type.
        return (ActivityUserAvatarBinding)bind(component, view, R.layout.activity_user_avatar);
    }
}
