/*
 * Fills the item_emoji cell for each emoji entry, drawing the delete icon for the entry whose id
 * is 0 and setting the entry's getUnicodeInt value as text for all others.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.emoji;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {

    public EmojiAdapter(@Nullable List<EmojiBean> data, int itemWidth, int itemHeight) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmojiBean item) {
        // Id 0 marks the delete key, which gets the delete drawable as its background instead of
        // text.
        if (item.getId() == 0) {
            helper.setBackgroundRes(R.id.et_emoji, R.drawable.rc_icon_emoji_delete);
        } else {
            helper.setText(R.id.et_emoji, item.getUnicodeInt());
        }
    }
}
