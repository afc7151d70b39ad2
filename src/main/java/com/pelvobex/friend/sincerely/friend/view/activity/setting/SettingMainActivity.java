/*
 * Shows the settings menu. onCreate binds the views, sets the title, reads the session token and
 * makes the back button close the screen. The profile, more and privacy rows each open their own
 * settings activity. The activity also creates an MvpHttpPresenter and implements its MvpAssembly
 * callbacks. Those callbacks log results, close the screen on a "groupCreate" success, and on a
 * session-expired message clear the login flag and return to the login screen.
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
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import java.util.TreeMap;

public class SettingMainActivity extends MyBaseActivity implements MvpAssembly {
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private String token;
    private String headPortraitImgUrl;
    private TreeMap<String, String> map;

    @BindView(R.id.ll_my_ziliao)
    LinearLayout llMyZiliao;
    @BindView(R.id.ll_my_yinsi)
    LinearLayout llMyYinsi;
    @BindView(R.id.ll_my_fankui)
    LinearLayout llMyFankui;
    @BindView(R.id.ll_my_gengduo)
    LinearLayout llMyGengduo;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        ButterKnife.bind(this);
        tvTitleBar.setText("设置");
        tvTitleBar.setVisibility(View.VISIBLE);

        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this,
                "orderstation");
        utils = new AuthenticationUtils();
        // Read from the same "orderstation" preferences as the other settings screens; it is empty
        // when no token was stored.
        token = sharePreUtils.getString("token", "");

        llMyZiliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit Intent opens the profile screen. This activity stays on the back
                // stack, so pressing back returns here.
                Intent intent = new Intent(SettingMainActivity.this, SettingZiLiaoActivity.class);
                startActivity(intent);
            }
        });

        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        llMyGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the "more settings" screen in the same way as the profile row.
                Intent intent = new Intent(SettingMainActivity.this, SettingGengduoActivity.class);
                startActivity(intent);
            }
        });


        llMyYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the privacy settings screen, again keeping this menu underneath it on the
                // stack.
                Intent intent = new Intent(SettingMainActivity.this, SettingPrivacyActivity.class);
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

    @Override
    public void fillDate(Object date, String msgCode) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + msgCode);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Only the "groupCreate" tag triggers the toast and finish. Results with any other tag are
        // just logged.
        if (msgCode.equals("groupCreate")) {
            Toast.makeText(this, "频道申请创建成功！", Toast.LENGTH_SHORT).show();
            finish();


        }
    }

    @Override
    public void errorMsg(String msg, String msgCode) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + msgCode);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String msgCode) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + msgCode);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Exact match on the server's session-expired text. Every other message is shown as a
        // toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(SettingMainActivity.this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            //此处用于判断登录失效
            SpUtil.setLogin(false);
            // Ends every activity in this task before routing to login, so no screen that depends
            // on the old token can be reached again.
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(SettingMainActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }


}
