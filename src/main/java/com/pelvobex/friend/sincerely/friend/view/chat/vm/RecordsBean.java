package com.pelvobex.friend.sincerely.friend.view.chat.vm;

/**
 * 运营记录
 */
public class RecordsBean {
}
