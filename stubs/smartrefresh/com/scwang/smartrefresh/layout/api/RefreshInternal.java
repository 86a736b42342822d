// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** What SmartRefreshLayout calls on its header and footer. */
public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called once, before the first layout, with the height the layout gives it. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** Every change of the spinner: percent is offset / height and passes 1 when over-pulled. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The finger was lifted past the trigger; the spinner now settles at height. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The spinner reached height and the listener is about to be called. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The work finished; returns how many milliseconds to wait before the spinner goes back. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
