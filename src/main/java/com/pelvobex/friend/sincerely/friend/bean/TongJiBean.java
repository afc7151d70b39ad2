/*
 * Models a statistics reply that carries only the code and message, with no data.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 用户动态统计
 */
public class TongJiBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
