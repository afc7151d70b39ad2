/*
 * Shows a paged list of visitors and opens a user's page when a row is tapped. initView sets up
 * the toolbar title, the RecyclerView with its adapter and divider, and the refresh layout.
 * doBusiness then gets a VisitantModel, observes its visitantList and requests the page held in
 * PAGE. Each list that reaches the observer ends both refresh indicators, then either replaces or
 * appends adapter rows, depending on whether PAGE is still the first page.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SmartRefreshUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.VisitantListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.VisitantBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.VisitantModel;

import java.util.List;

public class VisitantActivity extends ChatBaseActivity {
    /**
     * Pages are numbered from 1. PAGE starts at this value, and the observer compares against it
     * to choose between replacing rows and appending them.
     */
    private static final int START_PAGE = 1;
    private int PAGE = START_PAGE;
    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private VisitantListAdapter mVisitantListAdapter;


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        toolbarCenterText.setText("访客");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only when absent, so a second initView call keeps the existing
        // adapter and the rows it holds.
        if (mVisitantListAdapter == null)
            mVisitantListAdapter = new VisitantListAdapter();
        // With no item animator, setNewData and addData update rows without change animations.
        recyclerview.setItemAnimator(null);
        // Nested scrolling is off, so the list does not pass its scroll events on to a scrolling
        // parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mVisitantListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_divider));
        recyclerview.addItemDecoration(itemDecoration);
        mVisitantListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row's userId,
                // turned into a string, selects the user that RouterUtils opens.
                RouterUtils.routeUser(String.valueOf(mVisitantListAdapter.getData().get(position).getUserId()));
            }
        });
        SmartRefreshUtils.with(smartRefreshLayout)
                .setRefreshListener(new SmartRefreshUtils.RefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {

                    }
                })
                .setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {

                    }
                });

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_visitant;
    }

    @Override
    public void doBusiness(Context mContext) {
        VisitantModel visitantModel = VMProvider.create(this,VisitantModel.class);
        visitantModel.visitantList.observe(this, new Observer<List<VisitantBean>>() {
            @Override
            public void onChanged(List<VisitantBean> visitantBeans) {
                // Both indicators are closed on every result, whichever gesture started the
                // request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A list is applied only when ListUtils.isEntry does not flag it. With PAGE at 1
                // the rows replace what was shown; otherwise they are added after the existing
                // ones.
                if (!ListUtils.isEntry(visitantBeans)){
                    if (PAGE == START_PAGE)
                        mVisitantListAdapter.setNewData(visitantBeans);
                    else mVisitantListAdapter.addData(visitantBeans);
                }else {
                    // A flagged list leaves the adapter as it is and marks the layout as having no
                    // more data.
                    smartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        });
        // The page number goes out as a string, "1" on the first request.
        visitantModel.reqVisitant(String.valueOf(PAGE));
    }


    /**
     * The toolbar back arrow closes the activity; VisitantActivity_ViewBinding wires this click.
     */
    @OnClick({R.id.toolbar_iv_back})
    public void onClick() {
        finish();
    }
}
