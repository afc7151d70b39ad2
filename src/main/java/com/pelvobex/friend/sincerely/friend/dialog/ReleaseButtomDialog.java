/*
 * Builds a bottom-anchored, full-width dialog with two configurable options and a third view that
 * only closes it. All three views are wired for clicks in the constructor, so every tap ends with
 * dismiss, whether or not a listener was given. The option texts replace the layout's text only
 * when they are non-empty. The listener setters just store callbacks that onClick reads at tap
 * time, so they may be called before or after the text setters.
 */
package com.pelvobex.friend.sincerely.friend.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseDialogFragment;

/**
 * 底部展示弹窗  只有两个选项 和 取消
 */
public final class ReleaseButtomDialog{



    public static final class  Builder extends BaseDialogFragment.Builder<ReleaseButtomDialog.Builder>
            implements View.OnClickListener{
         TextView tv1;
         TextView tv2;
         TextView tv3;
        private ReleaseButtomDialog.Builder.OnTV1Listener mTV1Listener;
        private ReleaseButtomDialog.Builder.OnTV2Listener mTV2Listener;
        public Builder(FragmentActivity activity) {
            super(activity);
            setThemeStyle(R.style.Dialog_Shortcut);
            setCancelable(true);
            setContentView(R.layout.dialog_release_bottom);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            tv1 = findViewById(R.id.tv_1);
            tv2 = findViewById(R.id.tv_2);
            tv3 = findViewById(R.id.tv_3);

            tv2.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv3.setOnClickListener(this);
        }

        public ReleaseButtomDialog.Builder setText1(String tv){
            // Null or empty text is ignored and the layout's default label stays; unlike a
            // hide-on-empty rule, the option remains visible.
            if (!TextUtils.isEmpty(tv)){
                tv1.setText(tv);
            }
            return this;

        }

        public ReleaseButtomDialog.Builder setText2(String tv){
            if (!TextUtils.isEmpty(tv)){
                tv2.setText(tv);
            }
            return this;
        }


        /**
         * Stores the callback only, because the click on tv1 is already registered in the
         * constructor.
         */
        public ReleaseButtomDialog.Builder setText1Listener(ReleaseButtomDialog.Builder.OnTV1Listener listener) {
            mTV1Listener = listener;
            return this;
        }
        public ReleaseButtomDialog.Builder setText2Listener(ReleaseButtomDialog.Builder.OnTV2Listener listener) {
            mTV2Listener = listener;
            return this;
        }
        @Override
        public void onClick(View v) {
            if (v == tv1) {
                // Tapping an option whose listener setter was never called only closes the dialog.
                if (mTV1Listener != null) {
                    mTV1Listener.onTV1();
                }
                dismiss();
            } else if (v == tv2) {
                if (mTV2Listener != null) {
                    mTV2Listener.onTV2();
                }
                dismiss();
            }else if (v == tv3) {
                dismiss();
            }
        }


        /**
         * 选项点击事件
         */
        public interface OnTV1Listener {
            void onTV1();
        }

        /**
         * 选项点击事件
         */
        public interface OnTV2Listener {
            void onTV2();
        }
    }
}
