/*
 * Models the user profile reply: code, message and a DataBean with two identifiers, an int user_id
 * and a string user_uuid_id, plus username, avatar, cover_image, autograph and birthday.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 用户资料
 */
public class UserInfoBean {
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
        private int user_id;
        private String user_uuid_id;
        private String username;
        private String avatar;
        private String cover_image;
        private String autograph;
        /**
         * Held as a string, so no date parsing or validation happens in this type.
         */
        private String birthday;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_uuid_id() {
            return user_uuid_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
