/*
 * Models the reply that lists the groups under one label. The list sits two levels down, in
 * data.data, so callers go through DataBeanX to reach the DataBean items. Each item carries an id,
 * name, cover URL, introduction and a member status.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 某个标签下的小组列表
 */
public class GroupListByLabelsBean {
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
            private int id;
            private String name;
            private String cover_url;
            private String introduction;
            private int member_status;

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

            public int getMember_status() {
                return member_status;
            }

            /**
             * Lets a caller overwrite the member status on an item already held in the list
             * without rebuilding the reply; it is the only setter in this file.
             */
            public void setMember_status(int member_status) {
                this.member_status = member_status;
            }
        }
    }
}
