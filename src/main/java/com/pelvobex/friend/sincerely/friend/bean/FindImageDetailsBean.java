/*
 * Response holder for one post's details, reusing the post entry type of FindListJavaBean as its
 * data.
 */
package com.pelvobex.friend.sincerely.friend.bean;

/**
 * 动态详情
 */
public class FindImageDetailsBean {
    private int code;
    private String message;
    private FindListJavaBean.DataBeanX.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public FindListJavaBean.DataBeanX.DataBean getData() {
        return data;
    }
}
