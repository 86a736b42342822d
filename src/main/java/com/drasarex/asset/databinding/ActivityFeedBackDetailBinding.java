/*
 * Abstract binding for the activity_feed_back_detail layout. It exposes ten views as public final
 * fields and holds one bindable TicketInfoBean item. Subclasses implement setItem. The static
 * inflate and bind methods create the concrete binding through ViewDataBinding from the layout id,
 * using the default component when none is given.
 */
package com.drasarex.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellanix.framework.widget.SimpleTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drasarex.asset.R;
import com.drasarex.asset.bean.TicketInfoBean;

/**
 * @property {TicketInfoBean} item 数据
 */
public abstract class ActivityFeedBackDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clFeedDetail;
    @NonNull
    public final LinearLayout llOutsideParent;
    @NonNull
    public final LinearLayout llToevaluate;
    @NonNull
    public final RadioButton rb1Result;
    @NonNull
    public final RadioGroup rgResult;
    @NonNull
    public final RecyclerView rvShowMessage;
    @NonNull
    public final SmartRefreshLayout sflRefreshFeed;
    @NonNull
    public final TextView tvFeedInput;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SimpleTitleView yafTitle;
    /**
     * Written by the subclass's setItem and returned unchanged by getItem.
     */
    @Bindable
    protected TicketInfoBean mItem;

    /**
     * Receives views that the subclass has already mapped and cast from its bindings array.
     * _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected ActivityFeedBackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFeedDetail, LinearLayout llOutsideParent, LinearLayout llToevaluate,
            RadioButton rb1Result, RadioGroup rgResult, RecyclerView rvShowMessage,
            SmartRefreshLayout sflRefreshFeed, TextView tvFeedInput, TextView tvTitle, SimpleTitleView yafTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFeedDetail = clFeedDetail;
        this.llOutsideParent = llOutsideParent;
        this.llToevaluate = llToevaluate;
        this.rb1Result = rb1Result;
        this.rgResult = rgResult;
        this.rvShowMessage = rvShowMessage;
        this.sflRefreshFeed = sflRefreshFeed;
        this.tvFeedInput = tvFeedInput;
        this.tvTitle = tvTitle;
        this.yafTitle = yafTitle;
    }

    public abstract void setItem(@Nullable TicketInfoBean item);

    @Nullable
    public TicketInfoBean getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its id and returns the binding for it. root and attachToRoot
        // behave as they do for LayoutInflater.
        return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, null, false, component);
    }

    public static ActivityFeedBackDetailBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedBackDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one. The result is cast
        // to this type.
        return (ActivityFeedBackDetailBinding)bind(component, view, R.layout.activity_feed_back_detail);
    }
}
