/*
 * User profile with id, name, avatar, autograph text, chat background URL and a blacklist flag.
 * Only the chat background and the flag have setters.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

/**
 * 用户资料
 */
public class UserModel {
    private int userId;
    private String username;
    private String avatar;
    private String autograph;
    private String chat_bg_url;
    /**
     * Raw flag. isBlack is true only for 1, so 0, 2 or -1 all read as false; setIs_black(1) makes
     * isBlack true.
     */
    private int is_black;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getChat_bg_url() {
        return chat_bg_url;
    }

    public void setChat_bg_url(String chat_bg_url) {
        this.chat_bg_url = chat_bg_url;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public boolean isBlack() {
        return is_black == 1;
    }
}
