// Stand-in for BasePopup 2.x (razerdp.basepopup): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * A popup over the whole window of its activity: a dimmed background with the content view from
 * {@link #onCreateContentView()} placed by {@link #getPopupGravity()}, either in the window or,
 * when shown with an anchor, next to that view. The content is made in the constructor, so
 * subclasses can look up its views from their own initialisers.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND = 0x99000000;

    private final Activity context;
    private final Root root;
    private final PopupHost window;
    private final View contentView;
    private View backgroundView;
    private View anchor;
    private int popupGravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private OnDismissListener onDismissListener;
    private boolean dismissing;
    private boolean closing;

    public BasePopupWindow(Context context) {
        this.context = findActivity(context);
        root = new Root(this.context);
        root.setBackgroundColor(DEFAULT_BACKGROUND);
        contentView = onCreateContentView();
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            root.addView(contentView, lp instanceof FrameLayout.LayoutParams ? lp
                    : lp != null ? new FrameLayout.LayoutParams(lp)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        window = new PopupHost(root);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setOnDismissListener(() -> {
            dismissing = false;
            onDismiss();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            throw new IllegalArgumentException("a popup needs an activity");
        }
        return top;
    }

    /** The popup's content, usually {@link #createPopupById}. */
    public abstract View onCreateContentView();

    /** Inflates a layout with the popup as its parent, so its layout_* sizes hold. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.<T>findViewById(id);
    }

    public Activity getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public int getPopupGravity() {
        return popupGravity;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        if (isShowing()) {
            update();
        }
        return this;
    }

    public boolean isOutSideDismiss() {
        return outSideDismiss;
    }

    public boolean getOutSideDismiss() {
        return outSideDismiss;
    }

    /** Whether a tap outside the content dismisses the popup. */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /** Whether the back key dismisses the popup; otherwise the popup keeps it. */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    /** The colour over the activity behind the content. */
    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    /** A view filling the area behind the content; taps outside the content go to it. */
    public BasePopupWindow setBackgroundView(View view) {
        if (backgroundView != null) {
            root.removeView(backgroundView);
        }
        backgroundView = view;
        if (view != null) {
            root.addView(view, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the popup over the activity's window, placed by the popup gravity. */
    public void showPopupWindow() {
        show(null);
    }

    /** Shows the popup next to anchor: below it for BOTTOM, above for TOP, over it for CENTER. */
    public void showPopupWindow(View anchor) {
        show(anchor);
    }

    private void show(View anchorView) {
        if (isShowing() || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        View decor = context.getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            // the activity's window is not attached yet: show once it is
            decor.post(() -> show(anchorView));
            return;
        }
        anchor = anchorView;
        applyGravity();
        window.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = contentView == null ? null : onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public void update() {
        applyGravity();
        root.requestLayout();
        if (isShowing()) {
            window.update();
        }
    }

    private void applyGravity() {
        if (contentView != null && contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = popupGravity;
        }
    }

    /** Dismisses the popup, after the dismiss animation if there is one. */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        Animation animation = contentView == null ? null : onCreateDismissAnimation();
        if (animation == null) {
            close();
            return;
        }
        dismissing = true;
        contentView.startAnimation(animation);
        // the window goes once the animation has had its time, drawn or not
        root.postDelayed(this::close, Math.max(0, animation.computeDurationHint()));
    }

    private void close() {
        if (!window.isShowing()) {
            dismissing = false;
            return;
        }
        closing = true;
        try {
            window.dismiss();
        } finally {
            closing = false;
        }
    }

    /** Called after the popup has gone. */
    public void onDismiss() {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Told when the popup has gone. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private class PopupHost extends PopupWindow {
        PopupHost(View content) {
            super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        @Override
        public void dismiss() {
            if (closing) {
                super.dismiss();
            } else if (backPressEnable) {
                // asked by the window itself (the back key)
                BasePopupWindow.this.dismiss();
            }
        }
    }

    private class Root extends FrameLayout {
        private final int[] rootOnScreen = new int[2];
        private final int[] anchorOnScreen = new int[2];

        Root(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (anchor == null || contentView == null || contentView.getParent() != this) {
                return;
            }
            getLocationOnScreen(rootOnScreen);
            anchor.getLocationOnScreen(anchorOnScreen);
            int ax = anchorOnScreen[0] - rootOnScreen[0];
            int ay = anchorOnScreen[1] - rootOnScreen[1];
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int x;
            switch (Gravity.getAbsoluteGravity(popupGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT: x = ax; break;
                case Gravity.RIGHT: x = ax + anchor.getWidth() - w; break;
                default: x = ax + (anchor.getWidth() - w) / 2; break;
            }
            int y;
            switch (popupGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP: y = ay - h; break;
                case Gravity.BOTTOM: y = ay + anchor.getHeight(); break;
                default: y = ay + (anchor.getHeight() - h) / 2; break;
            }
            x = Math.max(0, Math.min(x, getWidth() - w));
            y = Math.max(0, Math.min(y, getHeight() - h));
            contentView.layout(x, y, x + w, y + h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && outSideDismiss && !insideContent(event)) {
                BasePopupWindow.this.dismiss();
            }
            return true;
        }

        private boolean insideContent(MotionEvent event) {
            if (contentView == null) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            return x >= contentView.getLeft() && x < contentView.getRight()
                    && y >= contentView.getTop() && y < contentView.getBottom();
        }
    }
}
