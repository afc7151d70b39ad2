/*
 * Plays voice messages through one shared static MediaPlayer. Each playSound creates it on first
 * use or resets and reuses it, so starting a new clip stops the current one. reset stops playback
 * but keeps the player; release frees it, and the next playSound creates a new one.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.pelvobex.friend.sincerely.friend.net.LogUtil;

import java.io.IOException;

/**
 * 语音消息的播放
 */
public class MediaManager {

    private static MediaPlayer mPlayer;

    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setDataSource(context, Uri.parse(path));
            // prepare is synchronous, so a slow source blocks the caller. Any failure is only
            // logged.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("MediaManager", "播放失败" + e);
        }
    }

    public static void reset() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
