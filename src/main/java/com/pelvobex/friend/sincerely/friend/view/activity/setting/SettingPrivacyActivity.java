/*
 * Shows the privacy settings screen: it sets the title, finishes on the back button and opens
 * SettingBlacklistActivity from the blacklist row. It reads the saved session token from the
 * "orderstation" preferences and builds an HTTP presenter with itself as the MvpAssembly callback
 * target. onCreate sends no request. The callbacks log what arrives; showErrorMsg either toasts
 * the message or, on the login-expired message, clears the login flag, finishes the task's
 * activities and routes to login.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.UserInfoBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.linkage.TimePickerView;

import java.util.TreeMap;

public class SettingPrivacyActivity extends MyBaseActivity implements MvpAssembly {
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Read in onCreate; empty string when no token was saved.
     */
    private String token;
    private String headPortraitImgUrl;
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
    @BindView(R.id.ll_to_black)
    LinearLayout llToBlack;

    private TimePickerView pvTime;
    UserInfoBean userInfoBean;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private int mGrantedCount = 0;
    private DateUtils dateUtils = new DateUtils();
    private TreeMap<String,String> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_yinsi);
        // Must follow setContentView so the bound fields resolve against the inflated layout.
        ButterKnife.bind(this);
        tvTitleBar.setText("隐私设置");
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils =new SharedpreferencesUtils(SettingPrivacyActivity.this,"orderstation");
        // Replaces the instance made by the field initializer with a new one.
        utils = new AuthenticationUtils();
        token = sharePreUtils.getString("token","");
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever activity lies beneath in the back stack.
                finish();
            }
        });
        llToBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the blacklist screen on top of this one; this activity stays in the stack.
                Intent intent = new Intent(SettingPrivacyActivity.this,SettingBlacklistActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    /**
     * Logs the reply with its method tag; date.toString() throws if date is null.
     */
    @Override
    public void fillDate(Object date, String method) {
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________setDate");
        Log.e("http", method + "");
        Log.e("http","date:=" + date.toString());
        Log.e("http","//////////////////////////////////////////////");
        if (method.equals("getUserInfo")){

        }
    }

    @Override
    public void errorMsg(String msg, String method) {
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________errorMsg");
        Log.e("http", method + "");
        Log.e("http","msg:=" + msg);
        Log.e("http","//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________showErrorMsg");
        Log.e("http", method + "");
        Log.e("http","msg:=" + msg);
        Log.e("http","//////////////////////////////////////////////");
        // Only the exact "登录失效" message logs the user out; other messages are toasted, and a null
        // msg would throw.
        if(msg.equals("登录失效")){
            Toast.makeText(SettingPrivacyActivity.this,msg+"需要重新登录！",Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            // Clears this activity and those below it with the same affinity, so back after
            // logging in cannot reach the expired screens.
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        }else{
            Toast.makeText(SettingPrivacyActivity.this,msg,Toast.LENGTH_SHORT).show();
        }

    }

}
