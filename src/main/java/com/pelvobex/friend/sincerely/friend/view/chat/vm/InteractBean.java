/*
 * Holds interaction notifications. Each entry has an int type, text, a display time string, the
 * sending user's avatar and name, and the related post's content and picture list. All fields are
 * read-only through getters.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import java.util.List;

/**
 * 互动通知
 */
public class InteractBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String text;
        /**
         * A display time kept as text, unlike the int type beside it.
         */
        private String show_time;
        private FromUserBean fromUser;
        /**
         * The related post: its content and a list of picture strings.
         */
        private FindBean find;

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getShow_time() {
            return show_time;
        }

        public FromUserBean getFromUser() {
            return fromUser;
        }

        public FindBean getFind() {
            return find;
        }

        public static class FromUserBean {
            private String avatar;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }
        }

        public static class FindBean {
            private String content;
            private List<String> pics;

            public String getContent() {
                return content;
            }

            public List<String> getPics() {
                return pics;
            }
        }
    }
}
