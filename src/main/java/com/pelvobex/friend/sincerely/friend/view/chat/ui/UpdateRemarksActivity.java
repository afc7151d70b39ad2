/*
 * Edits the remark name for a user. The field starts with the "name" extra, and the toolbar's
 * right text sends the edited text with the "targetId" extra. A setRemark result then triggers a
 * refresh of that user in UserInfoCache before the screen closes. The toast and finish wait for
 * the cache callback, so the screen stays open until the cache update reports back.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.UserInfoCache;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ChatMoreModel;

/**
 * 设置备注名（/user/Remarks，参数 targetId、name）
 */
public class UpdateRemarksActivity extends MyBaseActivity {

    private String targetId;
    private EditText etContent;
    private ChatMoreModel chatMoreModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_remarks);
        targetId = getIntent().getStringExtra("targetId");
        etContent = findViewById(R.id.etContent);
        etContent.setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("设置备注");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        // chatMoreModel is assigned just below; the listener only runs on a later tap, by which
        // time it is set.
        findViewById(R.id.toolbar_right_text).setOnClickListener(v -> chatMoreModel.reqRemark(targetId, etContent.getText().toString()));

        chatMoreModel = VMProvider.create(this, ChatMoreModel.class);
        // 备注名由服务器在用户资料中返回，更新缓存后聊天页显示新名字
        chatMoreModel.setRemark.observe(this, data -> UserInfoCache.getInstance().updateUserInfo(targetId, (user, code) -> {
            ToastUtils.show("备注已保存");
            finish();
        }));
    }
}
