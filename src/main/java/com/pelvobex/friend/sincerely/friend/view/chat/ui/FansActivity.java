/*
 * Screen routed at "/Chat/Fans" that lists users from FansModel and lets each row's status button
 * toggle a follow. initView builds the list and its handlers; doBusiness creates both view models,
 * asks for the list and listens for follow results. A follow tap sends the row's position to
 * PublicModel, and when PublicModel.attentionList emits that position the row's status is flipped
 * and only that row is redrawn.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.PublicModel;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.AttentionListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.AttentionBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.FansModel;

@Route(path = "/Chat/Fans")
public class FansActivity extends ChatBaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;

    /**
     * Assigned in doBusiness; the status-button handler uses it, so doBusiness must have run
     * before a tap is handled.
     */
    private PublicModel publicModel;
    private AttentionListAdapter mAttentionListAdapter;

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        toolbarCenterText.setText("粉丝");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once and reused if initView runs again.
        if (mAttentionListAdapter == null)
            mAttentionListAdapter = new AttentionListAdapter();
        // With no item animator, notifyItemChanged redraws the row in place without a change
        // animation.
        recyclerview.setItemAnimator(null);
        // The list does not pass nested scroll events to its parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAttentionListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The custom_divider drawable replaces the default line between rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recyclerview.addItemDecoration(itemDecoration);

        SmartRefreshUtils.with(smartRefreshLayout).setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        }).setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mAttentionListAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            if (view.getId() == R.id.tvAttentionStatus) {
                // Sends the row's cover id and current status as strings, plus the position, so
                // the reply can be matched back to this row.
                publicModel.reqFollow(String.valueOf(((AttentionBean.DataBean)mAttentionListAdapter.getData().get(position)).getCoverId()), String.valueOf(((AttentionBean.DataBean)mAttentionListAdapter.getData().get(position)).getStatus()), position);
            }
        });
        mAttentionListAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // A tap anywhere else on the row opens that user's page by uid.
            RouterUtils.routeUser(String.valueOf(((AttentionBean.DataBean)mAttentionListAdapter.getData().get(position)).getUid()));
        });


    }

    @Override
    public void doBusiness(Context mContext) {
        FansModel attentionListModel = VMProvider.create(this, FansModel.class);
        attentionListModel.attentionList.observe(this, bean ->
        {
            // The adapter is replaced only when ListUtils.isEntry returns false; otherwise the
            // rows already shown stay.
            if (!ListUtils.isEntry(bean.getData())) {
                mAttentionListAdapter.setNewData(bean.getData());
            }
        });
        // Sent after the observer is registered, so the result reaches the handler above.
        attentionListModel.reqAttention("FollowMe");

        publicModel = VMProvider.create(this, PublicModel.class);
        publicModel.attentionList.observe(this, position ->
        {
            // Status 1 becomes 0 and any other value becomes 1, e.g. 0 → 1 and 2 → 1.
            int status = ((AttentionBean.DataBean)mAttentionListAdapter.getData().get(position)).getStatus();
            ((AttentionBean.DataBean)mAttentionListAdapter.getData().get(position)).setStatus(status == 1 ? 0 : 1);
            // Only the toggled row is rebound, not the whole list.
            mAttentionListAdapter.notifyItemChanged(position);
        });

    }

    @OnClick(R.id.toolbar_iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fans;
    }

}
