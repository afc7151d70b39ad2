/*
 * This screen takes a phone number and requests a registration SMS code for it. A text watcher
 * keeps a flag saying whether the trimmed input is exactly 11 characters long, and it switches the
 * code button's background to match. The click handler getVerificationCode checks that flag and
 * RegexUtil, then saves the number to preferences. It builds a sign from the request values and a
 * timestamp, and hands the parameters to MvpHttpPresenter. The presenter answers through the
 * MvpAssembly callbacks, and a successful reply opens RegisterVerificationCodeActivity. A
 * third-party login fragment fills a frame, and the last five handlers pass clicks on to it.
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class RegisterPhoneNumberActivity extends MyBaseActivity implements MvpAssembly {

    /**
     * These fields are filled when ButterKnife.bind runs in onCreate, through the generated
     * RegisterPhoneNumberActivity_ViewBinding.
     */
    @BindView(R.id.iv_register_phone_number_help)
    ImageView ivRegisterPhoneNumberHelp;
    @BindView(R.id.tv_register_phone_number_title)
    TextView tvRegisterPhoneNumberTitle;
    @BindView(R.id.et_register_phone_number_input)
    EditText etRegisterPhoneNumberInput;
    @BindView(R.id.tv_register_phone_number_tips)
    TextView tvRegisterPhoneNumberTips;
    @BindView(R.id.tv_register_phone_number_code)
    TextView tvRegisterPhoneNumberCode;
    @BindView(R.id.fl_public_tripartite_login)
    FrameLayout flPublicTripartiteLogin;

    //向 SharedPreferencess保存 的 数据
    private SharedpreferencesUtils sharePreUtils;
    //存放用于生成 sign 的请求参数
    private Map<String, String> map;
    private MvpHttpPresenter mvpHttpPresenter;
    //进行数据 加密和 生产 sign
    private AuthenticationUtils signUtils = new AuthenticationUtils();
    //用于判断是否输入的是正常的手机号
    private boolean isVerificationCode = false;
    //加密使用到的类
    private AuthenticationUtils utils = new AuthenticationUtils();

    private FragmentManager manager;
    /**
     * This placeholder is never added; it gives the first showFragment call a non-null fragment to
     * compare and hide.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Created with the activity; init gives it arguments before showFragment adds it.
     */
    private TripartiteLoginFragment tripartiteLoginFragment = new TripartiteLoginFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in the window's
        // decor view.
        setContentView(R.layout.activity_register_phone_number);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // The watcher reruns the length check after every edit, so the flag and the button
        // background always follow the current text.
        etRegisterPhoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: " 12345678901 " trims to 11 characters, which sets the flag and picks
                // the first drawable; 10 or 12 characters clear the flag.
                if (s.toString().trim().length() == 11) {
                    isVerificationCode = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________手机号输入框");
                    Log.e("http", "___________________RegisterPhoneNumberActivity");
                    Log.e("http", "___________________etLoginPhoneNumberInput");
                    Log.e("http", "___________________请求开始");
                    Log.e("http", "Editable:=" + s.toString());
                    Log.e("http", "//////////////////////////////////////////////");
                    tvRegisterPhoneNumberCode.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                } else {
                    isVerificationCode = false;
                    tvRegisterPhoneNumberCode.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
        // Called after the watcher is attached, so the fragment is shown once the input field is
        // already wired.
        init();
    }

    public void init() {
        manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // Arguments go on before the fragment is added in showFragment; the fragment reads "tips"
        // itself.
        bundle.putInt("tips", 2);
        tripartiteLoginFragment.setArguments(bundle);
        showFragment(tripartiteLoginFragment);
    }

    private void showFragment(Fragment fragment) {
        // Showing the fragment that is already current does nothing, so it is never added twice.
        if (currentFragment != fragment) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.hide(currentFragment);
            currentFragment = fragment;
            // On the first call the fragment is added into the frame and shown; after that it is
            // only shown.
            if (!fragment.isAdded()) {
                ft.add(R.id.fl_public_tripartite_login, fragment).show(fragment).commit();
            } else {
                ft.show(fragment).commit();
            }
        }
    }

    /**
     * Takes a View so it can serve as a click handler for the code button.
     */
    public void getVerificationCode(View view) {
        //获取验证码界面的方法
        //获取 输入框中的手机号 和 时间戳
        String trim = etRegisterPhoneNumberInput.getText().toString().trim();
        // The timestamp is read once and used both inside the sign and as its own parameter, so
        // the two match.
        String timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________getVerificationCode");
        //用于判断是否正常输入的是正常的数字
        if (!isVerificationCode) {
            Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
        } else {
            //用于判断处理过的数字是否是正常的手机号
            if (!RegexUtil.isMobileNO(trim)) {
                Toast.makeText(getApplicationContext(), "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            } else {
                // The number is saved under "phone" before the request goes out, so it is stored
                // even if the request later fails.
                sharePreUtils.setString("phone", trim);
                //创建一个Map实例
                map = new TreeMap<>();
                //用于存放 需要进行加密的 元素
                map.put("sms_type", "register");
                map.put("mobile", trim);
                //TreeMap 的键按顺序排列
                Iterator<String> iterator = map.keySet().iterator();
                String sign = "";
                Log.e("http", "**********************************************");
                Log.e("http", "___________________LoginPhoneNumberActivity");
                Log.e("http", "___________________Map遍历排序");
                Log.e("http", "___________________getVerificationCode");
                //按键的顺序 用 # 拼接 map中的 值
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    Log.e("http", "key:=" + key);
                    Log.e("http", "value:=" + map.get(key));
                    sign += map.get(key) + "#";
                }
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "//////////////////////////////////////////////");
                //web接口 发送验证码
                HttpParams httpParams = new HttpParams();
                httpParams.put("sms_type", "register");
                httpParams.put("mobile", trim);
                httpParams.put("timestamp", timestamp);
                // The joined string and the same timestamp go through getSignZhuHuaLiang to make
                // the sign value.
                httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取验证码");
                Log.e("http", "___________________请求参数打印");
                Log.e("http", "sms_type:=" + "register");
                Log.e("http", "mobile:=" + trim);
                Log.e("http", "timestamp:=" + timestamp);
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "httpParams:=" + httpParams.toString());
                Log.e("http", "//////////////////////////////////////////////");
                // The presenter sends the request; its outcome returns through
                // showLoading/hideLoading, errorMsg/showErrorMsg or fillDate.
                mvpHttpPresenter.sendsms(httpParams, "sendsms");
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

    /**
     * Only logs; unlike showErrorMsg, it shows the user nothing.
     */
    @Override
    public void errorMsg(String msg, String code) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + code);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + code);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Shows the message from the presenter to the user.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fillDate(Object object, String path) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________fillDate");
        Log.e("http", "" + path);
        Log.e("http", "date:=" + object.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Any successful reply moves on to the code entry screen, whatever its content; finish
        // removes this screen from the back stack.
        startActivity(new Intent(this, RegisterVerificationCodeActivity.class));
        finish();
    }

    public void getHelp(View view) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________RegisterPhoneNumberActivity");
        Log.e("http", "___________________打开帮助界面");
        Log.e("http", "___________________goLoginOrRegister");
        startActivity(new Intent(this, LoginsHelpActivity.class));
    }

    /**
     * The flag is static, so all instances share it; the timer thread sets it back to false 2000
     * ms after the first press.
     */
    private static Boolean isExit = false;
    Timer tExit = null;

    private void exitBy2Click() {
        // The first back press shows a hint and starts the 2 s window; a second press inside it
        // finishes every activity in the task and ends the process.
        if (isExit == false) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {

            finishAffinity();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so the default back action does not run; back presses
        // go only to exitBy2Click.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the third-party login flows can receive their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This handler and the four below pass the View straight to the same-named method on the login
     * fragment.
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
