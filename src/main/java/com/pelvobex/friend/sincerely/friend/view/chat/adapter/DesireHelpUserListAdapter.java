/*
 * Binds rows listing who helped with a wish, showing the helper's name and text. clAvatar is
 * registered as a child click so the hosting screen can react to avatar taps. Null items are left
 * unbound.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireBean;

/**
 * 我的心愿中谁帮助我详情页面
 */
public class DesireHelpUserListAdapter extends BaseQuickAdapter<DesireBean.DataBean, BaseViewHolder> {
    private String fragmentType;

    public DesireHelpUserListAdapter() {
        super(R.layout.item_desire_help_user_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesireBean.DataBean item) {
        if (item != null) {
            helper.setText(R.id.tvUserName, item.getUsername());
            helper.setText(R.id.tvContent, item.getText());
            helper.addOnClickListener(R.id.clAvatar);
        }
    }
}
