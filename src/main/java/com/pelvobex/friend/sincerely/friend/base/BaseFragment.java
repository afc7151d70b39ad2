/*
 * Base fragment that lazily builds one WaitDialog-based loading dialog per fragment, shows it at
 * most once at a time, and dismisses it when the view is destroyed; subclasses must implement
 * onReload.
 */
package com.pelvobex.friend.sincerely.friend.base;

import androidx.fragment.app.Fragment;

import com.pelvobex.friend.sincerely.friend.dialog.WaitDialog;

/**
 * 所有 Fragment 的基类：等待框和重新加载
 */
public abstract class BaseFragment extends Fragment {

    private BaseDialog mWaitDialog;

    /**
     * 重新加载页面数据
     */
    public abstract void onReload();

    public void showProgressDialog() {
        // Skips when detached or when the activity is finishing, since the dialog needs a live
        // activity window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(getActivity()).setMessage("加载中...").create();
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

    @Override
    public void onDestroyView() {
        cancelDialog();
        super.onDestroyView();
    }
}
