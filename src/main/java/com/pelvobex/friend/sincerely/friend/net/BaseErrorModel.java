package com.pelvobex.friend.sincerely.friend.net;

/**
 * 接口错误时附带的数据
 */
public class BaseErrorModel {
}
