/*
 * Callbacks a view implements to receive request outcomes: data with a message, an error code with
 * a message, or loading state changes.
 */
package com.pelvobex.friend.sincerely.friend.mvp;

/**
 * MVP 组装机的接口
 */

public interface MvpAssembly<T> {

    /**
     * 请求数据成功的返回
     */
    void fillDate(T t, String msg);

    void errorMsg(String code, String msg);

    /**
     * 显示错误信息在用户界面上
     */
    void showErrorMsg(String code, String msg);

    /**
     * 显示等待条, 可用于显示等待读条，loading框，下拉刷新等
     */
    void showLoading();

    void hideLoading();
}
