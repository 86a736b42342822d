/*
 * Reduces every AppBarLayout offset to one of three states and calls onStateChanged only when the
 * state differs from the last one reported. The state starts at IDLE, so a first offset of 0
 * reports EXPANDED at once.
 */
package com.drasarex.asset.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 折叠状态监听：只在 展开 / 折叠 / 中间 三种状态之间切换时回调 onStateChanged
 */
public abstract class BaseAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Repeated offsets in the same state are dropped, so subclasses see each change only once.
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
