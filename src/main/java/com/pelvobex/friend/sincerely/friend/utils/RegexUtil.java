/*
 * Validates mobile numbers against one fixed, precompiled pattern.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtil {

    //手机号：1 开头，第二位 3~9，共 11 位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        // A null input returns false instead of throwing; "13812345678" passes, "12812345678"
        // fails on its second digit, and a 10-digit string fails on length.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
