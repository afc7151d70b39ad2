/*
 * Models the reply for frequently visited groups plus a recommended topic. DataBeanX carries both:
 * a list of group DataBean items and a single TopicBean, so callers read data.data for the groups
 * and data.topic for the topic. Each group has an id, name, cover URL and count, and the topic has
 * an id, content and two counters, find_num and scan_num.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 常去的小组和推荐话题
 */
public class MyVisitedBean {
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
        /**
         * A single object rather than a list, so each reply holds one topic.
         */
        private TopicBean topic;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public static class DataBean {
            private int id;
            private String name;
            private String cover_url;
            private int count;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getCount() {
                return count;
            }
        }

        public static class TopicBean {
            private int id;
            private String content;
            private int find_num;
            private int scan_num;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getFind_num() {
                return find_num;
            }

            public int getScan_num() {
                return scan_num;
            }
        }
    }
}
