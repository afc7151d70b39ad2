/*
 * Models the login reply: code, message and a DataBean holding a token, mobile number, user id and
 * a second token. Unlike RegisterBean and the third-party beans, it uses camelCase field names,
 * userId and rongToken.
 */
package com.pelvobex.friend.sincerely.friend.im;

/**
 * 登录
 */
public class LoginBean {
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
        private String token;
        private String mobile;
        private int userId;
        private String rongToken;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserId() {
            return userId;
        }

        public String getRongToken() {
            return rongToken;
        }
    }
}
