/*
 * Lets the user change their nickname. A text watcher tints the submit button while the input is 2
 * to 20 characters long. nickGoNext checks the text, signs it with a timestamp and hands it, with
 * the session token, to the HTTP presenter. The presenter is created with this activity as its
 * MvpAssembly, so loading, replies and errors come back through showLoading, hideLoading,
 * fillDate, errorMsg and showErrorMsg. fillDate toasts completion, sets result code 10086 and
 * closes the screen. A login-expired error clears the login flag and routes to the login screen.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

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

import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.ChineseProcessor;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.umeng.message.PushAgent;

import java.util.Iterator;
import java.util.TreeMap;

public class SettingNickNameActivity  extends MyBaseActivity implements MvpAssembly {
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


    /**
     * Created in onCreate with this activity as its callback target; nickGoNext sends the update
     * through it.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Taken from the launching Intent's "token" extra, so it is null if the caller put none; it is
     * passed unchanged to setUser.
     */
    private String token;
    private AuthenticationUtils signUtils =new AuthenticationUtils();
    /**
     * Set by the text watcher to match the button tint; nickGoNext repeats its own checks on the
     * text.
     */
    private boolean isVerificationCode = false;
    /**
     * Supplies the timestamp and the signature for the update request.
     */
    private AuthenticationUtils utils =new AuthenticationUtils();;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局内容
        setContentView(R.layout.activity_setting_nickname);
        // Must follow setContentView so the @BindView fields find their views in the inflated
        // layout; a missing id makes the bind throw.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        tvTitleBarText.setText("修改昵称");
        sharePreUtils =new SharedpreferencesUtils(SettingNickNameActivity.this,"orderstation");
        mvpHttpPresenter = new MvpHttpPresenter(this);
        token = getIntent().getStringExtra("token");
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back routes to the main screen rather than only finishing this activity.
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
            public void afterTextChanged(Editable s) {
                // Uses plain String length, with a Chinese character counting once, so "a" leaves
                // the button grey and "ab" makes it active; the doubled weight nickGoNext gives
                // Chinese text is not applied here.
                if (s.toString().length() > 1 && s.toString().length() <21) {
                    isVerificationCode = true;
                    Log.e("http","**********************************************");
                    Log.e("http","___________________昵称输入框");
                    Log.e("http","___________________NickNameActivity");
                    Log.e("http","___________________etInputNicknameInput");
                    Log.e("http","___________________判断开始");
                    Log.e("http","Editable:=" + s.toString());
                    Log.e("http","//////////////////////////////////////////////");
                    tvInputNicknameNext.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                } else {
                    isVerificationCode = false;
                    tvInputNicknameNext.setBackgroundResource(R.drawable.fillet_rectangle_cccccc_19);
                }
            }
        });
    }

    /**
     * Checks run in order: the 2-character minimum, then the Chinese-character limit, then the
     * weighted total. Each failure toasts and returns before any request is built.
     */
    public void nickGoNext(View view){
        TreeMap<String,String> map = new TreeMap<>();
        String returnNickName=etInputNicknameInput.getText().toString();
        if(returnNickName.length()<2){
            Toast.makeText(getApplicationContext(),"昵称至少输入2个字符",Toast.LENGTH_SHORT).show();
            return;
        }
        // Added to the plain length below, so each character counted by the helper weighs 2.
        int chinaLength=ChineseProcessor.getChineseCount(returnNickName);
        if(chinaLength>10){
            Toast.makeText(getApplicationContext(),"汉字只能输入10个",Toast.LENGTH_SHORT).show();
            return;
        }else if(chinaLength<11&&(returnNickName.length()+chinaLength)>21){
            Toast.makeText(getApplicationContext(),"只能输入10个汉字或21个字符，一个汉字是2个字符",Toast.LENGTH_SHORT).show();
            return;
        }
        // The same timestamp goes into the signature and into the request parameters, so the two
        // match.
        String timestamp=utils.getTimestamp();
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________获取验证码");
        Log.e("http","___________________getVerificationCode");
        // The TreeMap keeps its keys sorted, so values are joined in key order. With only
        // "username" present, the signed string is the nickname plus "#", e.g. "Tom" becomes
        // "Tom#".
        map.put("username",returnNickName);
        Iterator<String> it = map.keySet().iterator();
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________Map遍历排序");
        Log.e("http","___________________getVerificationCode");
        String value="";
        while (it.hasNext()) {
            String key = it.next();
            Log.e("http","key:=" + key);
            Log.e("http","value:=" + map.get(key));
            value = value + map.get(key) + "#";
        }
        Log.e("http","sign:=" + utils.getSignZhuHuaLiang(value,timestamp));
        Log.e("http","//////////////////////////////////////////////");
        HttpParams httpParams = new HttpParams();
        httpParams.put("username",returnNickName);
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(value,timestamp));
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________获取验证码");
        Log.e("http","___________________请求参数打印");
        Log.e("http","timestamp:=" + timestamp);
        Log.e("http","sign:=" + utils.getSignZhuHuaLiang(value,timestamp));
        Log.e("http","httpParams:=" + httpParams.toString());
        Log.e("http","//////////////////////////////////////////////");

        // Sends the Intent's token with username, timestamp and sign; "setUser" is the method tag
        // for this call.
        mvpHttpPresenter.setUser(token,httpParams,"setUser");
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
    public void errorMsg(String msg, String method) {
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________errorMsg");
        Log.e("http", method + "");
        Log.e("http","msg:=" + msg);
        Log.e("http","//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________showErrorMsg");
        Log.e("http", method + "");
        Log.e("http","msg:=" + msg);
        Log.e("http","//////////////////////////////////////////////");
        // Only the exact message "登录失效" takes the logout path; any other text is toasted as is,
        // and a null msg would throw here.
        if(msg.equals("登录失效")){
            Toast.makeText(SettingNickNameActivity.this,msg+"需要重新登录！",Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            // Closes this activity and those below it with the same affinity before routing to
            // login, so back cannot return to the expired session.
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        }else{
            Toast.makeText(SettingNickNameActivity.this,msg,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void fillDate(Object date, String method) {
        Log.e("http","**********************************************");
        Log.e("http","___________________LoginPhoneNumberActivity");
        Log.e("http","___________________setDate");
        Log.e("http", method + "");
        Log.e("http","date:=" + date.toString());
        Log.e("http","//////////////////////////////////////////////");
        Toast.makeText(SettingNickNameActivity.this,"修改完成！",Toast.LENGTH_SHORT).show();

        // Set before finish so a caller that used startActivityForResult receives code 10086.
        setResult(10086);
        finish();
    }
}
