/*
 * Resets the account password using an SMS code sent to the phone number saved in preferences.
 * onCreate reads the token, and init sets the hint text, a 60-second resend countdown, and one
 * shared TextWatcher on the code box and both password boxes. Each text change reruns
 * afterTextChanged, which sets isTrue and recolors the confirm button. getVerificationCodeBinDing
 * starts the countdown and asks for a code, and gpUpPassword sends the reset only while isTrue
 * holds. Each request signs its values in key order with one timestamp, and a successful reset
 * signs the user out and opens the login route.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.BaseJavaBean;
import com.pelvobex.friend.sincerely.friend.bean.SendSMSBean;
import com.pelvobex.friend.sincerely.friend.im.NimManager;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 找回密码
 */

public class UpdatePasswordActivity extends MyBaseActivity implements MvpAssembly, TextWatcher {

    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout llTitleBarMore;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;

    @BindView(R.id.tv_register_password_title)
    TextView tvRegisterPasswordTitle;
    @BindView(R.id.et_register_password_input)
    EditText etRegisterPasswordInput;//密码输入框
    @BindView(R.id.tv_register_password_go_register)
    TextView tvRegisterPasswordGoRegister;//确认按钮
    @BindView(R.id.fl_public_tripartite_login)
    FrameLayout flPublicTripartiteLogin;
    @BindView(R.id.et_register_password_input_two)
    EditText etRegisterPasswordInputTwo;//确认密码输入框


    @BindView(R.id.ll_binding_phone_code)
    LinearLayout llBindingPhoneCode;
    @BindView(R.id.et_binding_phone)
    TextView etBindingPhone;//验证码发送提示
    @BindView(R.id.et_binding_phone_code_input)
    EditText etBindingPhoneCodeInput;//验证码输入框
    @BindView(R.id.tv_binding_phone_code)
    TextView tvBindingPhoneCode;//获取验证码按钮


    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private TreeMap<String, String> map;
    private Map<String, String> mMap;
    /**
     * Only afterTextChanged sets this. It is true when the code has six characters and both
     * passwords are 6 to 18 characters long and equal.
     */
    private boolean isTrue = false;

    CountDownTimer verificationTime;//验证码倒计时
    private boolean isVerificationCode = false;//验证码判断
    private String token;//令牌Token
    private String headPortraitImgUrl;
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * getVerificationCodeBinDing replaces this on each call. gpUpPassword builds its own local
     * params instead, so the two requests share no values.
     */
    private HttpParams httpParams = new HttpParams();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        utils = new AuthenticationUtils();
        // The token and the "phone" key both come from the "orderstation" preferences file, and a
        // missing entry reads as an empty string.
        token = sharePreUtils.getString("token", "");

