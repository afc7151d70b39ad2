/*
 * Holds finished wishes. Each entry has its id, owner userId, text, creation time, helper avatars,
 * subject names and a nested UserModel. All fields are read-only through getters.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import java.util.List;

/**
 * 已完成的心愿
 */
public class CompletedWishBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int userId;
        private String text;
        private String createTime;
        /**
         * Plain strings rather than user objects, so only the helpers' avatars are available, not
         * their names or ids.
         */
        private List<String> helpUserAvatar;
        private List<SubjectListBean> subjectList;
        private UserModel userModel;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getText() {
            return text;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getHelpUserAvatar() {
            return helpUserAvatar;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public UserModel getUserModel() {
            return userModel;
        }

        /**
         * Subject entry holding only a name; it is a separate class from DesireBean's nested class
         * of the same name.
         */
        public static class SubjectListBean {
            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
