/*
 * Binds notification-category rows: name and icon come from the bean, and a hint view's visibility
 * follows the bean's count.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.InformBean;

public class InformListAdapter extends BaseQuickAdapter<InformBean, BaseViewHolder> {


    public InformListAdapter() {
        super(R.layout.item_inform_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformBean itemBean) {
        if (itemBean != null) {
            helper.setText(R.id.tvName,itemBean.getName());
            MyGlide.PictureGlide(itemBean.getIcon(),(ImageView)helper.getView(R.id.ivAvatar));//头像
            // setGone(id, true) makes the view visible and false hides it, so a count of 3 shows
            // tvHint while a count of 0 or less hides it.
            if (itemBean.getCount() > 0){
                helper.setGone(R.id.tvHint,true);
            }else {
                helper.setGone(R.id.tvHint,false);
            }
        }
    }
}
