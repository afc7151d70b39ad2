/*
 * Carries the same upload fields as FileBean but also acts as a CharSequence whose characters are
 * those of localPath. That lets it be passed wherever text is expected, standing in for the local
 * path. clear resets the strings to empty and arg1 to 0 so the object can be reused.
 */
package com.pelvobex.friend.sincerely.friend.upload;

public class FileBin implements CharSequence {

    public FileBin(){
        this("","");
    }

    /**
     * A null argument leaves localPath null, and then length, charAt, subSequence and toString
     * throw NullPointerException.
     */
    public FileBin(String localPath, String serverUrl) {
        this.localPath = localPath;
        this.serverUrl = serverUrl;
    }

    /**
     * Field initializers run before the constructor body, so the values passed to the constructor
     * replace these defaults.
     */
    private String localPath="";//本地地址
    private String serverUrl = "";//服务器应答地址
    private String tempUrl = "";//图片缓存地址

    private int arg1 = 0;
    private Object tag;//回调标签

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getServerUrl() {
        return serverUrl;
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

    @Override
    public int length() {
        return localPath.length();
    }

    @Override
    public char charAt(int index) {
        return localPath.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return localPath.subSequence(start,end);
    }

    @Override
    public String toString() {
        // Returning the path means string concatenation and logging show the local path.
        return localPath;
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

    /**
     * The tag is not reset, so a reused object keeps its old tag until setTag is called.
     */
    public void clear() {
        localPath = "";
        serverUrl = "";
        tempUrl = "";
        arg1 = 0;
    }
}
