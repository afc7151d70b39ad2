/*
 * Shows the paged member list of one group and lets the user follow or unfollow a member or open
 * that member's profile. The group id arrives through setArguments before the view is built.
 * onCreateView then reads the stored token, builds the list and asks for the first page. Each
 * request sends its parameters with a timestamp and a sign made from the values in key order. The
 * presenter answers through fillDate, tagged "groupMembers" or "followSet", and the fields page,
 * dateList and number carry state from a request to its reply.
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
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsMemberBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.user.OtherUserActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupDetailsMemberAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class GroupDetailsMemberFragment extends BaseFragment implements MvpAssembly {
    @BindView(R.id.rl_group_details_member_recycler)
    RecyclerView rlGroupDetailsMemberRecycler;
    @BindView(R.id.srl_group_details_member_refresh)
    SmartRefreshLayout srlGroupDetailsMemberRefresh;

    private View view;

    private GroupDetailsMemberAdapter groupDetailsMemberAdapter;
    /**
     * Rows shown by the adapter. A first-page reply replaces this reference with the response
     * list, and later pages are appended to it, so its size is what onLoadMore compares against
     * page times 10.
     */
    public ArrayList<GroupDetailsMemberBean.DataBeanX.DataBean> dateList;

    private SharedpreferencesUtils sharePreUtils;
    private String token;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Last page asked for, starting at 1. onRefresh resets it, onLoadMore raises it before the
     * request, and fillDate reads it to choose between replacing and appending.
     */
    private int page = 1;

    private MvpHttpPresenter mvpHttpPresenter;
    private Unbinder unbinder;

    private Map<String, String> map;
    private int group_id = 0;

    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        // A missing key leaves group_id at 0, which is then sent as-is in every request.
        group_id = arguments.getInt("group_id", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_details_member, container, false);
        // Views must be bound here, before init() touches the recycler and the refresh layout.
        unbinder = ButterKnife.bind(this, view);

        mvpHttpPresenter = new MvpHttpPresenter(this);

        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();

        // Token saved under "token" in the "orderstation" preferences; an absent entry gives an
        // empty string, which is passed unchanged to each presenter call.
        token = sharePreUtils.getString("token", "");

        // init() has to run first because it creates the adapter that initClick() attaches its
        // listeners to.
        init();
        initClick();

        return view;
    }

    public void initClick() {
        groupDetailsMemberAdapter.setFollowClickListener(new GroupDetailsMemberAdapter.FollowClickInterface() {
            @Override
            public void followClic(View view, int i) {
                // The tapped row index is kept so fillDate can flip that row's follow flag when
                // the "followSet" reply comes back.
                number = i;
                // Status 1 is sent for a member not yet followed (is_follow 0) and 0 for one
                // already followed, so each tap asks for the opposite of the current state.
                if (dateList.get(i).getIs_follow() == 0) {
                    follow(dateList.get(i).getUser_id(), 1);
                } else {
                    follow(dateList.get(i).getUser_id(), 0);
                }
            }
        });

        groupDetailsMemberAdapter.setItemClickListener(new GroupDetailsMemberAdapter.ItemClickInterface() {
            @Override
            public void itemClic(View view, int i) {
                Intent intent = new Intent(getActivity(), OtherUserActivity.class);
                // The profile screen receives the member's user id under the "id" extra.
                intent.putExtra("id", dateList.get(i).getUser_id());
                startActivity(intent);
            }
        });
    }

    public void init() {
        // dateList has not been filled at this point; the first reply hands the list to the
        // adapter through setLists.
        groupDetailsMemberAdapter = new GroupDetailsMemberAdapter(getActivity(), dateList);
        rlGroupDetailsMemberRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rlGroupDetailsMemberRecycler.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                DisplayUtil.dip2px(getActivity(), 2), getResources().getColor(R.color.color_FFFFFF)));
        rlGroupDetailsMemberRecycler.setAdapter(groupDetailsMemberAdapter);
        groupDetailsMemberAdapter.notifyDataSetChanged();
        // Load-more is not triggered while the rows do not fill the screen.
        srlGroupDetailsMemberRefresh.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more starts on so that paging below can request further pages.
        srlGroupDetailsMemberRefresh.setEnableLoadMore(true);
        srlGroupDetailsMemberRefresh.setEnableAutoLoadMore(true);
        srlGroupDetailsMemberRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________CommentFirstFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                // A full page holds 10 rows, so more can exist only when the list size equals page
                // times 10. After page 1 with 10 rows, 10 == 10 passes and page 2 is asked for. If
                // page 2 brings 7 rows, 17 != 20 and load-more is switched off.
                if (dateList.size() == page * 10) {
                    page++;
                    initHttpList(10, page);

                } else {
                    // Turning load-more off stops further triggers until onRefresh switches it
                    // back on, and finishLoadMore ends the spinner already shown.
                    srlGroupDetailsMemberRefresh.setEnableLoadMore(false);
                    Toast.makeText(getContext(), "已经到底了！请您刷新一下!", Toast.LENGTH_SHORT).show();
                    srlGroupDetailsMemberRefresh.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________CommentFirstFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");

                // Going back to page 1 makes fillDate replace the list rather than append to it.
                page = 1;
                srlGroupDetailsMemberRefresh.setEnableLoadMore(true);
                initHttpList(10, page);
            }
        });

        initHttpList(10, page);
    }

    private int number;

    /**
     * The page parameter shadows the field, and fillDate reads the field, so callers pass the
     * field's current value.
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_id", group_id);

        String time = utils.getTimestamp();
        String streamKey = "";

        map = new TreeMap<String, String>();
        map.put("group_id", group_id + "");
        // limit is sent and signed only when positive, and page only when above 1, so the first
        // page is asked for without a page parameter.
        if (limit > 0) {
            map.put("limit", "" + limit);
            httpParams.put("limit", limit);
        }
        if (page > 1) {
            map.put("page", "" + page);
            httpParams.put("page", page);
        }
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        // The sign is built from the parameter values in key order, each followed by '#'
        for (String key : map.keySet()) {
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            // With group_id 5, limit 10 and page 2, the TreeMap yields keys group_id, limit, page
            // and the key becomes "5#10#2#"; for page 1 it is "5#10#".
            streamKey = streamKey + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(streamKey, time));
        Log.e("http", "//////////////////////////////////////////////");

        // The same timestamp goes into the sign and into the request, so both come from this one
        // call to getTimestamp.
        httpParams.put("timestamp", time);
        httpParams.put("sign", utils.getSignZhuHuaLiang(streamKey, time));

        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________小组成员列表");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "group_id:=" + group_id);
        Log.e("http", "limit:=" + limit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + time);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(streamKey, time));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The reply arrives in fillDate or in one of the error callbacks, tagged "groupMembers".
        mvpHttpPresenter.groupMembers(token, httpParams, "groupMembers");
    }

    /**
     * Asks the server to set the follow status of user cover_id to status (1 or 0, chosen in
     * initClick), signed the same way as the list request; for cover_id 42 and status 1 the key is
     * "42#1#".
     */
    private void follow(int cover_id, int status) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cover_id", cover_id);
        httpParams.put("status", status);

        String time = utils.getTimestamp();
        String streamKey = "";

        map = new TreeMap<String, String>();
        map.put("cover_id", cover_id + "");
        map.put("status", status + "");
        for (String key : map.keySet()) {
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            streamKey = streamKey + map.get(key) + "#";
        }

        httpParams.put("timestamp", time);
        httpParams.put("sign", utils.getSignZhuHuaLiang(streamKey, time));

        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________关注、取消关注");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "timestamp:=" + time);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(streamKey, time));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // On success, fillDate flips the local flag for the row stored in number rather than
        // reading a value from the reply.
        mvpHttpPresenter.followSet(token, httpParams, "followSet");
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
    public void errorMsg(String msg, String state) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + state);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String state) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + state);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // An expired-login message clears the login flag, closes the activity task and routes to
        // the phone-number login screen; any other message is shown as a toast.
        if (msg.equals("登录失效")) {
            if (getContext() != null) {
                Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            }

            SpUtil.setLogin(false);

            // getActivity() is null if the fragment is detached when the reply arrives, so the
            // task is only closed while attached.
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }

            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object date, String state) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + state);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Replies are told apart by the tag given when the request was made; other tags are
        // ignored.
        if (state.equals("groupMembers")) {
            GroupDetailsMemberBean groupDetailsMemberBean = (GroupDetailsMemberBean) date;

            // An empty or missing page stops both spinners. A refresh that returns nothing also
            // clears the old rows.
            if (groupDetailsMemberBean.getData().getData() != null && groupDetailsMemberBean.getData().getData().size() > 0) {
                // page is the field set before the request, so a refresh replaces the list with
                // the response's list and a later page is appended to the existing one.
                if (page == 1) {
                    dateList = groupDetailsMemberBean.getData().getData();
                    groupDetailsMemberAdapter.setLists(dateList);
                    groupDetailsMemberAdapter.notifyDataSetChanged();
                    srlGroupDetailsMemberRefresh.finishRefresh(0);
                } else {
                    dateList.addAll(groupDetailsMemberBean.getData().getData());
                    groupDetailsMemberAdapter.notifyDataSetChanged();
                    srlGroupDetailsMemberRefresh.finishLoadMore(0);
                }
            } else {
                if (page == 1 && dateList != null) {
                    dateList.clear();
                    groupDetailsMemberAdapter.notifyDataSetChanged();
                }
                srlGroupDetailsMemberRefresh.finishLoadMore(0);
                srlGroupDetailsMemberRefresh.finishRefresh(0);
            }
        } else if (state.equals("followSet")) {
            // The flag is inverted rather than set from the request's status, which matches
            // because initClick always asks for the opposite of this flag.
            if (dateList.get(number).getIs_follow() == 0) {
                dateList.get(number).setIs_follow(1);
            } else {
                dateList.get(number).setIs_follow(0);
            }
            groupDetailsMemberAdapter.notifyItemChanged(number);
        }
    }
}
