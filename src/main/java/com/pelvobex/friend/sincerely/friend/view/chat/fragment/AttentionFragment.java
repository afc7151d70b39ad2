/*
 * Shows a paged, pull-to-refresh list of attention entries for one tab type and handles follow,
 * remove and chat actions on its rows. Pull-to-refresh and load-more set PAGE and ask
 * AttentionModel for that page, and its observer replaces or appends the adapter data depending on
 * PAGE. Row buttons call PublicModel or SetFriendModel, whose LiveData results carry back the
 * tapped position so the matching row is updated or removed. The tab type comes from the fragment
 * arguments and is passed both to the adapter and to every list request.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.PublicModel;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.SetFriendModel;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.AttentionListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.AttentionBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.AttentionModel;

import java.util.HashMap;
import java.util.Map;

public class AttentionFragment extends ChatBaseFragment {

    private static final int START_PAGE = 1;
    /**
     * The page number sent with each request. Refresh resets it to START_PAGE and load-more
     * increments it before requesting, so after two load-more pulls it is 3.
     */
    private int PAGE = START_PAGE;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private AttentionListAdapter mAttentionListAdapter;

    /**
     * The tab type from the arguments. It is empty when the fragment has no arguments, and null
     * when arguments exist without the key.
     */
    private String fragmentType;

    private AttentionModel attentionModel;

    private PublicModel publicModel;

    private SetFriendModel setFriendModel;

    /**
     * Rows awaiting a remove response, keyed by the tapped position. Keeping the row object lets
     * the response remove it at its current index even if earlier removals shifted the list. A
     * second tap at the same position before a response replaces the stored row.
     */
    private final Map<Integer, AttentionBean.DataBean> mPendingRows = new HashMap<>();

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    /**
     * Stores the tab type under KEY_TAB_CHILD_POSITION, which initView reads back. newInstance
     * sets no arguments, so its type is empty.
     */
    public static Fragment create(String type) {
        AttentionFragment fragment = new AttentionFragment();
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
        LogUtil.i("fragmentType",fragmentType);
        setView();
    }

    @Override
    protected void initData() {

        setFriendModel = VMProvider.create(this, SetFriendModel.class);

        // The refuse value is the tapped position; the row tapped there is removed at its current
        // index.
        setFriendModel.refuse.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Example: taps at positions 2 and 3 store rows A and B. Once A is removed, B has
                // moved to index 2, and indexOf finds it there. A row no longer in the data, such
                // as after a refresh, gives -1 and nothing is removed.
                int index = mAttentionListAdapter.getData().indexOf(mPendingRows.remove(integer));
                if (index >= 0)
                    mAttentionListAdapter.remove(index);
            }
        });

        attentionModel = VMProvider.create(this, AttentionModel.class);

        attentionModel.attentionList.observe(this, new Observer<AttentionBean>() {
            @Override
            public void onChanged(AttentionBean attentionBean) {
                // Both finish calls run on every response, so whichever of refresh or load-more
                // started the request stops its indicator.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A non-empty page replaces the data on page 1 and is appended on later pages. An
                // empty page marks the list as having no more data; on page 1 it also clears the
                // shown data.
                if (!ListUtils.isEntry(attentionBean.getData())) {
                    if (PAGE == START_PAGE) {
                        mAttentionListAdapter.setNewData(attentionBean.getData());
                    } else {
                        mAttentionListAdapter.addData(attentionBean.getData());
                    }
                } else {
                    if (PAGE == START_PAGE) {
                        mAttentionListAdapter.setNewData(attentionBean.getData());
                    }
                    smartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        });

        // Requests the current page at start. PAGE still holds START_PAGE unless a refresh or
        // load-more has already changed it.
        attentionModel.reqAttention(fragmentType, String.valueOf(PAGE));

        publicModel = VMProvider.create(this, PublicModel.class);

        // The emitted value is the position passed to reqFollow. The row at that index flips
        // status between 1 and 0 (any value other than 1 becomes 1), and only that row is redrawn.
        publicModel.attentionList.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Toggle the follow status of the changed item
                int status = mAttentionListAdapter.getData().get(integer).getStatus();
                mAttentionListAdapter.getData().get(integer).setStatus(status == 1 ? 0 : 1);
                mAttentionListAdapter.notifyItemChanged(integer);
            }
        });

    }

    /**
     * Sets up the list, the paging listeners, the row click handlers and the empty view. The
     * adapter is created only when the field is null, so a recreated view reuses the existing
     * adapter and its data.
     */
    private void setView() {
        if (getContext() != null)
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mAttentionListAdapter == null) {
            mAttentionListAdapter = new AttentionListAdapter(fragmentType);
        }
        recyclerview.setItemAnimator(null);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAttentionListAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        recyclerview.addItemDecoration(decoration);
        SmartRefreshUtils.with(smartRefreshLayout).setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so the observer replaces the data rather
                // than appending to it.
                PAGE = START_PAGE;
                attentionModel.reqAttention(fragmentType, String.valueOf(PAGE));
            }
        }).setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // PAGE is advanced before the request, so the response is treated as a later page
                // and appended.
                PAGE++;
                attentionModel.reqAttention(fragmentType, String.valueOf(PAGE));
            }
        });

        mAttentionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvAttentionStatus:
                        // Sends the row's cover id and its current status. The result arrives
                        // through publicModel.attentionList together with this position.
                        publicModel.reqFollow(String.valueOf(mAttentionListAdapter.getData().get(position).getCoverId()),
                                String.valueOf(mAttentionListAdapter.getData().get(position).getStatus()), position);
                        break;
                    case R.id.tvRelieve:
                        // The row is stored before the request so the refuse observer can find it
                        // when the response returns.
                        mPendingRows.put(position, mAttentionListAdapter.getData().get(position));
                        setFriendModel.reqRefuse(String.valueOf(mAttentionListAdapter.getData().get(position).getUserModel().getUserId()), position);
                        break;
                    case R.id.tvPrivateChat:
                        RouterUtils.routeP2PChat(String.valueOf(mAttentionListAdapter.getData().get(position).getUserModel().getUserId()));
                        break;

                }
            }
        });

        mAttentionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.routeUser(String.valueOf(mAttentionListAdapter.getData().get(position).getUid()));
            }
        });

        // The adapter shows this view whenever its data is empty, including after an empty first
        // page.
        mAttentionListAdapter.setEmptyView(EmptyViewUtil.emptyFans(recyclerview));
    }

    @Override
    public void onReload() {

    }

    /**
     * Drops the bound views and detaches the adapter from the RecyclerView. The adapter field
     * itself is kept for the next view.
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
        return R.layout.fragment_attention_layout;
    }
}
