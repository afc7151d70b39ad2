/*
 * Base for chat screens: it inflates the subclass layout, binds ButterKnife views to it, calls
 * initView then doBusiness, and locks portrait orientation.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;

public abstract class ChatBaseActivity extends MyBaseActivity {

    protected ChatBaseActivity ctx;

    private Unbinder mUnbinder;
    private View mContentView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent, so setContentView is what attaches it, and the
        // null check reuses a view that already exists.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this).inflate(bindLayout(), null);
        }
        setContentView(mContentView);
        // Binding comes after setContentView and before initView, so annotated fields are filled
        // before subclasses touch them.
        mUnbinder = ButterKnife.bind(this, mContentView);
        initView(mContentView, savedInstanceState);
        doBusiness(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        /**
         * 字体初始化状态
         */
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns the layout resource id that onCreate inflates as the content view.
     */
    public abstract int bindLayout();

    public abstract void initView(View contentView, Bundle savedInstanceState);

    public abstract void doBusiness(Context ctx);



}
