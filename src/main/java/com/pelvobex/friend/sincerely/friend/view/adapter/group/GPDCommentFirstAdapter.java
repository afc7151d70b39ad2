/*
 * Shows the first-level comments of a group post, one row per DataBean, each with avatar,
 * nickname, time, expandable content, like state and count, plus a nested RecyclerView of its
 * replies. onBindViewHolder reads the bean at the row position, builds a new
 * GPDCommentSecondAdapter over either the first two replies or all of them depending on the bean's
 * opens flag, and wires the clicks. Like taps go to LikeClickInterface with the row position,
 * while taps on the row or on a reply go to SecondClickInterface with the row position and the id
 * and username of that comment or reply. The expand toggle flips opens on the bean and rebinds, so
 * the collapsed or expanded state lives in the data list rather than in the views.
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
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;

public class GPDCommentFirstAdapter extends RecyclerView.Adapter<GPDCommentFirstAdapter.RecyclerViewHolder> {

    //数据源
    public ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> list;
    //上下文对象
    private Context context;

    /**
     * Scratch lists reassigned during each bind of a row with replies: listMin holds the first two
     * replies, and listDate is whichever list is handed to that row's child adapter.
     */
    private ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> listDate, listMin;
    //接口类型（点赞）
    private LikeClickInterface likeClickInterface;

    /**
     * Receives taps on both the comment row and its replies; while it is null those taps do
     * nothing.
     */
    private SecondClickInterface secondClickInterface;

    //本地时间戳
    private String newDateTime;
    private FragmentManager manager;

    /**
     * The list is stored as given, not copied, so addList later appends into the caller's own
     * list. newDateTime is the single reference moment used for every row's time text.
     */
    public GPDCommentFirstAdapter(Context context, ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> list,
                                 String newDateTime) {
        this.context = context;
        this.list = list;
        this.newDateTime = newDateTime;
        this.manager = manager;
    }

    /**
     * 设置列表数据
     *
     * @param datas 数据
     */
    public void setLists(ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> datas) {
        // Only swaps the reference and does not notify the RecyclerView, so the caller has to
        // trigger a refresh itself.
        list = null;
        list = datas;
    }

    /**
     * 添加列表数据
     *
     * @param datas 数据
     */
    public void addList(ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> datas) {
        // Appends into the current list in place, so it throws a NullPointerException if the list
        // is null, for example after setLists(null); it also does not notify.
        list.addAll(datas);
    }

    /**
     * 设置当前时间戳
     *
     * @param newDateTime 实时时间戳
     */
    public void setrDateTime(String newDateTime) {
        // Rows already on screen keep their old time text until they are bound again.
        this.newDateTime = newDateTime;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_list_first, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        if (holder instanceof RecyclerViewHolder) {

            // An image-processing query string is appended to the avatar URL, and the result is
            // circle-cropped; loading through the application context ties the request to the
            // app's lifetime rather than to an Activity.
            Glide.with(context.getApplicationContext()).load(list.get(position).getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivItemCommentFirstHeadPortrait);
            holder.tvCommentFirstNick.setText(list.get(position).getUsername());
            holder.tvCommentFirstTime.setText(DateUtils.returnStringDate(newDateTime,
                    list.get(position).getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
            holder.tvItemCommentFirstContent.bind(list.get(position));
            holder.tvItemCommentFirstContent.setText(list.get(position).getContent());
            // Only 0 and 1 set an icon; any other is_like value leaves whatever icon the recycled
            // holder showed for its previous row.
            if (list.get(position).getIs_like() == 0) {
                holder.ivCommentFirstGood.setImageResource(R.mipmap.img_good_normal);
            } else if (list.get(position).getIs_like() == 1) {
                holder.ivCommentFirstGood.setImageResource(R.mipmap.img_good_press);
            }
            // position is captured when the row is bound and is passed to the like callback
            // unchanged.
            holder.rlCommentFirstGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (likeClickInterface != null) {
                        likeClickInterface.likeClic(view, position);
                    }
                }
            });
            // Concatenating with "" turns the count into a String; passing the int alone to
            // setText would treat it as a string resource id.
            holder.tvCommentFirstGoodNumber.setText("" + list.get(position).getLike_num());

            Log.e("list", "**********************************************");
            Log.e("list", "___________________CommentSecondFraagment");
            Log.e("list", "___________________二级评论");
            // String concatenation prints a null children list as "null".
            Log.e("list", "getReply_num=:" + list.get(position).getChildren());
            Log.e("list", "position=:" + position);
            // The null check runs before size(), so a null children list reaches the else branch.
            if (list.get(position).getChildren() != null && list.get(position).getChildren().size() > 0) {
                if (list.get(position).getChildren() != null) {
                    Log.e("list", "getContent=:" + list.get(position).getContent());
                    Log.e("list", "list=:" + list.get(position).getChildren().size());
                    Log.e("list", "date=:" + list.get(position).toString());
                    Log.e("list", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    holder.rlItemCommentFirstSecond.setVisibility(View.VISIBLE);
                    // Number of replies beyond the first two; with 5 replies it is 3, shown as
                    // "---展开剩余3条回复---" when collapsed and "---收起3条回复---" when expanded. It is only
                    // displayed when there are more than two replies, so it is positive there.
                    int openint = list.get(position).getChildren().size() - 2;
                    // Rebuilt on each bind, so it never carries replies from another row that used
                    // this holder.
                    listMin = new ArrayList<>();
                    if (list.get(position).getChildren().size() > 2) {
                        listMin.add(list.get(position).getChildren().get(0));
                        listMin.add(list.get(position).getChildren().get(1));
                        holder.tvItemCommentFirstOpenSecond.setVisibility(View.VISIBLE);
                        // The flag is read from the bean, so a row keeps its expanded state after
                        // scrolling away and being rebound in another holder.
                        if (list.get(position).isOpens()) {
                            listDate = list.get(position).getChildren();
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            Log.e("list", "___________________展开状态");
                            Log.e("list", "position=:" + position);
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            holder.tvItemCommentFirstOpenSecond.setText("---收起" + openint + "条回复---");
                        } else {
                            listDate = listMin;
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            Log.e("list", "___________________收起状态");
                            Log.e("list", "position=:" + position);
                            Log.e("list", "+++++++++++++++++++++++++++++++++++++++++++++");
                            holder.tvItemCommentFirstOpenSecond.setText("---展开剩余" + openint + "条回复---");
                        }

                    } else {
                        // With one or two replies, all of them are shown and the toggle is hidden.
                        listDate = list.get(position).getChildren();
                        holder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                    }
                    // A new child adapter is created on every bind, over the list chosen above.
                    GPDCommentSecondAdapter adapter = new GPDCommentSecondAdapter(
                            context, listDate);
                    holder.rlItemCommentFirstSecond.setLayoutManager(new LinearLayoutManager(context));
                    //复用的条目已有分割线时不再重复添加
                    if (holder.rlItemCommentFirstSecond.getItemDecorationCount() == 0) {
                        holder.rlItemCommentFirstSecond.addItemDecoration(new RecycleViewDivider(
                                context, LinearLayoutManager.VERTICAL, 9, context.getResources().getColor(R.color.color_F4F7F9)));
                    }
                    holder.rlItemCommentFirstSecond.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Flips opens on this row's bean and asks the adapter to rebind, so the branch
                    // above runs again and picks the other list and label.
                    holder.tvItemCommentFirstOpenSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!list.get(position).isOpens()) {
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
                            notifyDataSetChanged();
                            notifyItemChanged(position);
                        }
                    });

                    // p is an index into listDate, which is either getChildren() itself or its
                    // first two entries, so the same p points to the same reply in getChildren().
                    adapter.setOnClickListener(new GPDCommentSecondAdapter.OnClickInterface() {
                        @Override
                        public void onClic(View view, int p) {
                            if (secondClickInterface != null) {
                                secondClickInterface.secondClick(
                                        position, list.get(position).getChildren().get(p).getId(),
                                        list.get(position).getChildren().get(p).getUsername());
                            }
                        }
                    });
                } else {
                    holder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                    holder.rlItemCommentFirstSecond.setVisibility(View.GONE);
                    Log.e("list", "---------------------------------------------------------");
                }
            } else {
                // Hiding both views matters because a recycled holder may still show the reply
                // list and toggle of a row that had replies.
                holder.tvItemCommentFirstOpenSecond.setVisibility(View.GONE);
                holder.rlItemCommentFirstSecond.setVisibility(View.GONE);
                Log.e("list", "//////////////////////////////////////////////");
            }
            // A tap on the row itself goes through the same secondClick callback as a reply tap,
            // carrying the comment's own id and username.
            holder.llItemCommentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (secondClickInterface != null) {
                        secondClickInterface.secondClick(
                                position, list.get(position).getId(),
                                list.get(position).getUsername());
                    }
                }
            });

        }
    }

    /**
     * 获取条目的数量
     */
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return null == list ? 0 : list.size();
    }

    /**
     * 创建ViewHolder
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are package-private so the generated RecyclerViewHolder_ViewBinding in the
         * same package can assign them; ButterKnife cannot bind private fields.
         */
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
        @BindView(R.id.ll_item_comment_item)
        LinearLayout llItemCommentItem;

        public RecyclerViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated row view through the generated binding
            // class.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点赞
     */
    public void setLikeClickListener(LikeClickInterface likeClickInterface) {
        // Passing null stops like taps from being reported.
        this.likeClickInterface = likeClickInterface;
    }

    public interface LikeClickInterface {
        void likeClic(View view, int position);
    }

    /**
     * 回复
     */
    public void setSecondClickListener(SecondClickInterface secondClickInterface) {
        this.secondClickInterface = secondClickInterface;
    }

    public interface SecondClickInterface {
        /**
         * The first argument is the row position, the second is the id of the tapped comment or
         * reply, and the third is that comment's or reply's username.
         */
        void secondClick(int fourPoSition, int twoPoSition, String name);
    }
}
