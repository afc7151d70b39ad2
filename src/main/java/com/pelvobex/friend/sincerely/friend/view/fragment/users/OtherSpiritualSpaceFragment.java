/*
 * Lists one user's image-text posts inside another user's profile, ten per page. onCreateView
 * reads the token and the user_id argument, sets up the adapter, the item click and the refresh
 * listeners, then loads page 1. initHttpList signs each request and sends it through
 * MvpHttpPresenter, whose replies reach fillDate or the error callbacks under the name findList.
 * These callbacks share the page field, and it is stepped back when a load fails.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.FindListDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 他人主页：该用户的心灵空间动态（参数 user_id）
 */
public class OtherSpiritualSpaceFragment extends BaseFragment implements MvpAssembly {

    @BindView(R.id.rl_home_follow_recycler)
    RecyclerView rlHomeFollowRecycler;
    @BindView(R.id.srl_home_follow_refresh)
    SmartRefreshLayout srlHomeFollowRefresh;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private MvpHttpPresenter mvpHttpPresenter;
    private String token;
    private FindListImageAdapter findListImageAdapter;
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    private int page = 1;
    /**
     * Id of the profile being viewed; it is sent as click_user_id.
     */
    private int user_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_follow, container, false);
        ButterKnife.bind(this, view);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        token = new SharedpreferencesUtils(getActivity(), "orderstation").getString("token", "");
        // The fragment must be created with arguments. If the user_id key is missing, the value is
        // 0.
        user_id = getArguments().getInt("user_id");

        findListImageAdapter = new FindListImageAdapter(getContext(), listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlHomeFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a row divider with size 14 in the given color.
        rlHomeFollowRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 14, getResources().getColor(R.color.color_ECF9FE)));
        rlHomeFollowRecycler.setAdapter(findListImageAdapter);
        findListImageAdapter.setButtonOnclickItemListener(new FindListImageAdapter.ButtonInterface() {
            @Override
            public void onclick(View v, int position) {
                // Opens the post's detail page with its find_id and row position.
                Intent intent = new Intent(getActivity(), FindListDetailsActivity.class);
                intent.putExtra("find_id", listDate.get(position).getFind_id());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // Load-more stays off while the content does not fill the screen.
        srlHomeFollowRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initHttpList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initHttpList(page);
            }
        });
        initHttpList(page);
        return view;
    }

    /**
     * 该用户的图文动态，签名同 SpiritualSpaceActivity
     */
    private void initHttpList(int pageValue) {
        HttpParams params = new HttpParams();
        TreeMap<String, String> map = new TreeMap<>();
        // Every value goes into both params and the sorted map, and the sign covers only the map.
        params.put("type", 2);
        map.put("type", "2");
        params.put("click_user_id", user_id);
        map.put("click_user_id", "" + user_id);
        params.put("limit", 10);
        map.put("limit", "10");
        // Page 1 is sent without a page field and is left out of the sign.
        if (pageValue > 1) {
            params.put("page", pageValue);
            map.put("page", "" + pageValue);
        }
        String mapString = "";
        // TreeMap orders the keys click_user_id, limit, page, type. For user 57 on page 2 the
        // string is 57#10#2#2#; on page 1 it is 57#10#2#.
        for (String key : map.keySet()) {
            mapString += map.get(key) + "#";
        }
        // A fresh timestamp is taken for each request and sent alongside the sign.
        String timeStamp = utils.getTimestamp();
        params.put("timestamp", timeStamp);
        params.put("sign", utils.getSignZhuHuaLiang(mapString, timeStamp));
        mvpHttpPresenter.findList(token, params, "findList");
    }

    @Override
    public void onReload() {

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String msg, String tag) {
        finishListRequest(tag);
    }

    private void finishListRequest(String tag) {
        if (tag.equals("findList")) {
            // A page-1 failure only closes the refresh. A later page closes load-more and steps
            // the counter back so the next load-more retries it; a failure on page 3 leaves 2.
            if (page == 1) {
                srlHomeFollowRefresh.finishRefresh(false);
            } else {
                srlHomeFollowRefresh.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void showErrorMsg(String msg, String tag) {
        finishListRequest(tag);
        // The session-expired message clears the login flag, finishes the activity stack and
        // routes to phone login. Any other message is only shown.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object o, String tag) {
        if (tag.equals("findList")) {
            FindListJavaBean date = (FindListJavaBean) o;
            // Page 1 clears the list before appending, so a refresh replaces it; later pages only
            // append.
            if (page == 1) {
                listDate.clear();
                srlHomeFollowRefresh.finishRefresh(0);
            } else {
                srlHomeFollowRefresh.finishLoadMore(0);
            }
            // Null data appends nothing, so on page 1 the list stays empty.
            if (date.getData().getData() != null) {
                listDate.addAll(date.getData().getData());
            }
            // The adapter's reference time is reset to now on every reply.
            findListImageAdapter.setrDateTime(DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
            findListImageAdapter.notifyDataSetChanged();
        }
    }
}
