/*
 * Response holder for the post list: data wraps a list of posts, each with ids, title, text,
 * pictures, video, place, topic, time, interaction counters and flags, and an author. Counters and
 * flags have setters so a post can be updated in place; FindImageDetailsBean reuses this post type
 * for a single post.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 动态列表
 */
public class FindListJavaBean {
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
     * Extra level between the response and the list; callers read getData().getData().
     */
    public static class DataBeanX {
        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        /**
         * Shared post type, also the data of FindImageDetailsBean.
         */
        public static class DataBean {
            private int find_id;
            private int user_id;
            private String title;
            private String content;
            /**
             * Reference fields stay null when not set, unlike the int fields below, which default
             * to 0.
             */
            private ArrayList<String> pics;
            private String video;
            private String place;
            private int topic_id;
            private String topic_content;
            private String create_time;
            private int likes_num;
            /**
             * is_like, is_collect and is_top are int flags, not booleans, and each count has a
             * setter independent of its flag.
             */
            private int is_like;
            private int collection_num;
            private int is_collect;
            private int comment_count;
            private int is_top;
            private UserInfoBean userInfo;

            public int getFind_id() {
                return find_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public ArrayList<String> getPics() {
                return pics;
            }

            public String getVideo() {
                return video;
            }

            public String getPlace() {
                return place;
            }

            public int getTopic_id() {
                return topic_id;
            }

            public String getTopic_content() {
                return topic_content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getLikes_num() {
                return likes_num;
            }

            /**
             * Setting a count does not touch its flag; setLikes_num and setIs_like must both be
             * called to keep them in step.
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

            public int getCollection_num() {
                return collection_num;
            }

            public void setCollection_num(int collection_num) {
                this.collection_num = collection_num;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getComment_count() {
                return comment_count;
            }

            /**
             * Nothing in this class derives comment_count from a comment list; it changes only
             * through this setter.
             */
            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getIs_top() {
                return is_top;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            /**
             * Author fields only; the post's own user_id sits on the outer entry.
             */
            public static class UserInfoBean {
                private String avatar;
                private String username;
                private String autograph;

                public String getAvatar() {
                    return avatar;
                }

                public String getUsername() {
                    return username;
                }

                public String getAutograph() {
                    return autograph;
                }
            }
        }
    }
}
