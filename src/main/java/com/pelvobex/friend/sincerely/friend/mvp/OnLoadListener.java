/*
 * Receives a result: data plus a message on success, or a code plus a message for failures and for
 * display.
 */
package com.pelvobex.friend.sincerely.friend.mvp;

public interface OnLoadListener<T> {

    /**
     * 加载成功直接在这个接口回调返回数据
     */
     void onSuccess(T t,String msg);

    /**
     * 加载过程出现异常在这个接口方法回调出
     */
     void onError(String code, String msg);

    /**
     * 显示错误信息在用户界面
     */
     void onShowErrorMsg(String code, String msg);

}
