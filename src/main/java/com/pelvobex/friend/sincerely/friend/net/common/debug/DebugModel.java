/*
 * Immutable pair of a type label and a URL, set once through the constructor and only read
 * afterwards.
 */
package com.pelvobex.friend.sincerely.friend.net.common.debug;

/**
 * 调试工具切换的配置项，如 API 地址
 */
public class DebugModel {

    private String type;
    private String url;

    public DebugModel(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
