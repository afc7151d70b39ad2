/*
 * Lists a group's posts in a RecyclerView; each row shows a rounded cover image, a round author
 * avatar, the post title, the author name and the time. Data comes from a list held by reference,
 * which setLists replaces and addList extends; neither call refreshes the view. Taps on the author
 * header go to the UserInterface listener, and taps on the rest of the row go to the
 * OptionMoreInterface listener, each with the row position. If the matching listener is missing,
 * the tap does nothing.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsPostBean;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;

import java.util.ArrayList;

public class GroupDetailsPostAdapter extends RecyclerView.Adapter<GroupDetailsPostAdapter.RecyclerViewHolder> {
    private Context context;//上下文
    /**
     * The caller's list, held by reference; null shows as an empty list.
     */
    private ArrayList<GroupDetailsPostBean.DataBeanX.DataBean> dateList;
    private String newDateTime;
    private OptionMoreInterface optionMoreInterface;
    private UserInterface userInterface;

    /**
     * Sets the receiver of author-header taps; null turns them off. The field is read at click
     * time.
     */
    public void setUserOnclickItemListener(UserInterface userInterface) {
        this.userInterface = userInterface;
    }

    public GroupDetailsPostAdapter(Context mContext, ArrayList<GroupDetailsPostBean.DataBeanX.DataBean> dateList, String newDateTime) {
        this.context = mContext;
        this.dateList = dateList;
        this.newDateTime = newDateTime;
    }

    public void setLists(ArrayList<GroupDetailsPostBean.DataBeanX.DataBean> dateList) {
        this.dateList = dateList;
    }

    //添加数据
    public void addList(ArrayList<GroupDetailsPostBean.DataBeanX.DataBean> addList) {
        // Appends into the same list object the caller passed. Throws NullPointerException when no
        // list is held.
        dateList.addAll(addList);
    }

    //创建View并交给holder
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_details_post_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    //通过Holder获取当前的数据，并且传递给View
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            // The cover URL gets the image-processing query (progressive JPEG, quality 30). The
            // image is center-cropped with a 4 dp corner radius, converted to pixels by
            // DisplayUtil.dip2px.
            Glide.with(context.getApplicationContext())
                    .load(dateList.get(position).getImg_url() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 4))))
                    .into(holder.ivItemGroupDetailsPostCover);

            // The avatar uses the same quality query but a circle crop. Both loads use the
            // application context, so they follow the app's lifecycle rather than a screen's.
            Glide.with(context.getApplicationContext())
                    .load(dateList.get(position).getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.ivItemGroupDetailsPostHeadPortrait);

            holder.tvItemGroupDetailsPostName.setText(dateList.get(position).getTitle());
            holder.tvItemGroupDetailsPostCreateName.setText(dateList.get(position).getUsername());
            // The time is shown exactly as the bean returns it; no formatting happens here.
            holder.tvItemGroupDetailsPostCreateTime.setText(dateList.get(position).getTime());

            // Each bind installs fresh listeners over the recycled row's old ones, capturing this
            // bind's position.
            holder.llItemGroupDetailsPostHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userInterface != null) {
                        userInterface.onclick(v, position);
                    }
                }
            });

            // The header has its own click listener, so a tap on it reaches only userInterface,
            // not this row listener.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionMoreInterface != null) {
                        optionMoreInterface.optionMoreClick(v, position);
                    }
                }
            });
        }
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dateList == null ? 0 : dateList.size();
    }

    /**
     * The field IDs here must match the lookups in the binding class; renaming a field means
     * updating the binding too.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_item_group_details_post_name)
        TextView tvItemGroupDetailsPostName;
        @BindView(R.id.iv_item_group_details_post_head_portrait)
        ImageView ivItemGroupDetailsPostHeadPortrait;
        @BindView(R.id.tv_item_group_details_post_create_name)
        TextView tvItemGroupDetailsPostCreateName;
        @BindView(R.id.ll_item_group_details_post_head)
        LinearLayout llItemGroupDetailsPostHead;
        @BindView(R.id.tv_item_group_details_post_create_time)
        TextView tvItemGroupDetailsPostCreateTime;
        @BindView(R.id.iv_item_group_details_post_cover)
        ImageView ivItemGroupDetailsPostCover;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //第一步定义接口
    public interface OptionMoreInterface {
        /**
         * Gets the tapped row view and the position from the bind.
         */
        void optionMoreClick(View view, int i);
    }

    //第②步 定义设置方法
    public void setOptionMoreListener(OptionMoreInterface optionMoreInterface) {
        // Null disables row taps; the field is read at click time.
        this.optionMoreInterface = optionMoreInterface;
    }

    //第一步定义接口
    public interface UserInterface {
        /**
         * Fired for taps on the author header; it is set through setUserOnclickItemListener.
         */
        void onclick(View view, int i);
    }

}
