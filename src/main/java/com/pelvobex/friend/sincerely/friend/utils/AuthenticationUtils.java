/*
 * Builds a Unix timestamp in whole seconds and a sign string computed from an app secret and that
 * timestamp.
 */
package com.pelvobex.friend.sincerely.friend.utils;

public class AuthenticationUtils {

    //时间戳的获取
    public String getTimestamp() {
        return System.currentTimeMillis() / 1000 + "";
    }


    /**
     * 对参数sign进行编码
     */
    public String getSignZhuHuaLiang(String appSecret, String timestamp) {

        String sign = "";



        // A null appSecret throws here. An empty one takes a different helper with no secret in
        // the input and no uppercasing.
        if(appSecret.equals("")){
            sign = MD5.getMessageDigest((""+"|t"+timestamp).getBytes());
        }else{
            sign = MD5.md5(appSecret+"|t"+timestamp).toUpperCase();
        }


        return sign;//返回加密后的sign值
    }


}
