/*
 * Response holder with a status code, a message and a list of ad entries, each carrying only a
 * url.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.List;

/**
 * 启动页广告
 */
public class AdvertisementBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
