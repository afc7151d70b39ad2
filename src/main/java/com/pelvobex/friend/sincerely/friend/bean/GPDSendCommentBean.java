/*
 * Response holder with only a status code and message, the same shape as BaseJavaBean but a
 * separate type.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 小组帖子发表评论
 */
public class GPDSendCommentBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
