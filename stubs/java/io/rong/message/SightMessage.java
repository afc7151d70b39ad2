// Stand-in for RongCloud IMLib's SightMessage (io.rong.message, not served by any registry): a short video message
// body; the RongIMClient stand-in uploads the local video when it is sent. There is no separate thumbnail: the
// video's own address stands for it.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MediaMessageContent;

public class SightMessage extends MediaMessageContent {
    private int duration;

    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public Uri getThumbUri() {
        return getMediaUrl();
    }
}
