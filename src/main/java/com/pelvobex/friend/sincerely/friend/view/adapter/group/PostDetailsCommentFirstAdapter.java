/*
 * Shows a post's first-level comments as rows, each with an avatar, name, time, like state and
 * count, text, and a nested list of replies. onBindViewHolder fills a row from the bean at its
 * position. When the comment has replies, it builds a fresh reply adapter for the nested list,
 * showing two replies plus a toggle when there are more than two. The folded or unfolded state
 * lives on each comment bean, so a toggle click flips it and rebinds only that row. Like taps go
 * to the LikeClickInterface and reply taps go to the SecondClickInterface, each set by the host.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsPostCommentBean;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageGrideViewAdapter;

import java.util.ArrayList;

public class PostDetailsCommentFirstAdapter extends RecyclerView.Adapter<PostDetailsCommentFirstAdapter.RecyclerViewHolder> {
    private Context context;
    private FindListImageGrideViewAdapter findListImageGrideViewAdapter;
    /**
     * The list is shared with the caller: the constructor and setLists keep the passed reference,
     * and addList appends into it. Rows index into it by adapter position.
     */
    public ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> list;
    /**
     * Reference time passed to DateUtils together with each comment's creation time when a row is
     * bound.
     */
    private String newDateTime;

    /**
     * Swaps the backing list without notifying, so the caller must trigger a refresh before
     * visible rows change.
     */
    public void setLists(ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> list) {
        this.list = list;
    }
    /**
     * Appends into the current list, which must be non-null and mutable. No refresh is triggered
     * here either.
     */
    public void addList(ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> list) {
        this.list.addAll(list);
    }
    /**
     * Only rows bound after this call use the new reference time. Rows already on screen keep
     * their text until they are rebound.
     */
    public void setrDateTime(String newDateTime) {
        this.newDateTime = newDateTime;
    }
    public PostDetailsCommentFirstAdapter(Context context, ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> list, String newDateTime) {
        this.context = context;
        this.list = list;
        this.newDateTime = newDateTime;
        this.manager=manager;
    }
    @NonNull
    @Override
    public PostDetailsCommentFirstAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the RecyclerView's layout params but the
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_list_first, parent, false);
        PostDetailsCommentFirstAdapter.RecyclerViewHolder myViewHolder = new PostDetailsCommentFirstAdapter.RecyclerViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PostDetailsCommentFirstAdapter.RecyclerViewHolder holder, int position) {
        if (holder instanceof PostDetailsCommentFirstAdapter.RecyclerViewHolder) {
            /**
             * 请求图片链接添加“x-oss-process=image/format,jpg/interlace,1/quality,q_30”
             */
            Glide.with(context.getApplicationContext()).load(list.get(position).getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivItemCommentFirstHeadPortrait);
            holder.tvCommentFirstNick.setText(list.get(position).getUsername());
            // The text shown is whatever DateUtils returns for the reference time, this comment's
            // creation time and the given pattern.
            holder.tvCommentFirstTime.setText(DateUtils.returnStringDate(newDateTime, list.get(position).getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
            // The view is bound to this comment's bean before its text is set.
            holder.tvItemCommentFirstContent.bind(list.get(position));
            holder.tvItemCommentFirstContent.setText(list.get(position).getContent());
//                点赞
            if (list.get(position).getIs_like()==0) {
                holder.ivCommentFirstGood.setImageResource(R.mipmap.img_good_normal);
            } else if (list.get(position).getIs_like() ==1) {
                holder.ivCommentFirstGood.setImageResource(R.mipmap.img_good_press);
            }
            // The listener reports the position this row was bound at. Nothing changes on screen
            // here; the host must update the data and rebind.
            holder.rlCommentFirstGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickInterface != null) {
//                        点击事件传递给fragment
                        likeClickInterface.likeClic(v, position);
                    }
                }
            });
            // Concatenating with an empty string turns the count into text.
            holder.tvCommentFirstGoodNumber.setText(list.get(position).getLike_num() + "");

