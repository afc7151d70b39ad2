/*
 * Holds private String keys naming stored values: rule and agreement texts, notification and hint
 * settings, a notification switch, and the account id, token and user info record. Being private,
 * they are reachable only from code inside this class.
 */
package com.pelvobex.friend.sincerely.friend.net.common;

public class DataUtils {

    private static final String KEY_RULE = "rule";//用户须知
    private static final String KEY_XIEYI = "xieyi";//协议
    private static final String KEY_NOTIFICATION_NAME = "notification_name";//推送名称;
    private static final String KEY_NOTIFICATION_HINT = "notification_hint";//推送提示
    private static final String KEY_HEARTBEAT_HINT = "heartbeat_hint";//心动提示
    private static final String KEY_TOP_HINT = "top_hint";//置顶提示
    private static final String KEY_ADD_TIME_HINT = "add_time_hint";//加时提示
    private static final String KEY_NOTIFICATION_OPEN = "notification_open";

    private static final String KEY_USER_ACCOUNT = "sp_nim_acc_id";
    private static final String KEY_USER_TOKEN = "sp_nim_acc_token";

    private static final String KEY_USER_INFO = "userinfo";

}
