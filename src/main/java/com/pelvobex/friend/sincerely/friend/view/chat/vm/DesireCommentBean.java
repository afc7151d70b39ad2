/*
 * Holds comments on a wish: commenter name, avatar, content and time, plus a MyWishInfoBean that
 * can be attached after construction through its setter.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import java.util.List;

/**
 * 心愿的评论列表
 */
public class DesireCommentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String avatar;
        private String content;
        private String createTime;
        /**
         * The only settable field. It lets a comment entry carry the details of the wish it
         * belongs to.
         */
        private MyWishInfoBean myWishInfoBean;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public MyWishInfoBean getMyWishInfoBean() {
            return myWishInfoBean;
        }

        public void setMyWishInfoBean(MyWishInfoBean myWishInfoBean) {
            this.myWishInfoBean = myWishInfoBean;
        }
    }
}
