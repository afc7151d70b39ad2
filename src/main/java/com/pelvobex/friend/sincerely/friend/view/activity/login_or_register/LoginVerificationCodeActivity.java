/*
 * Second step of phone login: shows the stored phone number, locks "resend code" behind a
 * 60-second countdown, enables the submit button once exactly six characters are typed, and sends
 * signed resend-SMS and login requests through MvpHttpPresenter. Both request methods build their
 * signature the same way. The parameters go into a TreeMap so their values are joined in key order
 * with '#' after each. That string and a timestamp are passed to getSignZhuHuaLiang to make the
 * sign field. Results come back through the MvpAssembly callbacks, keyed by the type string sent
 * with each request; a "login" result stores the session and moves to the main route. The flags
 * isVerificationCode and isext gate the two request handlers, and the third-party-login and
 * agreement handlers forward to a TripartiteLoginFragment placed in fl_public_tripartite_login.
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
import com.umeng.socialize.UMShareAPI;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/*
 * 输入验证码框
 */
public class LoginVerificationCodeActivity extends MyBaseActivity implements MvpAssembly
{
    @BindView(R.id.iv_login_verification_code_help)
    ImageView ivLoginVerificationCodeHelp;//帮助
    @BindView(R.id.tv_login_verification_code_title)
    TextView tvLoginVerificationCodeTitle;
    @BindView(R.id.et_login_verification_code_input)
    EditText etLoginVerificationCodeInput;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;//重新获取验证码
    @BindView(R.id.ll_login_verification_code)
    LinearLayout llLoginVerificationCode;
    @BindView(R.id.tv_login_verification_code_tips)
    TextView tvLoginVerificationCodeTips;
    @BindView(R.id.tv_login_verification_code_code)
    TextView tvLoginVerificationCodeCode;
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * Opened on the "orderstation" preferences file; its "phone" entry supplies the number shown
     * and sent, and a successful login writes token, phone and my_id back to it.
     */
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Rebuilt on every request as a TreeMap, so iteration is in sorted key order and the sign
     * string always has the same field order.
     */
    private Map<String, String> map;

    private AuthenticationUtils signUtils = new AuthenticationUtils();

