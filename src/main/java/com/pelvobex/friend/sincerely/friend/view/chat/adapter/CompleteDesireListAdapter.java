/*
 * Binds completed-wish rows with content, time, author name and avatar, a strip of small helper
 * avatars and up to two topic tags. Clicks on the main avatar and on clAvatar are registered so
 * the hosting list can handle them.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.CompletedWishBean;
import com.pelvobex.friend.sincerely.friend.view.myView.CircleImageView;

public class CompleteDesireListAdapter extends BaseQuickAdapter<CompletedWishBean.DataBean, BaseViewHolder> {
    private String fragmentType;

    public CompleteDesireListAdapter() {
        super(R.layout.item_complete_desire_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompletedWishBean.DataBean item) {
        if (item != null) {
            helper.setText(R.id.tvContent, item.getText());
            helper.setText(R.id.tvTime, item.getCreateTime());
            helper.setText(R.id.tvUserName, item.getUserModel().getUsername());

            CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);
            helper.addOnClickListener(R.id.ivAvatar);
            MyGlide.PictureGlide(item.getUserModel().getAvatar(), ivAvatar);

            helper.addOnClickListener(R.id.clAvatar);
            LinearLayout llAvatar = helper.getView(R.id.llAvatar);
            // Rows are recycled, so the previous item's helper avatars are cleared first; without
            // this they would pile up across binds.
            llAvatar.removeAllViews();
            // getHelpUserAvatar() is read with no null check, so the bean must supply a list,
            // which may be empty.
            for (int i = 0; i < item.getHelpUserAvatar().size(); i++) {
                CircleImageView avatarImage = (CircleImageView) mLayoutInflater.inflate(R.layout.item_avatar, llAvatar, false);
                MyGlide.PictureGlide(item.getHelpUserAvatar().get(i), avatarImage);
                // Each helper avatar is 20dp square. Every avatar but the last gets a right margin
                // of -9 pixels so they overlap; three avatars, for example, get margins -9, -9 and
                // 0.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(helper.itemView.getContext(), 20), DisplayUtil.dip2px(helper.itemView.getContext(), 20));
                if (i < item.getHelpUserAvatar().size() - 1) {
                    layoutParams.rightMargin = -9;
                }
                llAvatar.addView(avatarImage, layoutParams);
            }

            // When ListUtils.isEntry holds for the list, both tags are hidden. One subject shows
            // only tvTitle1. Two or more show the first two, each prefixed with "#", and any
            // further subjects are not shown.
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
