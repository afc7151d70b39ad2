/*
 * Models the reply to liking a post comment: code, message and a DataBean with a single is_like
 * int giving the comment's like state afterwards.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 帖子评论点赞
 */
public class PostCommentClickBean {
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

        public int getIs_like() {
            return is_like;
        }
    }
}
