/*
 * Models the reply for the latest posts list, with the same code and message envelope and a nested
 * data.data list reached through DataBeanX. Each post item holds an id, name, cover URL, title and
 * a time kept as a raw string.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 最新帖子列表
 */
public class GroupMainLatestPostBean {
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
            private String title;
            /**
             * Kept as the string the reply carries; no parsing into a date happens here, so any
             * formatting is left to callers.
             */
            private String time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
