/*
 * A five-star rating view whose score is the integer starMark, kept within 0..5 by setStarMark.
 * Touch down, move and up all turn the x position into a star count through that same setter, so
 * dragging updates the score live. onMeasure sizes the view from a fixed density-based star size
 * and gap. onDraw rebuilds one shared Path for each star and fills the first starMark stars in one
 * color and the rest in another.
 */
package com.drasarex.asset.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：starMark 为 0~5 的整数，点击或滑动到第 n 颗星即评 n 分。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * These are 20 dp and 6 dp converted to pixels once. Touch mapping, measuring and drawing all
     * use their sum as the stride from one star to the next.
     */
    private final float starSize;
    private final float starGap;
    private int starMark;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starGap = 6 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public int getStarMark() {
        return starMark;
    }

    public void setStarMark(int mark) {
        // Clamps the value, e.g. 8 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is not consumed here.
        if (!isEnabled()) return false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Takes the ceiling of x over the stride. With a 26 dp stride, x at 30 dp gives 2, x
            // at 22 dp (in the gap after the first star) gives 1, and x at the left padding gives
            // 0. Values past the last star clamp to 5.
            setStarMark((int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starGap)));
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is 5*20 + 4*6 = 124 dp plus padding. resolveSize then fits it to the
        // parent's constraint.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starGap);
            // Stars before index starMark use the first color. With a mark of 0, all five use the
            // second color.
            paint.setColor(i < starMark ? 0xFFFFB800 : 0xFFE5E5E5);
            buildStar(left + starSize / 2, getPaddingTop() + starSize / 2, starSize / 2);
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        // The inner vertices sit at 40% of the outer radius.
        float inner = radius * 0.4f;
        // The ten vertices alternate between outer and inner radius in 36 degree steps. They start
        // straight up at -90 degrees, which traces a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
