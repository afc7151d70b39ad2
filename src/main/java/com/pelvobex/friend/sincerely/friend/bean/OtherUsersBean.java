/*
 * Models another user's profile reply: code, message and a DataBean holding that user's name,
 * avatar and chat background URL, all plain strings.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 其他用户的资料
 */
public class OtherUsersBean {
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
        private String username;
        private String avatar;
        /**
         * A URL string for the background of a chat with this user; nothing here checks that it is
         * set.
         */
        private String chat_bg_url;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getChat_bg_url() {
            return chat_bg_url;
        }
    }
}
