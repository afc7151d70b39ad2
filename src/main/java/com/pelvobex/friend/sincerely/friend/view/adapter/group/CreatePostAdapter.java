/*
 * Shows a post being composed as a list of CreatPostItemBean blocks in a RecyclerView: type 1
 * items become editable text rows, every other type becomes an image row with a delete icon. The
 * adapter works on the caller's own list reference and writes typed text back into it only when an
 * EditText loses focus, so the list holds the latest text only once focus has left the field.
 * Focus gain and delete clicks are passed to listeners, and the adapter deletes no item itself.
 * move() reorders the list in place and notifies RecyclerView.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.CreatPostItemBean;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;

import java.util.ArrayList;

public class CreatePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. getItemCount treats null as empty, but binding and
     * getItemViewType expect a non-null list.
     */
    private ArrayList<CreatPostItemBean> list;
    private InsterInterface insterInterface;
    /**
     * Called when a text row gains focus, with the position captured at bind time.
     */
    private UpdateInterface updateInterface;

    public void setInsterListener(InsterInterface insterInterface) {

        this.insterInterface = insterInterface;

    }

    public void setUpdateListener(UpdateInterface updateInterface) {

        this.updateInterface = updateInterface;
    }

    /**
     * Keeps the caller's list, so edits made here are visible to the caller and the reverse.
     */
    public CreatePostAdapter(Context context, ArrayList<CreatPostItemBean> lists) {
        this.context = context;
        this.list = lists;
    }

    public ArrayList<CreatPostItemBean> getlist() {

        return list;
    }

    /**
     * Replaces the reference without notifying, so RecyclerView shows the new list only after the
     * caller calls a notify method.
     */
    public void setLists(ArrayList<CreatPostItemBean> lists) {
        this.list = lists;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a viewType other than 1 or 2; getItemViewType returns nothing else.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {

            case 1:

                // attachToRoot is false because RecyclerView adds the row itself; parent is still
                // passed so the layout params are resolved.
                view = LayoutInflater.from(context).inflate(R.layout.item_group_post_creat_details_text, parent, false);

                viewHolder = new oneView(view);

                break;

            case 2:

                view = LayoutInflater.from(context).inflate(R.layout.item_group_post_creat_details_image, parent, false);

                viewHolder = new twoView(view);

                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof oneView) {

            final oneView oneView = (oneView) holder;

            // Null or empty content clears the field explicitly, otherwise a recycled row would
            // still show the previous item's text.
            if (list.get(position).getContent() == null || list.get(position).getContent().equals("")) {

                oneView.etItemGroupPostCreateContent.setText(null);
            } else {
                oneView.etItemGroupPostCreateContent.setText(list.get(position).getContent());
            }


            // A new listener is set on every bind, replacing the one from the row's earlier item.
            oneView.etItemGroupPostCreateContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // On focus gain the position captured at bind time is reported; the save
                    // on focus loss reads the row's current position.
                    if (hasFocus) {

                        //此处为得到焦点时的处理内容
                        Log.e("http", "**********************************************");
                        Log.e("http", "**********************************************");
                        Log.e("http", "___________________此处为得到焦点时的处理内容");
                        Log.e("http", "___________________此处为得到焦点时的处理内容");
                        Log.e("http", "//////////////////////////////////////////////");
                        Log.e("http", "//////////////////////////////////////////////");

                        if (updateInterface != null) {
                            updateInterface.onClic(v, position);

                        }

                    } else {
                        // 此处为失去焦点时的处理内容
                        Log.e("http", "**********************************************");
                        Log.e("http", "**********************************************");
                        Log.e("http", "___________________此处为失去焦点时的处理内容");
                        Log.e("http", "___________________此处为失去焦点时的处理内容");
                        Log.e("http", "//////////////////////////////////////////////");
                        Log.e("http", "//////////////////////////////////////////////");

                        //实时存储Edittext内容

                        int pos = oneView.getAdapterPosition();
                        // NO_POSITION means the row was removed or is pending layout; list.get
                        // with it would throw.
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        CreatPostItemBean creatPostItemBean = list.get(pos);
                        // The type is set back to 1 so the item keeps being shown as a text row.
                        creatPostItemBean.setType(1);
                        creatPostItemBean.setContent(oneView.etItemGroupPostCreateContent.getText().toString());

                        list.set(pos, creatPostItemBean);


                    }
                }
            });


        } else if (holder instanceof twoView) {

            final twoView twoView = (twoView) holder;

            //图层样式
            Glide.with(context.getApplicationContext())
                    .load(list.get(position).getContent() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 10))))
                    .into(twoView.ivItemGroupPostCreateImage);

            // The delete listener only reports the row's current position; removing the item and notifying
            // the adapter are left to the listener.
            twoView.ivItemGroupPostCreateVoteDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read at click time rather than using the bound position, because rows moved
                    // or removed since binding shift the index.
                    int pos = twoView.getAdapterPosition();
                    if (deleteInterface != null && pos != RecyclerView.NO_POSITION) {

                        deleteInterface.onClic(pos);

                    }

                }
            });


        }
    }


    /**
     * Moves an item and tells RecyclerView. Example with a list of 5: move(1, 4) removes index 1,
     * then inserts at 4, so the item ends at toPosition as notifyItemMoved reports.
     */
    public void move(int fromPosition, int toPosition) {

        CreatPostItemBean temp = list.remove(fromPosition);
        list.add(toPosition, temp);

        // Only the list order and the move animation change, and the rows are not rebound, so
        // positions captured in earlier binds can be out of date. Both positions must be valid
        // indexes: for a list of 5, toPosition can be at most 4.
        notifyItemMoved(fromPosition, toPosition);

    }

    @Override
    public int getItemViewType(int position) {

        // Only 1 gives a text row; 2, 3, 4 or any other value gives an image row, which matches
        // the two cases onCreateViewHolder handles.
        if (list.get(position).getType() == 1) {

            return 1;

        } else {

            return 2;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * While unset, delete clicks do nothing.
     */
    private DeleteInterface deleteInterface;

    public void setDeleteListener(DeleteInterface deleteInterface) {

        this.deleteInterface = deleteInterface;
    }

    /**
     * Receives the row's position at the moment of the click.
     */
    public interface DeleteInterface {

        void onClic(int pos);
    }

    public interface InsterInterface {
        void onClic(View v, int pos);
    }

    /**
     * Receives the focused EditText and the bind-time position of its row.
     */
    public interface UpdateInterface {
        void onClic(View v, int pos);
    }

    /**
     * 类型:1
     */
    public class oneView extends RecyclerView.ViewHolder {
        /**
         * Filled in by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.et_item_group_post_create_content)
        EditText etItemGroupPostCreateContent;

        public oneView(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 类型:2
     */
    public class twoView extends RecyclerView.ViewHolder {

        /**
         * Target of the Glide image load in onBindViewHolder.
         */
        @BindView(R.id.iv_item_group_post_create_image)
        ImageView ivItemGroupPostCreateImage;
        /**
         * Its click reports the row's position to deleteInterface.
         */
        @BindView(R.id.iv_item_group_post_create_vote_delete)
        ImageView ivItemGroupPostCreateVoteDelete;

        public twoView(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 类型:3
     */
    public class threeView extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind; the same delete icon id is also used by twoView's layout.
         */
        @BindView(R.id.tv_item_group_post_create_vote)
        TextView tvItemGroupPostCreateVote;
        @BindView(R.id.iv_item_group_post_create_vote_delete)
        ImageView ivItemGroupPostCreateVoteDelete;

        public threeView(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 类型:4
     */
    public class fourView extends RecyclerView.ViewHolder {

        public fourView(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
