/*
 * Shows a group's members in a RecyclerView, one row per member with a round avatar, name,
 * signature line and a follow/unfollow label. Rows are read from the public list, which setLists
 * replaces and addList appends to. Neither call notifies the RecyclerView, so callers must refresh
 * it themselves. A tap on the follow label or on the whole row goes, with the row position, to the
 * listener set through setFollowClickListener or setItemClickListener. If no listener is set, the
 * tap is ignored.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsMemberBean;

import java.util.ArrayList;

public class GroupDetailsMemberAdapter extends RecyclerView.Adapter<GroupDetailsMemberAdapter.RecyclerViewHolder> {
    private Context context;//上下文
    /**
     * Public and kept by reference: the caller's list object is used as is, so changes made
     * through it show up at the next bind.
     */
    public ArrayList<GroupDetailsMemberBean.DataBeanX.DataBean> list;
    private FragmentManager manager;
    private FollowClickInterface followClickInterface;
    private ItemClickInterface itemClickInterface;

    public GroupDetailsMemberAdapter(Context mContext, ArrayList<GroupDetailsMemberBean.DataBeanX.DataBean> dateList) {
        this.context = mContext;
        this.list = dateList;

        this.manager = manager;
    }

    /**
     * A null list here gives an item count of zero rather than a crash in getItemCount.
     */
    public void setLists(ArrayList<GroupDetailsMemberBean.DataBeanX.DataBean> dateList) {
        this.list = dateList;
    }

    //添加数据
    public void addList(ArrayList<GroupDetailsMemberBean.DataBeanX.DataBean> addList) {
        // Appends into the held list object, so the caller's own list grows too. If no list is
        // held (null from the constructor or setLists), this throws NullPointerException.
        list.addAll(addList);
    }

    //创建View并交给holder
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. Passing parent keeps
        // the layout params declared in the item XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_details_member_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    //通过Holder获取当前的数据，并且传递给View
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            // Loads through the application context, so the request follows the app's lifecycle
            // rather than a screen's. A query appended to the URL asks the image server for a
            // progressive JPEG at quality 30, and the result is cropped to a circle.
            Glide.with(context.getApplicationContext())
                    .load(list.get(position).getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.ivGroupDetailsMemberHead);
            holder.tvGroupDetailsMemberName.setText(list.get(position).getUsername());
            holder.tvGroupDetailsMemberSynopsis.setText(list.get(position).getAutograph());

            // is_follow 0 shows "关注" (follow); any other value, e.g. 1, shows "取消关注" (unfollow).
            // Both branches set the text, so a recycled row never keeps the previous member's
            // label.
            if (list.get(position).getIs_follow() == 0) {
                holder.tvGroupDetailsMemberFollow.setText("关注");
            } else {
                holder.tvGroupDetailsMemberFollow.setText("取消关注");
            }

            // Each bind installs a new listener over the one from the row's previous bind. It
            // reports the position captured in this bind, which the receiver uses as an index into
            // list.
            holder.tvGroupDetailsMemberFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (followClickInterface != null) {
                        followClickInterface.followClic(v, position);
                    }
                }
            });

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickInterface != null) {
                        itemClickInterface.itemClic(v, position);
                    }
                }
            });
        }
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views. ButterKnife fills the annotated fields from itemView during
     * construction, using the same IDs the binding class looks up.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.iv_group_details_member_head)
        ImageView ivGroupDetailsMemberHead;
        @BindView(R.id.tv_group_details_member_name)
        TextView tvGroupDetailsMemberName;
        @BindView(R.id.tv_group_details_member_synopsis)
        TextView tvGroupDetailsMemberSynopsis;
        @BindView(R.id.tv_group_details_member_follow)
        TextView tvGroupDetailsMemberFollow;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //第一步定义接口
    public interface FollowClickInterface {
        /**
         * Receives the tapped follow label and the row position from the bind.
         */
        void followClic(View view, int i);
    }

    //第②步 定义设置方法
    public void setFollowClickListener(FollowClickInterface followClickInterface) {
        // Passing null disables follow taps. The field is read on each click, so a listener set
        // after binding still takes effect.
        this.followClickInterface = followClickInterface;
    }

    //第一步定义接口
    public interface ItemClickInterface {
        /**
         * Same shape as the follow callback, fired for a tap anywhere on the row.
         */
        void itemClic(View view, int i);
    }

    //第②步 定义设置方法
    public void setItemClickListener(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }
}
