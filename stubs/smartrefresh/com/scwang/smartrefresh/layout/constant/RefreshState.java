// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** The states a SmartRefreshLayout goes through; headers and footers hear every change. */
public enum RefreshState {
    None,
    PullDownToRefresh, ReleaseToRefresh, RefreshReleased, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, LoadReleased, Loading, LoadFinish,
    TwoLevelFinish
}
