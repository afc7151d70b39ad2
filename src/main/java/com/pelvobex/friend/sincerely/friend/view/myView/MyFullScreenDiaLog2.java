/*
 * A Dialog that sets its window full screen once created, which hides the status bar; the theme
 * resource given to the constructor supplies the rest of its look.
 */
package com.pelvobex.friend.sincerely.friend.view.myView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * 全屏对话框（查看大图）：隐藏状态栏
 */
public class MyFullScreenDiaLog2 extends Dialog {

    public MyFullScreenDiaLog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window is set up first; passing FLAG_FULLSCREEN as both
        // value and mask turns on that one flag and leaves the others as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
