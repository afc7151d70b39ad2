/*
 * Screen for the wishes the user helped with. It sets the toolbar title and back action and hosts
 * a DesireFragment created with the argument "2".
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.fragment.DesireFragment;

/**
 * 我帮助的心愿
 */
public class DesireHelpActivity extends ChatBaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_desire_help;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("我帮助的心愿");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, DesireFragment.create("2")).commit();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
