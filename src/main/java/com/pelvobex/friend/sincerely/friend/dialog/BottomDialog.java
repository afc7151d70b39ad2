/*
 * Builds a bottom-anchored, full-width dialog with up to three text options. Each option is shown
 * or hidden by its text and can run its own callback. The constructor sets up the dialog and looks
 * up the three option views, so every later setter works on views that already exist. A setTextN
 * call decides whether that option is visible. A setTextNListener call stores the callback and
 * also makes that option clickable. onClick sends the tapped view to its callback and then closes
 * the dialog, while options whose listener setter was never called are not registered for clicks
 * at all.
 */
package com.pelvobex.friend.sincerely.friend.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseDialogFragment;

/**
 * 底部展示弹窗
 */
public final class BottomDialog{



    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener{
         TextView tv1;
         TextView tv2;
         TextView tv3;
        private BottomDialog.Builder.OnTV1Listener mTV1Listener;
        private BottomDialog.Builder.OnTV2Listener mTV2Listener;
        private BottomDialog.Builder.OnTV3Listener mTV3Listener;
        public Builder(FragmentActivity activity) {
            super(activity);
            setCancelable(true);
            // The content view must be set before the findViewById calls below, because they look
            // up the option views inside this layout.
            setContentView(R.layout.dialog_bottom);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            tv1 = findViewById(R.id.tv_1);
            tv2 = findViewById(R.id.tv_2);
            tv3 = findViewById(R.id.tv_3);
        }

        public BottomDialog.Builder setText1(CharSequence tv){
            // Null or empty text hides the option instead of showing a blank row; for example
            // setText2("") makes tv2 GONE and leaves tv1 and tv3 untouched.
            if (tv ==null||"".equals(tv.toString())){
                tv1.setVisibility(View.GONE);
            }else{
                tv1.setText(tv);
                tv1.setVisibility(View.VISIBLE);
            }
            return this;

        }

        public BottomDialog.Builder setText2(CharSequence tv){
            if (tv ==null||"".equals(tv.toString())){
                tv2.setVisibility(View.GONE);
            }else{
                tv2.setText(tv);
                tv2.setVisibility(View.VISIBLE);
            }
            return this;

        }

        public BottomDialog.Builder setText3(CharSequence tv){
            if (tv ==null||"".equals(tv.toString())){
                tv3.setVisibility(View.GONE);
            }else {
                tv3.setText(tv);
                tv3.setVisibility(View.VISIBLE);
            }
            return this;
        }


        private boolean mAutoDismiss = true;
        public BottomDialog.Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }
        public BottomDialog.Builder setText1Listener(BottomDialog.Builder.OnTV1Listener listener) {
            // Click handling for an option is registered only here, so calling the listener setter
            // is what makes the option respond to taps.
            tv1.setOnClickListener(this);
            mTV1Listener = listener;
            return this;
        }
        public BottomDialog.Builder setText2Listener(BottomDialog.Builder.OnTV2Listener listener) {
            tv2.setOnClickListener(this);
            mTV2Listener = listener;
            return this;
        }
        public BottomDialog.Builder setText3Listener(BottomDialog.Builder.OnTV3Listener listener) {
            tv3.setOnClickListener(this);
            mTV3Listener = listener;
            return this;
        }
        @Override
        public void onClick(View v) {
            // Views are matched by identity against the stored fields; the option's callback runs
            // first and the dialog is dismissed right after it.
            if (v == tv1) {
                mTV1Listener.onTV1();
                dismiss();
            } else if (v == tv2) {
                mTV2Listener.onTV2();
                dismiss();
            }else if (v == tv3) {
                mTV3Listener.onTV3();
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
        /**
         * 选项点击事件
         */
        public interface OnTV3Listener {
            void onTV3();
        }
    }
}
