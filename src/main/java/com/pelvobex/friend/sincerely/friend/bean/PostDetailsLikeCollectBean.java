/*
 * Models the post detail reply, combining the viewer's like and collect flags with a nested
 * PostInfoBean that holds the post's title, content and image URL. Callers reach the text through
 * data.post_info, an object separate from the flags.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 帖子详情的点赞、收藏状态
 */
public class PostDetailsLikeCollectBean {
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
        private int is_like;
        private int is_collect;
        private PostInfoBean post_info;

        public int getIs_like() {
            return is_like;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public PostInfoBean getPost_info() {
            return post_info;
        }

        public static class PostInfoBean {
            private String title;
            private String content;
            /**
             * A single image URL string, not a list, so the post info carries one image.
             */
            private String img_url;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
