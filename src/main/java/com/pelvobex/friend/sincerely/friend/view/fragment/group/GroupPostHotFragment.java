/*
 * Shows a group's posts in a pull-to-refresh RecyclerView and pages through them with signed
 * requests sent through MvpHttpPresenter. setArguments stores the group id. onCreateView binds the
 * views and builds the presenter and preferences helper; init then sets up the adapter and refresh
 * listener, and initClick wires row taps to the user and post screens. initHttpList builds each
 * request from a page number, and the presenter answers with fillDate on success or
 * errorMsg/showErrorMsg on failure. The page field is shared state: load-more raises it, refresh
 * resets it to 1, failures lower it, and fillDate reads it to choose between replacing and
 * appending rows.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsPostBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.group.GroupPostDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.OtherUserActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupDetailsPostAdapter;
import com.pelvobex.friend.sincerely.friend.view.fragment.comment.CommentFirstFragment;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements MvpAssembly so the presenter's loading, error and data callbacks arrive here.
 */
public class GroupPostHotFragment extends BaseFragment implements MvpAssembly {
    Unbinder unbinder;
    @BindView(R.id.rl_home_follow_recycler)
    RecyclerView rlHomeFollowRecycler;
    @BindView(R.id.srl_home_follow_refresh)
    SmartRefreshLayout srlHomeFollowRefresh;
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private String token;
    private int listPosition;
    public GroupDetailsPostAdapter groupDetailsPostAdapter;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * 1-based page of the latest request. Refresh sets it to 1 and load-more raises it before
     * sending.
     */
    private int page = 1;
    /**
     * Rows read by both click listeners by adapter position. On page 1 fillDate replaces it with
     * the response list and hands the same list to the adapter, so the taps keep matching the rows
     * shown.
     */
    public ArrayList<GroupDetailsPostBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    /**
     * Rebuilt on every request, so no keys from an earlier page are left in it.
     */
    private Map<String, String> map;
    private int group_id;
    CommentFirstFragment commentFirstFragment = new CommentFirstFragment();


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reads the id as soon as the arguments are attached, before onCreateView builds any
        // request. A missing key gives 0, and a null Bundle throws.
        group_id = args.getInt("group_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_home_follow, null);
        // Binding comes first because init uses the bound RecyclerView and refresh layout.
        unbinder = ButterKnife.bind(this, view);
        // The presenter calls back into this fragment through the MvpAssembly methods.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // The token that init reads comes from the preferences store named "orderstation".
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomePageFragment");
        Log.e("http", "___________________xtlWarmEruptionNumberTabLayout");
        Log.e("http", "___________________onTabSelected");
        Log.e("http", "//////////////////////////////////////////////");
        // init creates the adapter, so initClick must run after it.
        init();
        initClick();
        initHttpList(limit,page);
        return view;
    }

