package com.pelvobex.friend.sincerely.friend.view.chat.vm;

/**
 * 话题
 */
public class TopicListBean {
    private String content;

    public String getContent() {
        return content;
    }
}
