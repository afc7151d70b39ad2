/*
 * Plain mutable holder of two string fields, appocr and apprenlian, with matching getters and
 * setters; both read null until set.
 */
package com.pelvobex.friend.sincerely.friend.net.common.m;

public class TripleMethodBin {

    private String appocr;
    private String apprenlian;

    public String getAppocr() {
        return appocr;
    }

    public void setAppocr(String appocr) {
        this.appocr = appocr;
    }

    public String getApprenlian() {
        return apprenlian;
    }

    public void setApprenlian(String apprenlian) {
        this.apprenlian = apprenlian;
    }
}
