/*
 * Post editor for text with up to nine images or a single video, plus an optional topic and place
 * chosen on other screens. Media picked through ImgUtil arrives in the compression callback, which
 * enforces the image-or-video rule on mPhotoList. Publishing runs release: with no media it posts
 * right away; otherwise it collects local paths, adds a generated cover for a video, and uploads
 * them. The fileUrl result then calls releaseWith, which sends either the image or the video
 * request. A successful post returns RESULT_OK and closes the screen, and topic and place come
 * back through onActivityResult.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.dialog.ReleaseButtomDialog;
import com.pelvobex.friend.sincerely.friend.upload.FileUploadViewModel;
import com.pelvobex.friend.sincerely.friend.utils.ImageCompression;
import com.pelvobex.friend.sincerely.friend.utils.ImgUtil;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.ReleaseImgListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ReleaseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 发布动态：文字、图片或视频、话题、位置
 */
public class ReleaseImgActivity extends ChatBaseActivity {
    /**
     * Request codes for the location and topic screens, matched in onActivityResult.
     */
    private static final int REQUEST_LOCATION = 101;
    private static final int REQUEST_TOPIC = 102;

    private EditText etContent;
    private TextView tvTopic;
    private TextView tvPlace;
    private ReleaseImgListAdapter mReleaseImgListAdapter;
    /**
     * Source list for the media grid. The adapter is given this same list, so changes here only
     * need notifyDataSetChanged.
     */
    private final List<LocalMedia> mPhotoList = new ArrayList<>();
    private ReleaseModel releaseModel;
    private FileUploadViewModel fileUploadViewModel;
    /**
     * An empty string means no topic or place has been chosen, and it is sent as is.
     */
    private String topicId = "";
    private String topicTitle = "";
    private String place = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_release_img;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("发布动态");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.toolbar_right_text).setOnClickListener(v -> release());
        etContent = findViewById(R.id.etContent);
        tvTopic = findViewById(R.id.tvTopic);
        tvPlace = findViewById(R.id.tvPlace);
        // The current topic id and title are passed in so the topic screen receives the existing
        // choice.
        tvTopic.setOnClickListener(v -> ARouter.getInstance().build("/main/TopicList")
                .withString("topicid", topicId).withString("title", topicTitle)
                .navigation(this, REQUEST_TOPIC));
        tvPlace.setOnClickListener(v -> ARouter.getInstance().build("/main/ReleaseLocation")
                .withInt("isScreenShot", 0)
                .navigation(this, REQUEST_LOCATION));

        RecyclerView rvImage = findViewById(R.id.rvImage);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mReleaseImgListAdapter = new ReleaseImgListAdapter();
        rvImage.setAdapter(mReleaseImgListAdapter);
        mReleaseImgListAdapter.setData(mPhotoList);
        mReleaseImgListAdapter.setOnDeleteListener(position -> {
            mPhotoList.remove(position);
            mReleaseImgListAdapter.notifyDataSetChanged();
        });
        // The image picker is limited to 9 minus the items already held, so with 4 images it
        // allows 5 more.
        mReleaseImgListAdapter.setOnUploadListener(() -> new ReleaseButtomDialog.Builder(this)
                .setText1("图片")
                .setText2("视频")
                .setText1Listener(() -> ImgUtil.openImg(this, compression, 9 - mPhotoList.size()))
                .setText2Listener(() -> ImgUtil.openVideo(this, compression))
                .show());

        releaseModel = VMProvider.create(this, ReleaseModel.class);
        releaseModel.release.observe(this, o -> {
            ToastUtils.show("发布成功");
            setResult(Activity.RESULT_OK);
            finish();
        });
        fileUploadViewModel = VMProvider.create(this, FileUploadViewModel.class);
        fileUploadViewModel.fileUrl.observe(this, this::releaseWith);
    }

    /**
     * 选好的图片加入列表；选了视频时只保留这一个视频
     */
    private final ImageCompression compression = (list, type) -> {
        // Switching kinds replaces the list: a new video clears existing images, and new images
        // clear an existing video. list.get(0) requires the picker to deliver at least one item.
        if (isVideo() || PictureMimeType.isHasVideo(list.get(0).getMimeType())) {
            mPhotoList.clear();
        }
        mPhotoList.addAll(list);
        // Trims from the end to keep at most nine items, so with 7 held and 4 added the last 2 are
        // dropped.
        while (mPhotoList.size() > 9) {
            mPhotoList.remove(mPhotoList.size() - 1);
        }
        mReleaseImgListAdapter.notifyDataSetChanged();
    };

    private boolean isVideo() {
        // The first item decides the kind, since the callback keeps a video alone in the list.
        // isEntry is checked before get(0) is reached.
        return !ListUtils.isEntry(mPhotoList) && PictureMimeType.isHasVideo(mPhotoList.get(0).getMimeType());
    }

    @Override
    public void doBusiness(Context ctx) {
    }

    private void release() {
        // Only blank text combined with isEntry on the media list is rejected, so text alone or
        // media alone passes.
        if (TextUtils.isEmpty(etContent.getText().toString().trim()) && ListUtils.isEntry(mPhotoList)) {
            ToastUtils.show("请输入内容");
            return;
        }
        // Posts immediately with no keys and skips the upload.
        if (ListUtils.isEntry(mPhotoList)) {
            releaseWith(Collections.emptyList());
            return;
        }
        LinkedList<String> paths = new LinkedList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            // ImgUtil.imgUrl supplies the path uploaded for item i.
            paths.add(ImgUtil.imgUrl(i, mPhotoList));
        }
        if (isVideo()) {
            // The cover path is appended after the video, so the list is video then cover. When no
            // frame can be saved, only the video is uploaded.
            String cover = videoCover(paths.get(0));
            if (cover != null) {
                paths.add(cover);
            }
        }
        // Publishing continues in releaseWith when fileUrl posts the uploaded keys.
        fileUploadViewModel.reqSaveImage(paths, 0, this, null);
    }

    /**
     * 上传完成后发布；视频动态的第一个地址是视频，其后是封面
     */
    private void releaseWith(List<String> keys) {
        // The content sent is not trimmed, unlike the text in the emptiness check in release.
        String content = etContent.getText().toString();
        // isVideo is evaluated again here against the current list.
        if (isVideo()) {
            // Without a cover key an empty string is sent. keys.get(0) requires at least one key.
            String cover = keys.size() > 1 ? keys.get(1) : "";
            releaseModel.reqReleaseVideo("", content, place, "", "", "", cover, keys.get(0), "", "");
        } else {
            // A topic is sent only for image posts, as a one-element list or an empty list.
            List<String> topicIds = new ArrayList<>();
            if (!TextUtils.isEmpty(topicId)) {
                topicIds.add(topicId);
            }
            // Image keys are joined with "|", so ["a.jpg", "b.jpg"] becomes "a.jpg|b.jpg" and an
            // empty list becomes "".
            releaseModel.reqRelease("", content, topicIds, place, "", "", "", TextUtils.join("|", keys), "", "", "");
        }
    }

    /**
     * 取视频第一帧存为封面图片
     */
    private String videoCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The timestamp prefix gives each cover a distinct name in the cache directory.
        File file = new File(getCacheDir(), System.currentTimeMillis() + "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            retriever.release();
            // The frame is saved as JPEG at quality 80. The method returns null when no frame
            // comes back or compression fails, and release then uploads without a cover.
            return frame != null && frame.compress(Bitmap.CompressFormat.JPEG, 80, out) ? file.getPath() : null;
        } catch (Exception e) {
            // Any failure opening the file or reading the video yields null instead of
            // propagating.
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result, or one without data, leaves the current topic and place unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TOPIC) {
            topicId = data.getStringExtra("topicid");
            topicTitle = data.getStringExtra("title");
            // The title is shown with a leading "#", so "travel" displays as "#travel".
            tvTopic.setText("#" + topicTitle);
        } else if (requestCode == REQUEST_LOCATION) {
            place = data.getStringExtra("place");
            tvPlace.setText(place);
        }
    }
}
