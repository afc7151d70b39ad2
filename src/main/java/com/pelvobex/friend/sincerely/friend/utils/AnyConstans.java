/*
 * Holds shared constants: the integer video and audio mode values, and two string names, mode and
 * denoise.
 */
package com.pelvobex.friend.sincerely.friend.utils;

public class AnyConstans {

    public static final int VIDEO_MODE = 0;     // 视频模式
    public static final int AUDIO_MODE = 1;     // 音频模式
    public static final String CALL_MODE = "mode";  // 拨号模式
    public static final String OPEN_DENOISE = "denoise";    // 是否开启了音频降噪

}
