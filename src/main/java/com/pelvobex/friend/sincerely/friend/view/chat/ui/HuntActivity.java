/*
 * Finds a user by ID. tvSearch hides the previous result and sends the trimmed ID to PublicModel,
 * whose searchUserModelLiveData fills in and shows the user row. Tapping the row opens that user's
 * profile, and the add button sends a friend request through SetFriendModel, which confirms with a
 * toast. userModel is shared between the search result and both click handlers.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.PublicModel;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.SetFriendModel;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.UserModel;

/**
 * 按ID查找用户，加好友
 */
public class HuntActivity extends ChatBaseActivity {

    private EditText etId;
    private View llUser;
    private PublicModel publicModel;
    private SetFriendModel setFriendModel;
    /**
     * Latest search result, which is null until the first result arrives.
     */
    private UserModel userModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_hunt;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("查找用户");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        etId = findViewById(R.id.etId);
        llUser = findViewById(R.id.llUser);
        findViewById(R.id.tvSearch).setOnClickListener(v -> {
            // The row is hidden before each search so a stale result is not shown while the new
            // one loads, and it reappears only when a result is posted.
            llUser.setVisibility(View.GONE);
            publicModel.reqSearch(etId.getText().toString().trim());
        });
        // userModel is read at tap time, so the tap targets the most recent result.
        llUser.setOnClickListener(v -> RouterUtils.routeUser(String.valueOf(userModel.getUserId())));
        TextView tvAdd = findViewById(R.id.tvAttentionStatus);
        tvAdd.setText("加好友");
        tvAdd.setSelected(true);
        // Uses the same userModel as the row click and passes 0 as the second argument.
        tvAdd.setOnClickListener(v -> setFriendModel.reqConsent(String.valueOf(userModel.getUserId()), 0));
    }

    @Override
    public void doBusiness(Context mContext) {
        publicModel = VMProvider.create(this, PublicModel.class);
        publicModel.searchUserModelLiveData.observe(this, user -> {
            userModel = user;
            llUser.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvName)).setText(user.getUsername());
            ((TextView) findViewById(R.id.tvSignature)).setText(user.getAutograph());
            MyGlide.PictureGlide(user.getAvatar(), (ImageView) findViewById(R.id.ivAvatar));
        });
        setFriendModel = VMProvider.create(this, SetFriendModel.class);
        // The posted value is ignored, so any emission shows the same toast.
        setFriendModel.consent.observe(this, position -> ToastUtils.show("已发送好友申请"));
    }
}
