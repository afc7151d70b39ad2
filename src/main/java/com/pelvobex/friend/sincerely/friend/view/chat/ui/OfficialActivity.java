/*
 * Lists official messages from OfficialModel, which are requested once in doBusiness. Tapping a
 * row opens /main/Web and passes only that row's title, taken from the adapter's current data.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.OfficialModel;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.OfficialListAdapter;

/**
 * 官方消息
 */
public class OfficialActivity extends ChatBaseActivity {
    private OfficialListAdapter mOfficialListAdapter = new OfficialListAdapter();

    @Override
    public int bindLayout() {
        return R.layout.chat_refresh_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("官方消息");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mOfficialListAdapter);
        // The title is read from the adapter at tap time, so the position refers to the data
        // currently shown.
        mOfficialListAdapter.setOnItemClickListener((adapter, v, position) -> ARouter.getInstance().build("/main/Web")
                .withString("title", mOfficialListAdapter.getData().get(position).getTitle()).navigation());
    }

    @Override
    public void doBusiness(Context mContext) {
        // Kept as a local variable, because the registered observer is all the screen needs
        // afterwards.
        OfficialModel officialModel = VMProvider.create(this, OfficialModel.class);
        officialModel.officialList.observe(this, list -> mOfficialListAdapter.setNewData(list));
        officialModel.reqOfficial();
    }
}
