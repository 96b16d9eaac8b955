// Stand-in for SmartRefreshLayout's RefreshLayout: the pull-to-refresh container handed to its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
