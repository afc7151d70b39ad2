/*
 * Shows a list of group label names, one row per entry of the supplied list, and marks a single
 * row by showing its line view. The caller gives the list and the marked index at construction and
 * can replace either later with setLists and setNumber. onCreateViewHolder inflates each row, and
 * its holder binds the views with ButterKnife. onBindViewHolder fills the name, sets the line and
 * forwards taps to the OptionMoreInterface set through setOptionMoreListener.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.GroupLabelsBean;

import java.util.ArrayList;

public class GroupDiscoverTabAdapter extends RecyclerView.Adapter<GroupDiscoverTabAdapter.RecyclerViewHolder> {

    /**
     * Held by reference, not copied; getItemCount treats null as an empty list.
     */
    private ArrayList<GroupLabelsBean.DataBean> dateList;

    private Context context;

    /**
     * Index of the marked row; a value outside 0 to size minus 1 matches no row, so no line is
     * shown.
     */
    private int numbers;
    private OptionMoreInterface optionMoreInterface;

    public GroupDiscoverTabAdapter (Context ctx, ArrayList<GroupLabelsBean.DataBean> list,int number)
    {
        context  = ctx;
        dateList = list;
        numbers = number;
    }
    /**
     * Only swaps the reference, so the caller must notify the adapter before the rows redraw.
     */
    public void  setLists(ArrayList<GroupLabelsBean.DataBean> list) {
        dateList  = list;
    }

    /**
     * Rows already bound keep their old line state until they are bound again.
     */
    public void setNumber(int number)
    {
        numbers = number;
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_discover_category, viewGroup,false);
        return new RecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder  instanceof RecyclerViewHolder) {
            // Both branches set visibility because a recycled holder keeps the state of the row it
            // showed before; with numbers 2, only the row at index 2 shows the line.
            if (numbers ==position) {
                holder.ivItemGroupDiscoverCategoryLine.setVisibility(View.VISIBLE);
            } else {
                holder.ivItemGroupDiscoverCategoryLine.setVisibility(View.GONE);
            }
            holder.tvItemGroupDiscoverCategoryName.setText(dateList.get(position).getName());
            // The listener field is read when the tap happens, so a listener set after binding
            // still gets taps; the position passed is the one captured at bind time.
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
        // A null list yields 0 rows, so onBindViewHolder never runs and never reads the list.
        return dateList==null ?0:dateList.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.tv_item_group_discover_category_name)
        TextView tvItemGroupDiscoverCategoryName;
        @BindView(R.id.iv_item_group_discover_category_line)
        View ivItemGroupDiscoverCategoryLine;




        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; they must be set before
            // onBindViewHolder touches them.
            ButterKnife.bind(this,itemView);

        }
    }



    public void setOptionMoreListener(OptionMoreInterface listener) {
        optionMoreInterface = listener;
    }

    /**
     * Receives the tapped row view and its bind-time position, which the caller maps back to its
     * own list.
     */
    public interface OptionMoreInterface {
        void optionMoreClick(View view, int position);
    }
}
