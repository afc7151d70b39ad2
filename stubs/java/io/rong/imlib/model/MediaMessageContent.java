// Stand-in for RongCloud IMLib's MediaMessageContent (io.rong.imlib.model, not served by any registry): a message
// body with a file. The local file stays on the sending device; the RongIMClient stand-in uploads it and sets the
// address it is stored at.
package io.rong.imlib.model;

import android.net.Uri;

public abstract class MediaMessageContent extends MessageContent {
    private transient Uri localPath;
    private String mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        // Unlike the library, this returns the local path while no address is set.
        return mediaUrl == null ? localPath : Uri.parse(mediaUrl);
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl == null ? null : mediaUrl.toString();
    }
}
