/*
 * Wish publishing screen where the user picks topics from a server-loaded grid, writes text,
 * attaches images and chooses public or self-only visibility. Text is required. With no images,
 * release runs at once with an empty list; otherwise the images go through FileUploadViewModel,
 * and its fileUrl result triggers release. A successful releaseLiveData shows a toast and closes
 * the screen. selectList is the single source for the image grid, and both picks and deletions
 * edit it and then push the whole list back to ReleaseImgListAdapter.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.dialog.ReleaseButtomDialog;
import com.pelvobex.friend.sincerely.friend.upload.FileUploadViewModel;
import com.pelvobex.friend.sincerely.friend.utils.PictureFileUtil;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.DesireTitleListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.ReleaseImgListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 许愿：选主题（最多两个）、写内容、配图、选择可见范围后发布
 */
public class EstablishDesireActivity extends ChatBaseActivity {
    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar_right_text)
    TextView toolbar_right_text;
    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Loads the topic list and submits the wish. It is created in doBusiness.
     */
    private DesireModel desireModel;
    private FileUploadViewModel fileUploadViewModel;
    private DesireTitleListAdapter mDesireTitleListAdapter = new DesireTitleListAdapter();
    private ReleaseImgListAdapter mReleaseImgListAdapter = new ReleaseImgListAdapter();
    /**
     * Local media chosen so far, in display order. The whole list is handed to the uploader when
     * publishing.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 可见范围：0 公开，1 仅自己可见
     */
    private String visibility = "0";

    @Override
    public int bindLayout() {
        return R.layout.activity_establish_desire;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        toolbarCenterText.setText("许愿");
        // The label matches the default visibility "0".
        toolbar_right_text.setText("公开");
        // The topic grid shows four cells per row and the image grid three.
        rvTitle.setLayoutManager(new GridLayoutManager(this, 4));
        rvTitle.setAdapter(mDesireTitleListAdapter);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.setAdapter(mReleaseImgListAdapter);
        // Picker results are appended to selectList, so several picks accumulate, and the grid is
        // then refreshed from the whole list.
        mReleaseImgListAdapter.setOnUploadListener(() -> PictureFileUtil.openPic(this, (requestCode, resultCode, data) -> {
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            mReleaseImgListAdapter.setData(selectList);
        }, false));
        mReleaseImgListAdapter.setOnDeleteListener(position -> {
            // The position comes from the image adapter, so it indexes selectList directly, and
            // removing an item shifts the later items down by one.
            selectList.remove(position);
            mReleaseImgListAdapter.setData(selectList);
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        desireModel = VMProvider.create(this, DesireModel.class);
        desireModel.desireTitleList.observe(this, list -> mDesireTitleListAdapter.setNewData(list));
        desireModel.releaseLiveData.observe(this, o -> {
            ToastUtils.show("许愿成功");
            finish();
        });
        // The topic list is requested once here, and publishing later only reads the adapter's
        // current selection.
        desireModel.reqWishSubjectList();

        fileUploadViewModel = VMProvider.create(this, FileUploadViewModel.class);
        // When an upload completes, release runs with whatever URL list the uploader posts.
        fileUploadViewModel.fileUrl.observe(this, this::release);
    }

    private void release(List<String> pictures) {
        // The content is trimmed again here. The value from getInterestsBin fills both topic
        // arguments, followed by visibility and two empty strings.
        desireModel.reqReleaseDesire(etContent.getText().toString().trim(), pictures,
                mDesireTitleListAdapter.getInterestsBin(), mDesireTitleListAdapter.getInterestsBin(), visibility, "", "");
    }

    @OnClick({R.id.toolbar_iv_back, R.id.clEstablishDesire, R.id.toolbar_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_back:
                finish();
                break;
            case R.id.toolbar_iv_right:
                // Bottom sheet with two choices, each of which sets visibility and the toolbar
                // label together so the two stay in step.
                new ReleaseButtomDialog.Builder(this)
                        .setText1("公开").setText2("仅自己可见")
                        .setText1Listener(() -> {
                            visibility = "0";
                            toolbar_right_text.setText("公开");
                        })
                        .setText2Listener(() -> {
                            visibility = "1";
                            toolbar_right_text.setText("仅自己可见");
                        }).show();
                break;
            case R.id.clEstablishDesire:
                // Whitespace-only text counts as empty, so "  " is rejected with a toast and
                // nothing is sent.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.show("请输入心愿内容");
                } else if (selectList.isEmpty()) {
                    release(new ArrayList<>());
                } else {
                    // Uploads every selected image, and release runs only when fileUrl posts the
                    // resulting URLs.
                    fileUploadViewModel.reqSaveImage(selectList, 0, this, null);
                }
                break;
        }
    }
}
