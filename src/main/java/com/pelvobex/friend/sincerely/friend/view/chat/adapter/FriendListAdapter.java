/*
 * Binds followed-user rows: avatar, username and signature come from each bean's user model. The
 * confirm and cancel buttons are registered as child clicks, so the adapter's item-child listener
 * receives them together with the row position.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.AttentionBean;

/**
 * 类描述:好友列表的Adapter（我关注列表返回的数据）
 */

public class FriendListAdapter extends BaseQuickAdapter<AttentionBean.DataBean, BaseViewHolder> {

    public FriendListAdapter() {
        super(R.layout.item_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.DataBean itemBean) {
        if (itemBean != null) {
            helper.addOnClickListener(R.id.tvConfirm)
                    .addOnClickListener(R.id.tvCancel);
            // Every image and text here is read through getUserModel(). A null bean skips binding,
            // which leaves the recycled row's old contents in place.
            MyGlide.PictureGlide(itemBean.getUserModel().getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));//头像
            helper.setText(R.id.tvName, itemBean.getUserModel().getUsername());//用户名
            helper.setText(R.id.tvSignature, itemBean.getUserModel().getAutograph());//个性签名
        }
    }
}
