/*
 * Handles phone-and-password login. Two text watchers set flags for an 11-character phone and a
 * password longer than five characters, and turn the go button to the active colour only while
 * both hold. getVerificationCode checks the flags again, checks the phone against RegexUtil,
 * builds a '#'-joined sign string from the fields in key order, and sends mobile, password,
 * timestamp and signature to the presenter's login call. The presenter replies through the
 * MvpAssembly callbacks. When fillDate gets code 0, it stores the session, adds the token as a
 * common OkGo header and routes to the main screen. A TripartiteLoginFragment fills the bottom
 * frame, and several click handlers forward to it.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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

import com.leaf.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.im.LoginBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RegexUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.fragment.currency.TripartiteLoginFragment;
import com.umeng.message.PushAgent;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * 登录页面
 */

public class LoginPasswordActivity extends MyBaseActivity implements MvpAssembly {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate, through
     * LoginPasswordActivity_ViewBinding. Each id must exist in activity_login_phone_password, or
     * binding fails.
     */
    @BindView(R.id.iv_login_phone_password_help)
    ImageView ivLoginPhonePasswordHelp;
    @BindView(R.id.tv_login_phone_password_title)
    TextView tvLoginPhonePasswordTitle;
    @BindView(R.id.et_login_phone_password_number_input)
    EditText etLoginPhonePasswordNumberInput;
    @BindView(R.id.et_login_phone_password_password_input)
    EditText etLoginPhonePasswordPasswordInput;
    @BindView(R.id.tv_login_phone_password_tips)
    TextView tvLoginPhonePasswordTips;
    @BindView(R.id.tv_login_phone_password_go)
    TextView tvLoginPhonePasswordGo;
    @BindView(R.id.fl_public_tripartite_login)
    FrameLayout flPublicTripartiteLogin;

    /**
     * Supplies the timestamp and the signature for each login request.
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Rebuilt as a TreeMap on each valid submit, so its keys iterate in alphabetical order when
     * the sign string is built.
     */
    private Map<String, String> mMap;
    /**
     * Collects the values joined with '#'. It is reset to empty at the start of every submit, so
     * repeated taps do not append to an old string.
     */
    private String sign = "";
    /**
     * Only the text watchers set these two flags. Both must be true before the button turns the
     * active colour and before a submit goes past validation.
     */
    private boolean isPhoneNumber = false;
    private boolean isPassword = false;
    /**
     * Starts as a plain Fragment that is never added. It therefore differs from the real fragment,
     * so the first showFragment call always goes ahead.
     */
    private Fragment currentFragment = new Fragment();

