/*
 * Shows a RecyclerView of blacklist entries, one row per entry with the blocked user's avatar,
 * username and autograph text, and forwards taps to two optional listeners. The list is held by
 * reference: setLists swaps it and addList appends to it. Neither calls a notify method, so
 * callers must refresh the RecyclerView themselves. onBindViewHolder reads the entry at the row's
 * position and wires the row to ItemInterface and rlItemOut to OutInterface, each with that
 * position.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.BlacklistBean;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;

import java.util.ArrayList;

public class BlacklistAdapter extends RecyclerView.Adapter<BlacklistAdapter.RecyclerViewHolder> {

    private Context context;
    private ArrayList<BlacklistBean.DataBeanX.DataBean> dateList;
    private OutInterface outInterface;
    private ItemInterface itemInterface;

    public void setItemListener(final ItemInterface listener) {
        this.itemInterface = listener;
    }

    public void setOutListener(final OutInterface listener) {
        this.outInterface = listener;
    }

    public BlacklistAdapter(Context context, ArrayList<BlacklistBean.DataBeanX.DataBean> dateList) {
        this.context = context;
        this.dateList = dateList;
    }

    /**
     * Replaces the list reference outright. getItemCount then reports the new size, and null
     * yields zero rows.
     */
    public void setLists(ArrayList<BlacklistBean.DataBeanX.DataBean> dateList) {
        this.dateList = dateList;
    }

    /**
     * Appends the argument's elements to the current list. The current list must be non-null here.
     */
    public void addList(ArrayList<BlacklistBean.DataBeanX.DataBean> dateList) {
        this.dateList.addAll(dateList);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_blacklist, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            // Glide is given the application context, so the request follows the application's
            // lifecycle rather than an activity's. The avatar is center-cropped with corners
            // rounded by 4 dp, converted to pixels by DisplayUtil.dip2px.
            Glide.with(context.getApplicationContext())
                    .load(dateList.get(position).getBlackUserInfo().getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 4.0F))))
                    .into(holder.ivItemImage);
            holder.tvItemName.setText(dateList.get(position).getBlackUserInfo().getUsername());
            holder.tvItemContent.setText(dateList.get(position).getBlackUserInfo().getAutograph());
            holder.rlItemOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (outInterface != null) {
                        // position is the value captured at bind time. If rows move without being
                        // rebound, both listeners keep reporting the old index.
                        outInterface.outClick(v, position);
                    }
                }
            });
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemInterface != null) {
                        itemInterface.itemClick(v, position);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return dateList == null ? 0 : dateList.size();
    }

    public interface ItemInterface {
        void itemClick(View view, int position);
    }

    public interface OutInterface {
        void outClick(View view, int position);
    }


    /**
     * Holds one row's container, avatar, name, content and rlItemOut views, filled by
     * ButterKnife.bind through the generated binding class.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.iv_item_image)
        ImageView ivItemImage;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_content)
        TextView tvItemContent;
        @BindView(R.id.rl_item_out)
        RelativeLayout rlItemOut;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
