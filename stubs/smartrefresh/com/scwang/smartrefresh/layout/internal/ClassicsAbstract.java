// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * The classic header/footer look: an arrow (or a spinning progress) left of a centred title.
 * T is the concrete class, so the setters chain.
 */
public abstract class ClassicsAbstract<T extends ClassicsAbstract<T>> extends InternalAbstract {
    protected final LinearLayout mCenterLayout;
    protected final TextView mTitleText;
    protected final ImageView mArrowView;
    protected final ProgressBar mProgressView;
    protected int mFinishDuration = 500;

    protected ClassicsAbstract(Context context) {
        super(context, null, 0);
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mCenterLayout.setId(View.generateViewId());
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mCenterLayout.addView(mTitleText, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, center);

        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(new ArrowDrawable());
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        int size = SmartUtil.dp2px(20);
        addView(mArrowView, sideParams(size));
        addView(mProgressView, sideParams(size));
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    private LayoutParams sideParams(int size) {
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_VERTICAL);
        params.addRule(LEFT_OF, mCenterLayout.getId());
        params.rightMargin = SmartUtil.dp2px(20);
        return params;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return self();
    }

    /** Milliseconds the finished text stays before the layout closes. */
    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return self();
    }

    /** Size of the arrow and the progress, in dp. */
    public T setDrawableSize(float dp) {
        int size = SmartUtil.dp2px(dp);
        for (View view : new View[]{mArrowView, mProgressView}) {
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.width = size;
            params.height = size;
            view.setLayoutParams(params);
        }
        return self();
    }

    /** Title text size, in sp. */
    public T setTextSizeTitle(float sp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return self();
    }

    /** Arrow shown (pointing down, or up when rotated) or the progress shown, or neither. */
    protected void showArrow(boolean arrow, float rotation) {
        mArrowView.setVisibility(arrow ? VISIBLE : GONE);
        mArrowView.setRotation(rotation);
        mProgressView.setVisibility(GONE);
    }

    protected void showProgress() {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        showArrow(false, 0);
        return mFinishDuration;
    }

    /** A downward arrow in the title colour. */
    private final class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width(), h = b.height(), stroke = Math.max(2f, w / 10f);
            paint.setColor(mTitleText.getCurrentTextColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            path.reset();
            path.moveTo(b.left + w / 2, b.top + stroke);
            path.lineTo(b.left + w / 2, b.bottom - stroke);
            path.moveTo(b.left + w * 0.2f, b.top + h * 0.6f);
            path.lineTo(b.left + w / 2, b.bottom - stroke);
            path.lineTo(b.left + w * 0.8f, b.top + h * 0.6f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
