// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served by any registry): the platforms the
// app names when it shares or signs in.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA,
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE;

    public String getName() {
        return name().toLowerCase();
    }
}
