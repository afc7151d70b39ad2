/*
 * Renders topic items in the item_topic row, showing each item's content prefixed with '#', and
 * sets a separator view's visibility by row position after the base class has bound the row.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.TopicListBean;

public class TopicListAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {

    public TopicListAdapter() {
        super(R.layout.item_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable TopicListBean item) {
        if (item != null) {
            helper.setText(R.id.tvTopic, "#" + item.getContent());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // setGone takes a visible flag, so tvLine1 is hidden on row 0 and shown on every later
        // row.
        holder.setGone(R.id.tvLine1, position != 0);
    }
}