    /**
     * True only after the countdown's onFinish; getVerificationCode does nothing while it is
     * false, and it is cleared again when a resend starts and when the send succeeds.
     */
    private boolean isVerificationCode = false;
    @BindView(R.id.fl_public_tripartite_login)
    FrameLayout flPublicTripartiteLogin;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Kept in step with the input by the TextWatcher: true exactly when the trimmed text has six
     * characters; getLogin does nothing otherwise.
     */
    private boolean isext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verification_code);
        // Must come after setContentView, because binding looks the views up in the window's decor
        // view and a missing required id throws.
        ButterKnife.bind(this);
        /*初始化推送服务，SDK提供的方法*/
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        StatusBarUtil.setDarkMode(this);// 改变为黑色字体
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // Appends the stored phone to whatever tip text the layout already holds; with no stored
        // phone nothing visible is added.
        tvLoginVerificationCodeTips.setText(tvLoginVerificationCodeTips.getText().toString()
                + sharePreUtils.getString("phone", ""));
        // 验证码
        verificationTime = new CountDownTimer(60000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                tvGetVerificationCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish()
            {
                // Reopens resend; the label change tells the user it is available again.
                isVerificationCode = true;
                tvGetVerificationCode.setText("重获验证码");
            }
        };
        // Started right away, so resend is blocked for the first minute on this screen.
        verificationTime.start();
       //判断验证码长度
        etLoginVerificationCodeInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Trimming means spaces around the code do not count: " 123456 " passes, while
                // "12345" or "1234567" clears isext and restores the inactive background.
                if (editable.toString().trim().length() == 6)
                {
                    isext = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________LoginPhoneNumberActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "Editable:=" + "******");
                    Log.e("http", "//////////////////////////////////////////////");
                    tvLoginVerificationCodeCode.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);

                } else
                {
                    isext = false;
                    tvLoginVerificationCodeCode.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
        init();//初始化第三方登录
    }


    //初始化frgment页面缓存
    private Fragment currentFragment = new Fragment();
    private FragmentManager manager;
    private TripartiteLoginFragment tripartiteLoginFragment = new TripartiteLoginFragment();

    public void init()
    {
        manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // Arguments must be set before the fragment is added in showFragment, so the fragment can
        // read "tips" when it is created.
        bundle.putInt("tips", 1);
        tripartiteLoginFragment.setArguments(bundle);
        showFragment(tripartiteLoginFragment);
    }

    /*
     * 修改显示的内容
     */
    private void showFragment(Fragment fragment)
    {
        // Reference comparison: asking to show the fragment already current does nothing.
        if (currentFragment != fragment)
        {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment);
            // Updated before commit so the next call hides this fragment, not the old one.
            currentFragment = fragment;
            // 判断此fragment是否已经添加到事务
            if (!fragment.isAdded())
            {
                transaction.add(R.id.fl_public_tripartite_login, fragment).show(fragment).commit();
            } else
            {
                transaction.show(fragment).commit();
            }
        }
    }
    //计时器
    CountDownTimer verificationTime;

    /*
     * 手机获取验证码
     */
    public void getVerificationCode(View view)
    {
        // Taps during the countdown are ignored.
        if (isVerificationCode)
        {
            showProgressDialog();
            isVerificationCode = false;
            String phone = sharePreUtils.getString("phone", "");
            String timestamp = utils.getTimestamp();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPhoneNumberActivity");
            Log.e("http", "___________________获取验证码");
            Log.e("http", "___________________getVerificationCode");

            // On a phone that fails RegexUtil.isMobileNO the dialog is closed and a toast shown,
            // with no request sent.
            if (!RegexUtil.isMobileNO(phone))
            {
                cancelDialog();
                Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            cancelDialog();
            // Restarting the timer here locks resend again while the request is in flight.
            verificationTime.start();
            sharePreUtils.setString("phone", phone);
            // Keys sort as "mobile" before "sms_type", so the sign string becomes
            // "<phone>#login#", with a '#' after the last value too.
            map = new TreeMap<String, String>();
            map.put("sms_type", "login");
            map.put("mobile", phone);
            String sign = "";
            Iterator iterator = map.keySet().iterator();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPhoneNumberActivity");
            Log.e("http", "___________________Map遍历排序");
            Log.e("http", "___________________getVerificationCode");
            while (iterator.hasNext())
            {
                String key = (String) iterator.next();
                Log.e("http", "key:=" + key);
                Log.e("http", "value:=" + map.get(key));
                sign += map.get(key) + "#";
            }
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "//////////////////////////////////////////////");
            // The request repeats the signed values and adds the same timestamp that went into the
            // signature, so both must come from the one getTimestamp call above.
            HttpParams httpParams = new HttpParams();
            httpParams.put("sms_type", "login");
            httpParams.put("mobile", phone);
            httpParams.put("timestamp", timestamp);
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPhoneNumberActivity");
            Log.e("http", "___________________获取验证码");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "sms_type" + ":=" + "login");
            Log.e("http", "mobile" + ":=" + phone);
            Log.e("http", "timestamp" + ":=" + timestamp);
            Log.e("http", "sign" + ":=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "httpParams:=" + httpParams.toString());
            Log.e("http", "//////////////////////////////////////////////");
            // The "sendsms" tag is what fillDate matches to handle this response.
            mvpHttpPresenter.sendsms(httpParams, "sendsms");

        }
    }

    /*
     * 登录或注册
     */
    public void getLogin(View view)
    {
        if (isext)
        {
            showProgressDialog();
            String phone = sharePreUtils.getString("phone", "");
            String timestamp = utils.getTimestamp();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginVerificationCodeActivity");
            Log.e("http", "___________________登录");
            Log.e("http", "___________________getVerificationCode");
            cancelDialog();
            verificationTime.start();
            // Keys sort as "mobile" before "verify_code", so the sign string is "<phone>#<code>#".
            map = new TreeMap<String, String>();
            // The code is sent untrimmed, although only its trimmed length was checked.
            map.put("verify_code", etLoginVerificationCodeInput.getText().toString());
            map.put("mobile", phone);
            String sign = "";
            Iterator iterator = map.keySet().iterator();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPhoneNumberActivity");
            Log.e("http", "___________________Map遍历排序");
            Log.e("http", "___________________getVerificationCode");
            while (iterator.hasNext())
            {
                String key = (String) iterator.next();
                Log.e("http", "key:=" + key);
                Log.e("http", "value:=" + ("verify_code".equals(key) ? "******" : map.get(key)));
                sign += map.get(key) + "#";
            }
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "//////////////////////////////////////////////");
            HttpParams httpParams = new HttpParams();
            httpParams.put("verify_code", etLoginVerificationCodeInput.getText().toString());
            httpParams.put("mobile", phone);
            httpParams.put("timestamp", timestamp);
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPhoneNumberActivity");
            Log.e("http", "___________________获取验证码");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "verify_code" + ":=" + "******");
            Log.e("http", "mobile" + ":=" + phone);
            Log.e("http", "timestamp" + ":=" + timestamp);
            Log.e("http", "sign" + ":=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "//////////////////////////////////////////////");
            // The "login" tag routes the response to the LoginBean branch of fillDate.
            mvpHttpPresenter.login(httpParams, "login");

        }
    }

    /**
     * The presenter drives the progress dialog through these two callbacks.
     */
    @Override
    public void showLoading()
    {
        showProgressDialog();
    }

    @Override
    public void hideLoading()
    {
        cancelDialog();
    }

    /**
     * Only logs; unlike showErrorMsg, nothing is shown to the user.
     */
    @Override
    public void errorMsg(String e, String type)
    {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", type + "");
        Log.e("http", "msg:=" + e);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String type)
    {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", type + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fillDate(Object o, String type)
    {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________fillDate");
        Log.e("http", type + "");
        // Both o and type are dereferenced here and below, so the presenter must never pass null
        // for either.
        Log.e("http", "date:=" + o.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Types other than "sendsms" and "login" are only logged.
        if (type.equals("sendsms"))
        {
            // A successful send restarts the full 60-second lock.
            verificationTime.start();
            isVerificationCode = false;
        } else if (type.equals("login"))
        {
            // The "login" response object must be a LoginBean or this cast throws
            // ClassCastException.
            LoginBean loginBean = (LoginBean) o;
            sharePreUtils.setString("token", loginBean.getData().getToken());
            sharePreUtils.setString("phone", loginBean.getData().getMobile());
            sharePreUtils.setInt("my_id", loginBean.getData().getUserId());
            //初始化token
            SpUtil.setToken(loginBean.getData().getToken());
            //初始化请求公共请求头
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", SpUtil.getToken());
            // Registered as a common header, so later OkGo requests carry the new token.
            OkGo.getInstance().addCommonHeaders(headers);

            SpUtil.setUid(String.valueOf(loginBean.getData().getUserId()));
            SpUtil.setRongToken(loginBean.getData().getRongToken());
            SpUtil.setLogin(true);
            RouterUtils.route("/main/Main");
            // Closing this screen after routing keeps Back from returning to code entry.
            finish();
        }
    }

    /*
	 * 帮助
	 * */
    public void help(View view)
    {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________打开帮助界面");
        Log.e("http", "___________________goLoginOrRegister");
        startActivity(new Intent(LoginVerificationCodeActivity.this, LoginsHelpActivity.class));

    }

    //第三方回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to UMShareAPI so the third-party login started from the fragment gets
        // its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 登录或注册
     * */
    public void goLoginOrRegister(View view)
    {
        // Same pattern for each handler below: the call is forwarded to the embedded fragment,
        // which must already be set up by init.
        tripartiteLoginFragment.goLoginOrRegister(view);
    }

    /*
     * 三方登录微信登录
     * */
    public void goWxLogin(View view)
    {
        tripartiteLoginFragment.goWxLogin(view);

    }
    /*
     * 三方登录
     * 微博登录
     * */
    public void goSinaLogin(View view)
    {
        tripartiteLoginFragment.goSinaLogin(view);
    }

    /*
	 * 用户服务协议
	 * */
    public void getAgreementUser(View view)
    {
        tripartiteLoginFragment.getAgreementUser(view);
    }

    /*
	 * 隐私政策
	 * */
    public void getAgreementPrivacy(View view)
    {
        tripartiteLoginFragment.getAgreementPrivacy(view);
    }
}
