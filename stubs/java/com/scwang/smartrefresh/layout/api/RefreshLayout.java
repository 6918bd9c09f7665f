// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout),
// which no package registry serves. Only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    /** Ends the refresh started by a pull or autoRefresh(). */
    RefreshLayout finishRefresh();

    /** Ends the load-more started by a pull-up or autoLoadMore(). */
    RefreshLayout finishLoadMore();

    /** true: a pull-up no longer loads more and the footer says so. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
