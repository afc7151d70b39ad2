/*
 * Shows one group's posts, newest first, as a paged list with pull-to-refresh and
 * pull-to-load-more. setArguments stores the group ID, and onCreateView binds the views, creates
 * the presenter and reads the token. It then builds the adapter and refresh listeners and asks for
 * page 1. Each request sends signed parameters to the presenter with the tag "postListByGroupId".
 * The answer comes back through the MvpAssembly callbacks, which replace or extend listDate and
 * close the refresh or load-more state. The page counter and listDate are shared between the
 * listeners, the request builder and these callbacks.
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

public class GroupPosTimeFragment extends BaseFragment implements MvpAssembly {
    @BindView(R.id.rl_home_follow_recycler) //帖子
            RecyclerView rlHomeFollowRecycler;
    @BindView(R.id.srl_home_follow_refresh) //帖子
            SmartRefreshLayout srlHomeFollowRefresh;
    /**
     * Created in onCreateView with this fragment as its callback target, so fillDate, errorMsg and
     * showErrorMsg receive its results.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    public GroupDetailsPostAdapter groupDetailsPostAdapter;
    //SharedPreferences
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Read once in init from the "orderstation" preferences, defaulting to empty, and passed with
     * every list request.
     */
    private String token;
    Unbinder unbinder;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * limit is the page size. page is 1-based: refresh sets it to 1, load-more raises it, and
     * finishListRequest lowers it again when a load-more fails.
     */
    private int limit = 10, page = 1;
    /**
     * The click listeners index this list by adapter position, so it has to stay in step with the
     * rows the adapter shows.
     */
    public ArrayList<GroupDetailsPostBean.DataBeanX.DataBean> listDate = new ArrayList<GroupDetailsPostBean.DataBeanX.DataBean>();
    CommentFirstFragment commentFirstFragment = new CommentFirstFragment();
    /**
     * Rebuilt on every request. Because a TreeMap keeps its keys sorted, the signature string is
     * always built in alphabetical key order.
     */
    private Map<String, String> map;
    private int group_id;
    private int listPosition;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Must run before onCreateView, which sends the first request. If the key is absent,
        // getInt gives 0.
        group_id = bundle.getInt("group_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_home_follow, null);
        // Binding has to come before init, because init uses both bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomePageFragment");
        Log.e("http", "___________________xtlWarmEruptionNumberTabLayout");
        Log.e("http", "___________________onTabSelected");
        Log.e("http", "//////////////////////////////////////////////");

        // init must run first, since it creates the adapter that initClick attaches listeners to.
        // init already ends with a page-1 request, and the call after initClick sends one more for
        // the same page.
        init();
        initClick();
        initHttpList(limit, page);
        return view;
    }

    private void initClick() {
        //用户相关
        groupDetailsPostAdapter.setUserOnclickItemListener(new GroupDetailsPostAdapter.UserInterface() {
            @Override
            public void onclick(View view, int position) {
                Intent intent = new Intent(getActivity(), OtherUserActivity.class);
                // The clicked position is used directly as an index into listDate to find the
                // author's user ID.
                intent.putExtra("id", listDate.get(position).getUser_id());
                startActivity(intent);
            }
        });

        groupDetailsPostAdapter.setOptionMoreListener(new GroupDetailsPostAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View v, int position) {
                Intent intent = new Intent(getActivity(), GroupPostDetailsActivity.class);
                intent.putExtra("id", listDate.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void init() {
        //获取token
        token = sharePreUtils.getString("token", "");

        // The adapter starts on the same listDate object that the listeners read.
        groupDetailsPostAdapter = new GroupDetailsPostAdapter(getContext(), listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlHomeFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rlHomeFollowRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.color_ECF9FE)));
        rlHomeFollowRecycler.setAdapter(groupDetailsPostAdapter);
        groupDetailsPostAdapter.notifyDataSetChanged();


        {
            // Load-more is off until the list fills the screen, and with auto-load off it starts
            // only when the user pulls up.
            srlHomeFollowRefresh.setEnableLoadMoreWhenContentNotFull(false);
            srlHomeFollowRefresh.setEnableLoadMore(true);
            srlHomeFollowRefresh.setEnableAutoLoadMore(false);
            srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________GroupPostHotFragment");
                    Log.e("http", "___________________srlHomeFollowRefresh");
                    Log.e("http", "___________________onLoadMore");
                    Log.e("http", "//////////////////////////////////////////////");

                    // The page is raised before the request goes out. If the request fails,
                    // finishListRequest undoes the increase.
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

                    // A refresh always starts again from the first page. A successful page-1
                    // response then replaces the whole list.
                    page = 1;
                    initHttpList(limit, page);
                }
            });

        }

        initHttpList(limit, page);
    }

    /**
     * The parameters shadow the fields of the same names. Callers pass the fields, so the request
     * reflects the current page.
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();
        // The request sends group_id here against topic_id in the map; the signature covers the
        // map values only. is_latest 1 asks for the newest posts first.
        httpParams.put("is_latest", 1);
        httpParams.put("group_id", group_id);

        String timestamp = utils.getTimestamp();

        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________initHttpList");

        // Example with group_id 7 and page 1: the map holds is_latest=1, limit=10 and topic_id=7.
        // On page 3 it also holds page=3.
        map = new TreeMap<String, String>();
        {
            map.put("topic_id", "" + group_id);
            map.put("is_latest", "1");
            // With limit fixed at 10 this test always passes. Page 1 is left out of both the map
            // and the HTTP parameters.
            if (limit > 0) {
                map.put("limit", "" + limit);
                httpParams.put("limit", limit);
            }
            if (page > 1) {
                map.put("page", "" + page);
                httpParams.put("page", page);
            }
        }

        String sign = "";
        Iterator<String> iterator = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________通过小组ID获取帖子列表");
        Log.e("http", "___________________goRegister");

        // Values are joined in sorted key order (is_latest, limit, page, topic_id), each followed
        // by '#'. The example above gives "1#10#7#" on page 1 and "1#10#3#7#" on page 3.
        while (iterator.hasNext()) {
            String key = iterator.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            sign += map.get(key) + "#";
        }

        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");

        httpParams.put("timestamp", timestamp);
        // The signature is built from the same timestamp sent alongside it, so both must come from
        // this one call.
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));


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

        // The tag given here is what fillDate and finishListRequest compare against to recognise
        // this response.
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
    public void errorMsg(String msg, String requestTag) {
        //"http" 统一
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + requestTag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        finishListRequest(requestTag);
    }

    @Override
    public void showErrorMsg(String msg, String requestTag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + requestTag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Only an exact match on the session-expired text logs the user out. Any other message is
        // just shown as a toast.
        if (msg.equals("登录失效")) {

            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();

            // The login flag is cleared before routing, and finishAffinity closes this activity
            // and the ones below it in its task. After that, the login screen is the only screen
            // left.
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }

            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        finishListRequest(requestTag);
    }

    /**
     * Acts only on list requests. Example: load-more raised page from 2 to 3 and the request
     * failed. Page goes back to 2, so the next pull asks for page 3 again.
     */
    private void finishListRequest(String requestTag) {
        if ("postListByGroupId".equals(requestTag)) {
            if (srlHomeFollowRefresh.isLoading() && page > 1) {
                page--;
            }
            // Both states are ended whichever one is running, and false marks the attempt as
            // failed.
            srlHomeFollowRefresh.finishRefresh(false);
            srlHomeFollowRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void fillDate(Object date, String requestTag) {

        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + requestTag);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        if (requestTag.equals("postListByGroupId")) {
            // The cast holds only for the list tag checked just above.
            GroupDetailsPostBean dateListBean = (GroupDetailsPostBean) date;

            if (dateListBean.getData().getData() != null && dateListBean.getData().getData().size() > 0) {
                rlHomeFollowRecycler.setVisibility(View.VISIBLE);
                if (page == 1) {
                    // listDate now points at the response's own list, and setLists receives that
                    // same object. Later pages are appended to it with addAll.
                    listDate = dateListBean.getData().getData();
                    groupDetailsPostAdapter.setLists(dateListBean.getData().getData());
                    // The argument is a delay in milliseconds, so 0 ends the animation at once.
                    srlHomeFollowRefresh.finishRefresh(0);
                    groupDetailsPostAdapter.notifyDataSetChanged();
                } else {
                    listDate.addAll(dateListBean.getData().getData());
                    srlHomeFollowRefresh.finishLoadMore(0);
                    groupDetailsPostAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty page 1 clears the list. An empty later page leaves the list and the
                // raised page counter as they are.
                if (page == 1) {
                    listDate.clear();
                    groupDetailsPostAdapter.notifyDataSetChanged();
                }
                srlHomeFollowRefresh.finishLoadMore(0);
                srlHomeFollowRefresh.finishRefresh(0);
            }
        }
    }

    @Override
    public void onReload() {

    }
}
