// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The layout as listeners, creators and the initializer see it. Sizes are in dp. */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Load more starts by itself when the content is scrolled to its end. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Neither refresh nor load more; the content can only be dragged past its ends and back. */
    RefreshLayout setEnablePureScrollMode(boolean enabled);

    /** A fling that hits an end of the content springs the content past it and back. */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** The content can be dragged past an end where refresh or load more is off. */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Load more also when the content is shorter than the layout. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** The content moves down with the header (else the header slides over it). */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** The content gets no touches while refreshing. */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** The content gets no touches while loading. */
    RefreshLayout setDisableContentWhenLoading(boolean disable);

    /** When a refresh ends, the content scrolls by the header's offset instead of jumping back. */
    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    /** When a load ends, the content scrolls by the footer's offset so new items show at once. */
    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    /** With no more data the footer can still be pulled (showing so) instead of staying hidden. */
    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setDragRate(float rate);

    RefreshLayout setHeaderHeight(float dp);

    RefreshLayout setFooterHeight(float dp);

    /** Fraction of the header height to pull before release starts the refresh. */
    RefreshLayout setHeaderTriggerRate(float rate);

    /** The header can be pulled to this multiple of its height. */
    RefreshLayout setHeaderMaxDragRate(float rate);

    /** The footer can be pulled to this multiple of its height. */
    RefreshLayout setFooterMaxDragRate(float rate);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
