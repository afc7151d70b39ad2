// Stand-in for RongCloud IMLib's ImageMessage (io.rong.message, not served by any registry): a picture message
// body; the RongIMClient stand-in uploads the local picture when it is sent.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MediaMessageContent;

public class ImageMessage extends MediaMessageContent {

    /**
     * thumbUri is ignored here, unlike the library.
     */
    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.setLocalPath(localUri);
        return message;
    }
}
