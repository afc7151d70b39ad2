/*
 * Lets a user who arrived from a third-party sign-in attach a phone number and finish logging in.
 * onCreate reads the caller's identity data from intent extras, and a watcher enables the submit
 * button once the phone and code fields reach their lengths. Each request builds a TreeMap of
 * fields to sign and an HttpParams carrying them plus a timestamp and sign, then hands both off to
 * the presenter. The presenter reports back through showLoading, hideLoading, fillDate and
 * showErrorMsg. A successful bind reply stores the tokens and uid, adds the token header to OkGo
 * and opens the main screen.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 三方绑定手机号
 */
public class UpdatePhoneActivity extends MyBaseActivity implements MvpAssembly {


    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout llTitleBarMore;
    @BindView(R.id.tv_binding_phone_skip)
    TextView tvBindingPhoneSkip;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    /**
     * Created in onCreate with this activity as its callback, so its results arrive in the
     * MvpAssembly methods below.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;

    private AuthenticationUtils utils = new AuthenticationUtils();
    private String sign = "";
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
    /**
     * Set by getBinDing just before the bind request and read in fillDate on success, so it holds
     * the number that was submitted.
     */
    String mobile;
    @BindView(R.id.tv_binding_go)
    TextView tvBindingGo;
    /**
     * False from the moment a code is requested until the countdown finishes, and
     * getVerificationCodeBinDing ignores taps while it is false.
     */
    private boolean isVerificationCode = true;
    CountDownTimer verificationTime;

    /**
     * Both are rebuilt on every request. The map holds only the fields that feed the signature,
     * while httpParams also carries timestamp and sign.
     */
    private Map<String, String> mMap;
    private HttpParams httpParams = new HttpParams();

    /**
     * True only while the code field holds six characters after trimming and the phone field holds
     * eleven; getBinDing does nothing while it is false.
     */
    private boolean isext = false;
    private int type = 0;
    private String tripartite;
    private String tripartiteValue;
    /**
     * These "null" strings are overwritten in onCreate by getStringExtra, which returns a real
     * null when the extra is absent.
     */
    private String username = "null";
    private String avatar = "null";
    private String gender = "null";
    private String token = "null";
    private String rong_token = "null";
    private int uid = 0;
    private String timestamp;
    int tips;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(UpdatePhoneActivity.this, "orderstation");
        // Third-party sign-in data from the caller; token authorises the bind, and token,
        // rong_token and uid are what get stored after it succeeds.
        type = getIntent().getIntExtra("type", 0);
        tripartite = getIntent().getStringExtra("id");
        tripartiteValue = getIntent().getStringExtra("id_value");
        username = getIntent().getStringExtra("username");
        avatar = getIntent().getStringExtra("avatar");
        gender = getIntent().getStringExtra("gender");
        token = getIntent().getStringExtra("token");
        rong_token = getIntent().getStringExtra("rong_token");
        uid = getIntent().getIntExtra("uid",0);

        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________传递参数接收输出");
        Log.e("http", "type=:" + type);
        Log.e("http", "tripartite=:" + tripartite);
        Log.e("http", "tripartiteValue=:" + tripartiteValue);
        Log.e("http", "userName=:" + username);
        Log.e("http", "avatar=:" + avatar);
        Log.e("http", "gender=:" + gender);
        Log.e("http", "token=:" + (token == null ? "null" : "***"));
        Log.e("http", "//////////////////////////////////////////////");


