/*
 * Response holder for an agreement text: status code, message and one data object with a title and
 * content, all read-only.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 用户协议 / 隐私协议
 */
public class AgreementBean {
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
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
