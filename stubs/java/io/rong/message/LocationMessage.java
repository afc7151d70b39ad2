// Stand-in for RongCloud IMLib's LocationMessage (io.rong.message, not served by any registry): a place with a map
// snapshot; the RongIMClient stand-in uploads a local snapshot when it is sent.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * There is no getLat or getLng here, unlike the library.
 */
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private String imgUri;

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.setImgUri(imgUri);
        return message;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri == null ? null : Uri.parse(imgUri);
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri == null ? null : imgUri.toString();
    }
}
