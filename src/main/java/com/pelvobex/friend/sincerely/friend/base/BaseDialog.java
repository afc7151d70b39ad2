/*
 * Plain AppCompatDialog subclass that BaseDialogFragment.Builder instantiates with the builder's
 * chosen theme.
 */
package com.pelvobex.friend.sincerely.friend.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 由 {@link BaseDialogFragment.Builder#create()} 创建的对话框
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
