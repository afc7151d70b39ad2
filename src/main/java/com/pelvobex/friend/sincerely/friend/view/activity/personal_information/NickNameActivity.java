/*
 * Collects a nickname during sign-up and starts HeadPortraitActivity with it and with the token
 * this screen received in its own Intent. A TextWatcher on the input recolors the next button as
 * the text length enters or leaves the range 2 to 20. nickGoNext does not read that state; it
 * re-checks the text with its own limits before moving on. The MvpAssembly callbacks take
 * presenter results: they show or hide the loading dialog, log errors, send an expired login back
 * to the phone-number login, and open LoginVerificationCodeActivity on any data. No presenter
 * request is sent from this class.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.personal_information;

import android.content.Intent;
import android.os.Bundle;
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

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.ChineseProcessor;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.login_or_register.LoginVerificationCodeActivity;
import com.umeng.message.PushAgent;

/**
 * 设置个人昵称 界面（注册时的）
 */
public class NickNameActivity extends MyBaseActivity implements MvpAssembly {

    /**
     * ButterKnife.bind in onCreate fills these fields through the generated binding, so they are
     * null before that call and cannot be private.
     */
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBarText;
    @BindView(R.id.tv_input_nickname_title)
    TextView tvInputNicknameTitle;
    @BindView(R.id.et_input_nickname_input)
    EditText etInputNicknameInput;
    @BindView(R.id.tv_input_nickname_next)
    TextView tvInputNicknameNext;
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Calls back into this activity through the MvpAssembly methods below.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    private AuthenticationUtils signUtils = new AuthenticationUtils();
    /**
     * Token read from the "token" extra and passed on unchanged to HeadPortraitActivity; it is
     * null if the launching Intent had no such extra.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_nickname);
        // Must run after setContentView and before the listeners below are attached, because the
        // view fields stay null until it runs.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();

        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");

        mvpHttpPresenter = new MvpHttpPresenter(this);

        //获取token
        token = getIntent().getStringExtra("token");

        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through the router without calling finish(), so this activity is not
                // closed here.
                RouterUtils.route("/main/Main");
            }
        });
        etInputNicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable editable) {
                // Accepts lengths 2 to 20 in UTF-16 chars. "ab" (2) turns the button blue, while
                // "a" (1) or a 21-char string turns it grey. Only the flag and the color change;
                // the button stays clickable either way.
                if (editable.toString().length() > 1 && editable.toString().length() < 21) {
                    isVerificationCode = true;
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________昵称输入框");
                    Log.e("http", "___________________NickNameActivity");
                    Log.e("http", "___________________etInputNicknameInput");
                    Log.e("http", "___________________判断开始");
                    Log.e("http", "Editable:=" + editable.toString());
                    Log.e("http", "//////////////////////////////////////////////");

                    tvInputNicknameNext.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                } else {
                    isVerificationCode = false;
                    tvInputNicknameNext.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
    }


    private AuthenticationUtils utils = new AuthenticationUtils();
    private boolean isVerificationCode = false;


    // 下一步
    public void nickGoNext(View view) {
        String nickname = etInputNicknameInput.getText().toString();
        // Text shorter than 2 chars returns with no message, matching the watcher's lower bound.
        if (nickname.length() < 2) {
            return;
        }

        // Each Chinese character counts twice. Text of length 14 with 8 Chinese gives 14 + 8 = 22,
        // which is over 21 and is rejected. Ten Chinese characters alone give 10 + 10 = 20 and
        // pass.
        int chinese = ChineseProcessor.getChineseCount(nickname);
        if (chinese > 10) {
            Toast.makeText(getApplicationContext(), "汉字只能输入10个", Toast.LENGTH_SHORT).show();
            return;
        } else if (chinese < 11) {
            int length = nickname.length();
            if ((length + chinese) > 21) {
                Toast.makeText(getApplicationContext(), "只能输入10个汉字或21个字符，一个汉字是2个字符", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //跳转到设置头像界面
        Intent intent = new Intent(NickNameActivity.this, HeadPortraitActivity.class);
        // The next screen receives the nickname under "nick" and the token under "token".
        intent.putExtra("nick", nickname);
        //传递token
        intent.putExtra("token", token);
        startActivity(intent);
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
    public void errorMsg(String errorData, String mark) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + mark);
        Log.e("http", "msg:=" + errorData);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String flag) {

        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + flag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");

        //显示的错误信息
        String errorMessage = msg;
        //判断错误信息是否是登录失效
        if (errorMessage.equals("登录失效")) {

            //告诉用户需要重新登录
            Toast.makeText(this, errorMessage + "需要重新登录！", Toast.LENGTH_SHORT).show();

            //修改登录状态，
            SpUtil.setLogin(false);

            //跳转到登录界面
            RouterUtils.route("/Login/LoginPhoneNumber");
            finish();
        } else {
            //显示错误信息
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object data, String flags) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + flags);
        Log.e("http", "date:=" + data.toString());
        Log.e("http", "//////////////////////////////////////////////");

        startActivity(new Intent(this, LoginVerificationCodeActivity.class));
    }
}
