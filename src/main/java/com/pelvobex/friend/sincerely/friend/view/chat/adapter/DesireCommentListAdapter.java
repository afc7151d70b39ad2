/*
 * Shows one wish and its comments in a single list. An item that carries a MyWishInfoBean becomes
 * the details header, and any other item becomes a comment row. getItemType and convert use the
 * same null test, so the layout and the binder agree. The details row fills author, text, topic
 * tags, an image banner with a page counter and the bless and reply counts, while comment rows
 * show avatar, name, time and text. Avatar taps are registered as child clicks for the hosting
 * screen.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireCommentBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.MyWishInfoBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * 我的许愿评论列表
 */
public class DesireCommentListAdapter extends BaseQuickAdapter<DesireCommentBean.DataBean, BaseViewHolder> {
    private static final int COMMENT = R.layout.item_desire_comment_list;
    private static final int DETAILS = R.layout.item_desire_details_list;
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_DETAILS = 2;

    private String fragmentType;

    public DesireCommentListAdapter() {
        // Layout 0 is a placeholder; each row's layout comes from the delegate registered below.
        super(0);
        setMultiTypeDelegate(new MultiTypeDelegate<DesireCommentBean.DataBean>() {
            @Override
            protected int getItemType(DesireCommentBean.DataBean dataBean) {
                return dataBean.getMyWishInfoBean() != null ? TYPE_DETAILS : TYPE_COMMENT;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_COMMENT, COMMENT)
                .registerItemType(TYPE_DETAILS, DETAILS);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesireCommentBean.DataBean item) {
        if (item != null) {
            if (item.getMyWishInfoBean() != null) {
                details(helper, item.getMyWishInfoBean());
            } else {
                comment(helper, item);
            }
        }
    }

    /**
     * Comment rows read avatar, name, time and content directly from the DataBean.
     */
    private void comment(BaseViewHolder helper, DesireCommentBean.DataBean item) {
        MyGlide.PictureGlide(item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
        helper.addOnClickListener(R.id.ivAvatar);
        helper.setText(R.id.tvUserName, item.getUsername());
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvContent, item.getContent());
    }

    private void details(BaseViewHolder helper, MyWishInfoBean item) {
        // The author avatar, the avatar click and the name are bound only when user info is
        // present.
        if (item.getUserInfo() != null) {
            MyGlide.PictureGlide(item.getUserInfo().getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));
            helper.addOnClickListener(R.id.ivAvatar);
            helper.setText(R.id.tvName, item.getUserInfo().getUsername());
        }
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvContent, item.getText());
        // Uses the same tag rule as the other list adapters, but shows names without a "#" prefix.
        // isEntry hides both tags, one subject shows tvTitle1, and two or more show the first two.
        if (ListUtils.isEntry(item.getSubject())) {
            helper.setGone(R.id.tvTitle1, false);
            helper.setGone(R.id.tvTitle2, false);
        } else if (item.getSubject().size() == 1) {
            helper.setGone(R.id.tvTitle1, true);
            helper.setGone(R.id.tvTitle2, false);
            helper.setText(R.id.tvTitle1, item.getSubject().get(0).getName());
        } else if (item.getSubject().size() >= 2) {
            helper.setGone(R.id.tvTitle1, true);
            helper.setGone(R.id.tvTitle2, true);
            helper.setText(R.id.tvTitle1, item.getSubject().get(0).getName());
            helper.setText(R.id.tvTitle2, item.getSubject().get(1).getName());
        }

        // The counter starts at page one, so three images give "1/3"; onPageSelected later turns
        // position 1 into "2/3".
        helper.setText(R.id.tvCount, "1/" + item.getImg().size());
        Banner<String, BannerImageAdapter<String>> banner = helper.getView(R.id.banner);
        banner.setAdapter(new BannerImageAdapter<String>(item.getImg()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole image list and the tapped page index to
                        // RouterUtils.routeDynamic.
                        RouterUtils.routeDynamic(item.getImg(), position);
                    }
                });
                MyGlide.PictureGlide(data, holder.imageView);
            }
        }).isAutoLoop(false).setIndicator(new CircleIndicator(helper.itemView.getContext()), false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1 to match the initial "1/N" text.
                helper.setText(R.id.tvCount, (position + 1) + "/" + item.getImg().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // For 5 blessings and 2 replies the text reads "5人祝愿 2次回应".
        helper.setText(R.id.tvCommentCount, item.getBlessCount() + "人祝愿 " + item.getCommentCount() + "次回应");
    }


}
