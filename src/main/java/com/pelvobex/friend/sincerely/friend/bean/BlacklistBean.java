/*
 * Response holder for the blacklist: the outer data object wraps a second data list, and each
 * entry nests the blocked user's user_id, username, avatar and autograph under blackUserInfo.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 黑名单列表
 */
public class BlacklistBean {
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Second level of data: the list sits inside this object, so callers go through
     * getData().getData().
     */
    public static class DataBeanX {
        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Each entry holds its user fields one level deeper.
             */
            private BlackUserInfoBean blackUserInfo;

            public BlackUserInfoBean getBlackUserInfo() {
                return blackUserInfo;
            }

            public static class BlackUserInfoBean {
                private int user_id;
                private String username;
                private String avatar;
                private String autograph;

                public int getUser_id() {
                    return user_id;
                }

                public String getUsername() {
                    return username;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getAutograph() {
                    return autograph;
                }
            }
        }
    }
}
