/*
 * Shows the groups found under a tab as RecyclerView rows: a rounded cover, the group name, an
 * introduction and a join label whose look depends on membership. Data is a list held by
 * reference. setLists replaces it; addList extends it, first creating a list if none is held.
 * Neither call refreshes the view. Row taps go to the OptionMoreInterface listener. Taps on the
 * join label go to the JoinGroupInterface listener, but only for groups neither joined nor
 * pending. Both pass the row position.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.GroupListByLabelsBean;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;

import java.util.ArrayList;

public class GroupDiscoverListByTabAdapter extends RecyclerView.Adapter<GroupDiscoverListByTabAdapter.RecyclerViewHolder> {
    private Context context;//上下文
    /**
     * Held by reference; a null list shows no rows.
     */
    private ArrayList<GroupListByLabelsBean.DataBeanX.DataBean> dateList;
    private OptionMoreInterface optionMoreInterface;
    private JoinGroupInterface joinGroupInterface;

    public GroupDiscoverListByTabAdapter(Context mContext, ArrayList<GroupListByLabelsBean.DataBeanX.DataBean> dateList) {
        this.context = mContext;
        this.dateList = dateList;

    }

    public void setLists(ArrayList<GroupListByLabelsBean.DataBeanX.DataBean> dateList) {
        // Replaces the list without notifying the adapter; callers must refresh the RecyclerView
        // afterwards.
        this.dateList = dateList;
    }

    //添加数据
    public void addList(ArrayList<GroupListByLabelsBean.DataBeanX.DataBean> addList) {
        // A null current list is treated as empty.
        if (dateList == null) {
            dateList = new ArrayList<>();
        }
        // addList itself must not be null, or addAll throws NullPointerException.
        dateList.addAll(addList);
    }

    //创建View并交给holder
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_discover_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    //通过Holder获取当前的数据，并且传递给View
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            // The cover gets the image-processing query (progressive JPEG, quality 30) and a
            // center-crop with a 4 dp corner radius, converted to pixels by DisplayUtil.dip2px.
            // The application context ties the request to the app's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(dateList.get(position).getCover_url() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 4))))
                    .into(holder.ivItemGroupDiscoverCover);
            holder.tvItemGroupDiscoverName.setText(dateList.get(position).getName());
            // Prefixes "简介：" (Introduction:). If getIntroduction returns null, string
            // concatenation shows the word null after the prefix.
            holder.tvItemGroupDiscoverIntroduce.setText("简介：" + dateList.get(position).getIntroduction());

            // member_status selects the join label. Status 1 shows "已加入" (joined) and status 2
            // shows "待同意" (awaiting approval), both grey on a light background with no listener.
            // Any other value, such as 0, shows "加入" (join) in white on blue with a join listener.
            // Every branch sets background, text colour and text, so a recycled row keeps nothing
            // from its last group.
            if (dateList.get(position).getMember_status() == 1) {
                holder.tvItemGroupDiscoverAdd.setBackgroundResource(R.drawable.fillet_rectangle_f4f7f9_33);
                holder.tvItemGroupDiscoverAdd.setTextColor(context.getResources().getColor(R.color.color_666666));
                holder.tvItemGroupDiscoverAdd.setText("已加入");
                //复用的holder可能还带着加入按钮的监听
                holder.tvItemGroupDiscoverAdd.setOnClickListener(null);
            } else if (dateList.get(position).getMember_status() == 2) {
                holder.tvItemGroupDiscoverAdd.setBackgroundResource(R.drawable.fillet_rectangle_f4f7f9_33);
                holder.tvItemGroupDiscoverAdd.setTextColor(context.getResources().getColor(R.color.color_666666));
                holder.tvItemGroupDiscoverAdd.setText("待同意");
                holder.tvItemGroupDiscoverAdd.setOnClickListener(null);
            } else {
                holder.tvItemGroupDiscoverAdd.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_33);
                holder.tvItemGroupDiscoverAdd.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                holder.tvItemGroupDiscoverAdd.setText("加入");

                // Passes the position captured in this bind to the join callback.
                holder.tvItemGroupDiscoverAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (joinGroupInterface != null) {
                            joinGroupInterface.joinGroupClick(v, position);
                        }
                    }
                });
            }

            // Set on every bind, whatever the membership status.
            holder.item.setOnClickListener(new View.OnClickListener() {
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
        // A null list yields zero rows.
        return dateList == null ? 0 : dateList.size();
    }

    /**
     * The IDs of these fields must match the lookups in the binding class.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.tv_item_group_discover_add)
        TextView tvItemGroupDiscoverAdd;
        @BindView(R.id.tv_item_group_discover_introduce)
        TextView tvItemGroupDiscoverIntroduce;
        @BindView(R.id.iv_item_group_discover_cover)
        ImageView ivItemGroupDiscoverCover;
        @BindView(R.id.tv_item_group_discover_name)
        TextView tvItemGroupDiscoverName;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //第一步定义接口
    public interface OptionMoreInterface {
        /**
         * Row tap callback that receives the view and the position from the bind.
         */
        void optionMoreClick(View view, int i);
    }

    //第②步 定义设置方法
    public void setOptionMoreListener(OptionMoreInterface optionMoreInterface) {
        // Null turns row taps off; the field is read at click time.
        this.optionMoreInterface = optionMoreInterface;
    }

    //第一步定义接口
    public interface JoinGroupInterface {
        /**
         * Called only from rows whose member_status is neither 1 nor 2.
         */
        void joinGroupClick(View view, int i);
    }

    //第②步 定义设置方法
    public void setJoinGroupListener(JoinGroupInterface joinGroupInterface) {
        // Read at click time, so setting it after rows are bound still takes effect.
        this.joinGroupInterface = joinGroupInterface;
    }
}
