package com.pelvobex.friend.sincerely.friend.net.common;

/**
 * 全局
 */
public class GlobalData {
}