    private TripartiteLoginFragment tripartiteLoginFragment = new TripartiteLoginFragment();
    /**
     * Taken once per submit and used both in the signature and as a request parameter, so the two
     * always match.
     */
    private String timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone_password);
        // Must come after setContentView, because the views have to exist; init depends on the
        // bound fields.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        mvpHttpPresenter = new MvpHttpPresenter(this);
        StatusBarUtil.setDarkMode(this);
        init();
    }

    public void init() {
        // 手机号输入框
        etLoginPhonePasswordNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the trimmed length is tested here: exactly 11 characters sets the flag,
                // while 10 or 12 clears it and greys the button. The number's format is checked
                // only at submit.
                if (editable.toString().trim().length() == 11) {
                    isPhoneNumber = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________LoginPasswordActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "Editable:=" + editable.toString());
                    Log.e("http", "//////////////////////////////////////////////");
                    // The button turns the active colour only if the password field is also valid.
                    // Any invalid phone greys it, whatever the password holds.
                    if (isPassword) {
                        tvLoginPhonePasswordGo.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                    }
                } else {
                    isPhoneNumber = false;
                    tvLoginPhonePasswordGo.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
        // 密码输入框
        etLoginPhonePasswordPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // More than 5 means at least six trimmed characters, which matches the toast in
                // getVerificationCode. For example, "abc123" passes and "abc12" fails.
                if (editable.toString().trim().length() > 5) {
                    isPassword = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________LoginPasswordActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "//////////////////////////////////////////////");
                    if (isPhoneNumber) {
                        tvLoginPhonePasswordGo.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                    }
                } else {
                    isPassword = false;
                    tvLoginPhonePasswordGo.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
        // Must be set before showFragment, which starts its transaction from this manager.
        manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("tips", 1);
        // The arguments are attached before showFragment adds the fragment.
        tripartiteLoginFragment.setArguments(bundle);
        showFragment(tripartiteLoginFragment);
        tvLoginPhonePasswordTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phone-number login route and finishes this screen, so it leaves the
                // back stack.
                RouterUtils.route("/Login/LoginPhoneNumber");
                finish();
            }
        });
    }

    private FragmentManager manager;

    /**
     * Does nothing if the fragment is already current. Otherwise it hides the old fragment, adds
     * the new one to the frame the first time, or just shows it on later calls, then commits.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                ft.add(R.id.fl_public_tripartite_login, fragment).show(fragment).commit();
            } else {
                ft.show(fragment).commit();
            }
        }
    }

    /**
     * Performs the login submit. The progress dialog is cancelled in every branch before the
     * request is made, so this method never leaves it open.
     */
    public void getVerificationCode(final View view) {
        showProgressDialog();
        String phone = etLoginPhonePasswordNumberInput.getText().toString().trim();
        String password = etLoginPhonePasswordPasswordInput.getText().toString().trim();
        sign = "";
        timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPasswordActivity");
        Log.e("http", "___________________登录");
        Log.e("http", "___________________getVerificationCode");
        if (!isPhoneNumber) {
            cancelDialog();
            Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
        } else if (!isPassword) {
            cancelDialog();
            Toast.makeText(getApplicationContext(), "请输入不小于6位的密码", Toast.LENGTH_SHORT).show();
        } else if (!RegexUtil.isMobileNO(phone)) {
            cancelDialog();
            Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
        } else {
            cancelDialog();
            // The entered phone is saved before the request, so it stays stored even if login
            // fails. On success, fillDate overwrites it with the server's mobile.
            sharePreUtils.setString("phone", phone);
            // Keys sort as "mobile" then "password". For example, mobile "13800000000" with
            // password "abc123" gives the sign "13800000000#abc123#", trailing '#' included.
            mMap = new TreeMap<>();
            mMap.put("mobile", phone);
            mMap.put("password", password);
            Iterator<String> iterator = mMap.keySet().iterator();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPasswordActivity");
            Log.e("http", "___________________Map遍历排序");
            Log.e("http", "___________________getVerificationCode");
            while (iterator.hasNext()) {
                String key = iterator.next();
                Log.e("http", "key:=" + key);
                // The password value is masked in this log line, while the other values print as
                // they are.
                Log.e("http", "value:=" + ("password".equals(key) ? "***" : mMap.get(key)));
                sign += mMap.get(key) + "#";
            }
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "//////////////////////////////////////////////");
            HttpParams httpParams = new HttpParams();
            httpParams.put("mobile", phone);
            httpParams.put("password",password);
            httpParams.put("timestamp", timestamp);
            // The signature is built from the sign string and the same timestamp that is sent in
            // the timestamp parameter.
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPasswordActivity");
            Log.e("http", "___________________登录");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "mobile:=" + phone);
            Log.e("http", "timestamp:=" + timestamp);
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "//////////////////////////////////////////////");
            // The second argument labels the request for the presenter.
            mvpHttpPresenter.login(httpParams, "login");
        }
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
    public void errorMsg(String msg, String tables_name) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPasswordActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + tables_name);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String tables_name) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPasswordActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + tables_name);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fillDate(Object object, String tables_name) {
        // Assumes the presenter delivers a LoginBean; any other type throws ClassCastException
        // here.
        LoginBean bean = (LoginBean) object;
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPasswordActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + tables_name);
        Log.e("http", "date:=" + object.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Only code 0 is handled. For any other code this method logs the response and does
        // nothing more.
        if (bean.getCode() == 0) {
            sharePreUtils.setString("token", bean.getData().getToken());
            sharePreUtils.setString("phone", bean.getData().getMobile());
            sharePreUtils.setInt("my_id", bean.getData().getUserId());
            SpUtil.setToken(bean.getData().getToken());
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put("token", SpUtil.getToken());
            // After this call, later OkGo requests carry the token header.
            OkGo.getInstance().addCommonHeaders(httpHeaders);
            SpUtil.setUid(String.valueOf(bean.getData().getUserId()));
            SpUtil.setRongToken(bean.getData().getRongToken());
            SpUtil.setLogin(true);
            RouterUtils.route("/main/Main");
            finish();
        }
    }

    /**
     * isExit is static, so every instance of this activity shares the double-press window.
     */
    Timer tExit = null;
    private static Boolean isExit = false;

    /**
     * The first back press shows a toast and opens a 2000 ms window. A second press inside that
     * window finishes every activity in the task and ends the process.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread and closes the window, so the next press starts
                    // over.
                    isExit = false; // 取消退出
                }
            }, 2000);
        } else {
            finishAffinity();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, including back, and never calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }


    // 跳转帮助页面
    public void getHelp(View view) {
        // Opens LoginsHelpActivity on top; this screen is not finished.
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPasswordActivity");
        Log.e("http", "___________________打开帮助界面");
        Log.e("http", "___________________goLoginOrRegister");
        startActivity(new Intent(this, LoginsHelpActivity.class));
    }

    // 注册
    public void goLoginOrRegister(View view) {
        // This handler and the ones below pass the clicked view straight to the fragment shown in
        // the bottom frame.
        tripartiteLoginFragment.goLoginOrRegister(view);
    }

    // 微信登录
    public void goWxLogin(View view) {
        tripartiteLoginFragment.goWxLogin(view);
    }

    // 微博登录
    public void goSinaLogin(View view) {
        tripartiteLoginFragment.goSinaLogin(view);
    }

    // 点击用户协议
    public void getAgreementUser(View view) {
        tripartiteLoginFragment.getAgreementUser(view);
    }

    // 点击隐私条款
    public void getAgreementPrivacy(View view) {
        tripartiteLoginFragment.getAgreementPrivacy(view);
    }
}
