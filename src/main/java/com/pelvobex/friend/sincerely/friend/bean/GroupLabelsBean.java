/*
 * Holds the parsed reply for group category labels: a numeric code, a message and a list of
 * DataBean entries, each pairing an id with a display name.
 */
package com.pelvobex.friend.sincerely.friend.bean;

import java.util.ArrayList;

/**
 * 小组分类标签
 */
public class GroupLabelsBean {
    private int code;
    private String message;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
