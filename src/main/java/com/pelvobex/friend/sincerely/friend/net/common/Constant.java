/*
 * DEBUG alone decides BASE_URL, and RELEASE is always its negation.
 */
package com.pelvobex.friend.sincerely.friend.net.common;

public interface Constant {

    boolean DEBUG = true;    //  true test 开发测试   //  false release 外网生产运营

    boolean RELEASE = !DEBUG;

    String DEBUG_BASE_URL = "http://test.service.example/";

    String RELEASE_BASE_URL = "https://api.service.example/";

    /**
     * This is a constant expression, so javac inlines the chosen URL into each class that reads
     * it.
     */
    String BASE_URL = DEBUG ? DEBUG_BASE_URL : RELEASE_BASE_URL;

    String SP_TOKEN = "SP_TOKEN";

    int INITPAGE = 1;

    //qq
    String QQ = RELEASE ? "" : "";


}