//            二级评论布局
            Log.e("list", "**********************************************");
            Log.e("list", "___________________CommentSecondFraagment");
            Log.e("list", "___________________二级评论");
            Log.e("list", "getReply_num=:" + list.get(position).getChildren());
            Log.e("list", "position=:" + position);
            // Replies are shown only when the children list is non-null and non-empty. Otherwise
            // the nested list and its toggle are both hidden, which also resets a recycled row.
            if (list.get(position).getChildren() != null && list.get(position).getChildren().size() > 0) {
                if (list.get(position).getChildren() != null) {
                    Log.e("list", "getContent=:" + list.get(position).getContent());
                    Log.e("list", "date=:" + list.get(position).toString());
                    Log.e("list", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    holder.rlItemCommentFirstSecond.setVisibility(View.VISIBLE);
//拿到整个List的size再-2，便是需要展示的数字
                    int size = list.get(position).getChildren().size() - 2;
                    // A new list is created on each bind, so a reply adapter built for an earlier
                    // row keeps its own two items.
                    listMin=new ArrayList<>();
//                        在我们设置适配器之前应该判断List长度大于2，超过2，才让它显示展开和收起的操作
                    if (list.get(position).getChildren().size() > 2) {
                        listMin.add(list.get(position).getChildren().get(0));
                        listMin.add(list.get(position).getChildren().get(1));
                        holder.tvItemCommentFirstOpenSecond.setVisibility(View.VISIBLE);
                        // The folded flag is read from the bean, so the state survives scrolling
                        // and recycling. Example: five replies, folded, show items 0 and 1 with a
                        // label counting 3 more. Unfolded, they show all five with a label
                        // offering to fold 3.
                        if (list.get(position).isOpens() == false) {
                            listDate = listMin;
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            Log.e("list", "___________________收起状态");
                            Log.e("list", "position=:" + position);
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            holder.tvItemCommentFirstOpenSecond.setText("---展开剩余" + size + "条回复---");
                        } else {
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            Log.e("list", "___________________展开状态");
                            Log.e("list", "position=:" + position);
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            // Unfolded, the nested adapter receives the bean's own children list,
                            // not a copy.
                            listDate = list.get(position).getChildren();
                            holder.tvItemCommentFirstOpenSecond.setText("---收起" + size + "条回复---");
                        }
//                              如果List长度小于等于2，不展示，直接显示所有
                    } else {
                        // One or two replies are all shown, and no toggle is needed.
                        listDate = list.get(position).getChildren();
                        holder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                    }

//                    二级评论
                    PostDetailsCommentSecondAdapter commentSecondAdapter = new PostDetailsCommentSecondAdapter(context, listDate);
                    holder.rlItemCommentFirstSecond.setLayoutManager(new LinearLayoutManager(context));
                    holder.rlItemCommentFirstSecond.setAdapter(commentSecondAdapter);
                    // Flips the folded flag on the bean, then rebinds this row so the nested list
                    // is rebuilt with two or all replies.
                    holder.tvItemCommentFirstOpenSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (list.get(position).isOpens() == false) {
                                Log.e("list", "##############################################");
                                Log.e("list", "___________________CommentSecondFraagment");
                                Log.e("list", "___________________展开");
                                Log.e("list", "position=:" + position);
                                Log.e("list", "##############################################");
                                list.get(position).setOpens(true);
                            } else {
                                Log.e("list", "##############################################");
                                Log.e("list", "___________________CommentSecondFraagment");
                                Log.e("list", "___________________收起");
                                Log.e("list", "position=:" + position);
                                Log.e("list", "##############################################");
                                list.get(position).setOpens(false);
                            }
                            // Rebinding only this position makes onBindViewHolder read the new
                            // flag without touching other rows.
                            notifyItemChanged(position);
                        }
                    });
