/*
 * Lets a user attach a mobile number to an account during or after third-party sign-in, then
 * stores the resulting session and opens the main screen. The launching intent picks the mode in
 * type and supplies the third-party id key and value and profile fields; for type 2 it also
 * supplies an existing token, uid and messaging token. Two text watchers gate the buttons through
 * the isVerificationCode and isext flags. The click handlers fill a TreeMap with the values to
 * sign and an HttpParams with the same fields plus a timestamp and sign, then hand the HttpParams
 * to MvpHttpPresenter with a tag. Results come back through the MvpAssembly callbacks, where
 * fillDate dispatches on that tag.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.binding_phone;

import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.BaseJavaBean;
import com.pelvobex.friend.sincerely.friend.bean.TripartiteLoginBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RegexUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as the presenter's view: the presenter is built with this activity and reports loading,
 * errors and data back through the overridden MvpAssembly methods.
 */
public class BindPhoneActivity extends MyBaseActivity implements MvpAssembly {

    @BindView(R.id.tv_binding_phone_skip)
    TextView tvBindingPhoneSkip;
    @BindView(R.id.tv_binding_phone_title)
    TextView tvBindingPhoneTitle;
    @BindView(R.id.et_binding_phone)
    EditText etBindingPhone;
    @BindView(R.id.et_binding_phone_code_input)
    EditText etBindingPhoneCodeInput;
    @BindView(R.id.tv_binding_phone_code)
    TextView tvBindingPhoneCode;
    @BindView(R.id.ll_binding_phone_code)
    LinearLayout llBindingPhoneCode;
    @BindView(R.id.tv_binding_go)
    TextView tvBindingGo;
    /**
     * Sixty-second resend countdown, started by the SMS request and also by the login and bind
     * requests; each start restarts it from the full minute.
     */
    CountDownTimer verificationTime;
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * Rebuilt for each request; as a TreeMap, it iterates its values in ascending key order, which
     * fixes the order in which they enter the sign string.
     */
    private Map<String, String> mMap;
    /**
     * Replaced with a fresh instance at the start of each request so fields from an earlier
     * request are not carried over.
     */
    private HttpParams httpParams = new HttpParams();
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Allows the code button to send an SMS. Any phone-field edit re-derives it from the trimmed
     * length alone (true only at 11), the countdown finishing sets it true, and a send clears it.
     */
    private boolean isVerificationCode = false;
    /**
     * Allows the submit button to act: true when the code field holds 6 trimmed characters and the
     * phone field 11 characters; it is recomputed only on code-field edits.
     */
    private boolean isext = false;
    private String timestamp;
    private String sign = "";
    private String tripartite;
    private String tripartiteValue;
    /**
     * Mode from the intent, 0 when absent: 1 sends a third-party login, 2 carries an existing
     * session and binds the phone with its token, and 3 hides skip and just closes after a
     * bindPhone result.
     */
    private int type = 0;
    /**
     * The literal "null" marks a profile field as unset; getSkip and getBinDing leave such fields
     * out of both the request and the sign.
     */
    private String username = "null"; //用户昵称
    private String avatar = "null"; //用户头像
    private String gender = "null"; //用户性别
    /**
     * Overwritten from the intent only when type is 2; for other types these keep their defaults.
     */
    private String token = "null";
    private String rong_token = "null";
    private int uid = 0;
    private SharedpreferencesUtils sharePreUtils;
    int tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // Session values saved on success go to this named preferences store: token and my_id,
        // plus phone or rong_token depending on the path.
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");

        type = getIntent().getIntExtra("type", 0);
        tripartite = getIntent().getStringExtra("id");
        tripartiteValue = getIntent().getStringExtra("id_value");
        username = getIntent().getStringExtra("username");
        avatar = getIntent().getStringExtra("avatar");
        gender = getIntent().getStringExtra("gender");
        if (type == 2) {
            token = getIntent().getStringExtra("token");
            rong_token = getIntent().getStringExtra("rong_token");
            uid = getIntent().getIntExtra("uid", 0);
        }

