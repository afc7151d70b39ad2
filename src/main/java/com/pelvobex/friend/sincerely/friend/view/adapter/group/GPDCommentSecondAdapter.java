/*
 * Renders the replies under one first-level comment, one ChildrenBean per row. Each row shows the
 * replier's name and the reply text in an ExpandableTextView, forwards row taps with the row
 * position through OnClickInterface, and reports expand or collapse taps through UpdateInterface.
 * GPDCommentFirstAdapter creates a new instance on each bind of a comment row and listens on
 * OnClickInterface.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsPostCommentBean;

import java.util.ArrayList;

public class GPDCommentSecondAdapter extends RecyclerView.Adapter<GPDCommentSecondAdapter.RecyclerViewHolder> {

    //数据源
    private ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> list;
    //上下文对象
    private Context context;
    /**
     * Receives the row position of a tapped reply; while it is null, taps do nothing.
     */
    private OnClickInterface onClickInterface;
    /**
     * 自定义单击事件
     */
    private UpdateInterface updateInterface;

    public GPDCommentSecondAdapter(Context context, ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> list) {
        this.context = context;
        // The list is kept as passed: GPDCommentFirstAdapter passes either a two-element list of
        // the first replies or the bean's full children list.
        this.list = list;
    }

    /**
     * 设置列表数据
     *
     * @param datas 数据
     */
    public void setLists(ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> datas) {
        // Replaces the reference without notifying the RecyclerView.
        list = null;
        list = datas;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_second, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        if (holder instanceof RecyclerViewHolder) {
            holder.tvItemCommentSecondContent.bind(list.get(position));

            Log.e("list", "**********************************************");
            Log.e("list", "___________________CommentSecondFraagment");
            Log.e("list", "___________________二级评论");
            Log.e("list", "getUsername=:" + list.get(position).getUsername());
            Log.e("list", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            // An empty or null username is replaced by four spaces, so the prefix keeps the same
            // bracket form.
            if (list.get(position).getUsername()==null || list.get(position).getUsername().equals("")){
                holder.tvItemCommentSecondContent.setContent("[" + "    " + ": ]()" +
                        list.get(position).getContent()
                );
            }else {
                // The name and colon go in square brackets followed by empty parentheses, a
                // link-style markup, ahead of the content; name A and content hi give "[A: ]()hi".
                holder.tvItemCommentSecondContent.setContent("[" + list.get(position).getUsername() + ": ]()" +
                        list.get(position).getContent()
                );
            }
            // The StatusType argument is ignored, so expanding and collapsing raise the same
            // callback.
            holder.tvItemCommentSecondContent.setExpandOrContractClickListener((StatusType type) -> {
                if (updateInterface != null) {
                    updateInterface.onClic();
                }
            });
            // position is the index in this adapter's list, which GPDCommentFirstAdapter maps back
            // to the same index in the bean's children.
            holder.rlItemCommentSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickInterface != null) {
                        onClickInterface.onClic(view, position);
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
        // A null list yields zero rows.
        return null == list ? 0 : list.size();
    }

    /**
     * 创建ViewHolder
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so the generated binding class in this package can assign it.
         */
        @BindView(R.id.tv_item_comment_second_content)
        ExpandableTextView tvItemCommentSecondContent;
        @BindView(R.id.rl_item_comment_second)
        RelativeLayout rlItemCommentSecond;


        public RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    public interface OnClickInterface {
        void onClic(View view, int position);
    }

    //设置更新监听
    public void setUpdateListener(UpdateInterface updateInterface) {
        this.updateInterface = updateInterface;
    }

    //自定义监听接口
    public interface UpdateInterface {
        void onClic();
    }

}
