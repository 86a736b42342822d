/*
 * Draws a row of filled dots as a MagicIndicator pager navigator, painting the selected page's dot
 * in its own color. Measuring sizes the row from the dot count, radius and spacing. Layout and the
 * geometry setters rebuild the shared list of dot centers, which both drawing and touch handling
 * read. The pager reports the selected page through onPageSelected. A tap that stays within the
 * touch slop is reported to the click listener as the index of the horizontally nearest dot.
 */
package com.drasarex.asset.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class BannerNavigator2 extends View implements IPagerNavigator {

    /**
     * Dot radius in pixels; it sets the row height, the measured width and the step between
     * centers.
     */
    private int mRadius;
    private int mCircleSpacing;
    /**
     * Number of dots; a new value reaches the centers only on the next layout or
     * notifyDataSetChanged.
     */
    private int mTotalCount;
    private Paint mPaint;
    /**
     * Page index whose dot gets mCurrentColor; a value outside 0..mTotalCount-1 leaves every dot
     * in mColor.
     */
    private int mCurrentIndex;
    private int mColor;
    private int mCurrentColor;

    private Interpolator mStartInterpolator = new LinearInterpolator();
    /**
     * Dot centers in pixels, filled only by prepareCirclePoints and empty until then.
     */
    private List<PointF> mCirclePoints = new ArrayList();
    private boolean mTouchable;
    /**
     * Position of the last accepted down event, compared with the up position to tell a tap from a
     * drag.
     */
    private float mDownX;
    private float mDownY;
    private int mTouchSlop;


    private CircleNavigator.OnCircleClickListener mCircleClickListener;

    public BannerNavigator2(Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so dot edges are smoothed.
        this.mPaint = new Paint(1);
        this.init(context);
    }

    private void init(Context context) {
        // Distance in pixels a finger may move and still count as a tap.
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.mRadius = UIUtil.dip2px(context, 3.0999999046325684);
        this.mCircleSpacing = UIUtil.dip2px(context, 4.0D);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = this.measureWidth(widthMeasureSpec);
        int height = this.measureHeight(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // a single circle is not shown at all
        if (this.mTotalCount == 1) {
            return 0;
        }
        // Modes are MeasureSpec constants: AT_MOST (-2147483648) and UNSPECIFIED (0) get the
        // content width, and EXACTLY (1073741824) keeps the given size. With radius 3, spacing 4,
        // five dots and no padding the result is 30 + 16 + 12 = 58 px; the dots span 46 px and the
        // rest is room on the right.
        switch(mode) {
            case -2147483648:
            case 0:
                width = this.getPaddingLeft() + this.getPaddingRight()
                        + mRadius * 2 * mTotalCount + mCircleSpacing * (mTotalCount - 1)
                        + mRadius * 4;
                break;
            case 1073741824:
                break;
            default:
                width = 0;
        }

        return width;
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the same mode handling as the width: the wrap modes fit one dot diameter plus
        // vertical padding, e.g. radius 3 and no padding give 6 px.
        switch(mode) {
            case -2147483648:
            case 0:
                height = this.getPaddingTop() + this.getPaddingBottom() + 2 * this.mRadius;
                break;
            case 1073741824:
                break;
            default:
                height = 0;
        }

        return height;
    }

    protected void onDraw(Canvas canvas) {
        this.drawCircles(canvas);
        this.drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {

    }

    /**
     * Indices before and after mCurrentIndex both use mColor and only the matching index uses
     * mCurrentColor, so the paint color is set again for every dot.
     */
    private void drawCircles(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (int index = 0, j = mCirclePoints.size(); index < j; index++) {
            PointF point = mCirclePoints.get(index);
            if (index < mCurrentIndex) {
                mPaint.setColor(mColor);
                canvas.drawCircle(point.x, point.y, mRadius, mPaint);
            } else if (index > mCurrentIndex) {
                mPaint.setColor(mColor);
                canvas.drawCircle(point.x, point.y, mRadius, mPaint);
            } else {
                mPaint.setColor(mCurrentColor);
                canvas.drawCircle(point.x, point.y, mRadius, mPaint);
            }
        }
    }

    /**
     * Centers start at paddingLeft + radius, so the first dot touches the left padding, and each
     * next one is one diameter plus the gap further right. With radius 3, spacing 4, padding 0 and
     * height 6: y = (int)(3.0 + 0.5) = 3 and x = 3, 13, 23 and so on.
     */
    private void prepareCirclePoints() {
        // Clearing first makes repeated calls replace rather than append; a count of zero or less
        // leaves the list empty.
        this.mCirclePoints.clear();
        if (this.mTotalCount > 0) {
            // Needs the laid-out height, which is why onLayout calls this method.
            int y = (int)(this.getHeight() / 2.0F + 0.5F);
            int spacing = this.mRadius * 2 + this.mCircleSpacing;
            int centerX = this.getPaddingLeft() + this.mRadius;
            for (int i = 0; i < mTotalCount; i++) {
                PointF point = new PointF((float)centerX, (float)y);
                this.mCirclePoints.add(point);
                centerX += spacing;
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch(event.getAction()) {
            // ACTION_DOWN records the position only when touchable; returning true is what makes
            // the view receive the matching up event.
            case 0:
                if(this.mTouchable) {
                    this.mDownX = x;
                    this.mDownY = y;
                    return true;
                }
                break;
            // ACTION_UP counts as a tap only if neither axis moved more than the touch slop since
            // the down event.
            case 1:
                if(this.mCircleClickListener != null && Math.abs(x - this.mDownX) <= (float)this.mTouchSlop && Math.abs(y - this.mDownY) <= (float)this.mTouchSlop) {
                    // Starting at Float.MAX_VALUE makes the first dot the initial candidate, and
                    // the strict comparison keeps the earlier dot on a tie. Touch x = 9 with
                    // centers 3, 13, 23 gives offsets 6, 4, 14, so index 1 is reported.
                    float max = 3.4028235E38F;
                    // Stays 0 when the center list is empty, so the listener then receives index
                    // 0.
                    int index = 0;

                    // pick the circle whose center is horizontally closest to the touch
                    for(int i = 0; i < this.mCirclePoints.size(); ++i) {
                        PointF point = this.mCirclePoints.get(i);
                        float offset = Math.abs(point.x - x);
                        if(offset < max) {
                            max = offset;
                            index = i;
                        }
                    }

                    this.mCircleClickListener.onClick(index);
                }
        }

        return super.onTouchEvent(event);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Stores the index without range checking and redraws; the scroll callbacks leave the
     * highlight alone, so it moves only on selection.
     */
    public void onPageSelected(int position) {
        this.mCurrentIndex = position;
        this.invalidate();
    }

    public void onPageScrollStateChanged(int state) {}

    /**
     * Centers are rebuilt on every layout pass because they depend on the final height and
     * padding.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        this.prepareCirclePoints();
    }

    public void onAttachToMagicIndicator() {
    }

    public void onDetachFromMagicIndicator() {
    }

    /**
     * Call after setCircleCount so the centers match the new count before the next draw.
     */
    public void notifyDataSetChanged() {
        this.prepareCirclePoints();
        this.invalidate();
    }


    public int getRadius() {
        return this.mRadius;
    }

    /**
     * Recomputes the centers against the current height and padding, then redraws.
     */
    public void setRadius(int radius) {
        this.mRadius = radius;
        this.prepareCirclePoints();
        this.invalidate();
    }

    public int getColor() {
        return this.mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
        this.invalidate();
    }



    public int getCurrentColor() {
        return this.mCurrentColor;
    }

    public void setCurrentColor(int currentColor) {
        this.mCurrentColor = currentColor;
        this.invalidate();
    }

    public int getCircleSpacing() {
        return this.mCircleSpacing;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.mCircleSpacing = circleSpacing;
        this.prepareCirclePoints();
        this.invalidate();
    }



    public Interpolator getStartInterpolator() {
        return this.mStartInterpolator;
    }

    /**
     * A null argument falls back to a new LinearInterpolator, so the getter never returns null.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.mStartInterpolator = startInterpolator;
        if(this.mStartInterpolator == null) {
            this.mStartInterpolator = new LinearInterpolator();
        }

    }

    public int getCircleCount() {
        return this.mTotalCount;
    }

    public void setCircleCount(int count) {
        this.mTotalCount = count;
    }

    public boolean isTouchable() {
        return this.mTouchable;
    }

    /**
     * When false, down events are not claimed and tap detection never runs.
     */
    public void setTouchable(boolean touchable) {
        this.mTouchable = touchable;
    }

    public CircleNavigator.OnCircleClickListener getCircleClickListener() {
        return this.mCircleClickListener;
    }

    /**
     * Setting a listener also turns touch on, and touch stays on even when the listener passed is
     * null.
     */
    public void setCircleClickListener(CircleNavigator.OnCircleClickListener circleClickListener) {
        if(!this.mTouchable) {
            this.mTouchable = true;
        }

        this.mCircleClickListener = circleClickListener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }

}
