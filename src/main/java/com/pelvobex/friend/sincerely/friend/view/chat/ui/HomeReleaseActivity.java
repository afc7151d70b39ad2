/*
 * Landing page for posting that shows two server-provided description texts and a button into the
 * post editor at /main/ReleaseImg. The view model is created and observed in initView, while
 * doBusiness sends the config request, so doBusiness relies on initView having run first.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.PublicModel;

/**
 * 发布页：显示发布说明，进入发布动态
 */
public class HomeReleaseActivity extends ChatBaseActivity {

    private TextView tvBoldDesc;
    private TextView tvCentralDesc;
    private PublicModel publicModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_home_release;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("发布");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        tvBoldDesc = findViewById(R.id.tvBoldDesc);
        tvCentralDesc = findViewById(R.id.tvCentralDesc);
        findViewById(R.id.tvRelease).setOnClickListener(v -> {
            // This page finishes after routing, so going back from the editor skips it.
            RouterUtils.route("/main/ReleaseImg");
            finish();
        });
        publicModel = VMProvider.create(this, PublicModel.class);
        publicModel.configBean.observe(this, configBean -> {
            // An empty or null value leaves the text the layout already holds.
            if (!TextUtils.isEmpty(configBean.getPub_bold_desc())) {
                tvBoldDesc.setText(configBean.getPub_bold_desc());
            }
            if (!TextUtils.isEmpty(configBean.getPub_central_desc())) {
                tvCentralDesc.setText(configBean.getPub_central_desc());
            }
        });
    }

    @Override
    public void doBusiness(Context ctx) {
        publicModel.reqConfig();
    }
}
