package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;

public class ReleaseImgActivity extends ChatBaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_release_img;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness(Context ctx) {
    }
}
