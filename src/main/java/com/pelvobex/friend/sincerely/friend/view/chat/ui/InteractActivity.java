/*
 * Paged list of interaction notices. Pull-to-refresh resets PAGE to START_PAGE and load-more
 * increments it, and both request that page from InteractModel. A single observer on interactList
 * uses PAGE to decide whether to replace the list or append to it. The first page is requested at
 * the end of doBusiness.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.SmartRefreshUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.InteractListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.InteractModel;

/**
 * 互动通知：别人对我的动态点赞、评论
 */
public class InteractActivity extends ChatBaseActivity {
    private static final int START_PAGE = 1;
    /**
     * Page number of the latest request, which the observer reads to tell a first page from a
     * later one.
     */
    private int PAGE = START_PAGE;
    private SmartRefreshLayout smartRefreshLayout;
    private InteractListAdapter mInteractListAdapter = new InteractListAdapter();
    private InteractModel interactModel;

    @Override
    public int bindLayout() {
        return R.layout.chat_refresh_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("互动通知");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mInteractListAdapter);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // The listeners call interactModel, which doBusiness creates, so doBusiness must run
        // before any pull gesture.
        SmartRefreshUtils.with(smartRefreshLayout).setRefreshListener(refreshLayout -> {
            PAGE = START_PAGE;
            interactModel.reqInteractiveNotice(String.valueOf(PAGE));
        }).setLoadMoreListener(refreshLayout -> {
            // PAGE is incremented before the request, so the pages asked for go 2, 3, and so on.
            PAGE++;
            interactModel.reqInteractiveNotice(String.valueOf(PAGE));
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        interactModel = VMProvider.create(this, InteractModel.class);
        interactModel.interactList.observe(this, bean -> {
            // Both spinners are stopped on every reply, whichever gesture started it.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (!ListUtils.isEntry(bean.getData())) {
                // After a refresh PAGE is 1 and the rows replace the list. After one load-more
                // PAGE is 2 and the rows are appended.
                if (PAGE == START_PAGE) {
                    mInteractListAdapter.setNewData(bean.getData());
                } else {
                    mInteractListAdapter.addData(bean.getData());
                }
            } else {
                // Reached only when isEntry holds for the reply data, and PAGE keeps its
                // incremented value.
                smartRefreshLayout.finishRefreshWithNoMoreData();
            }
        });
        interactModel.reqInteractiveNotice(String.valueOf(PAGE));
    }
}
