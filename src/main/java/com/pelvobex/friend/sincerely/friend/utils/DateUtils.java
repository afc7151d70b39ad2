/*
 * Turns times into Chinese display text: relative labels such as minutes or days ago, dates in
 * fixed patterns, and weekday names. Units differ by method. getCommentTips, getImageListTips,
 * returnType and returnTypeDate work on seconds. The string formatters take seconds as text and
 * multiply by 1000. times, getFavoriteCollectTime and getBeforeTime take milliseconds.
 * returnStringDate chains the others: returnDate turns two formatted strings into seconds,
 * returnType picks a unit, and returnTypeDate or timesReturnString builds the label. A month
 * counts as 30 days and a year as 360.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    /**
     * Formats the current moment with the caller's pattern in the default locale.
     */
    public static String getTodayDateTime(String template) {
        SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.getDefault());
        Date date = new Date();
        return sdf.format(date);
    }
    /**
     * 获取动态评论列表tips的消息提示
     */
    public static String getCommentTips(long nowTime, long sendTime) {
        // Both arguments are seconds. A gap of 90000 passes the day test and gives 90000 / 3600 /
        // 24 = 1, so 1天前. A negative gap matches no branch and falls through to 刚刚.
        long time = nowTime - sendTime;
        if (time < 60 && time >= 0) {
            return "刚刚";
        } else if (time >= 60 && time < 3600) {
            long min = time / 60;
            return min + "分钟前";
        } else if (time >= 3600 && time < 24 * 3600) {
            long hour = time / 3600;
            return hour + "小时前";
        } else if (time >= 24 * 3600 && time < 30 * 24 * 3600) {
            long day = time / 3600 / 24;
            return day + "天前";
        } else if (time >= (30 * 24 * 3600) && time < (12 * 30 * 24 * 3600)) {
            long month = time / 3600 / 24 / 30;
            return month + "个月前";
        } else if (time >= (12 * 30 * 24 * 3600)) {
            long year = time / 3600 / 24 / 30 / 12;
            return year + "年前";
        }
        return "刚刚";
    }

    /**
     * 根据图片列表上显示时间来判断时间差
     */
    public static String getImageListTips(long nowTime, long sendTime) {
        // Uses the same thresholds and labels as getCommentTips, so a gap of 7200 seconds gives
        // 2小时前.
        long time = nowTime - sendTime;
        if (time < 60 && time >= 0) {
            return "刚刚";
        } else if (time >= 60 && time < 3600) {
            long min = time / 60;
            return min + "分钟前";
        } else if (time >= 3600 && time < 24 * 3600) {
            long hour = time / 3600;
            return hour + "小时前";
        } else if (time >= 24 * 3600 && time < 30 * 24 * 3600) {
            long day = time / 3600 / 24;
            return day + "天前";
        } else if (time >= (30 * 24 * 3600) && time < (12 * 30 * 24 * 3600)) {
            long month = time / 3600 / 24 / 30;
            return month + "个月前";
        } else if (time >= (12 * 30 * 24 * 3600)) {
            long year = time / 3600 / 24 / 30 / 12;
            return year + "年前";
        }
        return "刚刚";
    }



    public static String returnStringDate(String mTimeStamp, String mTimeStamp1, String dateTime) {
        String type = "";

        // returnDate yields null when a string fails to parse, and Long.parseLong then throws
        // NumberFormatException, so both strings must match dateTime.
        String mTime = returnDate(mTimeStamp, dateTime);
        long currentTime = Long.parseLong(mTime);

        String mTime1 = DateUtils.returnDate(mTimeStamp1, dateTime);
        long currentTime1 = Long.parseLong(mTime1);

        // returnType measures currentTime minus currentTime1, so mTimeStamp is taken as the later
        // time and mTimeStamp1 as the earlier one.
        type = DateUtils.returnType(currentTime, currentTime1);

        // Two strings with the same first ten characters count as the same day. With a pattern
        // that starts with yyyy-MM-dd, those characters are the date part.
        if (mTimeStamp1.substring(0, 10).equals(mTimeStamp.substring(0, 10))) {

            //如果当前的日期是等于传进来的日期
            if (type.equals("ss")) {
                return "刚刚";
            } else if (type.equals("mm")) {
                // A gap of 150 seconds gives type mm and 150 / 60 = 2, so 2分钟前.
                int mm = returnTypeDate(currentTime, currentTime1, "mm");
                return mm + "分钟前";
            } else {
                int HH = returnTypeDate(currentTime, currentTime1, "HH");
                return HH + "小时前";
            }

        } else {
            //昨日 如果是昨天的
            int day0 = Integer.parseInt(timesReturnString(currentTime + "", "dd"));
            int day1 = Integer.parseInt(timesReturnString(currentTime1 + "", "dd"));

            if (day0 - day1 == 1) {
                return "昨天";
            } else {

                long minu = currentTime - currentTime1;
                // A gap of exactly one second prints the full date with the year.
                if (minu == 1) {
                    return DateUtils.timesReturnString(currentTime1 + "", "yyyy年MM月dd日 HH:mm");
                } else if (mTimeStamp1.substring(0, 4).equals(mTimeStamp.substring(0, 4))) {//如果是同一年
                    return DateUtils.timesReturnString(currentTime1 + "", "MM月dd日 HH:mm");
                } else {
                    return DateUtils.timesReturnString(currentTime1 + "", "yyyy年MM月dd日 HH:mm");
                }
            }

        }
    }


    public static int returnTypeDate(long mTimeStamp, long originTimeStamp, String type) {
        // Both values are seconds. The cast applies to the difference before dividing, so the
        // difference must fit in an int. For example, 7500 with HH gives 7500 / 60 / 60 = 2. An
        // unknown type gives -1.
        mTimeStamp = mTimeStamp - originTimeStamp;
        if (type.equals("ss")) {
            return (int) mTimeStamp;
        } else if (type.equals("mm")) {
            return (int) mTimeStamp / 60;
        } else if (type.equals("HH")) {
            return (int) mTimeStamp / 60 / 60;
        } else if (type.equals("dd")) {
            return (int) mTimeStamp / 60 / 60 / 24;
        } else if (type.equals("MM")) {
            return (int) mTimeStamp / 60 / 60 / 24 / 30;
        } else if (type.equals("yyyy")) {
            return (int) mTimeStamp / 60 / 60 / 24 / 30 / 12;
        } else {
            return -1;
        }
    }


    public static String returnDate(String mTime, String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateTime, Locale.CHINA);
        java.util.Date date = null;
        try {
            // parse throws on text that does not match the pattern; the catch then sets the result
            // to null.
            date = sdf.parse(mTime);
            mTime = String.valueOf(date.getTime());
            // getTime returns milliseconds. Keeping the first ten digits turns a thirteen-digit
            // value into seconds, so 1700000000123 becomes 1700000000.
            mTime = mTime.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
            mTime = null;
        }
        return mTime;
    }


    public String getTime(Date dateTemp) {

        // This is an instance method with a fixed pattern and the default locale.
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");

        String dateString = simple.format(dateTemp);


        return dateString;

    }


    //将日期转换为特定格式

    public static String dateREturnString(Date date, String pattern) {
        // Uses the default locale, as does every other SimpleDateFormat here that is built without
        // one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String dateString = simpleDateFormat.format(date);
        return dateString;
    }

    public static String timesReturnString(String timeStr, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // Integer.parseInt overwrites the parsed long, so text beyond the int range throws
        // NumberFormatException. The later times * 1000 is long arithmetic and does not overflow.
        long times = Long.valueOf(timeStr);
        times = Integer.parseInt(timeStr);
        String dateString = simpleDateFormat.format(new Date(times * 1000));
        return dateString;
    }




    public static String timeslashData(String timeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // This method keeps the Long.valueOf result, so values beyond the int range are accepted.
        long times = Long.valueOf(timeStr);
        String dateString = simpleDateFormat.format(new Date(times * 1000));
        return dateString;
    }



    public static String timeMinute(String timeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        long times = Long.valueOf(timeStr);
        // Follows the same seconds-to-text steps as timesReturnString, with HH:mm fixed.
        times = Integer.parseInt(timeStr);
        String dateString = simpleDateFormat.format(new Date(times * 1000));
        return dateString;
    }

    //yyyyMMdd HH:mm
    public static String tim(String timeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
        long times = Long.valueOf(timeStr);
        times = Integer.parseInt(timeStr);
        String dateString = simpleDateFormat.format(new Date(times * 1000));
        return dateString;
    }

    //yyyy-MM-dd HH:mm
    public static String time(String timeStr){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long times = Long.valueOf(timeStr);
        // Follows the same conversion as timesReturnString; only the pattern differs.
        times = Integer.parseInt(timeStr);
        String dateString = simpleDateFormat.format(new Date(times * 1000));
        return dateString;

    }


    public static String times(long time) {
        // Takes milliseconds. # is not a pattern letter, so SimpleDateFormat prints it as is, and
        // replaceAll swaps it for the weekday text from getWeek.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日  #  HH:mm");
        String times = sdf.format(new Date(time)).replaceAll("#", getWeek(time));
        return times;
    }

    /**
     * 根据时间戳获取周几
     */
    private static String getWeek(long time) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone, and the
        // switch maps these to short names.
        int week = cd.get(Calendar.DAY_OF_WEEK);
        String weekStr = null;
        switch (week) {
            case 1:
                weekStr = "周日";
                break;
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
        }
        return weekStr;
    }

    public static String changeweek(String timeStr) {
        // The seconds text becomes a Date, which is formatted and then parsed back with the same
        // pattern to fill a Calendar. If parsing throws, week stays 0; 0 matches no case, so the
        // result is null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        long times = Long.valueOf(timeStr);
        times = Integer.parseInt(timeStr);
        String dateString = simpleDateFormat.format(new Date(times * 1000));
        int week = 0;
        try {
            java.util.Date date = simpleDateFormat.parse(dateString);
            Calendar cd = Calendar.getInstance();
            cd.setTime(date);
            week = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String weekStr = null;
        switch (week) {
            case 1:
                weekStr = "星期日";
                break;
            case 2:
                weekStr = "星期一";
                break;
            case 3:
                weekStr = "星期二";
                break;
            case 4:
                weekStr = "星期三";
                break;
            case 5:
                weekStr = "星期四";
                break;
            case 6:
                weekStr = "星期五";
                break;
            case 7:
                weekStr = "星期六";
                break;
        }
        return weekStr;

    }


    public String week(String timeStr, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        int week = 0;
        try {
            // timeStr must match the caller's pattern. If parsing throws, week stays 0 and null is
            // returned.
            java.util.Date date = simpleDateFormat.parse(timeStr);
            Calendar cd = Calendar.getInstance();
            cd.setTime(date);
            week = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String weekStr = null;
        switch (week) {
            case 1:
                weekStr = "星期日";
                break;
            case 2:
                weekStr = "星期一";
                break;
            case 3:
                weekStr = "星期二";
                break;
            case 4:
                weekStr = "星期三";
                break;
            case 5:
                weekStr = "星期四";
                break;
            case 6:
                weekStr = "星期五";
                break;
            case 7:
                weekStr = "星期六";
                break;
        }
        return weekStr;
    }



    /*

    如果是今年返回 MM-dd 格式
    如果非今年返回 yyyy-MM-dd 格式
     */


    public static String getFavoriteCollectTime(long currentTime) {
        Date currentDate = new Date();
        Date date = new Date(currentTime);

        // The deprecated Date(year, month, day) constructor gives midnight on the first of January
        // of the current year in the default time zone.
        Date dateYear = new Date(currentDate.getYear(), 0, 1);
        String format;
        SimpleDateFormat dateFormat;
        // Times on or after that midnight, future ones included, drop the year; earlier ones keep
        // it.
        if (!date.before(dateYear)) {
            format = "MM-dd";
            dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        } else {
            format = "yyyy-MM-dd";
            dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        }
        return dateFormat.format(date);
    }



    /**
     * 将大于1天以及小于1天的情况分开处理
     */
    public static String getBeforeTime(long mTimeStamp, long currentTime) {
        // Both arguments are milliseconds, and a negative one gives an empty string.
        if (mTimeStamp >= 0 && currentTime >= 0) {
            //表示小于1天
            int time = (int) ((currentTime - mTimeStamp) / 1000);
            if (time < 3600 * 24 && time >= 0) {
                if (time < 60) {
                    return time + "秒前";
                } else if (time < 3600) {
                    return time / 60 + "分钟前";
                } else {
                    return time / 3600 + "小时前";
                }
            } else if (time < 0) {
                return "";
            } else {
                return getFavoriteCollectTime(mTimeStamp);
            }
        }
        return "";
    }

    public static String returnType(long mTimeStamp, long originTimeStamp) {

        // Negative differences fall under 60 and give ss. The ranges include their lower bound and
        // exclude their upper one, so exactly 3600 gives HH.
        long timeStamp = mTimeStamp - originTimeStamp;
        if (timeStamp < 60) {
            return "ss";
        } else if (timeStamp >= 60 && timeStamp < 3600) {
            return "mm";

        } else if (timeStamp >= 3600 && timeStamp < 24 * 3600) {
            return "HH";
        } else if (timeStamp >= 24 * 3600 && timeStamp < 30 * 24 * 3600) {
            return "dd";
        } else if (timeStamp >= (30 * 24 * 3600) && timeStamp < (12 * 30 * 24 * 3600)) {
            return "MM";
        } else if (timeStamp >= (12 * 30 * 24 * 3600)) {
            return "yyyy";
        }
        return "刚刚";
    }









}
