/*
 * Shows the login help layout, binds its views, starts the push agent and sets dark status bar
 * text the same way as the verification screen, and closes itself when the title bar's back area
 * is tapped. Only the back area gets behaviour here; the other bound views are held but not
 * changed.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leaf.library.StatusBarUtil;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.umeng.message.PushAgent;

/*
 * 帮助
 * */
public class LoginsHelpActivity extends MyBaseActivity
{
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBarText;
    @BindView(R.id.tv_login_help_title)
    TextView tvLoginHelpTitle;
    @BindView(R.id.tv_login_help_body_one_head)
    TextView tvLoginHelpBodyOneHead;
    @BindView(R.id.tv_login_help_body_one_body)
    TextView tvLoginHelpBodyOneBody;
    @BindView(R.id.ll_login_help_body_one)
    LinearLayout llLoginHelpBodyOne;
    @BindView(R.id.tv_login_help_body_two_head)
    TextView tvLoginHelpBodyTwoHead;
    @BindView(R.id.tv_login_help_body_two_body)
    TextView tvLoginHelpBodyTwoBody;
    @BindView(R.id.ll_login_help_body_two)
    LinearLayout llLoginHelpBodyTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_help);
        ButterKnife.bind(this);
        /*初始化推送服务，SDK提供的方法*/
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        StatusBarUtil.setDarkMode(this);// 改变为黑色字体
        // finish on the activity itself closes only this screen, leaving the one that opened it
        // below.
        llTitleBarBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LoginsHelpActivity.this.finish();
            }
        });
    }
}
