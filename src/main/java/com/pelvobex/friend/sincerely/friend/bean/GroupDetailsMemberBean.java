/*
 * Response holder for group members: data wraps a list, each member with id, username, avatar,
 * autograph and a follow flag. Only is_follow has a setter, so a member's follow state can change
 * in place while the other fields stay as received.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 小组成员列表
 */
public class GroupDetailsMemberBean {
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

    public static class DataBeanX {
        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int user_id;
            private String username;
            private String avatar;
            private String autograph;
            /**
             * An int flag defaulting to 0 when not set; setIs_follow stores any value.
             */
            private int is_follow;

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

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}
