/*
 * Lists groups with a cover image, name and introduction in each row. Taps report the group's id
 * rather than the row position. Rows come from a list the caller owns. It is set in the
 * constructor, replaced by setLists or appended to by addList, and the caller must notify the
 * adapter after each change. onCreateViewHolder inflates a row whose holder binds its views with
 * ButterKnife. onBindViewHolder loads the cover with Glide and fills the texts. The tap listener
 * and a second JoinGroupInterface listener are each stored by their own setter.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.UserGroupBean;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;

import java.util.ArrayList;

public class GroupUserJoinAdapter extends RecyclerView.Adapter<GroupUserJoinAdapter.RecyclerViewHolder> {

    /**
     * Held by reference; addList changes this same object, which the caller also holds.
     */
    private ArrayList<UserGroupBean.DataBeanX.DataBean> dateList;

    private Context context;
    private OptionMoreInterface optionMoreInterface;
    /**
     * Stored by setJoinGroupListener; onBindViewHolder does not read it.
     */
    private JoinGroupInterface joinGroupInterface;



    public GroupUserJoinAdapter(Context ctx, ArrayList<UserGroupBean.DataBeanX.DataBean> list)
    {
        context  = ctx;
        dateList = list;
    }


    /**
     * Swaps the reference only; the caller must notify the adapter to redraw.
     */
    public void  setLists(ArrayList<UserGroupBean.DataBeanX.DataBean> list) {
        dateList  = list;
    }

    /**
     * Appends in place, so the list must be non-null; new rows appear only after the caller
     * notifies the adapter.
     */
    public void addList(ArrayList<UserGroupBean.DataBeanX.DataBean> list) {
        dateList.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_user_jion, viewGroup,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder  instanceof RecyclerViewHolder) {
            // Uses the application context for Glide and appends a query asking for an interlaced
            // JPEG at quality 30. Corners are rounded by 4 dp converted to pixels after the
            // center-crop.
            Glide.with(context.getApplicationContext()).load(dateList.get(position).getCover_url()+"?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 4)))).into(holder.ivItemGroupUserJoinCover);
            // Both texts are set on every bind so recycled rows drop the previous group's values.
            holder.tvItemGroupUserName.setText(dateList.get(position).getName());
            holder.tvItemGroupUserContent.setText(dateList.get(position).getIntroduction());
            // The id is read at tap time using the position captured at bind, so it comes from
            // whatever entry sits at that index then.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionMoreInterface != null) {
                        // Unlike the other adapters, this sends the group's id.
                        optionMoreInterface.optionMoreClick(view, dateList.get(position).getId());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so binding never indexes it.
        return dateList==null ?0:dateList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;

        @BindView(R.id.iv_item_group_user_join_cover)
        ImageView ivItemGroupUserJoinCover;

        @BindView(R.id.tv_item_group_user_name)
        TextView tvItemGroupUserName;

        @BindView(R.id.tv_item_group_user_content)
        TextView tvItemGroupUserContent;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the four annotated fields before any bind call reads them.
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOptionMoreListener(GroupUserJoinAdapter.OptionMoreInterface listener) {
        optionMoreInterface = listener;
    }

    /**
     * The int is a group id taken from the data, not a row index.
     */
    public interface OptionMoreInterface {
        void optionMoreClick(View view, int groupId);
    }

    public void setJoinGroupListener(GroupUserJoinAdapter.JoinGroupInterface listener) {
        joinGroupInterface = listener;
    }

    /**
     * Takes a view and a position; no code shown here calls it.
     */
    public interface JoinGroupInterface {
        void joinGroupClick(View view, int position);
    }


}
