// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** A view shown below the content while it is pulled up. */
public interface RefreshFooter extends RefreshInternal {
    /** The layout tells the footer that everything is loaded (true) or that more may come. */
    boolean setNoMoreData(boolean noMoreData);
}
