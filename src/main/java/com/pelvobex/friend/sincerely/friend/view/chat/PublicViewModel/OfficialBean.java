/*
 * Read-only holder for one official message's title, thumbnail, short description and creation
 * time, all kept as strings.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel;

/**
 * 官方消息
 */
public class OfficialBean {
    private String title;
    private String thumb;
    private String contentDesc;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public String getCreateTime() {
        return createTime;
    }
}
