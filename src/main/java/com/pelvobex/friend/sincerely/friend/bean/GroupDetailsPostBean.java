/*
 * Response holder for a group's posts: data wraps a list of read-only entries, each with post id,
 * author id, name and avatar, title, one image URL and a time string.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 小组帖子列表
 */
public class GroupDetailsPostBean {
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
     * Extra level: the list is reached through getData().getData().
     */
    public static class DataBeanX {
        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private int user_id;
            private String username;
            private String avatar;
            private String title;
            /**
             * One image per post as a single string, unlike the pics list of FindListJavaBean.
             */
            private String img_url;
            /**
             * Time is kept as the received string; no parsing happens here.
             */
            private String time;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
