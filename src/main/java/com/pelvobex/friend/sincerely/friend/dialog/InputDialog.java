/*
 * Builds a bottom-anchored dialog with a text field and cancel and confirm buttons, and reports
 * the result through OnListener. The Builder inflates dialog_input, wires both buttons to its own
 * onClick, and stores the dialog returned by create() so the callbacks can pass it along. Confirm
 * trims the text and refuses empty input with a toast, leaving the dialog open. Otherwise either
 * button notifies the listener and then dismisses the dialog.
 */
package com.pelvobex.friend.sincerely.friend.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseDialog;
import com.pelvobex.friend.sincerely.friend.base.BaseDialogFragment;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;

/**
 * 底部输入弹窗：输入内容后确定
 */
public final class InputDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog, String content);

        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<InputDialog.Builder>
            implements View.OnClickListener {
        private EditText etContent;
        private TextView mCancelView;
        private TextView mConfirmView;
        private OnListener mListener;
        private BaseDialog mDialog;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_input);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setCancelable(true);
            etContent = findViewById(R.id.etContent);
            mCancelView = findViewById(R.id.tvCancel);
            mConfirmView = findViewById(R.id.tvConfirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // Keeps the created dialog so onConfirm and onCancel can hand this same instance back
            // to the listener.
            mDialog = super.create();
            return mDialog;
        }

        @Override
        public void onClick(View v) {
            if (v == mConfirmView) {
                String content = etContent.getText().toString().trim();
                // Whitespace-only input trims to empty, so "  " is rejected too; returning here
                // skips dismiss() and keeps the dialog open for another try.
                if (content.isEmpty()) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                if (mListener != null) {
                    mListener.onConfirm(mDialog, content);
                }
            } else if (mListener != null) {
                // Any clicked view other than the confirm button, which in this layout means the
                // cancel button, counts as a cancel.
                mListener.onCancel(mDialog);
            }
            // Runs after the listener callback for both confirm and cancel.
            dismiss();
        }
    }
}
