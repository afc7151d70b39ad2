/*
 * Callback that receives the request code, result code and returned Intent from picker screens.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Intent;

/**
 * 选图、拍照页面返回的结果
 */
public interface IimgThread {
    void OnstartActivityInterface(int requestCode, int resultCode, Intent data);
}
