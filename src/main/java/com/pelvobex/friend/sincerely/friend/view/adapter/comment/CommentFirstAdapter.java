/*
 * Fills a RecyclerView of first-level comments, each row with avatar, name, relative time, like
 * state and count, and text. Under each row it nests a second-level reply list. Replies load
 * lazily: when a row has a reply count but no loaded list, the row asks the update listener, and
 * updateData later stores the fetched list on that comment. Once loaded, more than two replies
 * collapse to the first two behind a toggle whose open flag lives on the comment bean, so the
 * state survives recycling. Row clicks, reply clicks and like clicks are passed to the caller
 * through three optional listener interfaces.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.comment;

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
import com.pelvobex.friend.sincerely.friend.bean.CommentFirstBean;
import com.pelvobex.friend.sincerely.friend.bean.CommentSecondBean;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageGrideViewAdapter;

import java.util.ArrayList;

public class CommentFirstAdapter extends RecyclerView.Adapter<CommentFirstAdapter.RecyclerViewHolder> {
    /**
     * The adapter works on this list directly. setLists swaps the reference and addList appends in
     * place, and neither calls a notify method, so the caller must refresh the view.
     */
    public ArrayList<CommentFirstBean.DataBeanX.DataBean> list;
    private Context context;
    private FragmentManager manager;
    /**
     * Reference time passed with each comment's create time to DateUtils.returnStringDate to build
     * the displayed time text; setrDateTime replaces it for later binds.
     */
    private String newDateTime;
    /**
     * Scratch lists reused on every bind: listMin holds the first two replies, and listDate is
     * whichever list the nested reply adapter receives.
     */
    private ArrayList<CommentSecondBean.DataBeanX.DataBean> listMin;
    private ArrayList<CommentSecondBean.DataBeanX.DataBean> listAll;
    private ArrayList<CommentSecondBean.DataBeanX.DataBean> listDate;
    private LikeClickInterface likeClickInterface;
    private SecondClickInterface secondClickInterface;
    private FindListImageGrideViewAdapter findListImageGrideViewAdapter;
    private SecondUpdateInterface secondUpdateInterface;

    public void setLists(ArrayList<CommentFirstBean.DataBeanX.DataBean> lists) {
        this.list = lists;
    }

    public void addList(ArrayList<CommentFirstBean.DataBeanX.DataBean> too) {
        // The list must already be non-null; this appends to the existing instance rather than
        // replacing it.
        this.list.addAll(too);
    }

    public void setrDateTime(String rDateTime) {
        this.newDateTime = rDateTime;
    }

    public CommentFirstAdapter(Context context, ArrayList<CommentFirstBean.DataBeanX.DataBean> list, String newDateTimes) {
        this.context = context;
        this.list = list;
        this.newDateTime = newDateTimes;
        this.manager = manager;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_comment_list_first, viewGroup, false);
        return new RecyclerViewHolder(layoutView);
    }

    public void updateData(int ip, ArrayList<CommentSecondBean.DataBeanX.DataBean> listss) {
        // Attaches the fetched replies to the comment at index ip without notifying. The row shows
        // them only when it is next rebound, and that bind then takes the loaded-replies branch
        // instead of requesting again.
        list.get(ip).setList(listss);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentFirstAdapter.RecyclerViewHolder recyclerViewHolder, final int position) {
        if (recyclerViewHolder instanceof RecyclerViewHolder) {
            // The avatar URL gets image-processing query parameters asking for an interlaced JPEG
            // at quality 30, and the result is circle-cropped.
            Glide.with(context.getApplicationContext())
                    .load(list.get(position).getFromUserInfo().getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(recyclerViewHolder.ivItemCommentFirstHeadPortrait);
            recyclerViewHolder.tvCommentFirstNick.setText(list.get(position).getFromUserInfo().getUsername());
            recyclerViewHolder.tvCommentFirstTime.setText(DateUtils.returnStringDate(newDateTime, list.get(position).getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
            recyclerViewHolder.tvItemCommentFirstContent.bind(list.get(position));
            recyclerViewHolder.tvItemCommentFirstContent.setText(list.get(position).getContent());
            //点赞状态
            if (list.get(position).getIs_like() == 0) {
                recyclerViewHolder.ivCommentFirstGood.setImageResource(R.mipmap.img_good_normal);
            } else if (list.get(position).getIs_like() == 1) {
                recyclerViewHolder.ivCommentFirstGood.setImageResource(R.mipmap.img_good_press);
            }

            //点击点赞
            recyclerViewHolder.rlCommentFirstGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped view and the position captured when this row was bound.
                    if (likeClickInterface != null) likeClickInterface.likeClic(v, position);
                }
            });
            // Concatenating with "" turns the count into text; passing the int straight to setText
            // would be read as a string resource id.
            recyclerViewHolder.tvCommentFirstGoodNumber.setText(list.get(position).getLikes_num() + "");
            Log.e("list", "**********************************************");
            Log.e("list", "___________________CommentSecondFraagment");
            Log.e("list", "___________________二级评论");
            Log.e("list", "getReply_num=:" + list.get(position).getReply_num());
            Log.e("list", "position=:" + position);
            // There are three cases: no replies hides the toggle and nested list; replies counted
            // but not loaded hides both and requests a load; replies loaded shows them.
            if ((list.get(position).getReply_num() > 0)) {
                if (list.get(position).getList() == null) {
                    recyclerViewHolder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                    recyclerViewHolder.rlItemCommentFirstSecond.setVisibility(View.GONE);
                    if (secondUpdateInterface != null) {
                        // Called with row position, find id and comment id. It fires on every bind
                        // while this comment's list stays null, so the row may request the same
                        // load more than once.
                        secondUpdateInterface.secondUpdateClick(position, list.get(position).getFind_id(), list.get(position).getId());
                    }
                    Log.e("list", "---------------------------------------------------------");
                } else {
                    Log.e("list", "getContent=:" + list.get(position).getContent());
                    Log.e("list", "数量=:" + list.get(position).getReply_num());
                    Log.e("list", "list=:" + list.get(position).getList().size());
                    Log.e("list", "date=:" + list.get(position).toString());
                    Log.e("list", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    recyclerViewHolder.rlItemCommentFirstSecond.setVisibility(View.VISIBLE);
                    // Count of replies beyond the first two. For example, 5 loaded replies give 3,
                    // so the collapsed label reads as 3 remaining and the expanded label as 3 to
                    // collapse.
                    int i = list.get(position).getList().size() - 2;
                    listMin = new ArrayList<>();
                    // Only more than two replies get a toggle. With two or fewer, the full list is
                    // shown and the toggle is hidden, so the zero or negative i is never
                    // displayed.
                    if (list.get(position).getList().size() > 2) {
                        listMin.add(list.get(position).getList().get(0));
                        listMin.add(list.get(position).getList().get(1));
                        recyclerViewHolder.tvItemCommentFirstOpenSecond.setVisibility(View.VISIBLE);
                        if (!list.get(position).isOpens()) {
                            // Collapsed state shows the new two-item listMin. The expanded state
                            // below passes the bean's own reply list.
                            listDate = listMin;
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            Log.e("list", "___________________收起状态");
                            Log.e("list", "position=:" + position);
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            recyclerViewHolder.tvItemCommentFirstOpenSecond.setText("---展开剩余" + i + "条回复---");
                        } else {
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            Log.e("list", "___________________展开状态");
                            Log.e("list", "position=:" + position);
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            listDate = list.get(position).getList();
                            recyclerViewHolder.tvItemCommentFirstOpenSecond.setText("---收起" + i + "条回复---");
                        }
                    } else {
                        listDate = list.get(position).getList();
                        recyclerViewHolder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                    }

                    //传递二级评论集合
                    CommentSecondAdapter secondAdapter = new CommentSecondAdapter(context, listDate);
                    recyclerViewHolder.rlItemCommentFirstSecond.setLayoutManager(new LinearLayoutManager(context));
                    recyclerViewHolder.rlItemCommentFirstSecond.setAdapter(secondAdapter);
                    recyclerViewHolder.tvItemCommentFirstOpenSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The open flag is stored on the comment bean rather than the holder,
                            // so it follows the comment when views are recycled. notifyItemChanged
                            // rebinds the row to pick the two-item or full list.
                            if (!list.get(position).isOpens()) {
                                Log.e("list", "##############################################");
                                Log.e("list", "___________________CommentSecondFraagment");
                                Log.e("list", "___________________展开");
                                Log.e("list", "position=:" + position);
                                list.get(position).setOpens(true);
                                Log.e("list", "##############################################");
                            } else {
                                Log.e("list", "##############################################");
                                Log.e("list", "___________________CommentSecondFraagment");
                                Log.e("list", "___________________收起");
                                Log.e("list", "position=:" + position);
                                list.get(position).setOpens(false);
                                Log.e("list", "##############################################");
                            }
                            notifyItemChanged(position);
                        }
                    });
                    //点击二级评论回复一级评论
                    secondAdapter.setOnClickListener(new CommentSecondAdapter.OnClickInterface() {
                        @Override
                        public void onClic(View view, int position1) {
                            // position1 indexes the full reply list. The collapsed view shows its
                            // first two entries in the same order, so the index matches in both
                            // states. The callback gets the row position, the tapped reply's id
                            // and that reply author's name.
                            if (secondClickInterface != null)
                                secondClickInterface.secondClick(position, list.get(position).getList().get(position1).getId(), list.get(position).getList().get(position1).getFromUserInfo().getUsername());
                        }
                    });
                }
            } else {
                recyclerViewHolder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                recyclerViewHolder.rlItemCommentFirstSecond.setVisibility(View.GONE);
                Log.e("list", "//////////////////////////////////////////////");
            }


            // Tapping the row itself reports the first-level comment's own id and author name, in
            // the same argument order used for replies.
            recyclerViewHolder.llItemCommentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (secondClickInterface != null)
                        secondClickInterface.secondClick(position, list.get(position).getId(), list.get(position).getFromUserInfo().getUsername());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }


    /**
     * Holder for one first-level comment row; ButterKnife fills its fields from the row view
     * through the generated binding class.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        //item根布局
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点赞点击的接口
     */
    public interface LikeClickInterface {
        public void likeClic(View view, int position);
    }

    public void setLikeClickListener(LikeClickInterface likeClickInterface) {
        this.likeClickInterface = likeClickInterface;
    }


    /**
     * 回复一级评论的接口
     */
    public interface SecondClickInterface {
        /**
         * Called with the row position first, then the id of the comment or reply tapped, then
         * that author's name; the parameter names do not follow this order.
         */
        public void secondClick(int myId, int position, String username);
    }

    public void setSecondClickListener(SecondClickInterface secondClickInterface) {
        this.secondClickInterface = secondClickInterface;
    }

    public interface SecondUpdateInterface {
        /**
         * Called with the row position, the comment's find id and the comment's own id, so the
         * caller can fetch its replies and hand them back through updateData.
         */
        public void secondUpdateClick(int myId, int findId, int firstId);
    }

    public void setSecondUpdateListener(SecondUpdateInterface secondUpdateInterface) {
        this.secondUpdateInterface = secondUpdateInterface;
    }
}
