/*
 * Lets the user edit a personal signature: a text box with a live character counter, and a
 * title-bar action that sends the entered text to the server. A tap on the action builds the
 * request in nickGoNext, signing the value with the same timestamp that is sent, and passes it
 * with the stored token to MvpHttpPresenter.setUser. Results come back through the MvpAssembly
 * callbacks at the end. A success closes the screen, and a session-expired error sends the user to
 * the login route.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import java.util.Iterator;
import java.util.TreeMap;

public class SettingQianmingActivity extends MyBaseActivity implements MvpAssembly {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    @BindView(R.id.shuru)
    EditText shuru;
    @BindView(R.id.out)
    TextView out;
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private TreeMap<String, String> map;
    private String headPortraitImgUrl;
    private String token;//令牌Token


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_autograph);
        ButterKnife.bind(this);
        tvTitleBar.setText("修改个性签名");
        tvTitleBar.setVisibility(View.VISIBLE);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // Preferences are read from the file named "orderstation". A missing token is read as an
        // empty string and is still passed on to setUser.
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        utils = new AuthenticationUtils();
        token = sharePreUtils.getString("token", "");

        //点击事件
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleBarCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shuru1 = shuru.getText().toString();
                // Only non-empty text is submitted, and a tap on an empty box does nothing. Text
                // made only of spaces is not empty, so it is sent as it is.
                if (null != shuru1 && !shuru1.equals("") && 0 != shuru1.length()) {
                    nickGoNext(shuru1 + "");
                }
            }
        });
        shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than the changed range, so the label always
                // shows the full length. For example, typing "abc" shows "3/30".
                int length = shuru.getText().toString().length();
                out.setText(length + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Builds and sends the signature update. Values to sign go into a TreeMap so they join in key
     * order, each followed by "#". With the single key "autograph" and the text "hi", sign becomes
     * "hi#". That string and the timestamp from one getTimestamp call are passed to
     * getSignZhuHuaLiang, and the same timestamp is sent as its own parameter, so the two always
     * match.
     */
    public void nickGoNext(String strNick) {
        String timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________getVerificationCode");
        String sign = "";


        // A new map on each call keeps values from an earlier tap out of the sign.
        map = new TreeMap<String, String>();
        map.put("autograph", strNick);
        Iterator iter = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________getVerificationCode");
        while (iter.hasNext()) {//遍历Map
            Object key = iter.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            sign = sign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        HttpParams httpParams = new HttpParams();
        httpParams.put("autograph", strNick);
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Sends with the token read in onCreate. Its outcome arrives through fillDate, errorMsg or
        // showErrorMsg below.
        mvpHttpPresenter.setUser(token, httpParams, "setUser");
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
     * Every success result shows a toast and closes the screen. The method tag is not checked,
     * because setUser is the only request this screen sends.
     */
    @Override
    public void fillDate(Object bean, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + method);
        Log.e("http", "date:=" + bean.toString());
        Log.e("http", "//////////////////////////////////////////////");
        Toast.makeText(SettingQianmingActivity.this, "成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Only logs. The user gets no toast from this path.
     */
    @Override
    public void errorMsg(String message, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + method);
        Log.e("http", "msg:=" + message);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + method);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");

        // Compares against the exact session-expired text. On a match, the login flag is cleared
        // and finishAffinity closes this screen and the ones below it in the task. The login route
        // then opens, so Back cannot return to screens that rely on the old session.
        if (msg.equals("登录失效")) {
            Toast.makeText(SettingQianmingActivity.this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(SettingQianmingActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
