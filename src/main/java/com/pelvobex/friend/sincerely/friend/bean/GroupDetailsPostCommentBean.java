/*
 * Response holder for comments on a group post: data wraps a list of comments, each with id,
 * author name and avatar, text, time, like count and flag, child replies and an open flag. Like
 * count, like flag and the open flag have setters for in-place updates; children are read-only.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 小组帖子的评论列表
 */
public class GroupDetailsPostCommentBean {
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
            private String username;
            private String avatar;
            private String content;
            private String create_time;
            /**
             * Named like_num here, while the post comments in CommentFirstBean use likes_num.
             */
            private int like_num;
            private int is_like;
            /**
             * Child replies use this file's own ChildrenBean, not the CommentSecondBean type, and
             * stay null when not set.
             */
            private ArrayList<ChildrenBean> children;
            /**
             * False unless the data or setOpens sets it.
             */
            private boolean opens;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getLike_num() {
                return like_num;
            }

            /**
             * The count and is_like are separate fields, so both need updating together.
             */
            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public ArrayList<ChildrenBean> getChildren() {
                return children;
            }

            public boolean isOpens() {
                return opens;
            }

            public void setOpens(boolean opens) {
                this.opens = opens;
            }

            /**
             * Child replies carry only id, author name and text, with no avatar or time.
             */
            public static class ChildrenBean {
                private int id;
                private String username;
                private String content;

                public int getId() {
                    return id;
                }

                public String getUsername() {
                    return username;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
