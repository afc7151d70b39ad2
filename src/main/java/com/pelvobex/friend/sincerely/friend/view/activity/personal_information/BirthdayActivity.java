/*
 * Lets the user pick a birthday on a year-month-day wheel and submits it with the nickname, avatar
 * URL and token that the launching Intent carries in. onCreate binds the views and reads those
 * three extras. getDates builds a picker whose callback stores and shows the formatted date.
 * nickGoNext refuses to send while no date is set, then signs the sorted parameter values with a
 * timestamp and hands everything to the presenter. Results return through the MvpAssembly
 * callbacks: success opens the main screen and closes this one, and an expired session logs the
 * user out to the login route.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.personal_information;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.linkage.TimePickerView;
import com.umeng.message.PushAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BirthdayActivity extends MyBaseActivity implements MvpAssembly {

    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBarText;
    @BindView(R.id.tv_choice_birthday_title)
    TextView tvChoiceBirthdayTitle;
    @BindView(R.id.et_choice_birthday_input)
    TextView etChoiceBirthdayInput;
    @BindView(R.id.tv_choice_birthday_next)
    TextView tvChoiceBirthdayNext;

    private SharedpreferencesUtils sharePreUtils;
    private MvpHttpPresenter mvpHttpPresenter;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Rebuilt on every submit; it is a TreeMap only so that the keys come out sorted when the sign
     * string is built.
     */
    private Map<String, String> map;
    private TimePickerView pvTime;
    private DateUtils dateUtils = new DateUtils();
    /**
     * Null until the picker callback sets it; nickGoNext uses it to decide whether a submit may go
     * ahead.
     */
    private String birthday;
    /**
     * These three come from the extras "nick", "url" and "token" and are null when the launcher
     * omitted them.
     */
    private String nicks;
    private String token;
    private String urls;
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String msg, String code) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", code + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", code + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Only this exact message text triggers the logout path; any other message is just shown
        // as a toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            // Closing this activity and those below it in the task before routing means Back
            // cannot return to screens of the expired session.
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object date, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", tag + "");
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Every successful response, whatever its tag, leads here; the tag is only logged, and the
        // only request sent from this screen is tagged "setUser".
        RouterUtils.route("/main/Main");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_birthday);
        ButterKnife.bind(this);
        //统计应用启动数据
        PushAgent.getInstance(this).onAppStart();
        sharePreUtils = new SharedpreferencesUtils(BirthdayActivity.this, "orderstation");
        // The presenter receives this activity as its MvpAssembly, so loading, error and result
        // callbacks all land in the methods above.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        nicks = getIntent().getStringExtra("nick");
        urls = getIntent().getStringExtra("url");
        token = getIntent().getStringExtra("token");
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    //    通过空间的拖动获取时间
    public void getDates(View v) {
        // The picker opens on today's date, and because endDate is also now, no future date can be
        // chosen.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so this is 1 January 1950, the earliest selectable day.
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(BirthdayActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________时间选择器___________________");
                Log.e("http", "date:=" + date.toString());
                Log.e("http", "dateString:=" + dateUtils.getTime(date));
                birthday = dateUtils.getTime(date);
                etChoiceBirthdayInput.setText(birthday);
                Log.e("http", "___________________时间选择器___________________");
                Log.e("http", "**********************************************");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.color_AEAFAF))//设置分割线的颜色
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.show(v);
    }

    public void nickGoNext(View view) {
        String timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________getVerificationCode");
        // Without a chosen date nothing is sent; the toast asks the user to pick one first.
        if (birthday==null||birthday.equals("")){
            cancelDialog();
            Toast.makeText(getApplicationContext(),"请选择生日",Toast.LENGTH_SHORT).show();
            return;
        }
        cancelDialog();
        // The keys sort as avatar, birthday, username, so values A, B and U build the sign input
        // "A#B#U#", trailing separator included; a missing extra adds the text "null".
        map = new TreeMap<>();
        map.put("birthday", birthday);
        map.put("username", nicks);
        map.put("avatar", urls);
        Iterator iterator = map.keySet().iterator();
        String sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________getVerificationCode");
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            sign = sign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        HttpParams httpParams = new HttpParams();
        httpParams.put("birthday", birthday);
        httpParams.put("username", nicks);
        httpParams.put("avatar", urls);
        // The timestamp sent is the same value that was passed into the signature computation,
        // taken once at the top of this method.
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________请求参数打印");
        // The token is masked in the log, which only shows whether one is present.
        Log.e("http", "token:=" + (token == null ? "null" : "***"));
        Log.e("http", "birthday:=" + birthday);
        Log.e("http", "username:=" + nicks);
        Log.e("http", "avatar:=" + urls);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The token travels separately from the form parameters; the "setUser" tag comes back to
        // fillDate when the call succeeds.
        mvpHttpPresenter.setUser(token, httpParams, "setUser");
    }
}
