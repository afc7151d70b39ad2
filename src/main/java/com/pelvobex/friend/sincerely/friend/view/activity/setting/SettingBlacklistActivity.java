/*
 * Shows the user's blacklist in a RecyclerView and opens a user's profile when a row is tapped.
 * onCreate binds the views and reads the token from the "orderstation" preferences. init then
 * builds the adapter over dateList, and initHttpList asks the presenter for the list under the tag
 * "getBlackList". The presenter answers through fillDate, which swaps in the server's list and
 * hands it to the adapter. It can also answer through showErrorMsg: an expired login clears the
 * login flag, closes the task's activities and routes to the login screen.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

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
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.BlacklistBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.user.OtherUserActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.setting.BlacklistAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.TreeMap;

//黑名单列表界面
public class SettingBlacklistActivity extends MyBaseActivity implements MvpAssembly {
    /**
     * ButterKnife fills these in onCreate; they are null before bind.
     */
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout llTitleBarMore;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    @BindView(R.id.rl_black_list_recycler)
    RecyclerView rlBlackListRecycler;
    private SharedpreferencesUtils sharePreUtils;
    private MvpHttpPresenter mvpHttpPresenter;
    private String token;

    /**
     * Built in init over the empty dateList; fillDate later gives it the server's list.
     */
    BlacklistAdapter blacklistAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        tvTitleBar.setText("黑名单");
        tvTitleBar.setVisibility(View.VISIBLE);

        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        utils = new AuthenticationUtils();
        // An empty string is used when no token is stored, and it is still sent with the request.
        token = sharePreUtils.getString("token", "");

        // init must run first, so blacklistAdapter is non-null when fillDate uses it.
        init();
        initHttpList();
    }

    private void init() {

        blacklistAdapter = new BlacklistAdapter(this, dateList);
        rlBlackListRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                0, this.getResources().getColor(R.color.color_ECF9FE));
        rlBlackListRecycler.addItemDecoration(recycleViewDivider);
        rlBlackListRecycler.setAdapter(blacklistAdapter);
        initClick();

        // dateList is still empty here, so only the empty state is drawn.
        blacklistAdapter.notifyDataSetChanged();

    }

    private int limit = 0;
    private int page = 1;
    /**
     * Read by the row click listener by adapter position. fillDate replaces this list object, so
     * the field and the adapter's list must change together or positions would point into a stale
     * list.
     */
    ArrayList<BlacklistBean.DataBeanX.DataBean> dateList = new ArrayList<>();

    public void initClick() {
        blacklistAdapter.setItemListener(new BlacklistAdapter.ItemInterface() {
            @Override
            public void itemClick(View view, int position) {
                Intent intent = new Intent(SettingBlacklistActivity.this, OtherUserActivity.class);
                // The blacklisted user's id goes to OtherUserActivity under "id".
                intent.putExtra("id", dateList.get(position).getBlackUserInfo().getUser_id());
                startActivity(intent);
            }
        });
        blacklistAdapter.setOutListener(new BlacklistAdapter.OutInterface() {

            @Override
            public void outClick(View view, int position) {

            }
        });
    }

    private void initHttpList() {
        // The request carries no parameters. The token and the "getBlackList" tag go to the
        // presenter, and the tag comes back as fillDate's flags.
        HttpParams httpParams = new HttpParams();

        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________黑名单");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");

        mvpHttpPresenter.getBlackList(token, httpParams, "getBlackList");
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
    public void fillDate(Object data, String flags) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + flags);
        Log.e("http", "date:=" + data.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Only the "getBlackList" result is handled; any other flag is logged and ignored.
        if (flags.equals("getBlackList")) {
            BlacklistBean dataBean = (BlacklistBean) data;
            // The field is replaced, not appended to, so the click listener, which reads the
            // field, indexes the new rows.
            dateList = dataBean.getData().getData();
            blacklistAdapter.setLists(dateList);
            blacklistAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorMsg(String errorData, String mark) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + mark);
        Log.e("http", "msg:=" + errorData);
        Log.e("http", "//////////////////////////////////////////////");
    }

    /**
     * Only an exact match on "登录失效" triggers the logout path; msg must be non-null, or equals
     * throws.
     */
    @Override
    public void showErrorMsg(String msg, String flag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + flag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        //保存错误信息
        String errorMessage = msg;
        //判断错误信息是否是登录失效
        if (errorMessage.equals("登录失效")) {

            //告诉用户需要重新登录
            Toast.makeText(this, errorMessage + "需要重新登录！", Toast.LENGTH_SHORT).show();

            //修改登录状态，
            SpUtil.setLogin(false);

            //跳转到登录界面
            finishAffinity();

            // finishAffinity runs before routing, so the activities of this task below this one
            // are closed and back from the login screen does not return to them.
            RouterUtils.route("/Login/LoginPhoneNumber");

        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private TreeMap<String, String> map;

    private String headPortraitImgUrl;
    private AuthenticationUtils utils;
}
