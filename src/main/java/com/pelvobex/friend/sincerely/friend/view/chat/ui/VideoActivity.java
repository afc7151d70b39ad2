package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;

public class VideoActivity extends ChatBaseActivity {

    @BindView(R.id.video)
    JzvdStd video;

    @Override
    public int bindLayout() {
        return R.layout.activity_video;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness(Context ctx) {
    }
}
