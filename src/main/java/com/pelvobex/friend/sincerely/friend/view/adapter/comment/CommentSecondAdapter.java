/*
 * Shows second-level comment replies in a RecyclerView, inflating one item_comment_second row per
 * list entry. Each bound row shows the sender's username as a markdown-style link in front of the
 * reply text, inside an expandable text view. Expanding or collapsing that text calls the update
 * listener, and tapping the row calls the click listener with the row's position. Both listeners
 * are optional and are checked for null before use.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.comment;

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
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.CommentSecondBean;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageGrideViewAdapter;

import java.util.ArrayList;

public class CommentSecondAdapter extends RecyclerView.Adapter<CommentSecondAdapter.RecyclerViewHolder> {

    private Context context;

    /**
     * Rows to show; this may be null, which getItemCount treats as an empty list.
     */
    private ArrayList<CommentSecondBean.DataBeanX.DataBean> list;
    private OnClickInterface onClickInterface;
    private UpdateInterface updateInterface;
    private FindListImageGrideViewAdapter findListImageGrideViewAdapter;

    public CommentSecondAdapter(Context context, ArrayList<CommentSecondBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView.
     */
    public void setLists(ArrayList<CommentSecondBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_second, viewGroup, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            holder.tvItemCommentSecondContent.bind(list.get(position));
            // 主要要注意的就是，TextView的内容使用markdown的格式，格式为 [文字]()
            if (list.get(position).getFromUserInfo().getUsername() != null &&
                    !list.get(position).getFromUserInfo().getUsername().equals("")) {
                // A username u1 with content hi gives "[u1: ]()hi", so the name becomes the link
                // text in front of the reply.
                holder.tvItemCommentSecondContent.setContent("[" + list.get(position).getFromUserInfo().getUsername() + ": ]()" +
                        list.get(position).getContent());
            } else {
                // A null or empty username gets a link of four spaces in its place, so every row
                // still starts with a link.
                holder.tvItemCommentSecondContent.setContent("[    : ]()" + list.get(position).getContent());
            }
            // The expand or collapse type passed in is ignored, and any toggle simply calls onClic
            // on the update listener.
            holder.tvItemCommentSecondContent.setExpandOrContractClickListener(type -> {
                if (updateInterface != null) {
                    updateInterface.onClic();
                }
            });

            holder.rlItemCommentSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickInterface != null) {
                        // position is the value captured when this row was bound, not a value
                        // looked up at click time.
                        onClickInterface.onClic(v, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_comment_second_content)
        ExpandableTextView tvItemCommentSecondContent;
        @BindView(R.id.rl_item_comment_second)
        RelativeLayout rlItemCommentSecond;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the two @BindView fields through the matching ViewBinding class, so they are
            // set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Receives the tapped row view and its adapter position; it is registered with
     * setOnClickListener.
     */
    public interface OnClickInterface {
        public void onClic(View view, int position);
    }

    public void setOnClickListener(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }


    /**
     * Called with no arguments whenever a row's text expands or collapses; it is registered with
     * setUpdateListener.
     */
    public interface UpdateInterface {
        public void onClic();
    }

    public void setUpdateListener(UpdateInterface updateInterface) {
        this.updateInterface = updateInterface;
    }
}
