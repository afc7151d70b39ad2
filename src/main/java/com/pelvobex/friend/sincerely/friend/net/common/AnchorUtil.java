/*
 * Static onEvent overloads receive a Context and one Anchor id string, one of them also taking a
 * tag.
 */
package com.pelvobex.friend.sincerely.friend.net.common;

import android.content.Context;

public class AnchorUtil {
    public static void onEvent(Context mContext, String id) {
    }

    public static void onEvent(Context mContext, String id, String tag) {
    }
}