        // init must run before any typing or taps. It creates the countdown that
        // getVerificationCodeBinDing starts and registers the watcher that sets isTrue.
        init();
        initClick();
    }

    //初始化
    public void init() {
        tvTitleBar.setText("重置密码");
        tvTitleBar.setVisibility(View.VISIBLE);
        // Shows the number read from the same "phone" key that both requests send.
        etBindingPhone.setText("短信验证码将会发送至：" + sharePreUtils.getString("phone", ""));

        //计数器
        verificationTime = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the leftover milliseconds, so 42500 ms left shows as
                // "42s".
                tvBindingPhoneCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // After the full 60 seconds, the button label changes to offer a new code.
                isVerificationCode = true;
                tvBindingPhoneCode.setText("重获验证码");
            }
        };
        //添加侦听
        etBindingPhoneCodeInput.addTextChangedListener(this);
        etRegisterPasswordInput.addTextChangedListener(this);
        etRegisterPasswordInputTwo.addTextChangedListener(this);
    }





    //点击事件
    public void initClick() {
        //点击事件
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Bound from the layout; this is called whether or not isTrue is set, so it returns early
     * unless isTrue is set.
     */
    public void gpUpPassword(View view) {
        if (!isTrue) {
            return;
        }
        // The phone number comes from preferences, not from a field on this screen. The other
        // values are read when the user taps. Because afterTextChanged ran on the last edit, they
        // are the same values that passed its checks.
        String resetphone = sharePreUtils.getString("phone", "");
        String password = etRegisterPasswordInput.getText().toString();
        String resetverify_code = etBindingPhoneCodeInput.getText().toString();
        String timestamp = utils.getTimestamp();
        String sign = "";

        map = new TreeMap<String, String>();
        map.put("mobile", resetphone);
        map.put("password", password);
        map.put("verify_code", resetverify_code);
        // TreeMap iterates its keys alphabetically (mobile, password, verify_code), so sign is the
        // three values, each followed by "#". A phone P, password abc123 and code 123456 give
        // "P#abc123#123456#".
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {//遍历Map
            Object key = iter.next();
            sign = sign + map.get(key) + "#";
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", resetphone);//手机号
        httpParams.put("password", password);//密码输入框
        httpParams.put("verify_code", resetverify_code);//验证码输入框
        httpParams.put("timestamp", timestamp);//时间戳
        // The sign uses the same timestamp sent just above, so the two always match.
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));//sign

        Log.e("http", "**********************************************");
        Log.e("http", "___________________UpdatePasswordActivity");
        Log.e("http", "___________________重置密码");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        // The "resetPassword" tag is the string fillDate tests for to run the sign-out steps.
        mvpHttpPresenter.resetPassword(token, httpParams, "resetPassword");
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
     * Dispatches on the method tag. For "sendsms", the bean is cast to SendSMSBean and nothing
     * else happens, since the countdown already started when the request went out. For
     * "resetPassword", the user is signed out locally and through NimManager, finishAffinity
     * closes the activity stack, and the login route opens, so the user must sign in again with
     * the new password.
     */
    @Override
    public void fillDate(Object bean, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginUpdatePasswordActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + method);
        Log.e("http", "date:=" + bean.toString());
        Log.e("http", "//////////////////////////////////////////////");
        if (method.equals("sendsms")) {
            //获取验证码成功
            SendSMSBean data = (SendSMSBean) bean;
        } else if (method.equals("resetPassword")) {
            BaseJavaBean data = (BaseJavaBean) bean;
            Toast.makeText(UpdatePasswordActivity.this, "密码重置成功,请重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            NimManager.logout();
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        }
    }

    /**
     * Only logs. No message reaches the user from here.
     */
    @Override
    public void errorMsg(String message, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginUpdatePasswordActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + method);
        Log.e("http", "msg:=" + message);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginUpdatePasswordActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + method);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");

        // On an exact match with the session-expired text, the login flag is cleared, the stack is
        // closed and the login route opens. Any other message is shown as a toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(UpdatePasswordActivity.this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(UpdatePasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }






    //获取验证码
    public void getVerificationCodeBinDing(View view) {
        // The 60-second countdown starts before the request is sent, so it runs whether or not the
        // SMS request succeeds. The sign covers mobile and sms_type in key order, giving the phone
        // followed by "#reset-password#". The timestamp is sent and passed to getSignZhuHuaLiang,
        // but it is not one of the joined values.
        String phone = sharePreUtils.getString("phone", "");
        String sign = "";
        mMap = new TreeMap<String, String>();
        httpParams = new HttpParams();
        String timestampCountry = utils.getTimestamp();
        verificationTime.start();

        mMap.put("mobile", phone);    //预留手机号
        httpParams.put("mobile", phone);

        mMap.put("sms_type", "reset-password");
        httpParams.put("sms_type", "reset-password");
        httpParams.put("timestamp", timestampCountry);

        Iterator iter = mMap.keySet().iterator();
        while (iter.hasNext()) {//遍历Map
            Object key = iter.next();
            sign = sign + mMap.get(key) + "#";
        }
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestampCountry));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________bindPhone");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Unlike the reset request, this one is sent without the token.
        mvpHttpPresenter.sendsms(httpParams, "sendsms");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The same watcher is attached to all three inputs, so any edit rechecks every field, not only
     * the one that changed. The code is trimmed and must be exactly 6 characters long. The
     * passwords are not trimmed, and each must be 6 to 18 characters long and equal to the other.
     * For example, code "123456", password "abc123" and confirm "abc124" fail the equality check,
     * so isTrue is false and the button gets the cccccc background. A matching confirm value sets
     * isTrue and the 32c5fb background.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (etBindingPhoneCodeInput.getText().toString().trim().length() != 6) {
            isTrue = false;
            tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
        } else {
            //验证码已输入，检查密码长度
            if (etRegisterPasswordInput.getText().toString().length() >= 6 && etRegisterPasswordInput.getText().toString().length() <= 18) {
                //密码长度合法，检查确认密码
                if (etRegisterPasswordInputTwo.getText().toString().length() >= 6 && etRegisterPasswordInputTwo.getText().toString().length() <= 18) {
                    if (!etRegisterPasswordInput.getText().toString().equals(etRegisterPasswordInputTwo.getText().toString())) {
                        isTrue = false;
                        tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                    } else {
                        isTrue = true;
                        tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                    }
                } else {
                    isTrue = false;
                    tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            } else {
                isTrue = false;
                tvRegisterPasswordGoRegister.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
            }
        }

    }
}
