/*
 * Notification entry with a name, an icon string and a count, all read-only.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

/**
 * 通知入口与未读数
 */
public class InformBean {
    private String name;
    private String icon;
    private int count;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
