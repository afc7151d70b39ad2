/*
 * Notice center with three categories. The list comes from PublicModel.informList and is reloaded
 * on every onResume, so unread marks refresh after returning from a category page. Tapping a row
 * routes to the PATHS entry at the same position.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.PublicModel;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.InformListAdapter;

/**
 * 通知：互动、官方、系统三类，带未读标记
 */
public class InformActivity extends ChatBaseActivity {
    /**
     * 与服务器返回的通知类别顺序一致
     */
    private static final String[] PATHS = {"/Inform/Interact", "/user/Official", "/main/SystematicNotification"};
    private InformListAdapter mInformListAdapter = new InformListAdapter();
    private PublicModel publicModel;

    @Override
    public int bindLayout() {
        return R.layout.chat_refresh_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("通知");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mInformListAdapter);
        // The row position indexes PATHS directly: row 0 goes to /Inform/Interact and row 2 to
        // /main/SystematicNotification. Any row past index 2 would throw
        // ArrayIndexOutOfBoundsException.
        mInformListAdapter.setOnItemClickListener((adapter, v, position) -> RouterUtils.route(PATHS[position]));
    }

    @Override
    public void doBusiness(Context mContext) {
        publicModel = VMProvider.create(this, PublicModel.class);
        publicModel.informList.observe(this, list -> mInformListAdapter.setNewData(list));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in doBusiness refreshes the list each time the screen returns
        // to the foreground. publicModel is created in doBusiness, which must have run before the
        // first onResume.
        publicModel.reqInform();
    }
}
