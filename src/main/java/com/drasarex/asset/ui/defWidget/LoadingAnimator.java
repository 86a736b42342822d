/*
 * Moves an ImageView endlessly around a circle of the given radius. It animates a distance along a
 * circular Path and translates the view to the point at that distance. The animation starts at
 * once, is cancelled when the view leaves its window, and starts again when the view is
 * reattached.
 */
package com.drasarex.asset.ui.defWidget;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.widget.ImageView;

public class LoadingAnimator {

    /**
     * Shared by every running circle animation; each update writes the point and reads it back
     * straight away, in the same callback.
     */
    private static float[] mCurrentPosition = new float[2];

    public static void circleAnimation(float radius, final ImageView imageView) {
        Path path = new Path();
        path.addCircle(0, 0, radius, Path.Direction.CW);

        //mPathMeasure:路径测量，用于测量Path上点的坐标，正切值，和截取Path生成新Path
        final PathMeasure mPathMeasure = new PathMeasure(path, true);

        //这里通过路径长度来控制动画，动画执行的时间
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // One lap is the path length, 2πr, so a radius of 10 covers about 62.8 units every 2000
        // ms.
        valueAnimator.setDuration(2000);
        // Repeats with no end, so only the cancel on detach stops it.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            //根据当前动画值获取路径上对应点的坐标
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                //getPosTan:该方法接收一个距离值，返回对应路径上的点：
                // 1.坐标存放在mCurrentPosition数组中；
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                imageView.setTranslationX(mCurrentPosition[0]);
                // Translation is an offset from the view's laid-out position, which becomes the
                // circle's centre; negating y mirrors the path vertically.
                imageView.setTranslationY(-mCurrentPosition[1]);
            }

        });
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // After cancel, isStarted is false, so reattaching restarts the animation, while
                // an animation that is already running is left alone.
                if (!valueAnimator.isStarted()) {
                    valueAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                valueAnimator.cancel();
            }
        });
        // Starts even if the view is not attached yet; the listener only reacts to later attach
        // and detach events.
        valueAnimator.start();
    }

}
