// Stand-in for RongCloud IMLib's HQVoiceMessage (io.rong.message, not served by any registry): a voice message
// body; the RongIMClient stand-in uploads the local recording when it is sent.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MediaMessageContent;

public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public int getDuration() {
        return duration;
    }
}
