/*
 * Shows the groups the signed-in user has joined as a vertical list that is reloaded by pulling
 * down. onCreateView binds the views, creates a presenter that reports back to this fragment and
 * reads the saved token. It then calls init, which sets up the refresh layout and sends the first
 * request. The presenter answers through the MvpAssembly callbacks, each carrying the "userGroups"
 * tag given with the request: fillDate rebuilds the list from the response, while errorMsg and
 * showErrorMsg end the pull-down as failed. showErrorMsg also shows a toast and, on an expired
 * login, sends the user to the login page.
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

public class GroupJoinFragment extends BaseFragment implements MvpAssembly {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the Unbinder's unbind, so
     * it is only usable while the view exists.
     */
    @BindView(R.id.rl_group_my_add_recycler)
    RecyclerView rlGroupMyAddRecycler;
    @BindView(R.id.srl_group_my_add_refresh)
    SmartRefreshLayout srlGroupMyAddRefresh;
    private View view;
    private Unbinder unbinder;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Read once in onCreateView with an empty-string default and sent unchanged with every
     * request; a pull-down refresh does not read it again.
     */
    private String token;
    private int page = 1;
    public ArrayList<UserGroupBean.DataBeanX.DataBean> dateList;
    private Map<String, String> map;
    /**
     * Replaced by a new adapter on every successful response rather than updated in place.
     */
    private GroupUserJoinAdapter myVisitedAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        view = inflater.inflate(R.layout.fragment_group_my_add, container, false);
        // Must run before init, which uses the refresh layout and list that this call assigns.
        unbinder = ButterKnife.bind(this, view);
        // The presenter is given this fragment as its MvpAssembly, so its results arrive in
        // fillDate, errorMsg and showErrorMsg below.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();
        // Read before init because init sends the first request with it.
        token = sharePreUtils.getString("token", "");
        init();
        return view;
    }

    public void init() {

        // Load-more is switched off in all three ways: the whole list comes back in one request
        // with no page parameter, so pull-down refresh is the only gesture left.
        srlGroupMyAddRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlGroupMyAddRefresh.setEnableLoadMore(false);
        srlGroupMyAddRefresh.setEnableAutoLoadMore(false);
        // Each pull sends the same request again; the spinner keeps running until fillDate or one
        // of the error callbacks finishes it.
        srlGroupMyAddRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initmyVisited();
            }
        });
        //初始化“用户加入的小组列表”请求
        initmyVisited();
    }

    /*
    初始化“用户加入的小组列表”请求
     */
    private void initmyVisited() {
        // Left empty: the token alone decides whose groups come back.
        HttpParams httpParams = new HttpParams();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________用户加入的小组列表");
        Log.e("http", "___________________initHttpList");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        Log.e("http", "//////////////////////////////////////////////");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________用户加入的小组列表");
        Log.e("http", "___________________请求参数打印");
        // Only whether a token is present is logged, not its value.
        Log.e("http", "token set:=" + (token != null && token.length() > 0));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The "userGroups" tag comes back as the status argument of the callbacks and must match
        // the string they compare against, or the response is ignored.
        mvpHttpPresenter.userGroups(token, httpParams, "userGroups");
    }

    @Override
    public void showLoading() {
        // Comes from BaseFragment; hideLoading closes it with cancelDialog.
        showProgressDialog();//显示加载圈圈
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    /**
     * Logs the failure and ends the pull-to-refresh as failed; unlike showErrorMsg it shows no
     * toast to the user.
     */
    @Override
    public void errorMsg(String msg, String status) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", status + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Only the list request's tag ends the refresh; other statuses are just logged.
        if ("userGroups".equals(status)) {
            srlGroupMyAddRefresh.finishRefresh(false);
        }
    }

    @Override
    public void showErrorMsg(String msg, String status) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", status + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        if ("userGroups".equals(status)) {
            srlGroupMyAddRefresh.finishRefresh(false);
        }
        // msg must not be null here, since equals is called on it; any other text is shown as a
        // plain toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            // The login flag is cleared first, then the activities in the task's affinity are
            // finished, then the login route is opened.
            SpUtil.setLogin(false);//告诉App 已经退出登录，为false
            if (getActivity() != null) {
                getActivity().finishAffinity();//关闭当前任务中的activity
            }
            RouterUtils.route("/Login/LoginPhoneNumber");//跳转到登录页
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void fillDate(Object data, String status) { //Object是所有类的父类
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", status + "");
        // data must be non-null, since toString is called on it before status is checked.
        Log.e("http", "date:=" + data.toString());
        Log.e("http", "//////////////////////////////////////////////");
        if (status.equals("userGroups")) {
            // Ends the pull-to-refresh on success; errorMsg and showErrorMsg end it on failure.
            srlGroupMyAddRefresh.finishRefresh();
            // The presenter is expected to deliver a UserGroupBean for this tag; any other type
            // throws ClassCastException here.
            UserGroupBean userGroupBean = (UserGroupBean) data;
            // The adapter is built straight on the response's inner list, so each refresh shows
            // only the latest response.
            myVisitedAdapter = new GroupUserJoinAdapter(getContext(), userGroupBean.getData().getData());
            // A new layout manager is set on each response as well.
            rlGroupMyAddRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // addItemDecoration adds to the decorations already present, so the 9dp divider is
            // added only when the list has none yet.
            if (rlGroupMyAddRecycler.getItemDecorationCount() == 0) {
                rlGroupMyAddRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DisplayUtil.dip2px(getContext(), 9), getResources().getColor(R.color.color_FFFFFF)));
            }
            rlGroupMyAddRecycler.setAdapter(myVisitedAdapter);

            // The click listener has to be set again because the adapter was just recreated.
            myVisitedAdapter.setOptionMoreListener(new GroupUserJoinAdapter.OptionMoreInterface() {
                @Override
                public void optionMoreClick(View view, int groupId) {
                    Intent intent = new Intent(getActivity(), GroupDetailsActivity.class);
                    // The adapter hands back the group id itself, not a position, and it is passed
                    // on under the "group_id" key.
                    intent.putExtra("group_id", groupId);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Left empty: nothing in this fragment reloads through it.
     */
    @Override
    public void onReload() {

    }
}
