/*
 * Builds a centered, non-cancelable loading dialog with a progress indicator and an optional
 * message. Either setMessage overload sets the message text. create hides the message view when
 * its text is empty, so a dialog built with an empty message shows only the progress view.
 */
package com.pelvobex.friend.sincerely.friend.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseDialog;
import com.pelvobex.friend.sincerely.friend.base.BaseDialogFragment;

public final class WaitDialog{

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private TextView mMessageView;
        private ProgressBar mProgressView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setThemeStyle(R.style.TransparentDialogStyle);
            setContentView(R.layout.dialog_wait);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_dialog_wait_message);
            mProgressView = findViewById(R.id.pv_dialog_wait_progress);
        }

        /**
         * Resolves the string resource through getText and delegates to the text overload, so both
         * overloads share the same visibility rule.
         */
        public Builder setMessage(@StringRes int id) {
            return setMessage(getText(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // Only null hides the view here; an empty string stays VISIBLE until create runs its
            // own check.
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }


        @Override
        public BaseDialog create() {
            // For example, setMessage("") leaves the view VISIBLE with no text, and this check
            // turns it GONE before the dialog is built.
            if ("".equals(mMessageView.getText().toString())) mMessageView.setVisibility(View.GONE);
            return super.create();
        }

    }
}
