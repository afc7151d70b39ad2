/*
 * Lists visited groups in compact rows that show a cover, a shortened name and a count badge. Rows
 * come from a caller-owned list that is set at construction, replaced by setLists or extended by
 * addList, and the caller must notify the adapter after each change. onCreateViewHolder inflates a
 * row whose holder binds its views with ButterKnife. onBindViewHolder loads the cover with Glide,
 * trims the name, decides whether the badge shows and what it says, and forwards taps with their
 * position to the OptionMoreInterface set through setOptionMoreListener.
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
import com.pelvobex.friend.sincerely.friend.bean.MyVisitedBean;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;

import java.util.ArrayList;

public class MyVisitedAdapter extends RecyclerView.Adapter<MyVisitedAdapter.RecyclerViewHolder> {

    /**
     * Not copied; addList appends into the caller's own list.
     */
    private ArrayList<MyVisitedBean.DataBeanX.DataBean> dateList;

    private Context context;
    private OptionMoreInterface optionMoreInterface;

    public MyVisitedAdapter (Context ctx, ArrayList<MyVisitedBean.DataBeanX.DataBean> list)
    {
        context  = ctx;
        dateList = list;
    }
    /**
     * Replaces the reference only; the caller must notify the adapter before rows refresh.
     */
    public void  setLists(ArrayList<MyVisitedBean.DataBeanX.DataBean> list) {
        dateList  = list;
    }

    /**
     * Appends in place, so a non-null list is required, and no notification is sent.
     */
    public void addList(ArrayList<MyVisitedBean.DataBeanX.DataBean> list) {
        dateList.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_often_list, viewGroup,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder  instanceof RecyclerViewHolder) {
            // Loads through the application context with a query asking for an interlaced JPEG at
            // quality 30, center-cropped with corners rounded by 4 dp converted to pixels.
            Glide.with(context.getApplicationContext()).load(dateList.get(position).getCover_url()+"?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 4)))).into(holder.ivItemGroupOftenCover);
            // Names of 5 or more characters are cut to their first 4 plus an ellipsis, so
            // "Photography" shows as "Phot..."; names of 4 characters or fewer show unchanged.
            if (dateList.get(position).getName().length() >4) {
                holder.tvItemGroupOftenName.setText(dateList.get(position).getName().substring(0,4) + "...");
            } else {
                holder.tvItemGroupOftenName.setText(dateList.get(position).getName());
            }
            // Only a positive count shows the badge: 7 shows "7", 100 shows "99+" and 0 hides it.
            if (dateList.get(position).getCount() > 0) {
                holder.tvItemGroupOftenNumber.setVisibility(View.VISIBLE);
                // Caps the badge text at "99+", so a count of 99 still shows "99" and 100 is the
                // first to show the cap.
                if (dateList.get(position).getCount()>99) {
                    holder.tvItemGroupOftenNumber.setText("99+");
                } else {
                    holder.tvItemGroupOftenNumber.setText(dateList.get(position).getCount() + "");
                }
            } else {
                // INVISIBLE keeps the badge's space in the layout, so rows with and without a
                // count line up. Setting visibility in both branches also resets recycled rows.
                holder.tvItemGroupOftenNumber.setVisibility(View.INVISIBLE);

            }
            // The listener is looked up when the tap happens and receives the position captured at
            // bind time.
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
        // A null list gives 0 rows, so binding never reads it.
        return dateList==null ?0:dateList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.iv_item_group_often_cover)
        ImageView ivItemGroupOftenCover;
        @BindView(R.id.tv_item_group_often_name)
        TextView tvItemGroupOftenName;
        @BindView(R.id.tv_item_group_often_number)
        TextView tvItemGroupOftenNumber;


        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields, which onBindViewHolder needs before it runs.
            ButterKnife.bind(this,itemView);

        }
    }

    public void setOptionMoreListener(MyVisitedAdapter.OptionMoreInterface listener) {
        optionMoreInterface = listener;
    }

    /**
     * Gives the tapped row view and its position in the adapter's list.
     */
    public interface OptionMoreInterface {
        void optionMoreClick(View view, int position);
    }
}
