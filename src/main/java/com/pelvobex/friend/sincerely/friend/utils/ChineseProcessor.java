/*
 * Uses regular expressions to check for characters in the range U+4E00 to U+9FA5: whether any
 * appear, whether a run of a given length appears, and how many appear. Each call compiles its
 * pattern anew.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseProcessor {

    //这是一个汉字识别方法。
    //该方法接收一个string，返回类型为布尔值。如果有汉字则为真。

    public static boolean isHasChinese(String s) {
        //方法接收一个类型为字符串的s。
        //设为一个模式，内容为：[\u4E00-\u9FA5]（中文字符）。
        Pattern pat = Pattern.compile("[\u4E00-\u9FA5]");
        //指定目标字符串的Matcher
        Matcher matcher = pat.matcher(s);

        //判断有没有这样的匹配
        boolean flg = matcher.find();
        return flg;
    }


    //是否连续输入step个中文

    public static boolean isHasContinuousChinese(String s, int step) {
        //接受一个字符串的模式。
        String pat = "[\u4E00-\u9FA5]";
        //遍历所有step参数的次数
        for (int i = 0; i < step - 1; i++) {
            //每次追加一个中文字符的模式，共step个
            pat = pat + "[\u4E00-\u9FA5]";
        }
        // With step 3 the pattern is three classes in a row, so "ab中文字" matches and "中a文字" does
        // not. A step of 1 or less leaves a single class.
        Pattern p = Pattern.compile(pat);
        Matcher m = p.matcher(s);
        boolean flg = m.find();
        return flg;
    }


    /**
     * 统计中文的个数
     */

    public static int getChineseCount(String s) {
        String regex = "[\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s);
        int i = 0;
        // Each find resumes after the previous match, so each character is counted once.
        while (m.find()) {
            i++;
        }
        return i;
    }
}
