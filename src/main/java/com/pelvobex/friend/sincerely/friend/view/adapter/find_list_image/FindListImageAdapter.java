/*
 * Binds a list of feed posts to RecyclerView rows. Each row shows a title, the author's avatar,
 * name and signature, expandable body text with an optional topic link in front, zero, one or
 * several pictures, a time-and-place line, and like, collection and comment counts.
 * onCreateViewHolder inflates one layout whose views the holder finds through ButterKnife, and
 * onBindViewHolder fills them from the post at that position. Clicks on the row and its buttons
 * are not handled here: each is passed with the position to a listener the caller sets, and is
 * ignored while that listener is null. The list and the reference date-time are replaced through
 * setters that do not notify the RecyclerView.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.view.myView.MyGridView;

import java.util.ArrayList;

public class FindListImageAdapter extends RecyclerView.Adapter<FindListImageAdapter.RecyclerViewHolder> {
    private Context context;
    /**
     * Backing data, held by reference. getItemCount treats null as empty, but addList needs it to
     * be non-null.
     */
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> list;
    /**
     * Reassigned on every bind of a multi-picture post, so it only ever refers to the grid adapter
     * of the most recently bound such row.
     */
    private FindListImageGrideViewAdapter findListImageGrideViewAdapter;
    /**
     * Reference date-time. Its first four characters are compared with each post's create_time to
     * decide whether the shown time includes the year.
     */
    private String newDateTime;

    /**
     * Click callbacks, each stored by its own setter and read only when a click happens, so they
     * may be set after rows are already bound.
     */
    private FindListImageAdapter.CollectionClickInterface collectionClickInterface;
    private FindListImageAdapter.CommentClickInterface commentClickInterface;
    private FindListImageAdapter.ImGoClickInterface imGoClickInterface;
    private FindListImageAdapter.LikeClickInterface likeClickInterface;
    private FindListImageAdapter.ImageClickInterface imageClickInterface;
    private FindListImageAdapter.TextClickInterface textClickInterface;
    private FindListImageAdapter.OptionMoreInterface optionMoreInterface;
    private FindListImageAdapter.ButtonInterface buttonInterface;
    private FindListImageAdapter.UserInterface userInterface;

    public FindListImageAdapter(Context context, ArrayList<FindListJavaBean.DataBeanX.DataBean> list, String newDateTime) {
        this.context = context;
        this.list = list;
        this.newDateTime = newDateTime;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so callers must call a
     * notify method themselves for rows to refresh.
     */
    public void setLists(ArrayList<FindListJavaBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    /**
     * Appends into the list object currently held, so the list passed to the constructor or to
     * setLists grows too. No change notification is sent.
     */
    public void addList(ArrayList<FindListJavaBean.DataBeanX.DataBean> list) {
        this.list.addAll(list);
    }

    /**
     * Only affects rows bound after the call; rows already on screen keep the time text they were
     * bound with.
     */
    public void setrDateTime(String rDateTime) {
        this.newDateTime = rDateTime;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the parent's layout
        // params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclelistview_img, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            holder.tvItemRlImgTitle.setText(list.get(position).getTitle());
            holder.llItemRlImgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionMoreInterface != null) {
                        optionMoreInterface.optionMoreClick(view, position);
                    }
                }
            });
            // Adds a query string asking for an interlaced JPEG at quality 30, and crops the
            // avatar to a circle. Glide is tied to the application context, not to the hosting
            // screen.
            Glide.with(context.getApplicationContext()).load(list.get(position).getUserInfo().getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivItemRlImgHeadPortrait);
            holder.tvItemRlImgHeadTitle.setText(list.get(position).getUserInfo().getUsername());
            holder.tvItemRlImgHeadBody.setText(list.get(position).getUserInfo().getAutograph());

            // strRightText stays empty when the post has no content, so only the topic prefix
            // would remain. In that case, though, the body view is hidden, so a topic alone is not
            // shown.
            String strRightText = "";
            holder.tvItemRlImgBody.bind(list.get(position));
            if (list.get(position).getContent() != null && !list.get(position).getContent().equals("")) {
                holder.tvItemRlImgBody.setVisibility(View.VISIBLE);
                strRightText = list.get(position).getContent();
            } else {
                holder.tvItemRlImgBody.setVisibility(View.GONE);
            }
            String strLeftText = "";
            if (list.get(position).getTopic_content() != null && !list.get(position).getTopic_content().equals("")) {
                // The topic is wrapped as [#topic]() with nothing between it and the content. For
                // example, topic Run and content today give [#Run]()today.
                strLeftText = "[#" + list.get(position).getTopic_content() + "]()";
                strLeftText = strLeftText + strRightText;
            } else {
                strLeftText = strRightText;
            }

            holder.tvItemRlImgBody.setContent(strLeftText);
            // Only links the view reports as SELF reach textClickInterface, and only the position
            // is passed, not the link text. Other link types are ignored.
            holder.tvItemRlImgBody.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    switch (type) {
                        case SELF:
                            if (textClickInterface != null) {
                                textClickInterface.textClick(position);
                            }
                            break;
                    }
                }
            });

            // Picture layout: more than one picture uses the grid, exactly one uses the single
            // image view, and none hides both.
            if (list.get(position).getPics().size() > 1) {
                holder.mgvItemRlImgGridView.setVisibility(View.VISIBLE);
                holder.ivItemRlImgSingle.setVisibility(View.GONE);
                // Four pictures lay out as a 2 by 2 block aligned left. Any other count above one
                // uses three centred columns; for example, five pictures give rows of three and
                // two.
                if (list.get(position).getPics().size() == 4) {
                    holder.mgvItemRlImgGridView.setNumColumns(2);
                    holder.mgvItemRlImgGridView.setGravity(Gravity.LEFT);
                } else {
                    holder.mgvItemRlImgGridView.setNumColumns(3);
                    holder.mgvItemRlImgGridView.setGravity(Gravity.CENTER);
                }
                findListImageGrideViewAdapter = new FindListImageGrideViewAdapter(context, list.get(position).getPics());
                holder.mgvItemRlImgGridView.setAdapter(findListImageGrideViewAdapter);
                // The grid index i maps straight into the post's picture list, so the callback
                // receives that picture's URL string rather than a position.
                holder.mgvItemRlImgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (imageClickInterface != null) {
                            imageClickInterface.imageClick(view, list.get(position).getPics().get(i));
                        }
                    }
                });
            } else if (list.get(position).getPics().size() == 1) {
                holder.mgvItemRlImgGridView.setVisibility(View.GONE);
                holder.ivItemRlImgSingle.setVisibility(View.VISIBLE);
                // The single picture gets the same quality query string and a centre-crop with
                // corners rounded by 10dp, converted to pixels for this device.
                Glide.with(context.getApplicationContext()).load(list.get(position).getPics().get(0) + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 10)))).into(holder.ivItemRlImgSingle);
                holder.ivItemRlImgSingle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageClickInterface != null) {
                            imageClickInterface.imageClick(view, list.get(position).getPics().get(0));
                        }
                    }
                });
            } else {
                holder.mgvItemRlImgGridView.setVisibility(View.GONE);
                holder.ivItemRlImgSingle.setVisibility(View.GONE);
            }

            String strTimeAndCity = "";
            // Both strings need at least four characters, and the comparison expects each to begin
            // with the year, as create_time's yyyy-MM-dd HH:mm:ss pattern does. The same year
            // gives month, day and time; a different year puts the year in front as well.
            if (newDateTime.substring(0, 4).equals(list.get(position).getCreate_time().substring(0, 4))) {
                strTimeAndCity = DateUtils.timesReturnString(DateUtils.returnDate(list.get(position).getCreate_time(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm");
            } else {
                strTimeAndCity = DateUtils.timesReturnString(DateUtils.returnDate(list.get(position).getCreate_time(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日 HH:mm");
            }
            // The place is appended after a middle dot only when it is non-empty; otherwise the
            // line holds just the time.
            if (list.get(position).getPlace() != null && !list.get(position).getPlace().equals("")) {
                strTimeAndCity += "·" + list.get(position).getPlace();
            }
            holder.tvItemRlImgTimeAndCity.setText(strTimeAndCity);

            if (list.get(position).getIs_like() == 0) {
                holder.ivItemRlImgGoodImage.setImageResource(R.mipmap.img_good_normal);
            } else if (list.get(position).getIs_like() == 1) {
                holder.ivItemRlImgGoodImage.setImageResource(R.mipmap.img_good_press);
            }
            // The like button only reports the click and does not change the icon or the count
            // here. The caller must update the post and rebind the row to show the new state.
            holder.llItemRlImgGoodButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (likeClickInterface != null) {
                        likeClickInterface.likeClick(view, position);
                    }
                }
            });

            // Appending an empty string turns the count into a String, so setText receives text.
            holder.tvItemRlImgGoodNumbers.setText(list.get(position).getLikes_num() + "");

            if (list.get(position).getIs_collect() == 0) {
                holder.ivItemRlImgCollectionImage.setImageResource(R.mipmap.img_collection_heart_normal);
            } else if (list.get(position).getIs_collect() == 1) {
                holder.ivItemRlImgCollectionImage.setImageResource(R.mipmap.img_collection_heart_press);
            }
            holder.llItemRlImgCollectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (collectionClickInterface != null) {
                        collectionClickInterface.collectionClick(view, position);
                    }
                }
            });
            holder.tvItemRlImgCollectionNumbers.setText(list.get(position).getCollection_num() + "");

            // The comment count is shown, but the comment icon is never changed by this adapter.
            holder.llItemRlImgCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commentClickInterface != null) {
                        commentClickInterface.commentClick(view, position);
                    }
                }
            });
            holder.tvItemRlImgCommentNumbers.setText(list.get(position).getComment_count() + "");

            // Reports only the view and the position. What this button opens is decided by
            // imGoClickInterface.
            holder.llItemRlImgImGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imGoClickInterface != null) {
                        imGoClickInterface.imGoClick(view, position);
                    }
                }
            });

            // A click on the whole row goes to buttonInterface, and a click on the author header
            // goes to userInterface. Both receive the bound position.
            holder.rlItemRlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onclick(view, position);
                    }
                }
            });

            holder.rlItemRlImgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userInterface != null) {
                        userInterface.onclick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Passing null turns the matching click into a no-op, since each click checks for null before
     * calling.
     */
    public void setOptionMoreListener(FindListImageAdapter.OptionMoreInterface optionMoreInterface) {
        this.optionMoreInterface = optionMoreInterface;
    }

    public void setTextClickInterface(FindListImageAdapter.TextClickInterface textClickInterface) {
        this.textClickInterface = textClickInterface;
    }

    public void setImageClickInterface(FindListImageAdapter.ImageClickInterface imageClickInterface) {
        this.imageClickInterface = imageClickInterface;
    }

    public void setLikeClickInterface(FindListImageAdapter.LikeClickInterface likeClickInterface) {
        this.likeClickInterface = likeClickInterface;
    }

    public void setCollectionClickInterface(FindListImageAdapter.CollectionClickInterface collectionClickInterface) {
        this.collectionClickInterface = collectionClickInterface;
    }

    public void setCommentClickInterface(FindListImageAdapter.CommentClickInterface commentClickInterface) {
        this.commentClickInterface = commentClickInterface;
    }

    public void setImGoClickInterface(FindListImageAdapter.ImGoClickInterface imGoClickInterface) {
        this.imGoClickInterface = imGoClickInterface;
    }


    //定义RecyclerView里item点击事件
    public interface OptionMoreInterface {
        void optionMoreClick(View v, int position);
    }

    public interface TextClickInterface {
        void textClick(int position);
    }

    public interface ImageClickInterface {
        /**
         * Receives the picture URL string from the post's pics list, not a position.
         */
        void imageClick(View v, String image);
    }

    public interface LikeClickInterface {
        void likeClick(View v, int position);
    }

    public interface CollectionClickInterface {
        void collectionClick(View v, int position);
    }

    public interface CommentClickInterface {
        void commentClick(View v, int position);
    }

    public interface ImGoClickInterface {
        void imGoClick(View v, int position);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-private so the binding class in this package can assign them.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item_rl_img)
        RelativeLayout rlItemRlImg;
        @BindView(R.id.tv_item_rl_img_title)
        TextView tvItemRlImgTitle;
        @BindView(R.id.ll_item_rl_img_more)
        LinearLayout llItemRlImgMore;
        @BindView(R.id.iv_item_rl_img_head_portrait)
        ImageView ivItemRlImgHeadPortrait;
        @BindView(R.id.tv_item_rl_img_head_title)
        TextView tvItemRlImgHeadTitle;
        @BindView(R.id.tv_item_rl_img_head_body)
        TextView tvItemRlImgHeadBody;
        @BindView(R.id.rl_item_rl_img_head)
        LinearLayout rlItemRlImgHead;
        @BindView(R.id.etv_item_rl_img_body)
        ExpandableTextView tvItemRlImgBody;
        @BindView(R.id.iv_item_rl_img_single)
        ImageView ivItemRlImgSingle;
        @BindView(R.id.mgv_item_rl_img_grid_view)
        MyGridView mgvItemRlImgGridView;
        @BindView(R.id.ll_item_rl_img_single_or_no)
        LinearLayout llItemRlImgSingleOrNo;
        @BindView(R.id.tv_item_rl_img_time_and_city)
        TextView tvItemRlImgTimeAndCity;
        @BindView(R.id.iv_item_rl_img_good_image)
        ImageView ivItemRlImgGoodImage;
        @BindView(R.id.ll_item_rl_img_good_button)
        LinearLayout llItemRlImgGoodButton;
        @BindView(R.id.tv_item_rl_img_good_numbers)
        TextView tvItemRlImgGoodNumbers;
        @BindView(R.id.ll_item_rl_img_good)
        LinearLayout llItemRlImgGood;
        @BindView(R.id.iv_item_rl_img_collection_image)
        ImageView ivItemRlImgCollectionImage;
        @BindView(R.id.ll_item_rl_img_collection_button)
        LinearLayout llItemRlImgCollectionButton;
        @BindView(R.id.tv_item_rl_img_collection_numbers)
        TextView tvItemRlImgCollectionNumbers;
        @BindView(R.id.ll_item_rl_img_collection)
        LinearLayout llItemRlImgCollection;
        @BindView(R.id.iv_item_rl_img_comment_image)
        ImageView ivItemRlImgCommentImage;
        @BindView(R.id.ll_item_rl_img_comment_button)
        LinearLayout llItemRlImgCommentButton;
        @BindView(R.id.tv_item_rl_img_comment_numbers)
        TextView tvItemRlImgCommentNumbers;
        @BindView(R.id.ll_item_rl_img_comment)
        LinearLayout llItemRlImgComment;
        @BindView(R.id.ll_item_rl_img_im_go)
        LinearLayout llItemRlImgImGo;

        public RecyclerViewHolder(final View itemView) {
            super(itemView);
            // Finds every annotated field in itemView during construction, so a missing id throws
            // here, while onCreateViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ButtonInterface {
        /**
         * Shares the method name onclick with UserInterface, so a single object implementing both
         * would handle row and header clicks in one method.
         */
        void onclick(View v, int position);
    }

    /**
     * Stores the callback for clicks on the whole row, which onBindViewHolder attaches to
     * rlItemRlImg.
     */
    public void setButtonOnclickItemListener(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface UserInterface {
        void onclick(View v, int position);
    }

    public void setUserOnclickItemListener(UserInterface userInterface) {
        this.userInterface = userInterface;
    }
}
