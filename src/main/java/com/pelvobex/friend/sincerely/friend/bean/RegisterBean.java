/*
 * Models the register or profile-edit reply: code, message and a DataBean with a session token,
 * mobile number, numeric user id and a second token named rong_token. The same four fields appear
 * in TripartiteLoginBean and in TripartiteRegisterBean's UserDataBean.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 注册 / 修改资料
 */
public class RegisterBean {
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
        private int user_id;
        private String rong_token;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getRong_token() {
            return rong_token;
        }
    }
}
