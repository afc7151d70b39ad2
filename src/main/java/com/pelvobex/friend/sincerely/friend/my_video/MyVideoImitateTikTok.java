/*
 * Subclasses the JzvdStd player without changing its behavior, providing the two constructors
 * needed for creation from code and from XML.
 */
package com.pelvobex.friend.sincerely.friend.my_video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 仿抖音的整屏视频播放器
 */
public class MyVideoImitateTikTok extends JzvdStd {

    public MyVideoImitateTikTok(Context context) {
        super(context);
    }

    public MyVideoImitateTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
