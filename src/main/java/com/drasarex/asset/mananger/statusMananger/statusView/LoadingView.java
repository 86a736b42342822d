/*
 * Supplies a loading page made of a single spinner; it does not use the manager.
 */
package com.drasarex.asset.mananger.statusMananger.statusView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.drasarex.asset.mananger.statusMananger.StatusManager;
import com.drasarex.asset.mananger.statusMananger.StatusView;

/**
 * 默认加载中页：居中的圆形进度条
 */
public class LoadingView extends StatusView {

    @Override
    public View createView(Context context, StatusManager statusManager) {
        FrameLayout layout = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        // StatusManager adds the returned frame at full size, so the wrap-size spinner with centre
        // gravity sits in the middle of the covered area.
        layout.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }
}
