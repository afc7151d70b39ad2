/*
 * Shows one of the user's wishes followed by its comments in a single list. Loading has two steps:
 * reqMyWishInfo posts the wish, then the observer rebuilds the list with that wish as the only row
 * and requests comment page PAGE. Comment replies are always appended beneath the wish. Refresh
 * restarts this chain from page 1, while load-more fetches the next comment page directly.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.SmartRefreshUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.DesireCommentListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireCommentBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的心愿详情：心愿在列表顶部，下面是评论
 */
public class MyDesireDetailsActivity extends ChatBaseActivity {
    private static final int START_PAGE = 1;

    /**
     * Wish id from the "id" intent extra, used for both the info request and the comment requests.
     */
    private String id;
    private int PAGE = START_PAGE;
    private SmartRefreshLayout smartRefreshLayout;
    private DesireModel desireModel;
    private DesireCommentListAdapter mDesireCommentListAdapter = new DesireCommentListAdapter();

    @Override
    public int bindLayout() {
        return R.layout.chat_refresh_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("我的心愿");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mDesireCommentListAdapter);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        SmartRefreshUtils.with(smartRefreshLayout).setRefreshListener(refreshLayout -> {
            // Refresh goes through reqMyWishInfo rather than requesting comments, so the header is
            // rebuilt and the list cleared before page 1 is fetched again.
            PAGE = START_PAGE;
            desireModel.reqMyWishInfo(id);
        }).setLoadMoreListener(refreshLayout -> {
            PAGE++;
            desireModel.reqWishCommentList(id, String.valueOf(PAGE));
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        desireModel = VMProvider.create(this, DesireModel.class);
        desireModel.myWishInfoLiveData.observe(this, info -> {
            // A DataBean that carries only the wish info serves as the header row, which keeps the
            // wish and its comments in one adapter.
            DesireCommentBean.DataBean header = new DesireCommentBean.DataBean();
            header.setMyWishInfoBean(info);
            List<DesireCommentBean.DataBean> rows = new ArrayList<>();
            rows.add(header);
            // setNewData drops all earlier rows, so old comments vanish before new ones arrive.
            mDesireCommentListAdapter.setNewData(rows);
            // This runs after the header is set, so comments always land below it.
            desireModel.reqWishCommentList(id, String.valueOf(PAGE));
        });
        desireModel.wishCommentListLiveData.observe(this, bean -> {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // No-more-data is set when isEntry holds. Otherwise the page is appended and never
            // replaces the header.
            if (ListUtils.isEntry(bean.getData())) {
                smartRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mDesireCommentListAdapter.addData(bean.getData());
            }
        });
        desireModel.reqMyWishInfo(id);
    }
}
