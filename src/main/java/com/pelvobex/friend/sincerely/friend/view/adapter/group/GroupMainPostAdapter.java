/*
 * Lists posts with a cover image, title, name and time in each row, backed by a list the caller
 * owns. Data comes in through the constructor, setLists, which replaces the list, or addList,
 * which appends to the same list. The caller must notify the adapter after each of these.
 * onCreateViewHolder inflates a row whose holder binds its views with ButterKnife.
 * onBindViewHolder loads the cover with Glide, fills the texts and forwards taps to the
 * OptionMoreInterface set through setOptionMoreListener.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.GroupMainLatestPostBean;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;

import java.util.ArrayList;

public class GroupMainPostAdapter extends RecyclerView.Adapter<GroupMainPostAdapter.RecyclerViewHolder> {

    /**
     * Not copied, so addList appends into the caller's own list object.
     */
    private ArrayList<GroupMainLatestPostBean.DataBeanX.DataBean> dateList;

    private Context context;

    private String newDateTime ;
    private OptionMoreInterface optionMoreInterface;

    public GroupMainPostAdapter(Context ctx, ArrayList<GroupMainLatestPostBean.DataBeanX.DataBean> list,String dateTime)
    {
        context  = ctx;
        dateList = list;
        newDateTime  = dateTime;
    }

    /**
     * Only replaces the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setLists(ArrayList<GroupMainLatestPostBean.DataBeanX.DataBean> list) {
        dateList  = list;
    }

    /**
     * Needs a non-null list already in place, since it appends in place; no change notification is
     * sent.
     */
    public void addList(ArrayList<GroupMainLatestPostBean.DataBeanX.DataBean> list) {
        dateList.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_main_post_list, viewGroup,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder  instanceof RecyclerViewHolder) {
            // Loads through the application context, so the request follows the app's lifecycle
            // and not the screen's. The appended query asks for an interlaced JPEG at quality 30.
            // The transform center-crops the image and rounds its corners with a radius of 4 dp
            // converted to pixels.
            Glide.with(context.getApplicationContext()).load(dateList.get(position).getCover_url()+"?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 4)))).into(holder.ivGroupMainPostCover);
            // Every text is set on each bind, so a recycled row never shows the values of a
            // previous post.
            holder.tvItemGroupMainPostTitle.setText((dateList.get(position).getTitle()));
            holder.tvItemGroupMainPostName.setText((dateList.get(position).getName()));
            holder.tvItemGroupMainPostTime.setText((dateList.get(position).getTime()));

            // The listener is read at tap time and gets the position captured when this row was
            // bound.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionMoreInterface != null) {
                        optionMoreInterface.optionMoreClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the binding code that indexes dateList never runs.
        return dateList==null ?0:dateList.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout item;

        @BindView(R.id.iv_group_main_post_cover)
        ImageView ivGroupMainPostCover;
        @BindView(R.id.tv_item_group_main_post_title)
        TextView tvItemGroupMainPostTitle;
        @BindView(R.id.tv_item_group_main_post_name)
        TextView tvItemGroupMainPostName;
        @BindView(R.id.tv_item_group_main_post_time)
        TextView tvItemGroupMainPostTime;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields before onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);

        }
    }

    public void setOptionMoreListener(GroupMainPostAdapter.OptionMoreInterface listener) {
        optionMoreInterface = listener;
    }

    /**
     * Gives the tapped row view and its position in dateList.
     */
    public interface OptionMoreInterface {
        void optionMoreClick(View view, int position);
    }

}
