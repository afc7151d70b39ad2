/*
 * Shows the registration step where the user types the six-digit SMS code sent to the phone number
 * saved earlier in shared preferences, and hosts a TripartiteLoginFragment below it. A 60-second
 * CountDownTimer drives the resend link; it is started in onCreate and again after each resend.
 * The flag isVerificationCode opens that link only once a countdown finishes, and
 * getVerificationCode closes it again. A text watcher keeps isext in step with whether the input
 * holds exactly six characters, and getNext reads that flag before passing the code on to
 * RegisterPasswordActivity. Resend requests are signed with a timestamp and sent through
 * MvpHttpPresenter, which reports back through the MvpAssembly callbacks at the end.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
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
import java.util.TreeMap;

/**
 * 功能：注册页面的验证码输入
 */

public class RegisterVerificationCodeActivity extends MyBaseActivity implements MvpAssembly {
    @BindView(R.id.iv_register_verification_code_help)
    ImageView ivRegisterVerificationCodeHelp;
    @BindView(R.id.tv_register_verification_code_title)
    TextView tvRegisterVerificationCodeTitle;
    @BindView(R.id.et_register_verification_code_input)
    EditText etRegisterVerificationCodeInput;
    @BindView(R.id.tv_register_get_verification_code)
    TextView tvRegisterGetVerificationCode;
    @BindView(R.id.ll_register_verification_code)
    LinearLayout llRegisterVerificationCode;
    //数据共享
    private SharedpreferencesUtils sharePreUtils;
    //接口参数签名
    private AuthenticationUtils signUtils = new AuthenticationUtils();
    /**
     * Counts 60 s in 1 s ticks; onCreate and getVerificationCode share this one timer, so a resend
     * restarts the same countdown.
     */
    CountDownTimer verificationTime;
    /**
     * True only after a countdown has finished and before the next resend is requested; it starts
     * false, so the resend link does nothing for the first 60 s after the screen opens.
     */
    private boolean isVerificationCode = false;
    /**
     * Set by the input watcher when the trimmed code is exactly six characters long; getNext
     * refuses to continue while it is false.
     */
    private boolean isext = false;
    @BindView(R.id.tv_register_verification_code_tips)
    TextView tvRegisterVerificationCodeTips;
    @BindView(R.id.tv_register_verification_code_code)
    TextView tvRegisterVerificationCodeCode;
    //接口参加签名
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Parameter map rebuilt on every resend; it is a TreeMap so that iteration, and hence the sign
     * string, follows sorted key order.
     */
    private Map<String, String> map;
    private MvpHttpPresenter mvpHttpPresenter;
    @BindView(R.id.fl_public_tripartite_login)
    FrameLayout flPublicTripartiteLogin;
    private FragmentManager manager;
    /**
     * Starts as a bare Fragment that is never added, so the first showFragment call has a non-null
     * fragment to hide.
     */
    private Fragment currentFragment = new Fragment();
    private TripartiteLoginFragment tripartiteLoginFragment = new TripartiteLoginFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_verification_code);
        ButterKnife.bind(this);
        // Reports the app start to the UMeng push SDK.
        PushAgent.getInstance(this).onAppStart();
        //初始化共享数据存储功能
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        //初始化网络请求框架MVP的管家P
        mvpHttpPresenter = new MvpHttpPresenter(this);

        //验证码倒计时类
        verificationTime = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time: 45500 ms left shows "45s".
                tvRegisterGetVerificationCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Re-opens the resend link; getVerificationCode ignores taps until this runs.
                isVerificationCode = true;
                tvRegisterGetVerificationCode.setText("重获验证码");
            }
        };
        // Starts the first countdown immediately, so on entry the link shows seconds rather than
        // the resend text.
        verificationTime.start();


        //监听验证码输入框
        etRegisterVerificationCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //当验证码输入位数达标时，就让下一步可以点击，不然默认不能点击
                if (editable.toString().trim().length() == 6) {
                    //更改下一步的填充样式
                    isext = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________LoginPhoneNumberActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "//////////////////////////////////////////////");
                    // Exactly six trimmed characters switch the next button to its active
                    // background; five or seven fall to the else branch, which restores the
                    // inactive one and clears isext.
                    tvRegisterVerificationCodeCode.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                } else {
                    //更改下一步的填充样式
                    isext = false;
                    tvRegisterVerificationCodeCode.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }

            }
        });

        // Runs last because init reads sharePreUtils, which is created above.
        init();


    }

    /**
     * Attaches the third-party login fragment and fills the tips line with the prompt text
     * followed by the saved phone number; if no number is saved, nothing follows the prompt.
     */
    public void init() {
        //初始化FragmentManager对象
        manager = getSupportFragmentManager();
        Bundle args = new Bundle();
        // Passes tips = 2 to the fragment through its arguments, set before showFragment adds the
        // fragment.
        args.putInt("tips", 2);
        tripartiteLoginFragment.setArguments(args);
        tvRegisterVerificationCodeTips.setText(getResources().getString(R.string.text_verification_code_tips) + sharePreUtils.getString("phone", ""));
        showFragment(tripartiteLoginFragment);
    }

    /*
     * 切换Fragment
     */
    private void showFragment(Fragment fragment) {
        // Showing the fragment that is already current does nothing, so repeated calls do not
        // stack transactions.
        if (currentFragment != fragment) {
            //每次显示都让FragmentManager重新开启一个事务
            FragmentTransaction transaction = manager.beginTransaction();
            //每次都隐藏上一个Fragment所对应的实例
            transaction.hide(currentFragment);
            //把当前的Fragment指应用的fragment
            currentFragment = fragment;
            // The first time a fragment is shown, it is added into fl_public_tripartite_login;
            // later calls only un-hide it, which keeps its state instead of creating a second
            // copy.
            if (!fragment.isAdded()) {
                //往指定的布局中添加Fragment
                transaction.add(R.id.fl_public_tripartite_login, fragment).show(fragment).commit();
            } else {
                //直接显示当前Fragment
                transaction.show(fragment).commit();
            }
        }
    }


    /*
     * 获取验证码
     */
    public void getVerificationCode(View view) {
        // Acts only after a countdown has finished; taps during the countdown have no effect.
        if (isVerificationCode == true) {
            showProgressDialog();
            //防重点先禁掉
            isVerificationCode = false;
            //获取保存的手机号
            String phoneNumber = sharePreUtils.getString("phone", "");
            // Read once, so the sign and the timestamp parameter below use the same value.
            String timestamp = utils.getTimestamp();

            Log.e("http", "**********************************************");
            Log.e("http", "___________________RegisterVerificationCodeActivity");
            Log.e("http", "___________________获取验证码");
            Log.e("http", "___________________getVerificationCode");
            // The number is checked here because it comes from shared preferences, not from any
            // input on this screen.
            if (RegexUtil.isMobileNO(phoneNumber) == false) {
                cancelDialog();
                Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            } else {
                cancelDialog();
                // Restarting the countdown keeps isVerificationCode false for another 60 s, until
                // onFinish sets it again.
                verificationTime.start();
                String sign = "";
                //根据接口要求，此处的sign有三个参数：sms_type、mobile、timestamp
                map = new TreeMap<>();
                //有几个参数就写几个！！
                map.put("sms_type", "register");
                map.put("mobile", phoneNumber);

                //遍历一下Map集合，取出刚才放进去的值，打印出来确认输入的参数
                Iterator iter = map.keySet().iterator();
                Log.e("http", "**********************************************");
                Log.e("http", "___________________RegisterVerificationCodeActivity");
                Log.e("http", "___________________Map遍历排序");
                Log.e("http", "___________________getVerificationCode");
                // Values are appended in TreeMap key order, each followed by "#". Because "mobile"
                // sorts before "sms_type", phone 13800000000 gives "13800000000#register#". The
                // timestamp is not in the map; it is handed to getSignZhuHuaLiang separately.
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    Log.e("http", "key:=" + key);
                    Log.e("http", "value:=" + map.get(key));
                    //遍历Map集合中的所有values，拼在一起，最后再拼上timestamp(我们需要的sign)
                    sign += map.get(key) + "#";
                }
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "//////////////////////////////////////////////");

                HttpParams httpParams = new HttpParams();
                httpParams.put("sms_type", "register");
                httpParams.put("mobile", phoneNumber);
                httpParams.put("timestamp", timestamp);
                // sms_type and mobile are sent with the same values that were placed in the map,
                // so the sent fields are the ones the sign string was built from.
                httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

                Log.e("http", "**********************************************");
                Log.e("http", "___________________RegisterVerificationCodeActivity");
                Log.e("http", "___________________获取验证码");
                Log.e("http", "___________________请求参数打印");
                Log.e("http", "sms_type:=" + "register");
                Log.e("http", "mobile:=" + phoneNumber);
                Log.e("http", "timestamp:=" + timestamp);
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "httpParams:=" + httpParams.toString());
                Log.e("http", "//////////////////////////////////////////////");

                mvpHttpPresenter.sendsms(httpParams, "sendsms");
            }
        }
    }

    /*
     * 下一步
     */
    public void getNext(View view) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________下一步");
        Log.e("http", "___________________getVerificationCode");
        //确保输了验证码！！
        if (isext) {
            // Only the trimmed code is passed on, under the extra "code"; it is not checked
            // against any server here.
            Intent intent = new Intent(RegisterVerificationCodeActivity.this, RegisterPasswordActivity.class);
            intent.putExtra("code", etRegisterVerificationCodeInput.getText().toString().trim());
            startActivity(intent);
        } else {
            Toast.makeText(RegisterVerificationCodeActivity.this, "请先输入您的短信验证码", Toast.LENGTH_SHORT).show();
        }
    }


    // 下面一次是网络请求的实现了结果处理

    @Override
    public void showLoading() {
        // Loading callbacks from the presenter reuse the base activity's progress dialog.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String error, String method) {
        // Only logs; unlike showErrorMsg, nothing is shown to the user.
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "___________________" + method);
        Log.e("http", "msg:=" + error);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "___________________" + method);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        Toast.makeText(RegisterVerificationCodeActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fillDate(Object o, String method) {
        // The result is only logged; no screen state depends on it.
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________fillDate");
        Log.e("http", "___________________" + method);
        Log.e("http", "date:=" + o.toString());
        Log.e("http", "//////////////////////////////////////////////");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the UMeng social SDK receives the results of
        // screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Opens LoginsHelpActivity on top of this screen.
     */
    public void getHelp(View view) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________打开帮助界面");
        Log.e("http", "___________________goLoginOrRegister");
        Intent intent = new Intent(RegisterVerificationCodeActivity.this, LoginsHelpActivity.class);
        startActivity(intent);
    }

    /**
     * These click handlers only forward to tripartiteLoginFragment, whose methods do the work;
     * init has already attached that fragment through showFragment.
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
