/*
 * Builds and shows a dialog with a message, a confirm button and an optional second button.
 * Confirming opens the activity given by targetClass. The message and button texts are read only
 * in showDialog, so the setters must be called before it. The window is given a transparent
 * background and a width of 80% of the display.
 */
package com.pelvobex.friend.sincerely.friend.view.myView;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvobex.friend.sincerely.friend.R;

public class TokenDialog {

    private Activity activity;
    private AlertDialog dialog;
    private String message;
    private String yesText;
    private String noText;
    private Class targetClass;

    public TokenDialog(Activity context, Class targetClass) {
        activity = context;
        this.targetClass = targetClass;
        dialog = new AlertDialog.Builder(context).create();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYes(String message) {
        yesText = message;
    }

    public void setNo(String message) {
        noText = message;
    }

    public void showDialog() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // The window content and size are set after show(), once the AlertDialog has built its own
        // layout, so the custom view takes its place.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(activity, R.layout.token_dialog, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView noView = (TextView) view.findViewById(R.id.tv_no);
        tvMessage.setText(message);
        tvOk.setText(yesText);
        // The second button stays at the layout's default visibility unless its text is non-empty.
        // Its click listener is attached either way.
        if (noText != null && !noText.equals("")) {
            noView.setVisibility(View.VISIBLE);
            noView.setText(noText);
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, targetClass);
                // The dialog is closed before the target activity is started from the host
                // activity.
                dialog.dismiss();
                dialog.cancel();
                activity.startActivity(intent);
            }
        });

        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, a 1080 px wide display gives a dialog 864 px wide.
        lp.width = (int) (display.getWidth() * 0.8); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        window.setContentView(view);
    }


    public boolean isShowing() {
        // The constructor always creates the dialog, so this reports whether it is currently
        // shown.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
}
