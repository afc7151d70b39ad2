/*
 * A topic; TopicListActivity returns its id as "topicid" and its content as "title".
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

/**
 * 话题
 */
public class TopicListBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
