/*
 * Binds follow-list rows and, when built with "Friends", friend rows, showing each user's name,
 * signature and avatar. fragmentType fixes the layout type for the whole adapter rather than per
 * item. convert uses the same string to pick which click targets to register and whether to draw
 * the follow-status button.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.AttentionBean;

/**
 * @describe关注列表和真诚已关注列表的adapter
 */
public class AttentionListAdapter extends BaseQuickAdapter<AttentionBean.DataBean, BaseViewHolder> {
    private static final int ATTENTION = R.layout.item_attention_list;
    private static final int SINCERELY = R.layout.item_sincerely_list;
    private static final int TYPE_ATTENTION = 1;
    private static final int TYPE_SINCERELY = 2;
    private String fragmentType;

    /**
     * In the single-layout form fragmentType stays null, so convert takes the follow-list branch.
     */
    public AttentionListAdapter() {
        super(R.layout.item_attention_list);
    }

    public AttentionListAdapter(String fragmentType) {
        // Layout 0 is a placeholder, and the multi-type delegate supplies the real layout.
        // fragmentType must be non-null here because getItemType calls equals on it.
        super(0);
        this.fragmentType = fragmentType;
        setMultiTypeDelegate(new MultiTypeDelegate<AttentionBean.DataBean>() {
            @Override
            protected int getItemType(AttentionBean.DataBean bean) {
                return fragmentType.equals("Friends") ? TYPE_SINCERELY : TYPE_ATTENTION;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_ATTENTION, ATTENTION)
                .registerItemType(TYPE_SINCERELY, SINCERELY);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.DataBean item) {
        if (item != null) {
            helper.setText(R.id.tvName, item.getUserModel().getUsername());//昵称
            helper.setText(R.id.tvSignature, item.getUserModel().getAutograph());//签名
            MyGlide.PictureGlide(item.getUserModel().getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
            if ("Friends".equals(fragmentType)) {
                helper.addOnClickListener(R.id.tvPrivateChat);
                helper.addOnClickListener(R.id.tvRelieve);
            } else {
                helper.addOnClickListener(R.id.tvAttentionStatus);
                TextView tvAttentionStatus = helper.getView(R.id.tvAttentionStatus);
                // The button is selected only for status 0. The text maps 1 to "已关注", 2 to "互相关注"
                // and 0 to "关注", and any other status gives empty text.
                tvAttentionStatus.setSelected(item.getStatus() == 0 ? true : false);
                tvAttentionStatus.setText(item.getStatus() == 1 ? "已关注" : item.getStatus() == 2 ? "互相关注" : item.getStatus() == 0 ? "关注" : "");
            }
        }
    }
}
