/*
 * Shows a RecyclerView in which each row is one inner list of feed entries. Each row gets a month
 * heading from its first entry's create time, a grid with one cover image per entry, and a marker
 * shown when the first entry's is_top is nonzero. The year in newDateTime decides whether the
 * heading also shows the year. setLists, addList and setrDateTime change state without notifying
 * the RecyclerView, so callers refresh it themselves.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.user_video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageGrideViewAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.MyGridView;

import java.util.ArrayList;

public class UserVideoAdapter extends RecyclerView.Adapter<UserVideoAdapter.RecyclerViewHolder>{

    private Context context;
    /**
     * Each inner list becomes one row and must hold at least one entry, since binding reads its
     * element 0.
     */
    private ArrayList<ArrayList<FindListJavaBean.DataBeanX.DataBean>> listDate;
    /**
     * Only its first four characters are read, as a year, so it must be at least four characters
     * long.
     */
    private String newDateTime;
    private FindListImageGrideViewAdapter findListImageGrideViewAdapter;
    private OptionMoreInterface optionMoreInterface;

    public UserVideoAdapter(Context context, ArrayList<ArrayList<FindListJavaBean.DataBeanX.DataBean>> listDate, String newDateTime) {
        this.context = context;
        this.listDate = listDate;
        this.newDateTime = newDateTime;
    }

    public void setLists(ArrayList<ArrayList<FindListJavaBean.DataBeanX.DataBean>> listDate) {
        this.listDate = listDate;
    }

    /**
     * Inserts the whole group as a single row. position must lie between 0 and the current row
     * count.
     */
    public void addList(ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate,int position) {
        this.listDate.add(position,listDate);
    }

    public void setrDateTime(String newDateTime) {
        this.newDateTime = newDateTime;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_users_video, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            String time = "";
            // When both strings start with the same four characters, the heading shows only the
            // month; otherwise it shows year and month. The create time must parse with the
            // pattern yyyy-MM-dd HH:mm:ss.
            if (newDateTime.substring(0, 4).equals(listDate.get(position).get(0).getCreate_time().substring(0, 4))) {
                time = DateUtils.timesReturnString(DateUtils.returnDate(listDate.get(position).get(0).getCreate_time(), "yyyy-MM-dd HH:mm:ss"), "MM月");
            } else {
                time = DateUtils.timesReturnString(DateUtils.returnDate(listDate.get(position).get(0).getCreate_time(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
            }
            holder.tvTime.setText(time);
            //视频封面
            ArrayList<String> covers = new ArrayList<>();
            for (FindListJavaBean.DataBeanX.DataBean item : listDate.get(position)) {
                // An entry with a null or empty pics list adds an empty string, so the grid keeps
                // one cell per entry, in order.
                covers.add(item.getPics() != null && item.getPics().size() > 0 ? item.getPics().get(0) : "");
            }
            // A new grid adapter is built on every bind. The field only keeps the one created
            // last.
            findListImageGrideViewAdapter = new FindListImageGrideViewAdapter(context, covers);
            holder.mgvVideo.setAdapter(findListImageGrideViewAdapter);
            // Only the first entry's is_top decides the marker: 0 hides it, and any other value
            // shows it.
            if (listDate.get(position).get(0).getIs_top() == 0) {
                holder.ivItemTop.setVisibility(View.GONE);
            } else {
                holder.ivItemTop.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return listDate == null ? 0 : listDate.size();
    }

    public void setOptionMoreListener(final OptionMoreInterface listener) {
        this.optionMoreInterface = listener;
    }

    public interface OptionMoreInterface{
        void optionMoreClick(View view, int position);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.mgv_video)
        MyGridView mgvVideo;
        @BindView(R.id.iv_item_top)
        ImageView ivItemTop;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
