/*
 * Feeds a RecyclerView with video posts: each row shows the author's round avatar and name, an
 * expandable caption, a looping video player with a poster image, and a collect icon. The adapter
 * keeps the post list and a set of optional callback fields. onBindViewHolder fills a recycled row
 * from the post at the given position, then wires its option-more, caption, collect, comment and
 * message views to those callbacks, passing the row position. The callback setters can be called
 * at any time, because each click handler reads its field only when the click happens. Changes
 * made through setLists or addList are not announced to the RecyclerView here, so callers must
 * notify it themselves.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.find_list_voide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.my_video.MyVideoImitateTikTok;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageGrideViewAdapter;

import java.util.ArrayList;

public class FindListVideoAdapter extends RecyclerView.Adapter<FindListVideoAdapter.RecyclerViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so setLists, addList and the caller share one list;
     * getItemCount treats null as empty.
     */
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> list;
    private FindListImageGrideViewAdapter findListImageGrideViewAdapter;
    private String newDateTime;

    /**
     * Replaces the reference only; the caller has to trigger a refresh for the new rows to appear.
     */
    public void setLists(ArrayList<FindListJavaBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    /**
     * Appends to the current list in place, so the list must already be non-null from the
     * constructor or setLists; also does not notify the RecyclerView.
     */
    public void addList(ArrayList<FindListJavaBean.DataBeanX.DataBean> list) {
        this.list.addAll(list);
    }

    public void setrDateTime(String newDateTime) {
        this.newDateTime = newDateTime;
    }

    public FindListVideoAdapter(Context context, ArrayList<FindListJavaBean.DataBeanX.DataBean> list, String newDateTime) {
        this.context = context;
        this.list = list;
        this.newDateTime = newDateTime;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclelistview_video, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        // Each bind replaces every listener and value on the recycled row, so nothing from the
        // row's previous post carries over, except the collect icon when is_collect is neither 0
        // nor 1. The avatar URL gets a fixed query string appended and is loaded with a circle
        // crop. Loads go through the application context, so they are not tied to the hosting
        // screen's lifecycle.
        if (holder instanceof RecyclerViewHolder) {
            ((RecyclerViewHolder) holder).llItemRlVideoOptionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handlers report the position captured when the row was bound, and
                    // do nothing while no callback is set.
                    if (optionMoreInterface != null) {
                        optionMoreInterface.optionMoreClick(v, position);
                    }
                }
            });
            //头像
            Glide.with(context.getApplicationContext()).load(list.get(position).getUserInfo().getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((RecyclerViewHolder) holder).ivItemRlVideoUsersHeadPortrait);
            //名字
            ((RecyclerViewHolder) holder).tvItemRlVideoName.setText(list.get(position).getUserInfo().getUsername());
            //文本
            ((RecyclerViewHolder) holder).etvItemRlVideoBody.bind(list.get(position));

            //判断文本是否为空
            String str = "";
            // Null and "" both count as empty. The caption is then hidden and given "", so a
            // recycled row never shows the previous post's text.
            if (list.get(position).getContent() == null || list.get(position).getContent().equals("")) {
                ((RecyclerViewHolder) holder).etvItemRlVideoBody.setVisibility(View.GONE);

            } else {
                ((RecyclerViewHolder) holder).etvItemRlVideoBody.setVisibility(View.VISIBLE);
                // Only a non-empty caption reaches setContent as real text.
                str = list.get(position).getContent();
            }
            ((RecyclerViewHolder) holder).etvItemRlVideoBody.setContent(str);
            ((RecyclerViewHolder) holder).etvItemRlVideoBody.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    // Only a click on the caption itself (SELF) is forwarded as textClick; every
                    // other link type is ignored.
                    switch (type) {
                        case SELF://点击了全文内容
                            if (textClickInterface != null) {
                                textClickInterface.textClick(position);
                            }
                            break;
                    }
                }
            });

            //配置
            JZDataSource jzDataSource = new JZDataSource(list.get(position).getVideo());
            // The clip restarts after ending, for as long as the row's player is playing.
            jzDataSource.looping = true;
            //设置视频画面显示类型
            Jzvd.setVideoImageDisplayType(1);
            ((RecyclerViewHolder) holder).mvItemRlVideoVideo.setUp(jzDataSource, 0);
            // The first entry of getPics() becomes the player's poster, so every video post needs
            // at least one picture; an empty list makes get(0) throw.
            Glide.with(context.getApplicationContext()).load(list.get(position).getPics().get(0)).into(((RecyclerViewHolder) holder).mvItemRlVideoVideo.posterImageView);


            //收藏
            if (list.get(position).getIs_collect() == 0) {
                ((RecyclerViewHolder) holder).ivItemRlVideoCollection.setImageResource(R.mipmap.img_collection_video_normal);
            } else if (list.get(position).getIs_collect() == 1) {
                ((RecyclerViewHolder) holder).ivItemRlVideoCollection.setImageResource(R.mipmap.img_collection_heart_press);
            }

            //收藏
            ((RecyclerViewHolder) holder).llItemRlVideoCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not flip is_collect or the icon itself; the callback
                    // receives the view and position and must update the data and refresh the row.
                    if (collectionClickInterface != null) {
                        collectionClickInterface.collectionClick(v, position);
                    }
                }
            });


            //评论
            ((RecyclerViewHolder) holder).llItemRlVideoComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickInterface != null) {
                        commentClickInterface.commentClick(v, position);
                    }
                }
            });
            //私信
            ((RecyclerViewHolder) holder).tvItemRlVideoImGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imGoClickInterface != null) {
                        imGoClickInterface.imGoClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return null == list ? 0 : list.size();
    }


    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; fields stay
     * package-visible because the binding class assigns them directly.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mv_item_rl_video_video)
        MyVideoImitateTikTok mvItemRlVideoVideo;//视频播放器

        @BindView(R.id.iv_item_rl_video_collection)
        ImageView ivItemRlVideoCollection;//收藏
        @BindView(R.id.ll_item_rl_video_collection)
        LinearLayout llItemRlVideoCollection;//收藏父布局
        @BindView(R.id.iv_item_rl_video_comment)
        ImageView ivItemRlVideoComment;//评论
        @BindView(R.id.ll_item_rl_video_comment)
        LinearLayout llItemRlVideoComment;//评论父布局
        @BindView(R.id.iv_item_rl_video_option_more)
        ImageView ivItemRlVideoOptionMore;//更多
        @BindView(R.id.ll_item_rl_video_option_more)
        LinearLayout llItemRlVideoOptionMore;//更多父布局
        @BindView(R.id.ll_item_rl_video_regiht_list)
        LinearLayout llItemRlVideoRegihtList;//右侧父布局

        @BindView(R.id.iv_item_rl_video_users_head_portrait)
        ImageView ivItemRlVideoUsersHeadPortrait;//用户头像
        @BindView(R.id.ll_item_rl_video_users_head)
        LinearLayout llItemRlVideoUsersHead;//用户头像父布局
        @BindView(R.id.tv_item_rl_video_name)
        TextView tvItemRlVideoName;//用户名字
        @BindView(R.id.tv_item_rl_video_im_go)
        TextView tvItemRlVideoImGo;//私信
        @BindView(R.id.ll_item_rl_video_users)
        LinearLayout llItemRlVideoUsers;//用户父布局
        @BindView(R.id.etv_item_rl_video_body)
        ExpandableTextView etvItemRlVideoBody;//文本内容

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field from itemView at construction, so each field is non-null
            // by the time onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    //定义更多监听
    public interface OptionMoreInterface {
        void optionMoreClick(View view, int position);
    }

    /**
     * May stay null; the option-more handler checks it on every click.
     */
    private OptionMoreInterface optionMoreInterface;

    public void setOptionMoreListener(OptionMoreInterface optionMoreInterface) {
        this.optionMoreInterface = optionMoreInterface;
    }

    //定义按钮监听
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    private ButtonInterface buttonInterface;

    public void setButtonOnclickItemListener(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //文本点击监听
    public interface TextClickInterface {
        void textClick(int position);
    }

    /**
     * Called with only the position, from the SELF branch of the caption's link listener.
     */
    private TextClickInterface textClickInterface;

    public void setTextClickInterface(TextClickInterface textClickInterface) {
        this.textClickInterface = textClickInterface;
    }

    //图片点击监听
    public interface ImageClickInterface {
        void imageClick(View view, String url);
    }

    private ImageClickInterface imageClickInterface;

    public void setImageClickInterface(ImageClickInterface imageClickInterface) {
        this.imageClickInterface = imageClickInterface;
    }

    //点赞监听
    public interface LikeClickInterface {
        void likeClick(View view, int position);
    }

    private LikeClickInterface likeClickInterface;

    public void setLikeClickInterface(LikeClickInterface likeClickInterface) {
        this.likeClickInterface = likeClickInterface;
    }

    //收藏监听
    public interface CollectionClickInterface {
        void collectionClick(View view, int position);
    }

    /**
     * Read at click time by the collect row's handler; null means collect clicks are ignored.
     */
    private CollectionClickInterface collectionClickInterface;

    public void setCollectionClickInterface(CollectionClickInterface collectionClickInterface) {
        this.collectionClickInterface = collectionClickInterface;
    }

    //评论监听
    public interface CommentClickInterface {
        void commentClick(View view, int position);
    }

    /**
     * Read at click time by the comment row's handler; null means those clicks are ignored.
     */
    private CommentClickInterface commentClickInterface;

    public void setCommentClickInterface(CommentClickInterface commentClickInterface) {
        this.commentClickInterface = commentClickInterface;
    }

    //私信监听
    public interface ImGoClickInterface {
        void imGoClick(View view, int position);
    }

    /**
     * Read at click time by the message text view's handler; null means those clicks are ignored.
     */
    private ImGoClickInterface imGoClickInterface;

    public void setImGoClickInterface(ImGoClickInterface imGoClickInterface) {
        this.imGoClickInterface = imGoClickInterface;
    }
}
