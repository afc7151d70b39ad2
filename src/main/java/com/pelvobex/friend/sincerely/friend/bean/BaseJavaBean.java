/*
 * Response holder exposing only a status code and message, for calls that return no data.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 只有 code / message 的通用返回
 */
public class BaseJavaBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
