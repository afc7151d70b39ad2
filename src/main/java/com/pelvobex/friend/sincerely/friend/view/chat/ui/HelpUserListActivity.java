/*
 * Screen routed at "/Desire/HelpUserList" that fills the window and shows a paged list from
 * DesireModel.reqMyWishList. initView makes the bars transparent, sizes the window to full screen
 * and builds the list, refresh handlers and row taps. doBusiness creates the model, observes its
 * results and asks for page 1. Pull-to-refresh resets PAGE and load-more advances it. The observer
 * replaces the rows on the first page, appends them on later pages and marks the end when a page
 * comes back empty. Closing taps finish the screen with a slide animation.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.EmptyViewUtil;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SmartRefreshUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.DesireHelpUserListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireModel;

@Route(path = "/Desire/HelpUserList" )
public class HelpUserListActivity extends ChatBaseActivity {
    /**
     * Page number at which results replace the list instead of being appended.
     */
    private static final int START_PAGE = 1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private DesireHelpUserListAdapter mDesireHelpUserListAdapter;
    private DesireModel desireModel;
    /**
     * Shared by the refresh handlers and the result observer to decide between replacing and
     * appending.
     */
    private int PAGE = START_PAGE;

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        setSystemBarTransparent();
        Window window = getWindow();
        // Makes the window fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Builds the list before doBusiness starts loading into it.
        setView();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Assigned here; the refresh handlers built in setView use it, and they only run on a
        // later gesture.
        desireModel = VMProvider.create(this, DesireModel.class);

        desireModel.desire.observe(this, bean ->
        {
              // Both spinners stop whichever action triggered the load.
              smartRefreshLayout.finishRefresh();
              smartRefreshLayout.finishLoadMore();

            // Example: after two load-mores PAGE is 3, so a non-empty result is appended; after a
            // refresh it is 1 and replaces.
            if (!ListUtils.isEntry(bean.getData())) {
                if (PAGE == START_PAGE) {
                    mDesireHelpUserListAdapter.setNewData(bean.getData());
                } else {
                    mDesireHelpUserListAdapter.addData(bean.getData());
                }
            } else {
                // An empty page marks no more data on the refresh layout.
                smartRefreshLayout.finishRefreshWithNoMoreData();
            }

        });

        // The first page is requested after the observer is registered.
        desireModel.reqMyWishList("1", String.valueOf(PAGE));
    }

    private void setView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created each time setView runs.
        mDesireHelpUserListAdapter = new DesireHelpUserListAdapter();
        recyclerview.setItemAnimator(null);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mDesireHelpUserListAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // A transparent divider spaces the rows without drawing a line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_transparent_divider));
        recyclerview.addItemDecoration(dividerItemDecoration);

        SmartRefreshUtils.with(smartRefreshLayout).setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from the first page, so its result replaces the list.
                PAGE = START_PAGE;
                desireModel.reqMyWishList("1", String.valueOf(PAGE));
            }
        }).setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // PAGE is advanced before the request and is not rolled back here.
                PAGE++;
                desireModel.reqMyWishList("1", String.valueOf(PAGE));
            }
        });
        mDesireHelpUserListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // The avatar tap opens this same route for the row's id.
            if (view.getId() == R.id.clAvatar) {

                ARouter.getInstance().build("/Desire/HelpUserList") //跳转到帮他的人页面
                        .withString("id", String.valueOf(((DesireBean.DataBean)mDesireHelpUserListAdapter.getData().get(i)).getId()))
                        .navigation();
            } else { //跳转到用户详情页面
                // Any other child view opens the user page by the row's user_id.
                RouterUtils.routeUser(((DesireBean.DataBean)mDesireHelpUserListAdapter.getData().get(i)).getUser_id());
            }
        });

        mDesireHelpUserListAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Tapping the row itself opens the details screen for the row's id.
            ARouter.getInstance().build("/Desire/Details")
                    .withString("id", String.valueOf(((DesireBean.DataBean)mDesireHelpUserListAdapter.getData().get(i)).getId()))
                    .navigation();
        });
        // Shown by the adapter when it has no rows.
        mDesireHelpUserListAdapter.setEmptyView(EmptyViewUtil.emptyFans(recyclerview));
    }

    @OnClick({R.id.flDelete, R.id.clEmpty, R.id.tvTitle})
    public void onClick(View view) {
        // flDelete and clEmpty both close the screen; tvTitle is bound here but matches no case,
        // so a tap on it does nothing.
        switch (view.getId()) {
            case R.id.flDelete:
                animationFinish();
                break;
            case R.id.clEmpty:
                animationFinish();
                break;
        }
    }

    private void animationFinish() {
        finish();
        // Called right after finish so the slide animations apply to this exit.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_help_user_list;
    }

}
