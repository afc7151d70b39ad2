/*
 * Shows a paged, pull-to-refresh list of wish entries for one tab type, using the same paging
 * scheme as the attention list. Refresh resets PAGE, load-more advances it, and the desire
 * observer replaces or appends adapter data depending on PAGE. Row taps open a wish detail screen
 * by id, with a separate route for type "1", and child taps open the user's profile. The tab type
 * also picks the empty view.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.net.LogUtil;
import com.pelvobex.friend.sincerely.friend.utils.EmptyViewUtil;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SmartRefreshUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseFragment;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.DesireListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireModel;

public class DesireFragment extends ChatBaseFragment {

    private static final int START_PAGE = 1;
    /**
     * The page sent with each wish-list request. START_PAGE means the response replaces the list.
     */
    private int PAGE = START_PAGE;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private DesireListAdapter mDesireListAdapter;

    /**
     * The tab type from the arguments, or "" when there are no arguments. It selects the detail
     * route and the empty view.
     */
    private String fragmentType;

    private DesireModel desireModel;

    public static DesireFragment newInstance() {
        return new DesireFragment();
    }

    /**
     * The type is stored under KEY_TAB_CHILD_POSITION for initView to read.
     */
    public static Fragment create(String type) {
        DesireFragment fragment = new DesireFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TAB_CHILD_POSITION", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            fragmentType = "";
        } else {
            fragmentType = bundle.getString("KEY_TAB_CHILD_POSITION");
        }
        LogUtil.i("fragmentType", fragmentType);
        setView();
    }

    @Override
    protected void initData() {
        desireModel = VMProvider.create(this, DesireModel.class);
        desireModel.desire.observe(this, new Observer<DesireBean>() {
            @Override
            public void onChanged(DesireBean desireBean) {
                // Both indicators are stopped on every response, whichever action started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A non-empty page replaces the list on page 1 and is appended on later pages. An
                // empty page ends loading, and on page 1 it also clears the current items.
                if (!ListUtils.isEntry(desireBean.getData())) {
                    if (PAGE == START_PAGE) {
                        mDesireListAdapter.setNewData(desireBean.getData());
                    } else {
                        mDesireListAdapter.addData(desireBean.getData());
                    }
                } else {
                    if (PAGE == START_PAGE) {
                        mDesireListAdapter.setNewData(desireBean.getData());
                    }
                    smartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        });
        // The first request, using the tab type and the current PAGE.
        desireModel.reqMyWishList(fragmentType, String.valueOf(PAGE));

    }

    /**
     * Builds the list and its listeners. The adapter is created only when null, so it survives a
     * recreated view along with its data.
     */
    private void setView() {
        if (getContext() != null)
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mDesireListAdapter == null) {
            mDesireListAdapter = new DesireListAdapter();
        }
        recyclerview.setItemAnimator(null);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mDesireListAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_transparent_divider));
        recyclerview.addItemDecoration(decoration);

        // Replaces the refresh header with a ClassicsHeader using a white accent color, before the
        // listeners are set up.
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setAccentColorId(R.color.color_FFFFFF);
        smartRefreshLayout.setRefreshHeader(classicsHeader);

        SmartRefreshUtils.with(smartRefreshLayout).setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to the first page, so the next response replaces the data.
                PAGE = START_PAGE;
                desireModel.reqMyWishList(fragmentType, String.valueOf(PAGE));
            }
        }).setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advancing first makes the response an appended page. For example, with page 1
                // loaded, load-more requests page 2.
                PAGE++;
                desireModel.reqMyWishList(fragmentType, String.valueOf(PAGE));
            }
        });

        // Any child view click opens the profile of the row's user_id, whichever child was tapped.
        mDesireListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.routeUser(mDesireListAdapter.getData().get(position).getUser_id());
            }
        });

        mDesireListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "1" lists the user's own wishes
                if (fragmentType.equals("1")) {
                    // Both routes pass the wish id as a string extra named id.
                    ARouter.getInstance().build("/Desire/MyDetails")
                            .withString("id", String.valueOf(mDesireListAdapter.getData().get(position).getId()))
                            .navigation();
                } else {
                    ARouter.getInstance().build("/Desire/Details")
                            .withString("id", String.valueOf(mDesireListAdapter.getData().get(position).getId()))
                            .navigation();
                }
            }
        });

        // Type "1" shows emptyDesire, and every other type shows emptyHelp.
        mDesireListAdapter.setEmptyView(fragmentType.equals("1") ? EmptyViewUtil.emptyDesire(recyclerview) : EmptyViewUtil.emptyHelp(recyclerview));
    }

    @Override
    public void onReload() {

    }

    /**
     * Clears the bound views and detaches the adapter, keeping the adapter field for reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        smartRefreshLayout = null;
        if (recyclerview != null) {
            recyclerview.setAdapter(null);
        }
        recyclerview = null;
    }

    @Override
    protected int bindLayout() {
        // Shares the attention fragment's layout, so that layout must contain the
        // smartRefreshLayout and recyclerview ids bound above.
        return R.layout.fragment_attention_layout;
    }
}
