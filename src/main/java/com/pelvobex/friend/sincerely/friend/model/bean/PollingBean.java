/*
 * Holds one marquee entry, exposing only its text content.
 */
package com.pelvobex.friend.sincerely.friend.model.bean;

/**
 * 跑马灯的一条
 */
public class PollingBean {
    private String content;

    public String getContent() {
        return content;
    }
}
