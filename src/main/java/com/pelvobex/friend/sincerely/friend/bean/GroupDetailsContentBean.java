/*
 * Response holder for group details: data holds group info (name, cover, introduction, membership
 * status) and user info with only a user id. All fields are read-only.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 小组详情
 */
public class GroupDetailsContentBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GroupInfoBean group_info;
        private UserInfoBean user_info;

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class GroupInfoBean {
            private String name;
            private String cover_url;
            private String introduction;
            /**
             * An int status, not a boolean; it defaults to 0 when not set.
             */
            private int member_status;

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getMember_status() {
                return member_status;
            }
        }

        /**
         * Kept apart from group_info under its own user_info field.
         */
        public static class UserInfoBean {
            private int user_id;

            public int getUser_id() {
                return user_id;
            }
        }
    }
}
