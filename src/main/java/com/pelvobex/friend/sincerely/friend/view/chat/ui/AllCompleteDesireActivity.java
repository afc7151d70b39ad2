/*
 * Shows a paged list of completed wishes with pull-to-refresh and load-more. initView builds the
 * adapter and gesture listeners through setView. doBusiness then creates the DesireModel, observes
 * completedWishLiveData and requests the first page. Every refresh or load-more only changes PAGE
 * and calls reqCompletedWish again, and the observer reads PAGE to decide whether to replace or
 * append the rows. Row and child-view taps navigate using the tapped item's id or user id.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.EmptyViewUtil;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SmartRefreshUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.CompleteDesireListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireModel;

public class AllCompleteDesireActivity extends ChatBaseActivity {

    /**
     * First page number sent with each request; refresh resets PAGE to it, and the observer
     * compares PAGE with it to tell a fresh load from an appended one.
     */
    private static final int START_PAGE = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_all_complete_desire;
    }

    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private DesireModel desireModel;

    /**
     * Page last requested, shared by the listeners that set it before each request and by the
     * observer that reads it when the response arrives.
     */
    private int PAGE = START_PAGE;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        toolbarCenterText.setText("已完成心愿");
        setView();
    }

    @Override
    public void doBusiness(Context mContext) {

        desireModel = VMProvider.create(this, DesireModel.class);
        // Both finishRefresh and finishLoadMore are called whichever gesture started the request,
        // so the indicator stops in either case.
        desireModel.completedWishLiveData.observe(this,  completedWishBean -> {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // With data, page one replaces the list and later pages append: after two load-mores
            // PAGE is 3, and the third page's items go to the end.
            if(!ListUtils.isEntry(completedWishBean.getData())){
                if (PAGE == START_PAGE) {
                    mCompleteDesireListAdapter.setNewData(completedWishBean.getData());
                } else {
                    mCompleteDesireListAdapter.addData(completedWishBean.getData());
                }
            } else {
                // An empty first page clears the list so the empty view set in setView shows,
                // while an empty later page keeps the existing rows; in both cases the layout is
                // told there is no more data.
                if (PAGE == START_PAGE) {
                    mCompleteDesireListAdapter.setNewData(null);
                }
                smartRefreshLayout.finishRefreshWithNoMoreData();
            }
        });
        // Initial request for the first page, made after the observer is registered.
        desireModel.reqCompletedWish(String.valueOf(PAGE));
    }

    private CompleteDesireListAdapter mCompleteDesireListAdapter;
    private void setView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mCompleteDesireListAdapter = new CompleteDesireListAdapter();
        recyclerview.setItemAnimator(null);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mCompleteDesireListAdapter);
        // Each row gets a divider drawn with a transparent drawable between it and the next.
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_transparent_divider));
        recyclerview.addItemDecoration(decoration);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setAccentColorId(R.color.color_FFFFFF);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        // These listeners read desireModel only when they fire, so they rely on doBusiness having
        // created it.
        SmartRefreshUtils.with(smartRefreshLayout).setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to the first page, so the observer replaces the list instead
                // of appending.
                PAGE = START_PAGE;
                desireModel.reqCompletedWish(String.valueOf(PAGE));
            }
        }).setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // PAGE is advanced before the request, so the observer sees the new page number
                // and appends.
                PAGE ++;
                desireModel.reqCompletedWish(String.valueOf(PAGE));
            }
        });

        // 点击事件
        mCompleteDesireListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The avatar area opens the helper list for the wish id; any other child view that
                // reports a click opens the wish owner's profile by user id.
                if(view.getId() == R.id.clAvatar){
                    ARouter.getInstance().build("/Desire/HelpUserList")
                            .withString("id", String.valueOf(mCompleteDesireListAdapter.getData().get(position).getId()))
                            .navigation();
                } else {
                    RouterUtils.routeUser(String.valueOf(mCompleteDesireListAdapter.getData().get(position).getUserId()));
                }
            }
        });

        mCompleteDesireListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the wish details, passing the id as a string
                // extra.
                ARouter.getInstance().build("/Desire/Details")
                        .withString("id", String.valueOf(mCompleteDesireListAdapter.getData().get(position).getId()))
                        .navigation();
            }
        });

        // Shown whenever the adapter holds no items, for example after an empty first page.
        mCompleteDesireListAdapter.setEmptyView(EmptyViewUtil.emptyFans(recyclerview));
    }

    @OnClick(R.id.toolbar_iv_back)
    public void onClick() {
        finish();
    }
}
