/*
 * Mutable item of post content: type selects text or image, and content holds the matching text or
 * image value.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 发帖内容的一项：type 1 文字，2 图片
 */
public class CreatPostItemBean {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
