/*
 * Models a reply that exposes only the code and message; no data payload is read.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 举报原因列表
 */
public class JuBaoListBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
