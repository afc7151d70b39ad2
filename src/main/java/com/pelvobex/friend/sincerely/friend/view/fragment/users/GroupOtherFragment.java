/*
 * Shows, in a pull-to-refresh list, the groups tied to the user id passed in the fragment
 * arguments. setArguments must run before the view is created, since it supplies that id;
 * onCreateView then builds the presenter with this fragment as its callback, reads the saved token
 * and calls init, which wires the refresh listener and sends the first request. Each request is
 * signed with a timestamp and handed to the presenter under the tag "userGroups", and results come
 * back through the MvpAssembly callbacks below. fillDate rebuilds the list adapter from the
 * response, and a tap on a row opens that group's details screen.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.users;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.UserGroupBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.group.GroupDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupUserJoinAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class GroupOtherFragment extends BaseFragment implements MvpAssembly {

    @BindView(R.id.rl_group_my_add_recycler)
    RecyclerView rlGroupMyAddRecycler;
    @BindView(R.id.srl_group_my_add_refresh)
    SmartRefreshLayout srlGroupMyAddRefresh;
    private Unbinder unbinder;
    private String token;
    private View view;
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();//验证工具
    private Map<String, String> map;//用来获取签名的
    /**
     * Only logged with each request; the query itself sends user_id alone.
     */
    private int page = 1;
    private int id;
    private MvpHttpPresenter mvpHttpPresenter;
    private GroupUserJoinAdapter myVisitedAdapter;
    public ArrayList<UserGroupBean.DataBeanX.DataBean> dateList;

    private int group_id;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null, as getInt is called on it directly; a missing key gives 0.
        group_id = args.getInt("group_id");
        id = args.getInt("user_id");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_my_add, container, false);
        unbinder = ButterKnife.bind(this, view);
        mvpHttpPresenter = new MvpHttpPresenter(this);//插入请求
        // The token is read from the preferences file named "orderstation"; an absent key yields
        // an empty string, which is still passed to the request.
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        // Replaces the instance made at field initialisation.
        utils = new AuthenticationUtils();//实例化验证工具
        token = sharePreUtils.getString("token", "");
        init();
        return view;
    }

    @Override
    public void onReload() {

    }

    public void init() {
        // Paging is off: the list only ever shows one response, replaced whole on each pull-down.
        srlGroupMyAddRefresh.setEnableLoadMoreWhenContentNotFull(false);//不足一屏幕，也不能加载更多内容
        srlGroupMyAddRefresh.setEnableLoadMore(false);//加载更多
        srlGroupMyAddRefresh.setEnableAutoLoadMore(false);//加载更多
        srlGroupMyAddRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down resends the same request; the spinner is stopped later in fillDate,
                // errorMsg or showErrorMsg.
                initmyVisited();
            }
        });
        initmyVisited();

    }

    private void initmyVisited() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", id, new boolean[0]);
        String mTimestamp = utils.getTimestamp();
        // A TreeMap keeps keys sorted, so the signature string lists values in key order, each
        // followed by '#'; with user_id 42 it becomes "42#".
        map = new TreeMap<String, String>();
        map.put("user_id", id + "");
        String uRl = "";
        for (String lastString : map.keySet()) {
            Log.e("http", "key:=" + lastString);
            Log.e("http", "value:=" + map.get(lastString));
            uRl = uRl + (map.get(lastString)) + "#";
        }
        httpParams.put("timestamp", mTimestamp, new boolean[0]);
        // The signature combines that value string with the same timestamp sent in the timestamp
        // parameter, so both must come from mTimestamp.
        httpParams.put("sign", utils.getSignZhuHuaLiang(uRl, mTimestamp), new boolean[0]);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________通过小组ID获取帖子列表");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + mTimestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(uRl, mTimestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // fillDate matches on this tag to recognise the response.
        mvpHttpPresenter.userGroups(token, httpParams, "userGroups");

    }

    @Override
    public void showLoading() {
        // Maps the MvpAssembly loading hook onto the progress dialog from BaseFragment.
        showProgressDialog();

    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String msg, String url) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + url);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Stops the refresh spinner so a failed pull-down does not stay spinning.
        srlGroupMyAddRefresh.finishRefresh();
    }

    @Override
    public void showErrorMsg(String msg, String url) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + url);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        srlGroupMyAddRefresh.finishRefresh();
        //登录失效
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
    public void fillDate(Object mDate, String url) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + url);
        Log.e("http", "date:=" + mDate.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Only the userGroups response is handled; any other tag is logged and ignored.
        if (url.equals("userGroups")) {
            srlGroupMyAddRefresh.finishRefresh();
            UserGroupBean mGroupBean = (UserGroupBean) mDate;
            // A new adapter and layout manager are set on every refresh, replacing the old list
            // rather than appending to it.
            myVisitedAdapter = new GroupUserJoinAdapter(getContext(), mGroupBean.getData().getData());
            rlGroupMyAddRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // each refresh lands here again, so the divider is added only once
            if (rlGroupMyAddRecycler.getItemDecorationCount() == 0) {
                rlGroupMyAddRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(getContext(), 9), getResources().getColor(R.color.color_FFFFFF)));
            }
            rlGroupMyAddRecycler.setAdapter(myVisitedAdapter);
            // The listener is attached to the new adapter each time, since the old adapter is
            // discarded; groupId comes from the tapped row and is passed on as the group_id extra.
            myVisitedAdapter.setOptionMoreListener(new GroupUserJoinAdapter.OptionMoreInterface() {
                @Override
                public void optionMoreClick(View view, int groupId) {
                    Intent intent = new Intent(getActivity(), GroupDetailsActivity.class);
                    intent.putExtra("group_id", groupId);
                    startActivity(intent);
                }
            });

        }
    }
}
