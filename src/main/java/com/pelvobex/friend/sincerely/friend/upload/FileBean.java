/*
 * Holds the data for one upload to object storage: the local file path, the server's answer URL, a
 * cache URL, an int argument and an opaque callback tag. The string fields start as empty strings,
 * never null, until a setter assigns one.
 */
package com.pelvobex.friend.sincerely.friend.upload;

public class FileBean {
    /**
     * 上传资源到oss服务器的Bean
     */
    private String localPath = "";//本地地址
    private String serverUrl = "";//服务器应答地址
    private String tempUrl = "";//图片缓存地址

    /**
     * Defaults to 0 until set; its meaning is up to the caller.
     */
    private int arg1 = 0;
    /**
     * Left null until setTag is called.
     */
    private Object tag;//回调标签

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }

    public int getArg1() {
        return arg1;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }


}
