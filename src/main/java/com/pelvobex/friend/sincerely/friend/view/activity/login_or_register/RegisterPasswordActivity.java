/*
 * Runs the second registration step, where the user types a password twice and submits it with a
 * phone number and verification code from earlier steps. Two text watchers tint the register
 * button as the inputs change. goRegister checks the same rules again, joins the parameter values
 * in key order with '#', signs them with a timestamp and hands the request to the presenter. The
 * presenter reports back through the MvpAssembly callbacks. A non-empty token in fillDate stores
 * the session in two preference stores, adds the token as a common OkGo header and opens
 * NickNameActivity. A third-party login fragment sits in the bottom frame, and several click
 * handlers here forward to it.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.RegisterBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.personal_information.NickNameActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.currency.TripartiteLoginFragment;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 注册：设置密码
 */
public class RegisterPasswordActivity extends MyBaseActivity implements MvpAssembly {

    /**
     * ButterKnife.bind in onCreate fills these fields through the generated binding, which throws
     * if a view is missing from activity_register_password or has another type.
     */
    @BindView(R.id.iv_register_password_help)
    ImageView ivRegisterPasswordHelp;
    @BindView(R.id.tv_register_password_title)
    TextView tvRegisterPasswordTitle;
    @BindView(R.id.et_register_password_input)
    EditText etRegisterPasswordInput;
    @BindView(R.id.et_register_password_input_two)
    EditText etRegisterPasswordInputTwo;
    /**
     * The background switches between the grey and blue drawables as the inputs change, but
     * goRegister checks the inputs again whatever the colour.
     */
    @BindView(R.id.tv_register_password_go_register)
    TextView tvRegisterPasswordGoRegister;
    @BindView(R.id.fl_public_tripartite_login)
    FrameLayout flPublicTripartiteLogin;

    /**
     * Set in init, which must run before showFragment uses it.
     */
    private FragmentManager manager;
    /**
     * A plain placeholder, so the first showFragment call sees a different fragment and has
     * something to pass to hide.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Shown in fl_public_tripartite_login, and the goWxLogin, goSinaLogin and similar handlers
     * forward to it.
     */
    private TripartiteLoginFragment tripartiteLoginFragment = new TripartiteLoginFragment();

    /**
     * The "orderstation" store: goRegister reads the phone number from it and fillDate writes the
     * session values into it.
     */
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils signUtils = new AuthenticationUtils();
    /**
     * Supplies the timestamp and the signature for the register request.
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Rebuilt as a TreeMap on each valid submit, so its values come out in sorted key order.
     */
    private Map<String, String> map;

