// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.OverScroller;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Holds its content view(s) (from XML or addView) and a header above / footer below them. A drag
 * down where the content cannot scroll up moves everything by the "spinner" offset; released past
 * the trigger it refreshes, and the same upwards loads more. The header and footer are told every
 * move and state change, and the listeners are called when refreshing / loading starts.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sInitializer;

    /** Builds the header of every layout that has none when it is attached to a window. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Builds the footer of every layout that has none when it is attached to a window. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /** Runs in the constructor of every layout created afterwards. */
    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sInitializer = initializer;
    }

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnablePureScrollMode = false;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mDisableContentWhenRefresh = false;
    private boolean mDisableContentWhenLoading = false;
    private boolean mEnableScrollContentWhenRefreshed = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mEnableFooterFollowWhenNoMoreData = false;
    private float mDragRate = 0.5f;
    private float mHeaderTriggerRate = 1f;
    private float mHeaderMaxDragRate = 2.5f;
    private float mFooterMaxDragRate = 2.5f;
    private int mHeaderHeight = SmartUtil.dp2px(100);
    private int mFooterHeight = SmartUtil.dp2px(60);
    private boolean mNoMoreData;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;
    private int mHeaderBackgroundColor;
    private int mFooterBackgroundColor;
    private final Paint mPaint = new Paint();
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    /** Offset of the content: > 0 pulled down (header side), < 0 pulled up (footer side). */
    private int mSpinner;
    /** Whether the current move belongs to a refresh / load more (else it is an over-scroll). */
    private boolean mMoveIsInternal;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mTouchX;
    private float mTouchY;
    private boolean mDragging;
    private int mDragDirection;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = this::autoLoadMoreIfAtEnd;
    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = this::autoLoadMoreIfAtEnd;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor) {
            if (internal != null && internal == mHeader) {
                mHeaderBackgroundColor = backgroundColor;
            } else if (internal != null && internal == mFooter) {
                mFooterBackgroundColor = backgroundColor;
            }
            invalidate();
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the library, whose constructor reads its srl XML attributes (such as
        // srlEnableRefresh or srlHeaderHeight), this stub passes attrs only to ViewGroup, so the
        // layout's settings come only from the setters and the default initializer.
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mScroller = new OverScroller(context);
        if (sInitializer != null) {
            sInitializer.initialize(context, this);
        }
    }

    // ---------------------------------------------------------------- settings

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        applySpinner();
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        mEnableScrollContentWhenRefreshed = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = SmartUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeight = SmartUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setFooterMaxDragRate(float rate) {
        mFooterMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        mHeaderInitialized = false;
        mHeaderBackgroundColor = 0;
        if (header != null) {
            addInternalView(header.getView());
        }
        return this;
    }

    private void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        mFooterInitialized = false;
        mFooterBackgroundColor = 0;
        if (footer != null) {
            footer.setNoMoreData(mNoMoreData);
            addInternalView(footer.getView());
        }
    }

    private void addInternalView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Added last, so it is drawn over the content.
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load more on, unless setEnableLoadMore has been called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    // ---------------------------------------------------------------- finishing

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Ends a running refresh (one whose listener has been called); otherwise does nothing. */
    private RefreshLayout finishRefresh(int delayed, final boolean success) {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        postDelayed(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            setState(RefreshState.RefreshFinish);
            int wait = mHeader != null ? mHeader.onFinish(this, success) : 0;
            postDelayed(() -> close(RefreshState.RefreshFinish, mEnableScrollContentWhenRefreshed), Math.max(0, wait));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    /** Ends the load and from then on shows "no more data" and does not load more. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    private RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        if (mState != RefreshState.Loading) {
            if (noMoreData) {
                setNoMoreData(true);
            }
            return this;
        }
        postDelayed(() -> {
            if (mState != RefreshState.Loading) {
                return;
            }
            setState(RefreshState.LoadFinish);
            int wait = mFooter != null ? mFooter.onFinish(this, success) : 0;
            if (noMoreData) {
                setNoMoreData(true);
            }
            postDelayed(() -> close(RefreshState.LoadFinish, success && mEnableScrollContentWhenLoaded), Math.max(0, wait));
        }, Math.max(0, delayed));
        return this;
    }

    /**
     * Brings the spinner back to 0 after a finish. With scrollContent, and when the content can
     * scroll that way, the content scrolls by the offset at once, so what the header / footer
     * uncovered (e.g. the newly loaded items) stays where it is on screen.
     */
    private void close(RefreshState finishState, boolean scrollContent) {
        if (mState != finishState) {
            return;
        }
        int direction = mSpinner < 0 ? 1 : -1;
        View target = mSpinner != 0 && scrollContent ? scrollTarget(direction) : null;
        if (target != null) {
            int dy = -mSpinner;
            moveSpinner(0, false);
            if (target instanceof AbsListView) {
                ((AbsListView) target).scrollListBy(dy);
            } else {
                target.scrollBy(0, dy);
            }
            setState(RefreshState.None);
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    // ---------------------------------------------------------------- states and moves

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private int headerHeight() {
        LayoutParams params = mHeader == null ? null : mHeader.getView().getLayoutParams();
        return params != null && params.height > 0 ? params.height : mHeaderHeight;
    }

    private int footerHeight() {
        LayoutParams params = mFooter == null ? null : mFooter.getView().getLayoutParams();
        return params != null && params.height > 0 ? params.height : mFooterHeight;
    }

    private int headerMaxDrag() {
        return (int) (headerHeight() * mHeaderMaxDragRate);
    }

    private int footerMaxDrag() {
        return (int) (footerHeight() * mFooterMaxDragRate);
    }

    private boolean refreshAllowed() {
        return mEnableRefresh && !mEnablePureScrollMode;
    }

    /** Load more (or, with no more data, showing the footer) is allowed at the content's end. */
    private boolean loadMoreAllowed(boolean forLoading) {
        return mEnableLoadMore && !mEnablePureScrollMode
                && (!mNoMoreData || (!forLoading && mEnableFooterFollowWhenNoMoreData))
                && (mEnableLoadMoreWhenContentNotFull || scrollTarget(-1) != null || scrollTarget(1) != null);
    }

    private void moveSpinner(int spinner, boolean dragging) {
        if (spinner == mSpinner) {
            return;
        }
        mSpinner = spinner;
        applySpinner();
        if (mMoveIsInternal && isAttachedToWindow()) {
            if (mHeader != null && spinner >= 0) {
                int height = headerHeight();
                mHeader.onMoving(dragging, spinner / (float) height, spinner, height, headerMaxDrag());
            }
            if (mFooter != null && spinner <= 0) {
                int height = footerHeight();
                mFooter.onMoving(dragging, -spinner / (float) height, -spinner, height, footerMaxDrag());
            }
        }
        if (dragging && mMoveIsInternal) {
            if (spinner > 0) {
                setState(spinner >= headerHeight() * mHeaderTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (spinner < 0) {
                setState(!mNoMoreData && -spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
    }

    /** Moves content, header and footer by the spinner; the header / footer only show for their own moves. */
    private void applySpinner() {
        int spinner = mSpinner;
        boolean headerShown = mHeader != null && spinner > 0 && mMoveIsInternal;
        boolean footerShown = mFooter != null && spinner < 0 && mMoveIsInternal;
        float contentOffset = headerShown && !mEnableHeaderTranslationContent ? 0 : spinner;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                child.setTranslationY(contentOffset);
            }
        }
        if (mHeader != null) {
            View view = mHeader.getView();
            view.setTranslationY(Math.max(spinner, 0));
            view.setVisibility(headerShown ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            View view = mFooter.getView();
            view.setTranslationY(Math.min(spinner, 0));
            view.setVisibility(footerShown ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    private void animateSpinner(int target, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                mAnimator = null;
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void startRefresh() {
        mMoveIsInternal = true;
        setState(RefreshState.RefreshReleased);
        final int height = headerHeight();
        if (mHeader != null) {
            mHeader.onReleased(this, height, headerMaxDrag());
        }
        animateSpinner(height, () -> {
            setState(RefreshState.Refreshing);
            if (mHeader != null) {
                mHeader.onStartAnimator(this, height, headerMaxDrag());
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore() {
        mMoveIsInternal = true;
        setState(RefreshState.LoadReleased);
        final int height = footerHeight();
        if (mFooter != null) {
            mFooter.onReleased(this, height, footerMaxDrag());
        }
        animateSpinner(-height, () -> {
            setState(RefreshState.Loading);
            if (mFooter != null) {
                mFooter.onStartAnimator(this, height, footerMaxDrag());
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
    }

    /**
     * Auto load more: the content (taller than the layout) has been scrolled to its end while
     * nothing else goes on. Checked after scrolls, layouts and touch moves.
     */
    private void autoLoadMoreIfAtEnd() {
        if (mEnableAutoLoadMore && !mDragging && mAnimator == null && mState == RefreshState.None
                && getContent() != null && loadMoreAllowed(true) && scrollTarget(1) == null && scrollTarget(-1) != null) {
            startLoadMore();
        }
    }

    // ---------------------------------------------------------------- children

    private boolean isContent(View child) {
        return (mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView());
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                return child;
            }
        }
        return null;
    }

    /** The view under the last touch (else the content's centre) that can scroll that way, or null. */
    private View scrollTarget(int direction) {
        View content = getContent();
        if (content == null) {
            return null;
        }
        float x = mTouchX - content.getLeft() - content.getTranslationX();
        float y = mTouchY - content.getTop() - content.getTranslationY();
        if (x < 0 || y < 0 || x >= content.getWidth() || y >= content.getHeight()) {
            x = content.getWidth() / 2f;
            y = content.getHeight() / 2f;
        }
        return scrollTarget(content, direction, x, y);
    }

    private static View scrollTarget(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(direction)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = scrollTarget(child, direction, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (mFooter == null && child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            }
        }
        if (mHeader != null) {
            mHeader.getView().bringToFront();
        }
        if (mFooter != null) {
            mFooter.getView().bringToFront();
        }
        applySpinner();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When no default creator has been set, the layout stays without a header or footer here,
        // while the library falls back to its own built-in header and footer.
        if (mHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        // A move cut off by a detach does not come back half done.
        if (mAnimator == null && mState != RefreshState.Refreshing && mState != RefreshState.Loading) {
            mSpinner = 0;
            setState(RefreshState.None);
        }
        applySpinner();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mScroller.forceFinished(true);
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- measure, layout, draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isContent(child) || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        if (mHeader != null) {
            if (!mHeaderInitialized) {
                mHeaderInitialized = true;
                mHeader.onInitialized(mKernel, headerHeight(), headerMaxDrag());
            }
            mHeader.getView().measure(width, MeasureSpec.makeMeasureSpec(headerHeight(), MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            if (!mFooterInitialized) {
                mFooterInitialized = true;
                mFooter.onInitialized(mKernel, footerHeight(), footerMaxDrag());
            }
            mFooter.getView().measure(width, MeasureSpec.makeMeasureSpec(footerHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isContent(child) || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + params.leftMargin;
            int top = getPaddingTop() + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (mHeader != null) {
            View view = mHeader.getView();
            view.layout(0, -view.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            View view = mFooter.getView();
            view.layout(0, height, width, height + view.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mMoveIsInternal && mSpinner > 0 && mHeader != null && mHeaderBackgroundColor != 0) {
            mPaint.setColor(mHeaderBackgroundColor);
            canvas.drawRect(0, 0, getWidth(), mSpinner, mPaint);
        } else if (mMoveIsInternal && mSpinner < 0 && mFooter != null && mFooterBackgroundColor != 0) {
            mPaint.setColor(mFooterBackgroundColor);
            canvas.drawRect(0, getHeight() + mSpinner, getWidth(), getHeight(), mPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean refreshing = mState == RefreshState.RefreshReleased || mState == RefreshState.Refreshing;
        boolean loading = mState == RefreshState.LoadReleased || mState == RefreshState.Loading;
        if ((refreshing && mDisableContentWhenRefresh) || (loading && mDisableContentWhenLoading)) {
            return true;
        }
        if (!isEnabled() || getContent() == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mTouchX = ev.getX();
                mTouchY = y;
                mDragging = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = y - mTouchY;
                    int direction = dy > 0 ? 1 : -1;
                    boolean vertical = Math.abs(dy) >= mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mTouchX);
                    if (vertical && startDrag(direction)) {
                        mDragging = true;
                        mDragDirection = direction;
                        mTouchY = y;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    if (scrollTarget(-direction) != null) {
                        mTouchY = y; // the content still scrolls this way: the pull starts from here
                    }
                    boolean handled = super.dispatchTouchEvent(ev);
                    autoLoadMoreIfAtEnd();
                    return handled;
                }
                float pulled = (y - mTouchY) * mDragDirection;
                if (pulled <= 0) {
                    // Dragged back past the start: the content gets the touches again.
                    moveSpinner(0, true);
                    setState(RefreshState.None);
                    mDragging = false;
                    mTouchY = y;
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                    return true;
                }
                moveSpinner(mDragDirection * damped(pulled * mDragRate), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) >= mMinimumVelocity
                        && (mEnableOverScrollBounce || mEnablePureScrollMode)) {
                    watchFling(velocity);
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /** A drag that way (1 down, -1 up) may move the spinner now; decides what the move is for. */
    private boolean startDrag(int direction) {
        if (mState != RefreshState.None || mAnimator != null || scrollTarget(-direction) != null) {
            return false;
        }
        boolean internal = direction > 0 ? refreshAllowed() : loadMoreAllowed(false);
        if (!internal && !mEnableOverScrollDrag && !mEnablePureScrollMode) {
            return false;
        }
        mMoveIsInternal = internal;
        return true;
    }

    /** The finger's pull already scaled by the drag rate, damped past the header / footer height. */
    private int damped(float pull) {
        int height = mDragDirection > 0 ? headerHeight() : footerHeight();
        int max = mDragDirection > 0 ? headerMaxDrag() : footerMaxDrag();
        if (pull <= height) {
            return (int) pull;
        }
        int extra = max - height;
        return extra <= 0 ? height : (int) (height + extra * (1 - Math.exp(-(pull - height) / extra)));
    }

    private void release() {
        if (mMoveIsInternal && mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mMoveIsInternal && mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    /**
     * Follows a fling of the content; if it hits the content's end while still fast, the content
     * bounces past that end and back (or, at the bottom, load more starts when it would).
     */
    private void watchFling(float velocity) {
        final int direction = velocity > 0 ? 1 : -1;
        mScroller.fling(0, 0, 0, (int) velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (!mScroller.computeScrollOffset() || mDragging || mAnimator != null || mState != RefreshState.None) {
                    return;
                }
                if (scrollTarget(-direction) != null) {
                    postOnAnimation(this);
                    return;
                }
                float speed = mScroller.getCurrVelocity();
                mScroller.forceFinished(true);
                if (direction < 0 && mEnableAutoLoadMore && loadMoreAllowed(true)) {
                    startLoadMore();
                    return;
                }
                int limit = direction > 0 ? headerHeight() : footerHeight();
                int offset = (int) Math.min(speed / 100f, limit / 2f);
                if (offset > 0) {
                    mMoveIsInternal = false;
                    animateSpinner(direction * offset, () -> animateSpinner(0, null));
                }
            }
        });
    }
}
