/*
 * Lists the replies under one comment, each shown as an expandable text line prefixed with the
 * replier's name. Each row is filled from the reply bean at its position. Taps on a row go to
 * OnClickInterface with that position, and expand or collapse taps on the text go to
 * UpdateInterface. The list passed in is kept by reference and read again on every bind.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsPostCommentBean;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageGrideViewAdapter;

import java.util.ArrayList;

public class PostDetailsCommentSecondAdapter extends RecyclerView.Adapter<PostDetailsCommentSecondAdapter.RecyclerViewHolder> {
    private Context context;
    private FindListImageGrideViewAdapter findListImageGrideViewAdapter;
    /**
     * Kept by reference. The first-level adapter may pass a comment's own children list, so
     * changes to that list appear on the next bind.
     */
    private ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> list;

    /**
     * Does not notify, so a refresh is needed before rows reflect the new list.
     */
    public void setLists(ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> list) {
        this.list = list;
    }

    public PostDetailsCommentSecondAdapter(Context context, ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean.ChildrenBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PostDetailsCommentSecondAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_second, parent, false);
        PostDetailsCommentSecondAdapter.RecyclerViewHolder myViewHolder = new PostDetailsCommentSecondAdapter.RecyclerViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PostDetailsCommentSecondAdapter.RecyclerViewHolder holder, int position) {
        if (holder instanceof PostDetailsCommentSecondAdapter.RecyclerViewHolder) {
            // The bean is bound to the view before its content is set, so the text belongs to this
            // reply.
            holder.tvItemCommentSecondContent.bind(list.get(position));
            // A null or empty username falls back to a blank-padded placeholder, so every line
            // keeps the same prefix shape. Example: username Ann with content hi gives [Ann:
            // ]()hi.
            if (!(list.get(position).getUsername() == null || list.get(position).getUsername().equals(""))) {
                // The name sits in the bracket-and-parentheses form with an empty target, followed
                // directly by the reply text.
                holder.tvItemCommentSecondContent.setContent("[" + list.get(position).getUsername() + ": ]()" + list.get(position).getContent());
            } else {
                holder.tvItemCommentSecondContent.setContent("[    : ]()" + list.get(position).getContent());
            }
            // The status type is ignored, so expanding and collapsing produce the same callback.
            holder.tvItemCommentSecondContent.setExpandOrContractClickListener((StatusType statusType) -> {
                if (updateInterface != null) {
//                        点击事件传递给fragment
                    updateInterface.onClic();
                }
            });

            // The position sent is the index into this adapter's list, which the caller maps back
            // to a reply.
            holder.rlItemCommentSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickInterface != null) {
//                        点击事件传递给fragment
                        onClickInterface.onClic(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so binding never reads from it.
        return list == null ? 0 : list.size();
    }

    private OnClickInterface onClickInterface;

    //    向主页传递被点击的位置
    public interface OnClickInterface {
        void onClic(View view, int position);
    }

    //    让主页监听并设置
    public void setOnClickListener(OnClickInterface onClickInterface) {
        // Replaces any earlier listener. With none set, row taps do nothing.
        this.onClickInterface = onClickInterface;
    }

    private UpdateInterface updateInterface;

    public interface UpdateInterface {
        /**
         * Carries no data; it only signals that a line was expanded or collapsed.
         */
        void onClic();
    }

    public void setUpdateListener(UpdateInterface updateInterface) {
        this.updateInterface = updateInterface;
    }

    /**
     * The binding class assigns these fields during ButterKnife.bind, so both ids must exist in
     * the row layout.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_comment_second_content)
        ExpandableTextView tvItemCommentSecondContent;
        @BindView(R.id.rl_item_comment_second)
        RelativeLayout rlItemCommentSecond;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