    /**
     * Built with this activity as the callback target, so results arrive in showLoading,
     * hideLoading, errorMsg, showErrorMsg and fillDate.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * The verification code from the previous step; it is null if the launching intent has no
     * "code" extra.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_password);
        /*使用黄油刀绑定控件*/
        ButterKnife.bind(this);
        /*设置以下代码会使实时在线统计数据,使您的应用数据更加完整*/
        PushAgent.getInstance(this).onAppStart();
        /*初始化对象*/
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        mvpHttpPresenter = new MvpHttpPresenter(this);
        code = getIntent().getStringExtra("code");
        /*给两个密码输入框添加监听事件*/
        etRegisterPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Turns the button blue only when both texts are 6 to 18 characters long (inclusive)
            // and equal; otherwise it is grey. For example, "abc123" and "abc123" give blue, while
            // "abc12" (5 characters) gives grey.
            @Override
            public void afterTextChanged(Editable editable) {
                if (etRegisterPasswordInput.getText().toString().length() >= 6 && etRegisterPasswordInput.getText().toString().length() <= 18) {
                    if (etRegisterPasswordInputTwo.getText().toString().length() >= 6 && etRegisterPasswordInputTwo.getText().toString().length() <= 18) {
                        if (!etRegisterPasswordInput.getText().toString().equals(etRegisterPasswordInputTwo.getText().toString())) {
                            tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                        } else {
                            tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                        }
                    } else {
                        tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                    }
                } else {
                    tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
        // Same check as the first watcher, so editing the confirmation box also updates the
        // colour.
        etRegisterPasswordInputTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etRegisterPasswordInput.getText().toString().length() >= 6 && etRegisterPasswordInput.getText().toString().length() <= 18) {
                    if (etRegisterPasswordInputTwo.getText().toString().length() >= 6 && etRegisterPasswordInputTwo.getText().toString().length() <= 18) {
                        if (!etRegisterPasswordInput.getText().toString().equals(etRegisterPasswordInputTwo.getText().toString())) {
                            tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                        } else {
                            tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                        }
                    } else {
                        tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                    }
                } else {
                    tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
        init();
    }

    /**
     * Passes tips=2 to the login fragment before it is first added, so the fragment can read it
     * from its arguments.
     */
    public void init() {
        manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("tips", 2);
        tripartiteLoginFragment.setArguments(bundle);
        showFragment(tripartiteLoginFragment);
    }

    /**
     * Does nothing if the fragment is already current. On first use the fragment is added to the
     * container; after that it is only shown. The transaction is committed, not executed at once.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_public_tripartite_login, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }

    /*注册*/
    public void goRegister(View view) {
        /*显示Progress提示框*/
        showProgressDialog();
        // The progress dialog was shown above, so every branch below cancels it, including the
        // valid branch before the request is sent.
        String strSecret = etRegisterPasswordInput.getText().toString();
        String strSecretTwo = etRegisterPasswordInputTwo.getText().toString();
        /*判断两次输入密码是否合格*/
        if (strSecret.length() >= 6 && strSecret.length() <= 18) {
            if (strSecretTwo.length() >= 6 && strSecretTwo.length() <= 18) {
                if (!strSecret.equals(strSecretTwo)) {
                    Toast.makeText(getApplicationContext(), "两次密码不一致！请重新输入！", Toast.LENGTH_SHORT).show();
                    cancelDialog();//取消ProgressDialog
                } else {
                    // The presenter's showLoading can show the dialog again while the request
                    // runs.
                    cancelDialog();//取消ProgressDialog
                    String strPhone;//手机号码
                    // Falls back to "" if no phone number was stored.
                    strPhone = sharePreUtils.getString("phone", "");
                    String token = utils.getTimestamp();//取时间戳
                    String startSign = "";//签名前面的的字符串(把所有的参数值通过#相连)
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________LoginPhoneNumberActivity");
                    Log.e("http", "___________________注册");
                    Log.e("http", "___________________getVerificationCode");
                    // TreeMap orders the keys as mobile, password, verify_code, so the signing
                    // string always follows that order, whatever order the put calls use.
                    map = new TreeMap<String, String>();//Map 排序
                    map.put("password", strSecret);
                    map.put("mobile", strPhone);
                    map.put("verify_code", code);
                    Iterator<String> iterator = map.keySet().iterator();//遍历
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________LoginPhoneNumberActivity");
                    Log.e("http", "___________________Map遍历排序");
                    Log.e("http", "___________________goRegister");
                    // Appends each value followed by '#'. For mobile "m", password "p" and code
                    // "c" this builds "m#p#c#", trailing separator included. A null code is
                    // appended as "null".
                    while (iterator.hasNext()) {//遍历map
                        String key = iterator.next();//key就是每个key，每个参数名
                        String value = map.get(key);//value 就是参数值
                        Log.e("http", "key:=" + key);//key：参数名
                        // The password value is masked in the log output.
                        Log.e("http", "value:=" + ("password".equals(key) ? "******" : value));//value：参数值（密码不打印）
                        startSign = startSign + value + "#";//签名前参数字符串
                    }
                    Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(startSign, token));//签名前字符串打印加时间戳
                    Log.e("http", "//////////////////////////////////////////////");
                    /*封装请求参数*/
                    HttpParams params = new HttpParams();
                    // Sends the same three values that went into the signing string, plus the
                    // timestamp and the signature built from that string and the same timestamp.
                    params.put("password", strSecret, new boolean[0]);//密码
                    params.put("mobile", strPhone, new boolean[0]);
                    params.put("verify_code", code, new boolean[0]);
                    params.put("timestamp", token, new boolean[0]);//时间戳
                    params.put("sign", utils.getSignZhuHuaLiang(startSign, token), new boolean[0]);//签名
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________MvpRealization");
                    Log.e("http", "___________________注册");
                    Log.e("http", "___________________请求参数打印");
                    Log.e("http", "mobile:=" + strPhone);//手机号码
                    Log.e("http", "password:=******");//密码不打印
                    Log.e("http", "verify_code:=" + code);//验证码
                    Log.e("http", "timestamp:=" + token);//时间戳
                    Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(startSign, token));//签名字符串
                    Log.e("http", "//////////////////////////////////////////////");
                    // The call is tagged "register", and the response is handled in fillDate or in
                    // one of the error callbacks.
                    mvpHttpPresenter.register(params, "register");
                }
            } else {
                Toast.makeText(getApplicationContext(), "请输入6~18位确认密码！", Toast.LENGTH_SHORT).show();
                cancelDialog();//取消ProgressDialog
            }
        } else {
            Toast.makeText(getApplicationContext(), "请输入6~18位密码！", Toast.LENGTH_SHORT).show();
            cancelDialog();//取消ProgressDialog
        }
    }

    /*实现的接口方法*/
    @Override
    public void showLoading() {
        /*显示Progress提示框*/
        showProgressDialog();
    }

    /*实现的接口方法*/
    @Override
    public void hideLoading() {
        // Called back by the presenter to close the progress dialog.
        cancelDialog();//取消ProgressDialog
    }

    /*Error信息*/
    @Override
    public void errorMsg(String msg, String code) {
        // Only logs the message and code, with nothing shown to the user.
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + code);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    /*提示信息*/
    @Override
    public void showErrorMsg(String msg, String code) {
        // Logs like errorMsg, and also shows the message as a toast.
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + code);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /*返回数据*/
    @Override
    public void fillDate(Object data, String msg) {
        /*类型转换*/
        RegisterBean registerBean = (RegisterBean) data;
        // Assumes the presenter passes a RegisterBean, so any other type fails the cast. If the
        // token is null or empty, nothing is stored and no screen opens; only the log below runs.
        if (registerBean.getData().getToken() != null && !registerBean.getData().getToken().equals("")) {
            sharePreUtils.setString("rong_token", registerBean.getData().getRong_token());
            sharePreUtils.setString("token", registerBean.getData().getToken());
            sharePreUtils.setString("phone",registerBean.getData().getMobile());
            // The user id is stored as an int here, and as a string in SpUtil below.
            sharePreUtils.setInt("my_id", registerBean.getData().getUser_id());//int型
            SpUtil.setToken(registerBean.getData().getToken());
            /*添加到HttpHeaders*/
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", SpUtil.getToken());
            // Every later OkGo request carries the new token in its headers.
            OkGo.getInstance().addCommonHeaders(headers);
            SpUtil.setUid(String.valueOf(registerBean.getData().getUser_id()));
            SpUtil.setRongToken(registerBean.getData().getRong_token());
            SpUtil.setLogin(true);
            /**********************************************跳转界面************************************************************************/
            Intent intent = new Intent(RegisterPasswordActivity.this, NickNameActivity.class);
            SpUtil.setToken(registerBean.getData().getToken());
            // The token also goes to NickNameActivity as the "token" extra.
            intent.putExtra("token", registerBean.getData().getToken());
            startActivity(intent);
        }
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________fillDate");
        Log.e("http", "" + msg);
        // Logs data.toString(), whatever the token check decided.
        Log.e("http", "date:=" + data.toString());
        Log.e("http", "//////////////////////////////////////////////");
    }


    /*打开帮助界面*/
    public void getHelp(View view) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________打开帮助界面");
        Log.e("http", "___________________goLoginOrRegister");
        // Opens the help screen, with no extras.
        Intent intent = new Intent(RegisterPasswordActivity.this, LoginsHelpActivity.class);
        startActivity(intent);
    }

    /*友盟分享/第三方登录的onActivityResult回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so third-party logins started from the fragment
        // receive it.
        UMShareAPI.get(RegisterPasswordActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each of these handlers passes the clicked view to the fragment method of the same name.
     */
    public void goLoginOrRegister(View view) {
        tripartiteLoginFragment.goLoginOrRegister(view);
    }

    public void goWxLogin(View view) {
        tripartiteLoginFragment.goWxLogin(view);
    }

    public void goSinaLogin(View view) {
        tripartiteLoginFragment.goSinaLogin(view);
    }

    public void getAgreementUser(View view) {
        tripartiteLoginFragment.getAgreementUser(view);
    }

    public void getAgreementPrivacy(View view) {
        tripartiteLoginFragment.getAgreementPrivacy(view);
    }
}