        // Runs for 60 seconds and ticks once per second; the same timer object is restarted for
        // each request rather than recreated.
        verificationTime = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, e.g. 45300 ms remaining shows "45s".
                tvBindingPhoneCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables requesting a code once the countdown has run.
                isVerificationCode = true;
                tvBindingPhoneCode.setText("重获验证码");
            }
        };

        etBindingPhoneCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code is trimmed but the phone text is not. Only the code field is watched,
                // so editing the phone afterwards leaves isext unchanged until the code changes.
                if (s.toString().trim().length() == 6 && etBindingPhone.getText().toString().length() == 11) {
                    isext = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________PhoneNumberActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "Editable:=" + s.toString());
                    Log.e("http", "//////////////////////////////////////////////");
                    // The background swaps between the active and greyed drawable to mirror isext.
                    tvBindingGo.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                } else {
                    isext = false;
                    tvBindingGo.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
    }

    private void bindPhone(HttpParams httpParams) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________bindPhone");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Uses the intent's token for authorisation; the "bindPhone" tag is the value fillDate
        // compares url_str against.
        mvpHttpPresenter.bindPhone(token, httpParams, "bindPhone");
    }

    public void getBinDing(View view) {
        if (isext) {
            mobile = etBindingPhone.getText().toString();
            // The format check runs on tap, not in the watcher, so an 11-character non-number
            // still enables the button but is rejected here.
            if (!RegexUtil.isMobileNO(mobile)) {
                // Dismisses any progress dialog before showing the format error toast.
                cancelDialog();
                Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            } else  {

                String verify_code = etBindingPhoneCodeInput.getText().toString();
                mMap = new TreeMap<>();
                httpParams = new HttpParams();
                String timestamp = utils.getTimestamp();
                verificationTime.start();
                mMap.put("mobile", mobile);
                mMap.put("verify_code", verify_code);
                httpParams.put("mobile", mobile);
                httpParams.put("verify_code", verify_code);
                httpParams.put("timestamp", timestamp);
                String signText = "";
                // TreeMap iterates keys in sorted order, so mobile comes before verify_code: for
                // 13800000000 and 123456, signText is "13800000000#123456#". The timestamp is not
                // in this text; it goes to the sign helper as a separate argument.
                for (String key : mMap.keySet()) {
                    signText += mMap.get(key) + "#";
                }
                httpParams.put("sign", utils.getSignZhuHuaLiang(signText, timestamp));
                bindPhone(httpParams);
            }
        }
    }

    /**
     * Maps the presenter's loading callbacks onto the base activity's progress dialog.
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
     * Only logs; this path shows nothing to the user.
     */
    @Override
    public void errorMsg(String msg, String url_str) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + url_str);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");

    }

    @Override
    public void showErrorMsg(String msg, String url_str) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginUpdatePasswordActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + url_str);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // The login-expired message clears the login flag, closes every activity in this task with
        // finishAffinity and opens the phone login route; any other message is just shown as a
        // toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(UpdatePhoneActivity.this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(UpdatePhoneActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object date, String url_str) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________PhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "date=:" + date.toString());
        Log.e("http", "" + url_str);
        Log.e("http", "//////////////////////////////////////////////");
        // Only the bind reply is acted on; a successful sendsms reply also arrives here but
        // changes nothing.
        if (url_str.equals("bindPhone")) {
            BaseJavaBean baseJavaBean = (BaseJavaBean) date;
            // Credentials are written both to the "orderstation" preferences and to SpUtil; uid is
            // stored as an int in one and as a string in the other.
            sharePreUtils.setString("rong_token", rong_token);
            sharePreUtils.setString("token", token);
            sharePreUtils.setString("phone", mobile);
            sharePreUtils.setInt("my_id", uid);

            SpUtil.setToken(token);
            // Registering the token as a common OkGo header makes later requests through OkGo
            // carry it.
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", SpUtil.getToken());
            OkGo.getInstance().addCommonHeaders(headers);
            SpUtil.setUid(String.valueOf(uid));
            SpUtil.setRongToken(rong_token);
            SpUtil.setLogin(true);
            RouterUtils.route("/main/Main");
            // Removes this screen so going back from main does not return to the binding form.
            finish();
        }
    }


    public void getVerificationCodeBinDing(View view) {
        if (isVerificationCode) {
            String mobileCode = etBindingPhone.getText().toString();
            // Checks only the typed number, not isext, so a code can be requested before any code
            // is entered.
            if (!RegexUtil.isMobileNO(mobileCode)) {
                cancelDialog();
                Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            } else {
                mMap = new TreeMap<>();
                httpParams = new HttpParams();
                String timestamp = utils.getTimestamp();
                // The countdown starts and the flag drops before the request is sent, so even a
                // failed send locks the button for 60 seconds.
                verificationTime.start();
                isVerificationCode = false;
                mMap.put("mobile", mobileCode);
                httpParams.put("mobile", mobileCode);
                mMap.put("sms_type", "bindPhone");
                httpParams.put("sms_type", "bindPhone");
                httpParams.put("timestamp", timestamp);
                String signText = "";
                // Keys sort mobile before sms_type, giving e.g. "13800000000#bindPhone#" as the
                // text to sign.
                for (String key : mMap.keySet()) {
                    signText += mMap.get(key) + "#";
                }
                httpParams.put("sign", utils.getSignZhuHuaLiang(signText, timestamp));
                Log.e("http", "**********************************************");
                Log.e("http", "___________________PhoneNumberActivity");
                Log.e("http", "___________________bindPhone");
                Log.e("http", "___________________请求参数打印");
                Log.e("http", "httpParams:=" + httpParams.toString());
                Log.e("http", "//////////////////////////////////////////////");
                // The reply comes back through fillDate with tag "sendsms", which is ignored
                // there, or through showErrorMsg.
                mvpHttpPresenter.sendsms(httpParams, "sendsms");
            }
        }
    }
}