//                二级评论--------------------------------------------------------------------------------------------------------------点击回复
                    commentSecondAdapter.setOnClickListener(new PostDetailsCommentSecondAdapter.OnClickInterface() {
                        @Override
                        public void onClic(View v, int p) {
                            if (secondClickInterface != null) {
//                        点击事件传递给fragment
                                secondClickInterface.secondClick(position, list.get(position).getChildren().get(p).getId(),list.get(position).getChildren().get(p).getUsername());
                            }
                        }
                    });
                } else {
                    holder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                    holder.rlItemCommentFirstSecond.setVisibility(View.GONE);

                    Log.e("list", "---------------------------------------------------------");
                }
            } else {
                holder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                holder.rlItemCommentFirstSecond.setVisibility(View.GONE);
                Log.e("list", "//////////////////////////////////////////////");
            }

            // Tapping the comment itself uses the same callback with the comment's own id and
            // username. The host therefore receives either a comment's id or a reply's id through
            // one method.
            holder.llItemCommentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (secondClickInterface != null) {
//                        点击事件传递给fragment
                        secondClickInterface.secondClick(position, list.get(position).getId(),list.get(position).getUsername());
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // A null list reports no rows, so binding never reads from it.
        return list == null ? 0 : list.size();
    }

    // -----------------------------------------------------------------------------------------点赞
    private LikeClickInterface likeClickInterface;

    //    向Fragment传递数据
    public interface LikeClickInterface {
        /**
         * Receives the tapped view and the row position of the comment whose like area was tapped.
         */
        void likeClic(View view, int position);
    }

    //    让Fragment监听并设置
    public void setLikeClickListener(LikeClickInterface likeClickInterface) {
        // Replaces any earlier listener. With null, like taps do nothing.
        this.likeClickInterface = likeClickInterface;
    }
    //    -----------------------------------------------------------------------------------------二级评论
    private SecondClickInterface secondClickInterface;
    //    向Fragment传递数据
    public interface SecondClickInterface {
        /**
         * position is the comment row; id and name belong either to the comment or to one of its
         * replies, depending on what was tapped.
         */
        void secondClick(int position, int id,String name);
    }
    //    让Fragment监听并设置
    public void setSecondClickListener(SecondClickInterface secondClickInterface) {
        // With null, both the row tap and the reply tap do nothing.
        this.secondClickInterface = secondClickInterface;
    }
    //    --------------------------------------------------------------------------------------更新二级评论
    private SecondUpdateInterface secondUpdateInterface;
    //    向Fragment传递数据
    public interface SecondUpdateInterface {
        void secondUpdateClick(int position, int p, int id);
    }
    //    让Fragment监听并设置
    public void setSecondUpdateListener(SecondUpdateInterface secondUpdateInterface) {
        this.secondUpdateInterface = secondUpdateInterface;
    }
    private FragmentManager manager;
    //    定义List
    private ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> listDate;
    private ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> listAll;
    /**
     * Folded two-reply list for the row being bound, recreated on every bind that shows replies.
     */
    private ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> listMin;


    /**
     * Holds the views of one comment row. The fields are package-visible because the binding class
     * assigns them directly.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_comment_item)
        LinearLayout llItemCommentItem;
        @BindView(R.id.iv_item_comment_first_head_portrait)
        ImageView ivItemCommentFirstHeadPortrait;
        @BindView(R.id.tv_comment_first_nick)
        TextView tvCommentFirstNick;
        @BindView(R.id.tv_comment_first_time)
        TextView tvCommentFirstTime;
        @BindView(R.id.iv_comment_first_good)
        ImageView ivCommentFirstGood;
        @BindView(R.id.rl_comment_first_good)
        RelativeLayout rlCommentFirstGood;
        @BindView(R.id.tv_comment_first_good_number)
        TextView tvCommentFirstGoodNumber;
        @BindView(R.id.tv_item_comment_first_content)
        ExpandableTextView tvItemCommentFirstContent;
        @BindView(R.id.rl_item_comment_first_second)
        RecyclerView rlItemCommentFirstSecond;
        @BindView(R.id.tv_item_comment_first_open_second)
        TextView tvItemCommentFirstOpenSecond;
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class, so a
            // missing id fails when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
