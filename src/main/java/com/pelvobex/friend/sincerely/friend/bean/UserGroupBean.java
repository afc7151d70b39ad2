/*
 * Models the list of groups a user has joined. It uses the same nested data.data shape as the
 * group-by-label reply but has no member_status. Each DataBean holds an id, name, cover URL and
 * introduction.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 用户加入的小组
 */
public class UserGroupBean {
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
        /**
         * Inner list of joined groups; it stays null until assigned, so a missing list needs a
         * null check before iterating.
         */
        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private String cover_url;
            private String introduction;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
