/*
 * Shows a screen where the user enters a free-text description and sends it to the server as the
 * "desc" field. onCreate binds the views, reads the session token from the "orderstation"
 * preferences, and wires up three things: the back button, the submit button and a live character
 * counter. Submitting calls nickGoNext, which signs the value with a timestamp and passes it to
 * MvpHttpPresenter.setUser. The activity hands itself to the presenter as its MvpAssembly. Its
 * callbacks show or hide a progress dialog, close the screen on success, and on a session-expired
 * error clear the login flag and route to the login screen.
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

public class SettingInputActivity extends MyBaseActivity implements MvpAssembly {
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Supplies both the request timestamp and the signature that nickGoNext sends.
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Read once in onCreate and sent with each setUser call; it becomes an empty string when no
     * token was stored.
     */
    private String token;
    private String headPortraitImgUrl;
    /**
     * Rebuilt on every submit. A TreeMap is used so keys come out in ascending order when the
     * signature message is built.
     */
    private TreeMap<String, String> map;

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



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_input);
        // Must run after setContentView, because the binding looks views up in the layout that has
        // just been inflated.
        ButterKnife.bind(this);

        tvTitleBar.setText("真心朋友定义");
        tvTitleBar.setVisibility(View.VISIBLE);

        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this,
                "orderstation");
        utils = new AuthenticationUtils();
        token = sharePreUtils.getString("token", "");


        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitleBarCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = shuru.getText().toString();
                // An empty field does nothing: no request is sent and no message is shown.
                if (s == null || s.equals("") || s.length() == 0) {

                } else {
                    nickGoNext(s);
                }
            }
        });


        shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the field's whole current text rather than using the change arguments, so
                // typing a 12th character shows "12/50".
                int length = shuru.getText().toString().length();
                out.setText(length + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds the signed request for the entered text. The timestamp is taken once at the start, so
     * the signature and the "timestamp" parameter always share the same value.
     */
    public void nickGoNext(String s) {
        String timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________getVerificationCode");
        // Only "desc" is added, so the signed message depends on the input alone. Any extra
        // parameter would have to go into this map to be covered by the signature.
        map = new TreeMap<String, String>();
        map.put("desc", s);
        Iterator<String> it = map.keySet().iterator();
        String message = "";
        String key = "";
        String value = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________getVerificationCode");
        while (it.hasNext()) {
            key = it.next().toString();
            Log.e("http", "key:=" + key);
            value = map.get(key);
            Log.e("http", "value:=" + value);
            // Each value is followed by "#", including the last one. For input "hello" the message
            // is "hello#".
            message += value + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(message, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        HttpParams httpParams = new HttpParams();
        httpParams.put("desc", s);
        httpParams.put("timestamp", timestamp);
        // Recomputed from the same message and timestamp as the log line above, so it matches the
        // signature that was logged.
        httpParams.put("sign", utils.getSignZhuHuaLiang(message, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(message, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The "setUser" tag is passed with the request. The outcome comes back through fillDate or
        // one of the error callbacks below.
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

    @Override
    public void fillDate(Object date, String msgCode) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + msgCode);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        Toast.makeText(SettingInputActivity.this, "成功！", Toast.LENGTH_SHORT).show();
        finish();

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
        // This is an exact string match against the server's message. Any other text is simply
        // shown to the user as a toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(SettingInputActivity.this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            //此处用于判断登录失效
            SpUtil.setLogin(false);
            // Clears this task's activities before routing to login, so the back button cannot
            // return to screens that need the expired session.
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(SettingInputActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }


}
