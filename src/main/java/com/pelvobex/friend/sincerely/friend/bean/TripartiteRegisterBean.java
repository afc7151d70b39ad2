/*
 * Models the reply that checks whether a third-party account is already registered. DataBean holds
 * the is_register flag and a nested UserDataBean with token, mobile, user_id and rong_token, the
 * same fields RegisterBean returns.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 三方账号是否已注册
 */
public class TripartiteRegisterBean {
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
        private int is_register;
        /**
         * Read together with is_register. Nothing here ties the two, so callers decide when
         * user_data is meaningful and must allow for it being null.
         */
        private UserDataBean user_data;

        public int getIs_register() {
            return is_register;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        public static class UserDataBean {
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
}
