/*
 * Declares the view references and bindable values for the layout_mygeneralize_item layout, and
 * leaves the setters abstract so a concrete binding can mark its dirty bits and schedule a rebind.
 * Every static inflate and bind method ends in a ViewDataBinding call with this layout's resource
 * id. Unless a component is given, each uses the default DataBindingUtil component.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public abstract class LayoutMygeneralizeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMgIcon;
    @NonNull
    public final TextView tvItemInfo;
    /**
     * Holds the last value passed to setName; getName returns it unchanged, including null.
     */
    @Bindable
    protected String mName;
    /**
     * Holds the icon value for the image view. Being an int, it is 0 before any setIcon call.
     */
    @Bindable
    protected int mIcon;

    protected LayoutMygeneralizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgMgIcon
            , TextView tvItemInfo
    ) {
        // The views arrive already located by the concrete binding; this constructor only keeps
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMgIcon = imgMgIcon;
        this.tvItemInfo = tvItemInfo;
    }

    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setIcon(int Icon);

    public int getIcon() {
        return mIcon;
    }

    
    @NonNull
    public static LayoutMygeneralizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; root and attachToRoot
        // act as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static LayoutMygeneralizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutMygeneralizeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mygeneralize_item, root, attachToRoot, component);
    }

    
    @NonNull
    public static LayoutMygeneralizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static LayoutMygeneralizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attachToRoot, matching the overload above.
        return (LayoutMygeneralizeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mygeneralize_item, null, false, component);
    }

    
    @NonNull
    public static LayoutMygeneralizeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static LayoutMygeneralizeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from layout_mygeneralize_item rather than inflating a new
        // one.
        return (LayoutMygeneralizeItemBinding) bind(component, view, R.layout.layout_mygeneralize_item);
    }
}
