/*
 * Wraps the data list of system notices. Each DataBean carries one notice's title, text and send
 * time as strings, exposed through getters only.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel;

import java.util.List;

/**
 * 系统通知
 */
public class SystematicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String text;
        private String sendTime;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
