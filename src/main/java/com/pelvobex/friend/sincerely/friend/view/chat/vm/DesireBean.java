/*
 * Holds a list of wishes. Each entry has an int id, a String user_id, username, text, one img
 * string, a creation time and subject names. Unlike CompletedWishBean, the owner id is a String
 * and there is no nested user object.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import java.util.List;

/**
 * 我的心愿 / 我帮助的心愿
 */
public class DesireBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * A String, not an int like userId in the other wish classes, so compare it as text.
         */
        private String user_id;
        private String username;
        private String text;
        /**
         * A single image string, whereas MyWishInfoBean keeps its images as a list.
         */
        private String img;
        private String createTime;
        private List<SubjectListBean> subjectList;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getText() {
            return text;
        }

        public String getImg() {
            return img;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public static class SubjectListBean {
            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
