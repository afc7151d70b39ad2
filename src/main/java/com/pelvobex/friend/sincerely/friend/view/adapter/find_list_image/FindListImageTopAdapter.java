/*
 * Feeds a RecyclerView with posts, each drawn as one item_recyclelistview_img row showing a pinned
 * marker, title, author, body text with an optional topic link, pictures, a time-and-place line,
 * and like, collect and comment counts. onCreateViewHolder inflates the row and the holder binds
 * its views; onBindViewHolder then reads the post at that position and fills every view. Clicks
 * are not handled here. Each is forwarded with the row position or a picture URL to whichever
 * listener the caller registered, and is dropped if none is set. The post list and the reference
 * time string are shared state that callers replace through setters.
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
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.view.myView.MyGridView;

import java.util.ArrayList;

public class FindListImageTopAdapter extends RecyclerView.Adapter<FindListImageTopAdapter.RecyclerViewHolder> {
    private Context context;
    /**
     * Backing posts, indexed by adapter position. getItemCount treats null as an empty list.
     */
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> list;
    /**
     * Reassigned on every bind that shows a picture grid, so it refers only to the grid adapter of
     * the most recently bound multi-picture row. Each grid view keeps its own adapter regardless.
     */
    private FindListImageGrideViewAdapter findListImageGrideViewAdapter;
    /**
     * This and the listener fields below start null and are checked at click time. They may be
     * registered before or after binding, and clicks for any listener left unset are ignored.
     */
    private OptionMoreInterface optionMoreInterface;
    private TextClickInterface textClickInterface;
    private ImageClickInterface imageClickInterface;
    private LikeClickInterface likeClickInterface;
    private CollectionClickInterface collectionClickInterface;
    private CommentClickInterface commentClickInterface;
    private ImGoClickInterface imGoClickInterface;
    private ButtonInterface buttonInterface;
    private UserInterface userInterface;

    public void setButtonOnclickItemListener(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void setUserOnclickItemListener(UserInterface ui) {
        this.userInterface = ui;
    }

    /**
     * Reference timestamp whose first four characters are compared with each post's create_time to
     * decide whether the year is shown. It must be at least four characters long, or substring
     * throws during binding.
     */
    private String newDateTime;

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * appear at the next bind.
     */
    public FindListImageTopAdapter(Context context, ArrayList<FindListJavaBean.DataBeanX.DataBean> list, String newDateTime) {
        this.context = context;
        this.list = list;
        this.newDateTime = newDateTime;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView. The caller must request a
     * refresh, such as notifyDataSetChanged, before rows change.
     */
    public void setLists(ArrayList<FindListJavaBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    /**
     * Appends into the current list object, which may be the caller's own list. Like setLists, it
     * sends no change notification.
     */
    public void addList(ArrayList<FindListJavaBean.DataBeanX.DataBean> list) {
        this.list.addAll(list);
    }

    /**
     * Changes the reference time used by the year comparison. Rows already on screen keep their
     * old text until they are rebound.
     */
    public void setrDateTime(String newDateTime) {
        this.newDateTime = newDateTime;
    }

    @Override
    public FindListImageTopAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout params of the row's root are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclelistview_img, parent, false);
        return new FindListImageTopAdapter.RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FindListImageTopAdapter.RecyclerViewHolder holder, final int position) {
        if (holder instanceof FindListImageTopAdapter.RecyclerViewHolder) {
            // Any is_top value other than 0 shows the pinned marker. Both branches set visibility
            // because holders are reused across positions.
            if (list.get(position).getIs_top() == 0) {
                holder.ivItemRlImgTop.setVisibility(View.GONE);
            } else {
                holder.ivItemRlImgTop.setVisibility(View.VISIBLE);
            }
            holder.tvItemRlImgTitle.setText(list.get(position).getTitle());
            // Every listener created in this method captures the position passed to this bind and
            // reports that value back.
            holder.llItemRlImgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionMoreInterface != null) {
                        optionMoreInterface.optionMoreClick(v, position);
                    }
                }
            });

            // Appends a fixed query suffix to the avatar URL and circle-crops the image. The load
            // goes through the application context, so Glide does not tie the request to an
            // activity lifecycle. getUserInfo() must be non-null.
            Glide.with(context.getApplicationContext()).load(list.get(position).getUserInfo().getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivItemRlImgHeadPortrait);
            holder.tvItemRlImgHeadTitle.setText(list.get(position).getUserInfo().getUsername());
            holder.tvItemRlImgHeadBody.setText(list.get(position).getUserInfo().getAutograph());
            // The post object is handed to the text view before setContent receives the composed
            // text below.
            holder.tvItemRlImgBody.bind(list.get(position));
            String newString = "";
            // Null and empty content both hide the body view. The text then starts empty, so only
            // a topic prefix, if any, is passed on.
            if (list.get(position).getContent() != null && !list.get(position).getContent().equals("")) {
                holder.tvItemRlImgBody.setVisibility(View.VISIBLE);
                newString = list.get(position).getContent();
            } else {
                holder.tvItemRlImgBody.setVisibility(View.GONE);
                newString = "";
            }
            // Prefix the topic as a self link so the text view makes it clickable
            if (list.get(position).getTopic_content() != null && !list.get(position).getTopic_content().equals("")) {
                newString = "[#" + list.get(position).getTopic_content() + "]()" + newString;
            }
            // Example: content "hello" with topic "walk" gives "[#walk]()hello", which the view
            // shows as a self link for the topic followed by the plain text.
            holder.tvItemRlImgBody.setContent(newString);
            holder.tvItemRlImgBody.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    // Only SELF links, such as the topic prefix built above, reach the text
                    // listener. Other link types match no case and are ignored.
                    switch (type) {
                        case SELF:
                            if (textClickInterface != null) {
                                textClickInterface.textClick(position);
                            }
                            break;
                    }
                }
            });
            // The picture count picks the layout: more than one uses the grid, exactly one uses
            // the single image, and zero hides both. getPics() must not be null.
            if (list.get(position).getPics().size() > 1) {
                holder.mgvItemRlImgGridView.setVisibility(View.VISIBLE);
                holder.ivItemRlImgSingle.setVisibility(View.GONE);
                // Four pictures form a left-aligned 2 by 2 grid. Any other count above one uses
                // three centered columns, so five pictures fill one row of three and a second row
                // of two.
                if (list.get(position).getPics().size() == 4) {
                    holder.mgvItemRlImgGridView.setNumColumns(2);
                    holder.mgvItemRlImgGridView.setGravity(Gravity.LEFT);
                } else {
                    holder.mgvItemRlImgGridView.setNumColumns(3);
                    holder.mgvItemRlImgGridView.setGravity(Gravity.CENTER);
                }
                findListImageGrideViewAdapter = new FindListImageGrideViewAdapter(context, list.get(position).getPics());
                holder.mgvItemRlImgGridView.setAdapter(findListImageGrideViewAdapter);
                holder.mgvItemRlImgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        if (imageClickInterface != null) {
                            // position1 is the tapped cell's index inside the grid, while position
                            // is the row. The listener receives the stored picture URL, without
                            // the display suffix.
                            imageClickInterface.imageClick(view, list.get(position).getPics().get(position1));
                        }
                    }
                });
            } else if (list.get(position).getPics().size() == 1) {
                holder.mgvItemRlImgGridView.setVisibility(View.GONE);
                holder.ivItemRlImgSingle.setVisibility(View.VISIBLE);
                // Shows the only picture center-cropped, with the same query suffix that the
                // avatar uses.
                Glide
                        .with(context.getApplicationContext())
                        .load(list.get(position).getPics().get(0) + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(new RequestOptions().centerCrop())
                        .into(holder.ivItemRlImgSingle);
                holder.ivItemRlImgSingle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickInterface != null) {
                            imageClickInterface.imageClick(v, list.get(position).getPics().get(0));
                        }
                    }
                });
            } else {
                holder.mgvItemRlImgGridView.setVisibility(View.GONE);
                holder.ivItemRlImgSingle.setVisibility(View.GONE);
            }
            String time = "";
            // Compares the first four characters of both strings, which are the year in the
            // yyyy-MM-dd HH:mm:ss form the parse expects. A match drops the year from the output
            // pattern, and a mismatch keeps it.
            if (newDateTime.substring(0, 4).equals(list.get(position).getCreate_time().substring(0, 4))) {
                time = DateUtils.timesReturnString(DateUtils.returnDate(list.get(position).getCreate_time(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm");
            } else {
                time = DateUtils.timesReturnString(DateUtils.returnDate(list.get(position).getCreate_time(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日 HH:mm");
            }
            // A non-empty place is appended after a middle dot. A null or empty place shows the
            // time alone.
            if (list.get(position).getPlace() != null && !list.get(position).getPlace().equals("")) {
                holder.tvItemRlImgTimeAndCity.setText(time + "·" + list.get(position).getPlace());
            } else {
                holder.tvItemRlImgTimeAndCity.setText(time);
            }

            // Only the values 0 and 1 set the icon: 0 shows the normal image and 1 shows the
            // pressed one.
            if (list.get(position).getIs_like() == 0) {
                holder.ivItemRlImgGoodImage.setImageResource(R.mipmap.img_good_normal);
            } else if (list.get(position).getIs_like() == 1) {
                holder.ivItemRlImgGoodImage.setImageResource(R.mipmap.img_good_press);
            }
            holder.llItemRlImgGoodButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickInterface != null) {
                        likeClickInterface.likeClick(v, position);
                    }
                }
            });
            // The count is concatenated with an empty string because setText with an int is read
            // as a string resource id.
            holder.tvItemRlImgGoodNumbers.setText(list.get(position).getLikes_num() + "");
            if (list.get(position).getIs_collect() == 0) {
                holder.ivItemRlImgCollectionImage.setImageResource(R.mipmap.img_collection_heart_normal);
            } else if (list.get(position).getIs_collect() == 1) {
                holder.ivItemRlImgCollectionImage.setImageResource(R.mipmap.img_collection_heart_press);
            }
            holder.llItemRlImgCollectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectionClickInterface != null) {
                        collectionClickInterface.collectionClick(v, position);
                    }
                }
            });
            holder.tvItemRlImgCollectionNumbers.setText(list.get(position).getCollection_num() + "");
            holder.llItemRlImgCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickInterface != null) {
                        commentClickInterface.commentClick(v, position);
                    }
                }
            });
            holder.tvItemRlImgCommentNumbers.setText(list.get(position).getComment_count() + "");
            holder.llItemRlImgImGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imGoClickInterface != null) {
                        imGoClickInterface.imGoClick(v, position);
                    }
                }
            });
            // A tap on the row container goes to buttonInterface, and a tap on the author header
            // goes to userInterface. Each reports the tapped view and the bound position.
            holder. rlItemRlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface!=null){
                        buttonInterface.onclick(view,position);
                    }
                }
            });
            holder.rlItemRlImgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userInterface!=null){
                        userInterface.onclick(view,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter. Its annotated
     * fields are filled by the binding class and must match ids in item_recyclelistview_img.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_rl_img_top)
        ImageView ivItemRlImgTop;
        @BindView(R.id.ll_item_rl_img_top)
        LinearLayout llItemRlImgTop;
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

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Resolves every annotated view in itemView at construction, so all of them are ready
            // before the first onBindViewHolder. A missing id fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives taps on the more-options area, with the tapped view and the row position.
     */
    public interface OptionMoreInterface {
        void optionMoreClick(View view, int position);
    }

    public void setOptionMoreListener(OptionMoreInterface optionMoreInterface) {
        this.optionMoreInterface = optionMoreInterface;
    }

    /**
     * Receives only the row position when the topic link in the body text is tapped.
     */
    public interface TextClickInterface {
        void textClick(int position);
    }

    public void setTextClickInterface(TextClickInterface textClickInterface) {
        this.textClickInterface = textClickInterface;
    }

    /**
     * Receives the tapped view and the picture URL, for single pictures and grid pictures alike.
     */
    public interface ImageClickInterface {
        void imageClick(View view, String imgUrl);
    }

    public void setImageClickInterface(ImageClickInterface imageClickInterface) {
        this.imageClickInterface = imageClickInterface;
    }

    public interface LikeClickInterface {
        void likeClick(View view, int position);
    }

    public void setLikeClickInterface(LikeClickInterface likeClickInterface) {
        this.likeClickInterface = likeClickInterface;
    }

    public interface CollectionClickInterface {
        void collectionClick(View view, int position);
    }

    public void setCollectionClickInterface(CollectionClickInterface collectionClickInterface) {
        this.collectionClickInterface = collectionClickInterface;
    }


    public interface CommentClickInterface {
        void commentClick(View view, int position);
    }

    public void setCommentClickInterface(CommentClickInterface commentClickInterface) {
        this.commentClickInterface = commentClickInterface;
    }


    public interface ImGoClickInterface {
        void imGoClick(View view, int position);
    }

    public void setImGoClickInterface(ImGoClickInterface imGoClickInterface) {
        this.imGoClickInterface = imGoClickInterface;
    }

    /**
     * Receives taps on the whole row container. It is registered through
     * setButtonOnclickItemListener.
     */
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    /**
     * Receives taps on the author header. It is registered through setUserOnclickItemListener.
     */
    public interface UserInterface {
        void onclick(View view, int position);
    }


}
