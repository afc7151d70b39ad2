/*
 * Binds official-account article rows with a thumbnail, title, description and creation time,
 * hiding each one whose text is empty.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.OfficialBean;

/**
 * 类描述: 详细内容的Adapter
 */

public class OfficialListAdapter extends BaseQuickAdapter<OfficialBean, BaseViewHolder> {

    public OfficialListAdapter() {
        super(R.layout.item_official_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialBean itemBean) {
        if (itemBean != null){
            // setGone with true shows the view, so each field is visible only when
            // TextUtils.isEmpty is false, that is, when the value is neither null nor zero length.
            // For example, a null thumb hides ivImg. The image load and setText calls still run on
            // views that are hidden.
            helper.setGone(R.id.ivImg,!TextUtils.isEmpty(itemBean.getThumb()));
            MyGlide.PictureGlide(itemBean.getThumb(),(ImageView)helper.getView(R.id.ivImg));

            helper.setGone(R.id.tvTitle,!TextUtils.isEmpty(itemBean.getTitle()));
            helper.setText(R.id.tvTitle,itemBean.getTitle());

            helper.setGone(R.id.tvContent,!TextUtils.isEmpty(itemBean.getContentDesc()));
            helper.setText(R.id.tvContent,itemBean.getContentDesc());

            helper.setGone(R.id.tvTime,!TextUtils.isEmpty(itemBean.getCreateTime()));
            helper.setText(R.id.tvTime,itemBean.getCreateTime());
        }
    }
}
