/*
 * Topic picker. It loads topics into a list and, on tap, returns the chosen topic to the caller
 * through setResult and closes. The view model and its observer are set up in initView and the
 * request is sent in doBusiness, which therefore relies on initView having run first. The result
 * carries "topicid" from getId and "title" from getContent.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.TopicListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.TopicListBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.TopicListModel;

/**
 * 选择话题，返回 topicid、title
 */
public class TopicListActivity extends ChatBaseActivity {

    private TopicListAdapter mTopicListAdapter;
    private TopicListModel topicListModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("选择话题");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mTopicListAdapter = new TopicListAdapter();
        recyclerview.setAdapter(mTopicListAdapter);
        // position indexes the adapter's current data, which the topicList observer replaces as a
        // whole.
        mTopicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            TopicListBean topic = mTopicListAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("topicid", topic.getId());
            intent.putExtra("title", topic.getContent());
            // Only a tap sets RESULT_OK; leaving through the toolbar back button finishes without
            // setting a result.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        topicListModel = VMProvider.create(this, TopicListModel.class);
        // Each emission replaces the whole list.
        topicListModel.topicList.observe(this, topicListBeans -> mTopicListAdapter.setNewData(topicListBeans));
    }

    @Override
    public void doBusiness(Context ctx) {
        topicListModel.reqTopics();
    }
}
