/*
 * Visitor entry with userId, username and avatar, plus time and distance kept as ready-made
 * strings, all read-only.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

/**
 * 访客
 */
public class VisitantBean {
    private int userId;
    private String username;
    private String avatar;
    private String time;
    private String distance;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getDistance() {
        return distance;
    }
}
