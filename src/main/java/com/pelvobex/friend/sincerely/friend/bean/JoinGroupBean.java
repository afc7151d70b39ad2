/*
 * Models the reply to joining a group: the usual code and message plus a DataBean whose single
 * member_status field reports the resulting membership state.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 加入小组
 */
public class JoinGroupBean {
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
        private int member_status;

        public int getMember_status() {
            return member_status;
        }
    }
}
