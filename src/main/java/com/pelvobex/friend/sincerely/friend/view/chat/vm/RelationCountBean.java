/*
 * Describes a tab or category by a type key, a display name and a count. UserDesireListActivity
 * builds two of these, with types "1" and "2". The no-argument constructor leaves type and name
 * null and count 0.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

/**
 * 关系列表的分类与数量
 */
public class RelationCountBean {
    private String type;
    private String name;
    private int count;

    public RelationCountBean() {
    }

    public RelationCountBean(String type, String name, int count) {
        this.type = type;
        this.name = name;
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
