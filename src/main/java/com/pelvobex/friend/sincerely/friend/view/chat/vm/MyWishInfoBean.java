/*
 * Full wish detail: id, owner userId, text, time, image list, bless and comment counts, subject
 * names and two user blocks. UserInfoBean and WishUserBean have the same avatar and username
 * fields but are separate classes, so code reading one does not see the other. All fields are
 * read-only.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import java.util.List;

/**
 * 心愿详情
 */
public class MyWishInfoBean {
    private int id;
    private int userId;
    private String text;
    private String createTime;
    /**
     * Images as a list, unlike DesireBean's single img string.
     */
    private List<String> img;
    private int blessCount;
    private int commentCount;
    private List<SubjectBean> subject;
    /**
     * Avatar and name in userInfo, kept apart from wishUser below even though both have the same
     * shape.
     */
    private UserInfoBean userInfo;
    private WishUserBean wishUser;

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

    public List<String> getImg() {
        return img;
    }

    public int getBlessCount() {
        return blessCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public WishUserBean getWishUser() {
        return wishUser;
    }

    public static class SubjectBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserInfoBean {
        private String avatar;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }
    }

    public static class WishUserBean {
        private String avatar;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }
    }
}
