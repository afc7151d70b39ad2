/*
 * Models the reply to liking or collecting a post, returning both current flags, is_like and
 * is_collect, as ints in one DataBean so either action reports the full state.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 帖子点赞 / 收藏
 */
public class PostClickBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_like;
        private int is_collect;

        public int getIs_like() {
            return is_like;
        }

        public int getIs_collect() {
            return is_collect;
        }
    }
}
