/*
 * Carries paging request state: a count in dataSize and a byte in opera for the REQ_ constants.
 * Both start at zero, so a fresh instance reads as REQ_DEFAULT.
 */
package com.pelvobex.friend.sincerely.friend.net.common.m;

public class PageBin {

    /**
     * 默认
     */
    public static final byte REQ_DEFAULT = 0;
    /**
     * 刷新
     */
    public static final byte REQ_REFRESH = 1;
    /**
     * 加载更多
     */
    public static final byte REQ_LOAD_MORE = 2;
    /**
     * 请求数量
     */
    private int dataSize;
    /***
     * 是刷新还是请求更多
     */
    private byte opera;

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public byte getOpera() {
        return opera;
    }

    /**
     * opera is a plain byte, so this accepts any value, not just the three constants.
     */
    public void setOpera(byte opera) {
        this.opera = opera;
    }
}
