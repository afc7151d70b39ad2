/*
 * Models the SMS code reply. Besides the outer code, DataBean has its own code field, so callers
 * must tell data.code apart from the envelope's code.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 发送短信验证码
 */
public class SendSMSBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int code;

        public int getCode() {
            return code;
        }
    }
}
