/*
 * Generic response envelope with a code, a message and a typed data payload, which
 * Transformer.transformResp unwraps.
 */
package com.pelvobex.friend.sincerely.friend.net;

/**
 * 接口返回的统一格式：code 为 0 时成功，data 为数据
 */
public class IModel<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