        if (type == 3) {
            // Invisible rather than gone, so the skip button keeps its space in the layout.
            tvBindingPhoneSkip.setVisibility(View.INVISIBLE);
        }

        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________传递参数接收输出");
        Log.e("http", "type=:" + type);
        Log.e("http", "tripartite=:" + tripartite);
        Log.e("http", "tripartiteValue=:" + tripartiteValue);
        Log.e("http", "userName=:" + username);
        Log.e("http", "avatar=:" + avatar);
        Log.e("http", "gender=:" + gender);
        // Logs only whether a token arrived, masking its value.
        Log.e("http", "token=:" + (token == null ? null : "***"));
        Log.e("http", "//////////////////////////////////////////////");


        verificationTime = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division of the remaining milliseconds; for example, 45 500 ms left
                // shows "45s".
                tvBindingPhoneCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables sending, so the code button works again once the minute is over.
                isVerificationCode = true; //可以重新获取验证码了
                tvBindingPhoneCode.setText("重获验证码");
            }
        };

        //手机号输入框
        etBindingPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length is checked here; the format check with RegexUtil.isMobileNO
                // happens when a button is pressed.
                if (editable.toString().trim().length() == 11) {
                    isVerificationCode = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________PhoneNumberActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "Editable:=" + editable.toString());
                    Log.e("http", "//////////////////////////////////////////////");

                } else {
                    isVerificationCode = false;
                }
            }
        });

        //验证码输入框
        etBindingPhoneCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The phone length is taken untrimmed here, while the code length is trimmed.
                if (editable.toString().trim().length() == 6 && etBindingPhone.getText().toString().length() == 11) {
                    isext = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________PhoneNumberActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "Editable:=" + editable.toString());
                    Log.e("http", "//////////////////////////////////////////////");
                    // Switches the submit button between an active and a grey background to show
                    // whether submitting is allowed.
                    tvBindingGo.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                } else {
                    isext = false;
                    tvBindingGo.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
    }

    /**
     * Handles the skip button. For type 1 it sends a third-party login without a phone number,
     * signing the id value and any set profile fields. For type 2 it stores the intent's session
     * directly and opens the main screen. Other types do nothing.
     */
    public void getSkip(View view) {
        mMap = new TreeMap<>();
        httpParams = new HttpParams();
        if (type == 1) {
            // The timestamp goes into the request and into the sign call but not into mMap, so it
            // is not part of the joined value string.
            String timestamp = utils.getTimestamp();
            verificationTime.start();
            mMap.put(tripartite, tripartiteValue);
            httpParams.put(tripartite, tripartiteValue);
            httpParams.put("timestamp", timestamp);
            if (!username.equals("null")) {
                mMap.put("username", username);
                httpParams.put("username", username);
            }
            if (!avatar.equals("null")) {
                mMap.put("avatar", avatar);
                httpParams.put("avatar", avatar);
            }
            if (!gender.equals("null")) {
                mMap.put("gender", gender);
                httpParams.put("gender", gender);
            }
            String sign = "";
            // Joins the values in ascending key order, each followed by '#'; the keys themselves
            // are not included.
            for (String key : mMap.keySet()) {
                sign += mMap.get(key) + "#";
            }
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
            thirdLogin(httpParams);
        } else if (type == 2) {
            // Saves the intent's session to both the preferences file and SpUtil, then adds the
            // token as a common OkGo header so later OkGo requests carry it; fillDate repeats this
            // sequence for a type 2 bindPhone result.
            sharePreUtils.setString("rong_token",rong_token);
            sharePreUtils.setString("token", token);
            sharePreUtils.setInt("my_id", uid);
            SpUtil.setToken(token);
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", SpUtil.getToken());
            OkGo.getInstance().addCommonHeaders(headers);
            SpUtil.setUid(String.valueOf(uid));
            SpUtil.setRongToken(rong_token);
            SpUtil.setLogin(true);
            // Finishing after routing removes this screen, so going back does not return to it.
            RouterUtils.route("/main/Main");
            finish();
        }
    }

    /**
     * 第三方登录网络请求
     */
    private void thirdLogin(HttpParams params) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________thirdLogin");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + params.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The "thirdLogin" tag comes back as the str argument of fillDate, which uses it to choose
        // the handling.
        mvpHttpPresenter.thirdLogin(params, "thirdLogin");
    }

    /**
     * 绑定手机号网络请求
     */
    private void bindPhone(HttpParams params) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________bindPhone");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + params.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Sends the intent-supplied token alongside the params; only the type 2 branch of
        // getBinDing calls this.
        mvpHttpPresenter.bindPhone(token, params, "bindPhone");
    }

    /**
     * Handles the submit button and does nothing until isext is true. It then checks the phone
     * format. For type 1 it logs in with the phone and code added; for type 2 it binds the phone
     * to the existing account. Other types send nothing.
     */
    public void getBinDing(View view) {
        if (isext) {
            String mobile = etBindingPhone.getText().toString();
            boolean check_phone = RegexUtil.isMobileNO(mobile);
            if (!check_phone) {
                // Closes any progress dialog before showing the format error and returning without
                // a request.
                cancelDialog();
                Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            String etBindingPhoneCodeInputss = etBindingPhoneCodeInput.getText().toString();
            mMap = new TreeMap<>();
            httpParams = new HttpParams();
            if (type == 1) {
                String timestamp = utils.getTimestamp();
                verificationTime.start();
                mMap.put(tripartite, tripartiteValue);
                httpParams.put(tripartite, tripartiteValue);
                httpParams.put("timestamp", timestamp);
                if (!username.equals("null")) {
                    mMap.put("username", username);
                    httpParams.put("username", username);
                }
                if (!avatar.equals("null")) {
                    mMap.put("avatar", avatar);
                    httpParams.put("avatar", avatar);
                }
                if (!gender.equals("null")) {
                    mMap.put("gender", gender);
                    httpParams.put("gender", gender);
                }
                // mobile and verify_code join the signed values, so they fall into key order among
                // the id and profile keys.
                mMap.put("mobile", mobile);
                httpParams.put("mobile", mobile);
                mMap.put("verify_code", etBindingPhoneCodeInputss);
                httpParams.put("verify_code", etBindingPhoneCodeInputss);
                String sign = "";
                for (String key : mMap.keySet()) {
                    sign += mMap.get(key) + "#";
                }
                httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
                thirdLogin(httpParams);
            } else if (type == 2) {
                // Unlike type 1, the profile fields are left out: only the id pair, mobile and
                // code are signed.
                String timestamp = utils.getTimestamp();
                verificationTime.start();
                mMap.put(tripartite, tripartiteValue);
                httpParams.put(tripartite, tripartiteValue);
                httpParams.put("timestamp", timestamp);
                mMap.put("mobile", mobile);
                httpParams.put("mobile", mobile);
                mMap.put("verify_code", etBindingPhoneCodeInputss);
                httpParams.put("verify_code", etBindingPhoneCodeInputss);
                String sign = "";
                for (String key : mMap.keySet()) {
                    sign += mMap.get(key) + "#";
                }
                httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
                bindPhone(httpParams);
            }
        }
    }

    /**
     * Called by the presenter around a request to show and close the base class progress dialog.
     */
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    /**
     * Logs a failure without telling the user; showErrorMsg below also shows the message as a
     * toast.
     */
    @Override
    public void errorMsg(String msg, String code) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + code);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");

    }

    @Override
    public void showErrorMsg(String msg, String code) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + code);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches a successful result by the tag passed with the request. A "thirdLogin" result
     * carries the new session, which is saved before the main screen opens. A "bindPhone" result
     * saves the intent's session for type 2 or just closes for type 3.
     */
    @Override
    public void fillDate(Object object, String str) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "date=:" + object.toString());
        Log.e("http", "" + str);
        Log.e("http", "//////////////////////////////////////////////");

        if ("thirdLogin".equals(str)) {
            // The cast relies on the presenter delivering a TripartiteLoginBean for this tag; any
            // other type would throw ClassCastException.
            TripartiteLoginBean tripartiteLoginBean = (TripartiteLoginBean) object;
            // On this path the phone number is stored in the preferences file, while the messaging
            // token goes only to SpUtil.
            sharePreUtils.setString("token", tripartiteLoginBean.getData().getToken());
            sharePreUtils.setString("phone", tripartiteLoginBean.getData().getMobile());
            sharePreUtils.setInt("my_id", tripartiteLoginBean.getData().getUser_id());
            SpUtil.setToken(tripartiteLoginBean.getData().getToken());
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", SpUtil.getToken());
            OkGo.getInstance().addCommonHeaders(headers);
            SpUtil.setUid(String.valueOf(tripartiteLoginBean.getData().getUser_id()));
            SpUtil.setRongToken(tripartiteLoginBean.getData().getRong_token());
            SpUtil.setLogin(true);
            RouterUtils.route("/main/Main");
            finish();

        } else if (str.equals("bindPhone")) {
            if (type == 2) {
                // The response is cast but not read; the session saved is the one from the intent.
                BaseJavaBean baseJavaBean = (BaseJavaBean) object;
                sharePreUtils.setString("rong_token",rong_token);
                sharePreUtils.setString("token", token);
                sharePreUtils.setInt("my_id", uid);
                SpUtil.setToken(token);
                HttpHeaders headers = new HttpHeaders();
                headers.put("token", SpUtil.getToken());
                OkGo.getInstance().addCommonHeaders(headers);
                SpUtil.setUid(String.valueOf(uid));
                SpUtil.setRongToken(rong_token);
                SpUtil.setLogin(true);
                RouterUtils.route("/main/Main");
                finish();
            } else if (type == 3) {
                // Type 3 needs no session change, so the screen just closes.
                finish();
            }
        }
    }

    /**
     * 绑定手机号验证码
     */
    public void getVerificationCodeBinDing(View view) {
        // Sends only while isVerificationCode is true. The flag is cleared below, so a second tap
        // does nothing until the countdown finishes or the phone field is edited.
        if (isVerificationCode) {
            String mobile = etBindingPhone.getText().toString();
            boolean check_phone = RegexUtil.isMobileNO(mobile);
            if (!check_phone) {
                cancelDialog();
                Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            mMap = new TreeMap<>();
            httpParams = new HttpParams();
            String timestamp = utils.getTimestamp();
            verificationTime.start();
            isVerificationCode = false;
            httpParams.put("timestamp", timestamp);
            mMap.put("mobile", mobile);
            httpParams.put("mobile", mobile);
            // sms_type depends on the mode; for other types none is added, so only mobile is
            // signed.
            if (type == 1) {
                mMap.put("sms_type", "thirdRegister");
                httpParams.put("sms_type", "thirdRegister");
            } else if (type == 2) {
                mMap.put("sms_type", "bindPhone");
                httpParams.put("sms_type", "bindPhone");
            }
            String sign = "";
            // For example, with mobile 13800000000 and type 2, the keys sort as mobile then
            // sms_type, giving "13800000000#bindPhone#" to sign with the timestamp.
            for (String key : mMap.keySet()) {
                sign += mMap.get(key) + "#";
            }
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "**********************************************");
            Log.e("http", "___________________PhoneNumberActivity");
            Log.e("http", "___________________bindPhone");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "httpParams:=" + httpParams.toString());
            Log.e("http", "//////////////////////////////////////////////");
            // The "sendsms" tag matches no branch in fillDate, so a successful result is only
            // logged there.
            mvpHttpPresenter.sendsms(httpParams, "sendsms");
        }
    }
}