    private void initClick() {
        // Both listeners take the tapped position as an index into listDate to get the user id or
        // post id passed to the next screen.
        groupDetailsPostAdapter.setUserOnclickItemListener(new GroupDetailsPostAdapter.UserInterface() {
            @Override
            public void onclick(View view, int position) {
                Intent intent = new Intent(getActivity(), OtherUserActivity.class);
                intent.putExtra("id",listDate.get(position).getUser_id());
                startActivity(intent);
            }
        });
        groupDetailsPostAdapter.setOptionMoreListener(new GroupDetailsPostAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GroupPostDetailsActivity.class);
                intent.putExtra("id",listDate.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void init() {
        // Read once per view. An empty string is sent when no token is stored, and a later login
        // is not seen until the view is created again.
        token = sharePreUtils.getString("token", "");
        // The adapter gets the time of its own creation as a "yyyy-MM-dd HH:mm:ss" string, which
        // stays fixed after that.
        groupDetailsPostAdapter = new GroupDetailsPostAdapter(getContext(), listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlHomeFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rlHomeFollowRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 0, getResources().getColor(R.color.color_ECF9FE)));
        rlHomeFollowRecycler.setAdapter(groupDetailsPostAdapter);
        groupDetailsPostAdapter.notifyDataSetChanged();
        srlHomeFollowRefresh.setEnableLoadMoreWhenContentNotFull(false);// 数据大于屏幕后才可加载更多
        srlHomeFollowRefresh.setEnableLoadMore(true);//启用加载更多
        srlHomeFollowRefresh.setEnableAutoLoadMore(false);//监听滑动 加载更多
        // One listener handles both gestures. Each gesture changes page and then sends a request,
        // and the spinners are stopped in fillDate or finishListRequest.
        srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________GroupPostHotFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                // page is raised before the request is sent; a failed load rolls it back.
                page++;
                initHttpList(limit, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________GroupPostHotFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                // Resetting to 1 makes fillDate replace the list instead of appending to it.
                page = 1;
                initHttpList(limit, page);
            }

        });
        // Requests the first page as soon as the list is set up.
        initHttpList(limit, page);
    }

    /**
     * The parameters hide the fields of the same name, so page here is the value passed in.
     * fillDate and finishListRequest read the field.
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();
        // The params sent and the map that is signed differ: the request carries "group_id" while
        // the signed map uses "topic_id", each holding the same value. is_latest 0 asks for the
        // hottest posts first.
        httpParams.put("is_latest", 0, new boolean[0]);
        httpParams.put("group_id",group_id, new boolean[0]);
        //获取时间戳
        String timestamp = utils.getTimestamp();
        String sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________initHttpList");
        // TreeMap keeps the keys sorted, and that order fixes the order of the values in the sign
        // string.
        map = new TreeMap<String, String>();
        map.put("topic_id", group_id + "");
        map.put("is_latest", "0");
        if (limit > 0) {
            map.put("limit", limit + "");
            httpParams.put("limit", limit, new boolean[0]);
        }
        // Page 1 leaves page out of both the request and the signed map, so for group 5 the string
        // is "0#10#5#".
        if (page > 1) {
            map.put("page", page + "");
            httpParams.put("page", page, new boolean[0]);
        }
        //拼接接口请求规则
        Iterator<String> iterator1 = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________通过小组ID获取帖子列表");
        Log.e("http", "___________________goRegister");
        while (iterator1.hasNext()) {
            String key = iterator1.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            // Each value is followed by "#", so with limit 10 on page 2 for group 5 this gives
            // "0#10#2#5#" (is_latest, limit, page, topic_id).
            sign = sign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timestamp, new boolean[0]);
        // The sign is made from the joined values and the same timestamp sent just above.
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp), new boolean[0]);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________通过小组ID获取帖子列表");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "limit:=" + limit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The tag comes back with the response and selects the branch in fillDate.
        mvpHttpPresenter.postListByGroupId(token, httpParams, "postListByGroupId");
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
    public void onReload() {

    }

    @Override
    public void errorMsg(String msg, String code) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + code);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Rolls back the page and stops the spinners, just as showErrorMsg does.
        finishListRequest();
    }

    private void finishListRequest() {
        // Steps back the page raised by load-more. For example, if loading page 3 fails, page
        // drops to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // Both spinners are stopped with no delay because this method does not know which gesture
        // started the request.
        srlHomeFollowRefresh.finishLoadMore(0);
        srlHomeFollowRefresh.finishRefresh(0);
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + code);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        finishListRequest();
        // Only this exact message counts as an expired login. It clears the login flag, closes
        // every activity in the task and routes to the phone login screen. Any other message is
        // only shown as a toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            // getActivity is null once the fragment is detached, and finishAffinity would then
            // throw.
            if (getActivity() != null) {
                this.getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object data, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + tag);
        Log.e("http", "date:=" + data.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Responses with any other tag are ignored.
        if (tag.equals("postListByGroupId")) {
            GroupDetailsPostBean groupDetailsPostBean = (GroupDetailsPostBean) data;
            // An empty or null page stops the refresh and load-more spinners, and on page 1 also
            // clears the list shown; a null getData() would throw.
            if (groupDetailsPostBean.getData().getData() != null && groupDetailsPostBean.getData().getData().size() > 0) {
                rlHomeFollowRecycler.setVisibility(View.VISIBLE);
                // The page field decides the mode: page 1 replaces the rows and stops the refresh
                // spinner, and later pages append and stop the load-more spinner.
                if (page == 1) {
                    listDate = groupDetailsPostBean.getData().getData();
                    groupDetailsPostAdapter.setLists(groupDetailsPostBean.getData().getData());
                    srlHomeFollowRefresh.finishRefresh(0);
                    groupDetailsPostAdapter.notifyDataSetChanged();
                } else {
                    listDate.addAll(groupDetailsPostBean.getData().getData());
                    srlHomeFollowRefresh.finishLoadMore(0);
                    groupDetailsPostAdapter.notifyDataSetChanged();
                }
            } else {
                // On a later page an empty response keeps the rows already shown, and page stays
                // at the raised value.
                if (page == 1) {
                    listDate.clear();
                    groupDetailsPostAdapter.notifyDataSetChanged();
                }
                srlHomeFollowRefresh.finishLoadMore(0);
                srlHomeFollowRefresh.finishRefresh(0);
            }
        }
    }


}
