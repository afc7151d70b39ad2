/*
 * One emoji entry: a numeric id and the emoji text that ChatUiHelper inserts. A new instance keeps
 * id 0, which marks the delete key.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.emoji;

/**
 * 表情：id 0 是删除键
 */
public class EmojiBean {
    private int id;
    private String unicodeInt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnicodeInt() {
        return unicodeInt;
    }

    public void setUnicodeInt(String unicodeInt) {
        this.unicodeInt = unicodeInt;
    }
}
