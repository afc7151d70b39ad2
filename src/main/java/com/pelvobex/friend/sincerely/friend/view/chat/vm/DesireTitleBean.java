/*
 * Wish subject with an int id, a display name and an int type, all read-only.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

/**
 * 心愿主题
 */
public class DesireTitleBean {
    private int id;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
