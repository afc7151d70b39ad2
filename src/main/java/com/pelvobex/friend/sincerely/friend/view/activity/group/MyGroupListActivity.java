/*
 * Shows the list that the presenter's userGroups request returns for the stored login token, with
 * pull-to-refresh, and opens GroupDetailsActivity when an item is tapped. onCreate binds the views
 * and reads the token, then init sets up the refresh layout and sends the first request through
 * MvpHttpPresenter. The presenter reports back through this activity's MvpAssembly callbacks.
 * fillDate rebuilds the adapter from each successful response. Both error callbacks stop the
 * refresh indicator, and showErrorMsg may send the user to the login route. Each pull-down repeats
 * the same request.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.UserGroupBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupUserJoinAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Map;

public class MyGroupListActivity extends MyBaseActivity implements MvpAssembly {
    private Map<String, String> map;
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private String token;
    private GroupUserJoinAdapter myVisitedAdapter;
    private int group_id = 0;
    public ArrayList<UserGroupBean.DataBeanX.DataBean> dateList;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.srl_group_my_add_refresh)
    SmartRefreshLayout srlGroupMyAddRefresh;
    @BindView(R.id.rl_group_my_add_recycler)
    RecyclerView rlGroupMyAddRecycler;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout llTitleBarMore;
    private AuthenticationUtils utils = new AuthenticationUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // views.
        setContentView(R.layout.activity_group_my_add);
        ButterKnife.bind(this);
        // The token comes from the preferences file opened here. If no token is stored, the empty
        // string default is still sent with the request.
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // The token is read once, before init sends the first request. Later refreshes reuse this
        // value, so a new login elsewhere is not picked up until the activity is created again.
        token = sharePreUtils.getString("token", "");
        tvTitleBar.setText("我的频道");
        tvTitleBar.setVisibility(View.VISIBLE);
        // Falls back to 0 when the starting intent carries no "group_id" extra.
        group_id = getIntent().getIntExtra("group_id", 0);
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGroupListActivity.this.finish();
            }
        });
        init();
    }

    public void init() {
        // Load-more is switched off in all three forms, so only pull-down refresh triggers
        // requests, and each request reloads the whole list.
        srlGroupMyAddRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlGroupMyAddRefresh.setEnableLoadMore(false);
        srlGroupMyAddRefresh.setEnableAutoLoadMore(false);
        srlGroupMyAddRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initmyVisited();
            }
        });
        // The initial load runs without any pull gesture. Its result arrives asynchronously
        // through fillDate or one of the error callbacks.
        initmyVisited();
    }

    private void initmyVisited() {
        // The parameters stay empty, so the token passed alongside them is the only input to the
        // request.
        HttpParams httpParams = new HttpParams();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________" + "GroupMainFragment");
        Log.e("http", "___________________" + "用户加入的小组列表");
        Log.e("http", "___________________" + "initHttpList");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________" + "GroupMainFragment");
        Log.e("http", "___________________" + "Map遍历排序");
        Log.e("http", "___________________" + "goRegister");
        Log.e("http", "//////////////////////////////////////////////");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________" + "MvpRealization");
        Log.e("http", "___________________" + "用户加入的小组列表");
        Log.e("http", "___________________" + "请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The "userGroups" tag comes back as fillDate's method argument, and fillDate matches on
        // it. Both strings must change together.
        mvpHttpPresenter.userGroups(token, httpParams,
                "userGroups");
    }

    @Override
    public void showLoading() {
        // Called by the presenter around the request. It shows and hides the progress dialog
        // provided by MyBaseActivity.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String requestMethod, String exceptionMessage) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________" + "GroupMainFragment");
        Log.e("http", "___________________" + "errorMsg");
        Log.e("http", exceptionMessage + "");
        Log.e("http", "msg:=" + requestMethod);
        Log.e("http", "//////////////////////////////////////////////");
        srlGroupMyAddRefresh.finishRefresh();
    }

    @Override
    public void showErrorMsg(String requestMethod, String exceptionMessage) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________" + "GroupMainFragment");
        Log.e("http", "___________________" + "showErrorMsg");
        Log.e("http", exceptionMessage + "");
        Log.e("http", "msg:=" + requestMethod);
        Log.e("http", "//////////////////////////////////////////////");
        srlGroupMyAddRefresh.finishRefresh();
        // This is an exact string match. On a match the stored login flag is cleared,
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity, and the app then routes to the login path.
        if (requestMethod.equals("登录失效")) {
            Toast.makeText(this, requestMethod + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(this, requestMethod, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object object, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________" + "GroupMainFragment");
        Log.e("http", "___________________" + "setDate");
        Log.e("http", method + "");
        Log.e("http", "date:=" + object.toString());
        Log.e("http", "//////////////////////////////////////////////");
        if (method.equals("userGroups")) {
            // The refresh indicator is stopped here on success; the error callbacks stop it on error.
            srlGroupMyAddRefresh.finishRefresh();
            // The cast assumes the presenter delivers a UserGroupBean for this tag. Any other type
            // throws ClassCastException.
            UserGroupBean userGroupBean = (UserGroupBean) object;
            // A new adapter is built on every response, so a refresh replaces the previous list
            // rather than appending to it.
            myVisitedAdapter = new GroupUserJoinAdapter(this, userGroupBean.getData().getData());
            rlGroupMyAddRecycler.setLayoutManager(new LinearLayoutManager(this));
            // addItemDecoration adds to the existing list, so the divider is added only on the
            // first load.
            if (rlGroupMyAddRecycler.getItemDecorationCount() == 0) {
                rlGroupMyAddRecycler.addItemDecoration(new RecycleViewDivider(
                        this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(this, 9), getResources().getColor(R.color.color_FFFFFF)));
            }
            rlGroupMyAddRecycler.setAdapter(myVisitedAdapter);
            // The click listener is set again on every load because the adapter it belongs to is
            // new each time.
            myVisitedAdapter.setOptionMoreListener(new GroupUserJoinAdapter.OptionMoreInterface() {
                @Override
                public void optionMoreClick(View view, int id) {
                    Intent i = new Intent(MyGroupListActivity.this, GroupDetailsActivity.class);
                    // The id reported by the adapter is forwarded as the "group_id" extra that the
                    // details screen reads.
                    i.putExtra("group_id", id);
                    MyGroupListActivity.this.startActivity(i);
                }
            });
        }
    }
}
