/*
 * Shows desire titles as tappable rows and keeps up to two picked beans in selectedItem. convert
 * tags each row's container with its bean and attaches the shared listener. A tap reads the bean
 * back from the tag, toggles it in selectedItem and rebinds every row, so the rows' selected state
 * follows the list. getInterestsBin returns that same list object, so callers see picks as they
 * are made.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireTitleBean;

import java.util.ArrayList;
import java.util.List;

public class DesireTitleListAdapter extends BaseQuickAdapter<DesireTitleBean, BaseViewHolder> {
    private List<DesireTitleBean> selectedItem = new ArrayList<>();
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag(R.id.item_data);
            if (!(tag instanceof DesireTitleBean))
                return;

            if (selectedItem != null) {
                if (selectedItem.contains((DesireTitleBean)tag)){
                    selectedItem.remove((DesireTitleBean) tag);
                    notifyDataSetChanged();
                    return;
                }else {
                    // at most two items stay selected; the oldest one is dropped
                    if (selectedItem.size() >= 2) {
                        // Index 0 is the earliest remaining pick, so tapping A, B, then C leaves
                        // [B, C].
                        selectedItem.remove(0);
                    }
                    selectedItem.add((DesireTitleBean) tag);
                }
            }
            notifyDataSetChanged();
        }
    };

    public DesireTitleListAdapter() {
        super(R.layout.item_desire_title_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesireTitleBean itemBean) {
        if (itemBean != null){
            ConstraintLayout clItem = helper.getView(R.id.clItem);
            clItem.setSelected(false);
            helper.setText(R.id.tvTitle,itemBean.getName());
            if (onClickListener != null){
                clItem.setTag(R.id.item_data,itemBean);
                clItem.setOnClickListener(onClickListener);
            }
            // Rows whose bean is in selectedItem get setSelected(false) and all others get true.
            // selectedItem is created along with the adapter, so this replaces the reset above on
            // every bind.
            if (selectedItem != null)
                clItem.setSelected(!selectedItem.contains(itemBean));
        }
    }
    public List<DesireTitleBean> getInterestsBin(){
        return selectedItem;
    }
}
