/*
 * Plain mutable holder of four string fields, each with a getter and setter that do no checking.
 * Every field reads null until its setter is called. The accessor names mirror the field names as
 * written, including the underscore in about_us.
 */
package com.pelvobex.friend.sincerely.friend.net.common.m;

public class AgreementBin {

    private String registerxiyi;
    private String hide;
    private String helpcenter;
    private String about_us;

    public String getRegisterxiyi() {
        return registerxiyi;
    }

    public void setRegisterxiyi(String registerxiyi) {
        this.registerxiyi = registerxiyi;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getHelpcenter() {
        return helpcenter;
    }

    public void setHelpcenter(String helpcenter) {
        this.helpcenter = helpcenter;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }
}
