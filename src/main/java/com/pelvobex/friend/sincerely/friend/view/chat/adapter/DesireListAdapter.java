/*
 * Binds wish-list rows with an optional author name, time, text, one image and up to two topic
 * tags. The name is registered as a child click only when it is shown.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireBean;

/**
 * @describe许愿列表的adapter
 */
public class DesireListAdapter extends BaseQuickAdapter<DesireBean.DataBean, BaseViewHolder> {
    private String fragmentType;

    public DesireListAdapter() {
        super(R.layout.item_desire_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesireBean.DataBean item) {
        if (item != null) {
            // An empty or null username hides tvUserName and skips adding its click listener, so
            // hidden names cannot be tapped.
            if (!TextUtils.isEmpty(item.getUsername())){
                helper.setGone(R.id.tvUserName,true);
                helper.addOnClickListener(R.id.tvUserName);
                helper.setText(R.id.tvUserName, item.getUsername());
            }else {
                helper.setGone(R.id.tvUserName,false);
            }
            helper.setText(R.id.tvTime, item.getCreateTime());
            helper.setText(R.id.tvContent, item.getText());
            MyGlide.PictureGlide(item.getImg(), (ImageView) helper.getView(R.id.iv_img));
            // When ListUtils.isEntry holds, both tags are hidden. One subject fills tvTitle1. More
            // than one fills the first two with a "#" prefix, so subjects A, B and C show "#A" and
            // "#B".
            if (ListUtils.isEntry(item.getSubjectList())) {
                helper.setGone(R.id.tvTitle1, false);
                helper.setGone(R.id.tvTitle2, false);
            } else if (item.getSubjectList().size() == 1) {
                helper.setGone(R.id.tvTitle1, true);
                helper.setText(R.id.tvTitle1, "#" + item.getSubjectList().get(0).getSubjectName());
                helper.setGone(R.id.tvTitle2, false);
            } else if (item.getSubjectList().size() > 1) {
                helper.setGone(R.id.tvTitle1, true);
                helper.setGone(R.id.tvTitle2, true);
                helper.setText(R.id.tvTitle1, "#" + item.getSubjectList().get(0).getSubjectName());
                helper.setText(R.id.tvTitle2, "#" + item.getSubjectList().get(1).getSubjectName());
            }
        }
    }


}
