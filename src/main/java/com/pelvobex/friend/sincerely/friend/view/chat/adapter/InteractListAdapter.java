/*
 * Lists interaction messages in two layouts, chosen per item by the bean's type code. The
 * constructor passes layout 0 because the multi-type delegate maps each item to a layout instead.
 * convert then binds the sender's avatar and name, the comment text and time, and a preview of the
 * related post, which is either its first picture or its text.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.InteractBean;

/**
 * 类描述:消息互动列表的Adapter
 */

public class InteractListAdapter extends BaseQuickAdapter<InteractBean.DataBean, BaseViewHolder> {
    private static final int TYPE_lIKE = 1;
    private static final int TYPE_LEAVE = 2;

    private static final int lIKE = R.layout.item_interact_like;
    private static final int LEAVE = R.layout.item_interact_leave;

    public InteractListAdapter() {
        super(0);
        setMultiTypeDelegate(new MultiTypeDelegate<InteractBean.DataBean>() {
            // Type codes 6 and 4 map to the like layout and 2 maps to the leave layout. Any other
            // code, for example 5, also falls back to the like layout.
            @Override
            protected int getItemType(InteractBean.DataBean bean) {
                //根据不同条件返回不同type
                if (bean.getType() == 6 || bean.getType() == 4 ){
                    return TYPE_lIKE;
                }else if ( bean.getType() == 2){
                    return TYPE_LEAVE;
                } else {
                    return TYPE_lIKE;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_lIKE, lIKE)
                .registerItemType(TYPE_LEAVE, LEAVE);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractBean.DataBean itemBean) {
        // convert does not branch on view type, so both registered layouts are bound through the
        // same set of view ids.
        if (itemBean != null) {
            MyGlide.PictureGlide(itemBean.getFromUser().getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));//头像
            helper.setText(R.id.tvName, itemBean.getFromUser().getUsername());//用户名
            helper.setText(R.id.tvContent, itemBean.getText());//评论内容
            helper.setText(R.id.tvTime, itemBean.getShow_time());//时间
            // When isEntry holds for the picture list, the post's text fills tvTitle and ivImg is
            // hidden. Otherwise tvTitle is hidden and only the picture at index 0 is loaded.
            if (ListUtils.isEntry(itemBean.getFind().getPics())){
                //无图片
                helper.setGone(R.id.tvTitle,true);//动态内容
                helper.setGone(R.id.ivImg,false);//动态图片
                helper.setText(R.id.tvTitle, itemBean.getFind().getContent());//动态内容
            }else {
                helper.setGone(R.id.tvTitle,false);//动态内容
                helper.setGone(R.id.ivImg,true);//动态图片
                MyGlide.PictureGlide(itemBean.getFind().getPics().get(0), (ImageView) helper.getView(R.id.ivImg));//动态图片
            }
        }
    }
}
