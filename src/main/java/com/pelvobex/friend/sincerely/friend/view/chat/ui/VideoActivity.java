/*
 * Plays one video. The "url" extra is set on the JzvdStd view with an empty title, the "thumb"
 * extra is loaded as its poster, and playback starts in doBusiness. The back key goes to Jzvd
 * first, and pausing releases all players.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;

/**
 * 播放视频：url 视频地址，thumb 封面
 */
public class VideoActivity extends ChatBaseActivity {

    @BindView(R.id.video)
    JzvdStd video;

    @Override
    public int bindLayout() {
        return R.layout.activity_video;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        // The video field must already be bound when this runs.
        video.setUp(getIntent().getStringExtra("url"), "");
        MyGlide.PictureGlide(getIntent().getStringExtra("thumb"), video.posterImageView);
    }

    @Override
    public void doBusiness(Context ctx) {
        video.startVideo();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled back itself; in that case the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops the video from playing on in the background.
        Jzvd.releaseAllVideos();
    }
}
