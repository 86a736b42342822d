/*
 * Spins a view one full turn about its vertical centre axis, at constant speed, over the
 * animation's duration. initialize records the view's half-width and half-height.
 * applyTransformation then uses those values each frame to build a Camera rotation that pivots on
 * the view's centre.
 */
package com.drasarex.asset.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * 功    能：控制图片 Y轴旋转
 */
public class RotateYAnimation extends Animation {
    Camera camera = new Camera();
    int centerX;
    int centerY;

    public RotateYAnimation() {

    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer halves, so a width of 101 gives a centreX of 50.
        centerX = width/2;
        centerY = height/2;
        // Set here, this replaces any interpolator assigned before initialize runs.
        setInterpolator(new LinearInterpolator());//设置插值器，为匀速
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.setLocation(0,0,360);
        // interpolatedTime runs from 0 to 1, giving 0 to 360 degrees; at 0.25 the view is at 90
        // degrees and seen edge-on.
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        // The pre- and post-translation move the centre to the origin, rotate there, then move it
        // back, so the view spins around its own middle instead of its left edge.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        // Pairs with save, so each frame starts from an unrotated camera instead of adding to the
        // last frame's rotation.
        camera.restore();
    }
}
