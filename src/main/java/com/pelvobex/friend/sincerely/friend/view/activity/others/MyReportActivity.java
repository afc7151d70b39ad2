/*
 * Relays a report request. On create it reads type, type_id and user_id int extras, each
 * defaulting to -1, and navigates via ARouter to the report route with them as strings. It then
 * finishes at once. joinGroup sends a group-join request through the same presenter. The callbacks
 * log each response, show or hide a progress dialog, and on the login-expired message clear the
 * login flag and route to the login screen.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.others;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import java.util.Map;

public class MyReportActivity extends MyBaseActivity implements MvpAssembly {

    //全局参数
    private SharedpreferencesUtils sharePreUtils;
    //自定义对象
    private AuthenticationUtils utils = new AuthenticationUtils();
    //Mvp参数
    private MvpHttpPresenter mvpHttpPresenter;
    private Map<String, String> map;
    private String token;
    /**
     * Stays -1 unless the intent carries an int extra under "type"; a missing value is forwarded
     * as the string "-1".
     */
    private int type = -1;
    private int type_id = -1;
    private int user_id = -1;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_discover_join);
        ButterKnife.bind(this);

        //初始化mvp
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(MyReportActivity.this, "orderstation");
        utils = new AuthenticationUtils();
        token = sharePreUtils.getString("token", "");

        // getIntExtra returns -1 when the key is absent, so all three ids share that default.
        type = getIntent().getIntExtra("type", -1);
        type_id = getIntent().getIntExtra("type_id", -1);
        user_id = getIntent().getIntExtra("user_id", -1);

        init();
    }


    public void init() {
        // user_id travels under the key "id". Each value is converted with String.valueOf, so a
        // user_id of 42 arrives as "42".
        ARouter.getInstance().build("/main/Report").withString("id", String.valueOf(user_id))
                .withString("type", String.valueOf(type)).withString("type_id", String.valueOf(type_id)).navigation();
        // Finishing right after navigating keeps this relay activity off the back stack, so back
        // from the report screen skips it.
        finish();
    }

    /**
     * Sends the group id as "group_id" with the stored token; the result comes back through
     * fillDate or showErrorMsg.
     */
    private void joinGroup(int id) {
        //参数设置
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_id", id);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________加入小组接口");
        Log.e("http", "___________________initHttpList");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        Log.e("http", "//////////////////////////////////////////////");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________加入小组接口");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");

        // The "joinGroup" tag is echoed back as the method argument of the callbacks.
        mvpHttpPresenter.joinGroup(token, httpParams, "joinGroup");

    }


    @Override
    public void showLoading() {
        // The progress dialog comes from the base activity and is closed again by hideLoading.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String errorMsg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", method + "");
        Log.e("http", "msg:=" + errorMsg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", method + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // On a match, only this activity finishes, after the login route opens; on other messages
        // the text is shown as a toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            RouterUtils.route("/Login/LoginPhoneNumber");
            finish();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Responses are only logged; no method tag is handled here.
     */
    @Override
    public void fillDate(Object object, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", method + "");
        Log.e("http", "date:=" + object.toString());
        Log.e("http", "//////////////////////////////////////////////");

    }


}
