/*
 * Drives the photo grid of the post editor: one row for each chosen LocalMedia photo with a delete
 * badge, followed by one upload slot. A position equal to the list size marks that slot, and
 * getItemCount adds the slot only while fewer than nine photos are present. Deletes and uploads
 * are not handled here: they go out through OnDeleteListener and OnUploadListener, and setData
 * refreshes the grid with whatever list the caller passes in.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.ImgUtil;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;

import java.util.List;

/**
 * Description:发布动态是上传图片的adapter
 */
public class ReleaseImgListAdapter extends RecyclerView.Adapter<ReleaseImgListAdapter.MyViewHolder> implements View.OnClickListener {
    private List<LocalMedia> mPhotoList;
    private OnDeleteListener onDeleteListener;
    private OnUploadListener onUploadListener;

    public void setData(List<LocalMedia> photoList) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // setData call or notify call.
        mPhotoList = photoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_img, viewGroup, false));
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {


        // A null list, or the position one past the last photo, binds the upload slot. For
        // example, with 4 photos, positions 0 to 3 show photos and position 4 shows the upload
        // button.
        if (mPhotoList != null && position != mPhotoList.size()) {
            myViewHolder.iv_upload.setVisibility(View.GONE);
            myViewHolder.iv_photo.setVisibility(View.VISIBLE);
            myViewHolder.flDelete.setVisibility(View.VISIBLE);
            myViewHolder.flDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        // Reports the position captured when the row was bound. Rows after a
                        // removed one keep their old index until they are rebound.
                        onDeleteListener.OnDelete(position);
                    }
                }
            });

            //非添加图片状态
            MyGlide.PictureGlide(ImgUtil.imgUrl(position,mPhotoList), myViewHolder.iv_photo);

            myViewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else {

            myViewHolder.iv_photo.setVisibility(View.GONE);
            myViewHolder.flDelete.setVisibility(View.GONE);
            myViewHolder.iv_upload.setVisibility(View.VISIBLE);
            // The adapter itself is the click listener here, and its onClick reacts only to the
            // iv_upload id.
            myViewHolder.iv_upload.setOnClickListener(this);
        }

    }



    @Override
    public int getItemCount() {
        // the extra slot is the upload button, hidden once nine photos are chosen
        if (ListUtils.isEntry(mPhotoList))
            return 1;
        else if (mPhotoList.size() == 9)
            return mPhotoList.size();
        else return mPhotoList.size() + 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                if (onUploadListener != null) {
                    onUploadListener.OnUpload();
                }
                break;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_photo;
        ImageView iv_upload;
        FrameLayout flDelete;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            flDelete = (FrameLayout) itemView.findViewById(R.id.flDelete);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            iv_upload = (ImageView) itemView.findViewById(R.id.iv_upload);
        }
    }

    /**
     * 用于回调点击事件
     */

    public interface OnDeleteListener {
        void OnDelete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnUploadListener {
        void OnUpload();
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

}
