/*
 * Runs startActivityForResult through a helper fragment so the caller gets the result as a
 * callback instead of overriding onActivityResult in its activity. r finds or creates the fragment
 * with getFrag, stores the callback on it, and starts the activity from that fragment. The result
 * then comes back to the fragment's onActivityResult, which passes it on. getFrag finds one
 * fragment per activity by TAG and reuses it.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 辅助类
 * 将startActivityForResult和回调结果封装在fragment中
 */
public class Act4Result {
    public static final String TAG = "Act4Result";

    /**
     * 开启新的Activity 并且等待返回结果
     */
    public static void r(FragmentActivity context, Intent intent,int requestCode, Callback callback) {
        AssistFragment frag = getFrag(context);
        // Each call replaces cb, so only the most recent caller's callback receives a later
        // result; requestCode lets that caller tell its requests apart.
        frag.cb = callback;
        frag.startActivityForResult(intent, requestCode);
    }

    public static AssistFragment getFrag(FragmentActivity context) {
        Fragment fragment= context.getSupportFragmentManager().findFragmentByTag(TAG);
        AssistFragment frag = fragment instanceof AssistFragment ? (AssistFragment) fragment : null;
        if (frag == null) {
            frag = new AssistFragment();
            // commitNowAllowingStateLoss attaches the fragment at once, so the
            // startActivityForResult call that follows runs on an added fragment; a plain commit
            // would be applied later.
            context.getSupportFragmentManager().beginTransaction().add(frag, TAG).commitNowAllowingStateLoss();
        }
        return frag;
    }


    public interface Callback {
        void result(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionsCallback {
        void result(int requestCode, String[] permissions, int[] grantResults);
    }


    public static class AssistFragment extends Fragment {

        Callback cb;
        PermissionsCallback pc;



        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (cb != null) {
                cb.result(requestCode, resultCode, data);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode,
                                               String[] permissions,
                                               int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (pc != null) {
                pc.result(requestCode, permissions, grantResults);
            }
        }
    }
}
