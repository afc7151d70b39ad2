/*
 * Runs the phone-number login screen: the user types a number, requests a login SMS code, and
 * moves to the code-entry screen when the server accepts it. A text watcher keeps
 * isVerificationCode in step with the input, and getVerificationCode checks it before building a
 * signed request for MvpHttpPresenter. The presenter answers through the MvpAssembly callbacks,
 * and fillDate opens LoginVerificationCodeActivity on a zero result code. A
 * TripartiteLoginFragment fills the bottom frame, and several click handlers forward to it.
 * Pressing back twice within two seconds exits the app.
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
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.SendSMSBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RegexUtil;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.view.fragment.currency.TripartiteLoginFragment;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Implements MvpAssembly so that the presenter created in onCreate can report loading state,
 * errors and results back to this screen.
 */
public class LoginPhoneNumberActivity extends MyBaseActivity implements MvpAssembly {

    @BindView(R.id.iv_login_phone_number_help)
    ImageView ivLoginPhoneNumberHelp;
    @BindView(R.id.tv_login_phone_number_title)
    TextView tvLoginPhoneNumberTitle;
    @BindView(R.id.et_login_phone_number_input)
    EditText etLoginPhoneNumberInput;
    @BindView(R.id.tv_login_phone_number_tips)
    TextView tvLoginPhoneNumberTips;
    @BindView(R.id.tv_login_phone_number_code)
    TextView tvLoginPhoneNumberCode;
    @BindView(R.id.fl_public_tripartite_login)
    FrameLayout flPublicTripartiteLogin;
    /**
     * 创建SharedPreferences对象
     */
    private SharedpreferencesUtils sharePreUtils;
    /**
     * 创建保存验证码结果的boole值
     */
    private boolean isVerificationCode = false;
    /**
     * Created in onCreate with this activity as its view, before init runs, so a tap on the code
     * button always finds it set.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * 创建map对象
     */
    private Map<String, String> mMap;
    /**
     * 创建工具类对象
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * 创建时间戳变量
     */
    private String timestamp;
    /**
     * 创建签名参数变量
     */
    private String sign = "";
    /**
     * Assigned in init before the first showFragment call, which depends on it.
     */
    private FragmentManager manager;
    /**
     * Starts as a blank Fragment that is never added, so the first showFragment call always sees a
     * different fragment and adds the real one.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Created with the activity so the forwarding click handlers at the bottom always have a
     * target; init gives it the "tips" argument.
     */
    private TripartiteLoginFragment tripartiteLoginFragment = new TripartiteLoginFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone_number);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        /**
         * 对全局的sharedpreferences文件读写操作
         */
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        // The presenter keeps this activity as its callback target for the whole request cycle.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        StatusBarUtil.setDarkMode(this);
        init();
    }

    public void init() {
        etLoginPhoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the trimmed length is checked here, and inner spaces still count.
                // "13800000000" has 11 characters and sets the flag and the active background,
                // while "138 0000 0000" has 13 and clears it; getVerificationCode applies the
                // stricter regex check later.
                if (editable.toString().trim().length() == 11) {
                    isVerificationCode = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________LoginPhoneNumberActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "Editable:=" + editable.toString());
                    Log.e("http", "//////////////////////////////////////////////");
                    tvLoginPhoneNumberCode.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                } else {
                    isVerificationCode = false;
                    tvLoginPhoneNumberCode.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
        manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // The fragment receives 1 under "tips" before it is first shown, so it can read it when it
        // is created.
        bundle.putInt("tips", 1);
        tripartiteLoginFragment.setArguments(bundle);
        showFragment(tripartiteLoginFragment);
        tvLoginPhoneNumberTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to password login and finishes this screen, so back from there does not
                // return here.
                Intent intent = new Intent(LoginPhoneNumberActivity.this, LoginPasswordActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // Swaps which fragment is visible in the frame in one transaction and does nothing if it
        // is already current. The fragment is added on its first show and only shown afterwards,
        // so it is never added twice.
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

    /**
     * 获取验证码按钮事件
     * 发送验证码页面
     */
    public void getVerificationCode(View view) {
        // Every branch below cancels this dialog before it returns or sends. Loading during the
        // request is left to the presenter's showLoading and hideLoading callbacks.
        showProgressDialog();
        String phone = etLoginPhoneNumberInput.getText().toString().trim();
        // sign is a field built with +=, so it must be cleared here, or the values from an earlier
        // attempt would stay at the front of the new string.
        sign = "";
        timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________getVerificationCode");
        // The button has two gates: the 11-character flag set by the text watcher, then the regex
        // check on the trimmed number. Either failure gives the same toast.
        if (!isVerificationCode) {
            cancelDialog();
            Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
        } else {
            if (RegexUtil.isMobileNO(phone)) {
                cancelDialog();
                sharePreUtils.setString("phone", phone);
                // A TreeMap iterates in key order, so "mobile" comes before "sms_type". For phone
                // 13800000000 the loop builds sign = "13800000000#login#".
                mMap = new TreeMap<>();
                mMap.put("sms_type", "login");
                mMap.put("mobile", phone);
                Iterator<String> iter = mMap.keySet().iterator();
                Log.e("http", "**********************************************");
                Log.e("http", "___________________LoginPhoneNumberActivity");
                Log.e("http", "___________________Map遍历排序");
                Log.e("http", "___________________getVerificationCode");
                while (iter.hasNext()) {
                    String key = iter.next();
                    Log.e("http", "key:=" + key);
                    Log.e("http", "value:=" + mMap.get(key));
                    sign = sign + mMap.get(key) + "#";
                }
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "//////////////////////////////////////////////");
                HttpParams httpParams = new HttpParams();
                httpParams.put("sms_type", "login", new boolean[0]);
                httpParams.put("mobile", phone, new boolean[0]);
                httpParams.put("timestamp", timestamp, new boolean[0]);
                // The signature is computed from the concatenated string together with the same
                // timestamp sent in the "timestamp" field. Both come from this call, so they
                // describe the same request.
                httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp), new boolean[0]);
                Log.e("http", "**********************************************");
                Log.e("http", "___________________LoginPhoneNumberActivity");
                Log.e("http", "___________________获取验证码");
                Log.e("http", "___________________请求参数打印");
                Log.e("http", "sms_type:=" + "login");
                Log.e("http", "mobile:=" + phone);
                Log.e("http", "timestamp:=" + timestamp);
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "httpParams:=" + httpParams.toString());
                Log.e("http", "//////////////////////////////////////////////");
                // The "sendsms" tag travels with the request; the outcome arrives later through
                // fillDate, errorMsg or showErrorMsg, not here.
                mvpHttpPresenter.sendsms(httpParams, "sendsms");
            } else {
                cancelDialog();
                Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            }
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
    public void errorMsg(String msg, String otherDetails) {
        // Only logs the failure; the user sees nothing for errors routed here.
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", otherDetails + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(final String msg, String otherDetails) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", otherDetails + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Errors routed here are shown to the user as a short toast of the server or presenter
        // message.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fillDate(Object date, String otherDetails) {
        // The cast assumes every result delivered to this screen is a SendSMSBean, since sendsms
        // is the only request made here. A non-zero code does nothing visible, and this activity
        // is not finished on success.
        SendSMSBean result = (SendSMSBean) date;
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", otherDetails + "");
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        if (result.getData().getCode() == 0) {
            Intent intent = new Intent(LoginPhoneNumberActivity.this, LoginVerificationCodeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The field is static, so the armed state belongs to the class rather than to one screen
     * instance. The timer clears it 2000 ms after the first press.
     */
    private static Boolean isExit = false;
    Timer tExit = null;

    /**
     * First press at t=0 sets the flag and shows the toast. A second press at t=1.5s finishes
     * every activity in the task and ends the process. A press at t=2.5s finds the flag cleared
     * and starts over as a first press.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有再次按下返回键，则取消退出

        } else {
            finishAffinity();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called, so the back press is never tracked and its release does not finish
        // this screen; exitBy2Click alone decides.
        if (keyCode == event.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * 帮助按钮事件
     * 跳转帮助页面
     */
    public void getHelp(View view) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________打开帮助界面");
        Log.e("http", "___________________goLoginOrRegister");
        Intent intent = new Intent(LoginPhoneNumberActivity.this, LoginsHelpActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Umeng share SDK so that third-party logins started from
        // the fragment can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These public View handlers hold no logic of their own. Each passes the clicked view on to
     * the same handler in the embedded fragment.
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

    /**
     * 注册及登录协议
     */
    public void getAgreementUser(View view){
        tripartiteLoginFragment.getAgreementUser(view);
    }

    /**
     * 隐私协议
     */
    public void getAgreementPrivacy(View view){
        tripartiteLoginFragment.getAgreementPrivacy(view);
    }

}
