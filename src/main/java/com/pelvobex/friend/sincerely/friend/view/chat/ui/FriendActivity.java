/*
 * Screen routed at "/Chat/Friend" that lists friend requests from FriendModel and lets each row be
 * accepted or refused through SetFriendModel. A button tap stores the tapped row under its
 * position in mPendingRows and sends the request. When consent or refuse emits a position,
 * removePending turns it back into that row object and removes the row at its current index. This
 * keeps replies correct after earlier removals have shifted the rows.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SmartRefreshUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.SetFriendModel;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.FriendListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.AttentionBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.FriendModel;

@Route(path = "/Chat/Friend")
public class FriendActivity extends ChatBaseActivity {
    /**
     * First page number; a result is treated as a fresh list only while PAGE equals it.
     */
    private static final int START_PAGE = 1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;

    private FriendListAdapter mFriendListAdapter;
    /**
     * Starts at START_PAGE and is not changed in this class, so every result replaces the list.
     */
    private int PAGE = START_PAGE;
    private SetFriendModel setFriendModel;
    /**
     * Position at tap time → row object, for requests still waiting on a reply.
     */
    private final Map<Integer, Object> mPendingRows = new HashMap<>();

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        toolbarCenterText.setText("真心朋友");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        if (mFriendListAdapter == null)
            mFriendListAdapter = new FriendListAdapter();
        recyclerview.setItemAnimator(null);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mFriendListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recyclerview.addItemDecoration(itemDecoration);

        mFriendListAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // The row's user id comes from its nested user model.
            RouterUtils.routeUser( String.valueOf(((AttentionBean.DataBean)mFriendListAdapter.getData().get(position)).getUserModel().getUserId()));
        });

        mFriendListAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            String userId = String.valueOf(((AttentionBean.DataBean)mFriendListAdapter.getData().get(position)).getUserModel().getUserId());
            // The row is stored for any child view tapped, and a second tap at the same position
            // before its reply replaces the stored row.
            mPendingRows.put(position, mFriendListAdapter.getData().get(position));
            if (view.getId() == R.id.tvConfirm) {
                // The position travels with the request so the reply can locate the stored row.
                setFriendModel.reqConsent(userId, position);

            } else if (view.getId() == R.id.tvCancel) {
                setFriendModel.reqRefuse(userId, position);
            }
        });

        SmartRefreshUtils.with(smartRefreshLayout).setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        }).setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        FriendModel friendModel = VMProvider.create(this, FriendModel.class);
        friendModel.friendList.observe(this, bean ->
        {
            // Both spinners are stopped so whichever action started the load ends.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            // Non-empty data replaces the list on the first page and would be appended on later
            // ones.
            if (!ListUtils.isEntry(bean.getData())) {
                if (PAGE == START_PAGE) {
                    mFriendListAdapter.setNewData(bean.getData());
                } else {
                    mFriendListAdapter.addData(bean.getData());
                }
            } else {
                // An empty result marks the end of data on the refresh layout.
                smartRefreshLayout.finishRefreshWithNoMoreData();
            }
        });
        // The page number is sent as a string.
        friendModel.reqFriend(String.valueOf(PAGE), "2");

        // Assigned here; the accept and refuse taps use it, so doBusiness must run before they are
        // handled.
        setFriendModel = VMProvider.create(this, SetFriendModel.class);
        // Accepting or refusing removes the row that was tapped for the returned position, at its
        // current index.
        setFriendModel.refuse.observe(this, position -> removePending(position));

        setFriendModel.consent.observe(this, position -> removePending(position));

    }

    private void removePending(int position) {
        // Removing the entry makes a repeated reply for the same position do nothing.
        Object item = mPendingRows.remove(position);
        // Example: rows A, B, C; accept B (1) and C (2). B's reply removes B, so C moves to index
        // 1. C's reply maps 2 → C, and indexOf gives 1.
        int index = item == null ? -1 : mFriendListAdapter.getData().indexOf(item);
        // -1 means the position has no pending row or the row is no longer in the list, so nothing
        // is removed.
        if (index >= 0)
            mFriendListAdapter.remove(index);
    }

    @OnClick(R.id.toolbar_iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_friend;
    }

}
