/*
 * Fluent helper that turns on pull-to-refresh and load-more for a SmartRefreshLayout and adapts
 * its listeners. Each adapted callback runs the caller's listener and then immediately ends the
 * refresh or load animation. Start with with(layout) and chain the setters.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新、上拉加载的设置
 */
public class SmartRefreshUtils {

    private final SmartRefreshLayout refreshLayout;

    private SmartRefreshUtils(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public static SmartRefreshUtils with(SmartRefreshLayout refreshLayout) {
        return new SmartRefreshUtils(refreshLayout);
    }

    /**
     * Also enables refresh, so calling this alone is enough to allow pulling.
     */
    public SmartRefreshUtils setRefreshListener(final RefreshListener listener) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(layout -> {
            listener.onRefresh(layout);
            // finishRefresh runs as soon as onRefresh returns, so the header closes without
            // waiting for any asynchronous work the listener started.
            layout.finishRefresh();
        });
        return this;
    }

    public SmartRefreshUtils setLoadMoreListener(final LoadMoreListener listener) {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> {
            listener.onLoadMore(layout);
            // finishLoadMore likewise runs right after onLoadMore returns, whether or not its
            // loading has completed.
            layout.finishLoadMore();
        });
        return this;
    }

    public interface RefreshListener {
        void onRefresh(@NonNull RefreshLayout refreshLayout);
    }

    public interface LoadMoreListener {
        void onLoadMore(@NonNull RefreshLayout refreshLayout);
    }
}
