/*
 * Switches a content view between its real content and one of three state pages. On the first show
 * call, wrap() either puts a FrameLayout in the content's place and moves the content inside it,
 * or, for a fragment root, uses the content itself as the container. Later calls reuse that
 * container. show() records the state, removes the previous state page and adds the new one at
 * full size; outside the fragment case it hides the content with INVISIBLE. State pages come from
 * the Builder or from the class-level defaults, which are instantiated per manager, and clicks
 * inside them come back through setOnClickEvent.
 */
package com.drasarex.asset.mananger.statusMananger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 页面状态管理：在目标视图（content）所在位置套一层 FrameLayout，按需在其上显示
 * 加载中 / 空数据 / 错误 状态页，或只显示 content。
 */
public class StatusManager {

    public static final String STATUS_CONTENT = "content";
    public static final String STATUS_LOADING = "loading";
    public static final String STATUS_EMPTY = "empty";
    public static final String STATUS_ERROR = "error";

    /**
     * These are read only when a manager is constructed, so defaults must be registered before
     * managers are created; changing them later does not affect existing instances.
     */
    private static Class<? extends StatusView> defaultEmptyStatus;
    private static Class<? extends StatusView> defaultLoadingStatus;
    private static Class<? extends StatusView> defaultErrorStatus;

    /** 默认空数据页，未单独设置时使用 */
    public static void addDefaultEmptyStatus(Class<? extends StatusView> clazz) {
        defaultEmptyStatus = clazz;
    }

    /** 默认加载中页，未单独设置时使用 */
    public static void addDefaultLoadingStatus(Class<? extends StatusView> clazz) {
        defaultLoadingStatus = clazz;
    }

    /** 默认错误页，未单独设置时使用 */
    public static void addDefaultErrorStatus(Class<? extends StatusView> clazz) {
        defaultErrorStatus = clazz;
    }

    private static StatusView newStatus(Class<? extends StatusView> clazz) {
        if (clazz == null) return null;
        try {
            // Each manager gets its own instance, which needs an accessible no-argument
            // constructor. Any failure is printed and yields null, and that state then just shows
            // the content.
            return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private final Context context;
    private final View contentView;
    private StatusView loadingStatus;
    private StatusView emptyStatus;
    private StatusView errorStatus;
    private StatusClickListener clickListener;
    private ViewGroup container;
    /** content 是 Fragment 的根视图时不能替换它，状态页直接叠加在 content 里面 */
    private boolean inside;
    private View shownStatusView;
    /**
     * A new manager reports content before anything is shown.
     */
    private String status = STATUS_CONTENT;
    private String onClickEvent;

    /**
     * 用默认状态页包装 contentView；状态页中的点击交给 listener
     */
    public StatusManager(View contentView, StatusClickListener listener) {
        // Takes the context from the content view and leaves all three pages to the defaults.
        this(contentView.getContext(), contentView, null, null, null, listener);
    }

    private StatusManager(Context context, View contentView, StatusView loading, StatusView error,
                          StatusView empty, StatusClickListener listener) {
        this.context = context;
        this.contentView = contentView;
        this.loadingStatus = loading != null ? loading : newStatus(defaultLoadingStatus);
        this.emptyStatus = empty != null ? empty : newStatus(defaultEmptyStatus);
        this.errorStatus = error != null ? error : newStatus(defaultErrorStatus);
        this.clickListener = listener;
    }

    public void showLoadingStatus() {
        show(STATUS_LOADING, loadingStatus);
    }

    public void showEmptyStatus() {
        show(STATUS_EMPTY, emptyStatus);
    }

    /** 无错误页时显示空数据页 */
    public void showErrorStatus() {
        // status still reads error even when the empty page is used in its place.
        show(STATUS_ERROR, errorStatus != null ? errorStatus : emptyStatus);
    }

    public void showContextStatus() {
        show(STATUS_CONTENT, null);
    }

    /** 加载成功：显示内容 */
    public void showLoadingSuccess() {
        showContextStatus();
    }

    public boolean isLoadingStatus() {
        return STATUS_LOADING.equals(status);
    }

    public boolean isContextStatus() {
        return STATUS_CONTENT.equals(status);
    }

    public boolean isEmptyStatus() {
        return STATUS_EMPTY.equals(status);
    }

    public boolean isErrorStatus() {
        return STATUS_ERROR.equals(status);
    }

    public String getStatus() {
        return status;
    }

    /** 状态页中的点击：记下 tag 并通知监听 */
    public void setOnClickEvent(String tag) {
        onClickEvent = tag;
        if (clickListener != null) clickListener.click(tag);
    }

    public String getOnClickEvent() {
        return onClickEvent;
    }

    public void setOnClick(StatusClickListener listener) {
        clickListener = listener;
    }

    public View getContentView() {
        return contentView;
    }

    private void show(String newStatus, StatusView statusView) {
        // The state is recorded before wrapping, so isLoadingStatus and the others report the
        // request even when wrap fails. That happens when the content has no parent yet; nothing
        // is drawn, and a later call wraps and shows.
        status = newStatus;
        if (!wrap()) return;
        if (shownStatusView != null) {
            container.removeView(shownStatusView);
            shownStatusView = null;
        }
        // A missing page, including the null passed for the content state, falls back to showing
        // the content.
        View view = statusView == null ? null : statusView.getView(context, this);
        if (view == null) {
            if (!inside) contentView.setVisibility(View.VISIBLE);
            return;
        }
        // The page view is cached by its StatusView and may still sit in another parent; addView
        // throws for a view that already has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // INVISIBLE rather than GONE keeps the content's size, so a wrap_content frame does not
        // collapse under the page.
        if (!inside) contentView.setVisibility(View.INVISIBLE);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shownStatusView = view;
    }

    /**
     * 把 contentView 放进同位置、同 LayoutParams 的 FrameLayout；content 是 Fragment 的根视图时
     * （FragmentManager 按它显示/隐藏/移除 Fragment）改为在它里面叠加状态页。content 尚无父布局时返回 false
     */
    private boolean wrap() {
        if (container != null) return true;
        if (contentView instanceof ViewGroup
                && contentView.getTag(androidx.fragment.R.id.fragment_container_view_tag) != null) {
            container = (ViewGroup) contentView;
            inside = true;
            return true;
        }
        // A detached view cannot be swapped in place; container stays null and the next show tries
        // again.
        if (!(contentView.getParent() instanceof ViewGroup)) return false;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Example: parent children [A, content, B] give index 1. The frame takes slot 1 with the
        // content's original LayoutParams. The content must leave the parent first, because a view
        // cannot have two parents.
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(context);
        parent.addView(frame, index, params);
        container = frame;
        frame.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private StatusView loadingStatus;
        private StatusView errorStatus;
        private StatusView emptyStatus;
        private StatusClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentStatus(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setLoadingStatus(StatusView statusView) {
            this.loadingStatus = statusView;
            return this;
        }

        public Builder setErrorStatus(StatusView statusView) {
            this.errorStatus = statusView;
            return this;
        }

        public Builder setEmptyStatus(StatusView statusView) {
            this.emptyStatus = statusView;
            return this;
        }

        public Builder setOnClick(StatusClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public StatusManager builder() {
            // Pages left unset here fall back to the class defaults in the private constructor.
            if (contentView == null) throw new IllegalStateException("content view not set");
            return new StatusManager(context, contentView, loadingStatus, errorStatus, emptyStatus, clickListener);
        }
    }
}
