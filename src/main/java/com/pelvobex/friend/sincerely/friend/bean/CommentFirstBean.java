/*
 * Response holder for first-level comments: data wraps a list, and each comment carries ids, text,
 * time, like and reply counts, an author, a list of second-level replies and an open flag. Setters
 * exist only for the like count, like state, replies and the open flag, so these can be changed in
 * place after the response is read.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 动态的一级评论列表
 */
public class CommentFirstBean {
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
            private int find_id;
            private String content;
            private String create_time;
            private int likes_num;
            /**
             * is_like is an int flag, not a boolean; setIs_like stores whatever value is passed.
             */
            private int is_like;
            private int reply_num;
            private FromUserInfoBean fromUserInfo;
            /**
             * Replies reuse the entry type from CommentSecondBean, so one reply type serves both
             * responses.
             */
            private ArrayList<CommentSecondBean.DataBeanX.DataBean> list;
            /**
             * False unless the data or setOpens sets it.
             */
            private boolean opens;

            public int getId() {
                return id;
            }

            public int getFind_id() {
                return find_id;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getLikes_num() {
                return likes_num;
            }

            /**
             * Only the count changes; is_like is a separate field and must be updated on its own.
             */
            public void setLikes_num(int likes_num) {
                this.likes_num = likes_num;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getReply_num() {
                return reply_num;
            }

            public FromUserInfoBean getFromUserInfo() {
                return fromUserInfo;
            }

            public ArrayList<CommentSecondBean.DataBeanX.DataBean> getList() {
                return list;
            }

            public void setList(ArrayList<CommentSecondBean.DataBeanX.DataBean> list) {
                this.list = list;
            }

            public boolean isOpens() {
                return opens;
            }

            public void setOpens(boolean opens) {
                this.opens = opens;
            }

            public static class FromUserInfoBean {
                private String avatar;
                private String username;

                public String getAvatar() {
                    return avatar;
                }

                public String getUsername() {
                    return username;
                }
            }
        }
    }
}
