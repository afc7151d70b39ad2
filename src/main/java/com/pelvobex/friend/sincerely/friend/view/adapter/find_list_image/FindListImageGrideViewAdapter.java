/*
 * Supplies a grid view with thumbnail images taken from a list of URL strings. Each cell inflates
 * one layout and keeps its ImageView in a holder stored as the view's tag. Glide then loads the
 * URL with an OSS query appended and draws it center-cropped with rounded corners of 10 dp.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;

import java.util.ArrayList;

public class FindListImageGrideViewAdapter extends BaseAdapter {

    Context context;

    /**
     * Held by reference rather than copied, so later edits to this list show after the adapter is
     * notified.
     */
    ArrayList<String> grideViewImageList;

    public FindListImageGrideViewAdapter(Context context, ArrayList<String> grideViewImageList) {
        this.context = context;
        this.grideViewImageList = grideViewImageList;
    }

    @Override
    public int getCount() {
        // A null list makes this throw.
        return grideViewImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return grideViewImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindListImageGrideViewAdapter.ViewHolder holder;
        // Recycled views reuse the holder from their tag, which skips inflation and the view
        // lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid_view, parent, false);
            holder = new FindListImageGrideViewAdapter.ViewHolder();
            holder.BankLogo = convertView.findViewById(R.id.iv_item_grid_view);
            convertView.setTag(holder);
        } else {
            holder = (FindListImageGrideViewAdapter.ViewHolder) convertView.getTag();
        }
        // OSS processing: convert to progressive low-quality JPEG for thumbnails
        Glide.with(context)
                .load(grideViewImageList.get(position)+"?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(context, 10))))
                .into(holder.BankLogo);
        return convertView;
    }

    class ViewHolder {
        ImageView BankLogo;
    }
}
