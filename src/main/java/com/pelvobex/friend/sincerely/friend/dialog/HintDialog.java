/*
 * Builds a centered dialog with a title, a message and cancel/confirm buttons, each of whose texts
 * can be replaced. The dialog is made non-cancelable, so the two buttons are the intended way out,
 * and both are wired for clicks in the constructor. The text setters ignore null or empty input
 * and keep whatever the layout already shows. The listener setters only store callbacks, which
 * onClick looks up when a button is tapped, so they can be set in any order.
 */
package com.pelvobex.friend.sincerely.friend.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseDialogFragment;

/**
 * 提示弹窗
 */
public final class HintDialog {



    public interface OnCancel{
        void onCancel();
    }
    public interface OnConfirm{
        void onConfirm();
    }
    public static final class Builder extends BaseDialogFragment.Builder<HintDialog.Builder>
            implements View.OnClickListener{
         private TextView tv_dialog_message_title;
         private TextView tv_dialog_message_message;
         private TextView mCancelView;
         private TextView mConfirmView;
         private OnCancel mCancel;
         private OnConfirm mConfirm;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_hint);
            setAnimStyle(R.style.IOSAnimStyle);
            setCancelable(false);
            setGravity(Gravity.CENTER);
            tv_dialog_message_title = findViewById(R.id.tv_dialog_message_title);
            tv_dialog_message_message = findViewById(R.id.tv_dialog_message_message);
            mCancelView = findViewById(R.id.tv_dialog_message_cancel);
            mConfirmView = findViewById(R.id.tv_dialog_message_confirm);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /**
         * Hides only the title view; the message and both buttons keep their current state.
         */
        public Builder setGone(){
            tv_dialog_message_title.setVisibility(View.GONE);
            return this;
        }

        public Builder setContent(String msg){
            // A null or empty message keeps the layout's existing text instead of clearing it; the
            // button text setters below follow the same rule.
            if (!TextUtils.isEmpty(msg)){
                tv_dialog_message_message.setText(msg);
            }
            return this;
        }

        public Builder setCancelText(String text){
            if (!TextUtils.isEmpty(text)){
                mCancelView.setText(text);
            }
            return this;
        }
        public Builder setConfirmText(String text){
            if (!TextUtils.isEmpty(text)){
                mConfirmView.setText(text);
            }
            return this;
        }


        public Builder setCancelListener(OnCancel listener){
            mCancel = listener;
            return this;
        }
        public Builder setConfirmListener(OnConfirm listener){
            mConfirm = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Each button runs its callback only if one was set, and dismiss after the switch
            // closes the dialog in both cases, even with no listener.
            switch (v.getId()){
                case R.id.tv_dialog_message_cancel:
                    if (mCancel != null){
                        mCancel.onCancel();
                    }
                    break;
                case R.id.tv_dialog_message_confirm:
                    if (mConfirm != null) {
                        mConfirm.onConfirm();
                    }
                    break;
            }
            dismiss();
        }
    }

}
