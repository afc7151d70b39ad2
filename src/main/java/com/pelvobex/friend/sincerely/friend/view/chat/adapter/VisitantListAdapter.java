/*
 * Binds visitor entries to the item_visitant_list row: the avatar image loaded through MyGlide,
 * the username, the entry's time in the signature view, and its distance in a tag view that is
 * hidden when the distance is empty.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.VisitantBean;

public class VisitantListAdapter extends BaseQuickAdapter<VisitantBean, BaseViewHolder> {

    public VisitantListAdapter() {
        super(R.layout.item_visitant_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable VisitantBean item) {
        if (item != null) {
            MyGlide.PictureGlide(item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvName, item.getUsername());
            helper.setText(R.id.tvSignature, item.getTime());
            // A null or empty distance hides tvSign entirely (GONE, not just blank). Otherwise it
            // is made visible before its text is set, because a recycled row may have hidden it.
            if (TextUtils.isEmpty(item.getDistance())) {
                helper.setGone(R.id.tvSign, false);
            } else {
                helper.setGone(R.id.tvSign, true);
                helper.setText(R.id.tvSign, item.getDistance());
            }

        }
    }
}
