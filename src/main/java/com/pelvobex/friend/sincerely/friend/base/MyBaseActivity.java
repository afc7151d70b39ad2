/*
 * Base activity holding one lazily built loading dialog, shown at most once at a time and
 * dismissed in onDestroy so it does not outlive the window, plus a helper that draws content under
 * a transparent status bar.
 */
package com.pelvobex.friend.sincerely.friend.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvobex.friend.sincerely.friend.dialog.WaitDialog;

/**
 * 所有页面的基类：等待框和透明状态栏
 */
public class MyBaseActivity extends AppCompatActivity {

    private BaseDialog mWaitDialog;

    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(this).setMessage("加载中...").create();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void cancelDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    public void setSystemBarTransparent() {
        // Setting the status bar colour needs API 21; on older devices the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These layout flags let content extend behind the status bar while keeping stable
            // insets.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        cancelDialog();
        super.onDestroy();
    }
}
