/*
 * Holds a list of follow, fan or friend entries. Each entry pairs a uid, a coverId and a status
 * with a nested UserModel.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import java.util.List;

/**
 * 关注 / 粉丝 / 好友列表
 */
public class AttentionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private int coverId;
        private int status;
        private UserModel userModel;

        public int getUid() {
            return uid;
        }

        public int getCoverId() {
            return coverId;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field that can be changed after an entry is built, so list code can
         * update it in place.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public UserModel getUserModel() {
            return userModel;
        }
    }
}
