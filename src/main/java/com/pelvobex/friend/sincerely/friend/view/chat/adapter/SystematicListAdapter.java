/*
 * Binds system-message rows from one layout, copying each bean's title, send time and text into
 * tvTitle, tvTime and tvContent.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.SystematicBean;

/**
 * 类描述: 系统消息列表的Adapter
 */

public class SystematicListAdapter extends BaseQuickAdapter<SystematicBean.DataBean, BaseViewHolder> {
    private String fragmentType;

    public SystematicListAdapter() {
        super(R.layout.item_systematic_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystematicBean.DataBean itemBean) {
        // A null bean skips binding, which leaves a recycled row showing its previous texts.
        if (itemBean != null){
            helper.setText(R.id.tvTitle,itemBean.getTitle());
            helper.setText(R.id.tvTime,itemBean.getSendTime());
            helper.setText(R.id.tvContent,itemBean.getText());
        }
    }
}
