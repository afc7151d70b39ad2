/*
 * Response holder for second-level comments: data wraps a list of replies, each with an id, text
 * and an author that carries only a username. CommentFirstBean reuses this reply type for its
 * nested lists.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 动态的二级评论（回复）列表
 */
public class CommentSecondBean {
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
            private String content;
            private FromUserInfoBean fromUserInfo;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public FromUserInfoBean getFromUserInfo() {
                return fromUserInfo;
            }

            /**
             * Only the username is mapped for the reply author, unlike the first-level author,
             * which also has an avatar.
             */
            public static class FromUserInfoBean {
                private String username;

                public String getUsername() {
                    return username;
                }
            }
        }
    }
}
