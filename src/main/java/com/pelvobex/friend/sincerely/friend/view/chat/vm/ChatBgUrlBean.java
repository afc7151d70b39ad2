/*
 * Holds the chat background URL that ChatMoreModel publishes through setBg.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

public class ChatBgUrlBean {
    private String chat_bg_url;

    public String getChat_bg_url() {
        return chat_bg_url;
    }

    public void setChat_bg_url(String chat_bg_url) {
        this.chat_bg_url = chat_bg_url;
    }
}
