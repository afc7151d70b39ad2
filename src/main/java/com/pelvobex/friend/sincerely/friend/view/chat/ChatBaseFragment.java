/*
 * Base for chat fragments. It inflates the layout id from bindLayout without attaching it to the
 * container, then binds ButterKnife fields to that view. Once the view exists, it calls initView
 * and then initData. The ButterKnife binding is kept and released in onDestroyView, so bound view
 * fields are cleared when the view goes away while the fragment object may live on.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvobex.friend.sincerely.friend.base.BaseFragment;

/**
 * 聊天模块的 Fragment 模板：先加载 bindLayout() 并绑定控件，再 initView()、initData()
 */
public abstract class ChatBaseFragment extends BaseFragment {

    private Unbinder mUnbinder;

    protected abstract int bindLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that views are set up before initData fills them.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
