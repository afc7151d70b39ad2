/*
 * Builds a configured dialog and shows it through a DialogFragment so the fragment manager tracks
 * it. Builder collects theme, layout, size, gravity, animation and cancelable settings. create()
 * applies them to a new BaseDialog, and show() also wraps that dialog in a fragment whose
 * onCreateDialog hands it back. The Builder is generic in its own type so subclass setters chain
 * without casts.
 */
package com.pelvobex.friend.sincerely.friend.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvobex.friend.sincerely.friend.R;

/**
 * 承载 {@link BaseDialog} 的 DialogFragment，对话框由 {@link Builder} 构建
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by Builder.show() before the fragment is shown; it is null after the system
     * re-creates the fragment, because it is not saved in any state.
     */
    private BaseDialog mDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {
            // 被系统重建时没有 Builder，直接关闭
            setShowsDialog(false);
            dismissAllowingStateLoss();
            // The default dialog is returned only to satisfy the non-null contract; showing has
            // already been turned off.
            return super.onCreateDialog(savedInstanceState);
        }
        return mDialog;
    }

    /**
     * B is the concrete builder subclass; each setter returns this cast to B, which the unchecked
     * suppression covers.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private final Context mContext;
        private View mContentView;
        private int mThemeId = R.style.DialogTheme;
        private int mAnimStyle;
        private int mGravity;
        private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private BaseDialog mDialog;
        private BaseDialogFragment mFragment;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
            mContext = activity;
        }

        public B setThemeStyle(int id) {
            mThemeId = id;
            return (B) this;
        }

        public B setContentView(int layoutId) {
            // Inflates at once with no parent, so setContentView must run before findViewById or
            // create(), which both use this view.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        protected <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        protected CharSequence getText(int id) {
            return mContext.getText(id);
        }

        protected Context getContext() {
            return mContext;
        }

        public BaseDialog create() {
            mDialog = new BaseDialog(mContext, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = mHeight;
                // Zero means not set, so the window keeps the gravity its theme gives it; the same
                // holds for the animation style below.
                if (mGravity != 0) {
                    params.gravity = mGravity;
                }
                if (mAnimStyle != 0) {
                    params.windowAnimations = mAnimStyle;
                }
                // Attributes are written back only when the window exists; otherwise size, gravity
                // and animation are not applied.
                window.setAttributes(params);
            }
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            mFragment = new BaseDialogFragment();
            // Handing over the dialog means onCreateDialog returns this instance instead of
            // building one.
            mFragment.mDialog = dialog;
            mFragment.setCancelable(mCancelable);
            // The tag is the builder's runtime class name, so different builder subclasses use
            // different tags.
            mFragment.show(mActivity.getSupportFragmentManager(), getClass().getName());
            return dialog;
        }

        /**
         * Prefers the fragment so the fragment manager removes it too; if only create() was used,
         * the dialog is dismissed directly; before either call nothing happens.
         */
        public void dismiss() {
            if (mFragment != null) {
                mFragment.dismissAllowingStateLoss();
            } else if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
