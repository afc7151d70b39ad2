/*
 * Lets the user report someone. It loads the report reasons for the incoming type, lets the user
 * pick a reason, write text and attach images, then submits. Submit takes one of two paths: with
 * no images, reqToReport runs at once with empty evidence; with images, the upload view model runs
 * first and its fileUrl result reaches toReport as a comma-joined string. Both view models are
 * created in doBusiness, while the click handlers set in initView use them, so clicks must come
 * after doBusiness. On success a toast is shown and the screen closes.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.upload.FileUploadViewModel;
import com.pelvobex.friend.sincerely.friend.utils.PictureFileUtil;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.ReleaseImgListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.ReportListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报：参数 id 被举报人，type 举报类型，type_id 被举报内容的ID
 */
public class ReportActivity extends ChatBaseActivity {

    /**
     * Id of the reported user, read from the "id" extra and passed as the first argument of
     * reqToReport.
     */
    private String id;
    /**
     * Report type from the "type" extra. It is used both to load the reason list and as the last
     * argument of reqToReport.
     */
    private String type;
    private EditText etContent;
    private ReportModel reportModel;
    private FileUploadViewModel fileUploadViewModel;
    private ReportListAdapter mReportListAdapter = new ReportListAdapter();
    private ReleaseImgListAdapter mReleaseImgListAdapter = new ReleaseImgListAdapter();
    /**
     * Images chosen so far, in pick order. The image adapter is given this whole list again after
     * each add or delete.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("举报");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        etContent = findViewById(R.id.etContent);

        RecyclerView rvReason = findViewById(R.id.rvReason);
        rvReason.setLayoutManager(new LinearLayoutManager(this));
        rvReason.setAdapter(mReportListAdapter);

        RecyclerView rvImage = findViewById(R.id.rvImage);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.setAdapter(mReleaseImgListAdapter);
        // Each pick appends to selectList, so images build up across pick sessions instead of
        // replacing earlier ones.
        mReleaseImgListAdapter.setOnUploadListener(() -> PictureFileUtil.openPic(this, (requestCode, resultCode, data) -> {
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            mReleaseImgListAdapter.setData(selectList);
        }, false));
        mReleaseImgListAdapter.setOnDeleteListener(position -> {
            selectList.remove(position);
            mReleaseImgListAdapter.setData(selectList);
        });

        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            // A reason must be selected because toReport reads its reportReasonId without a null
            // check.
            if (mReportListAdapter.getReportTypeBean() == null) {
                ToastUtils.show("请选择举报原因");
            } else if (selectList.isEmpty()) {
                toReport("");
            } else {
                // Uploads the images. The report is sent later from the fileUrl observer set in
                // doBusiness, not here.
                fileUploadViewModel.reqSaveImage(selectList, 0, this, null);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        reportModel = VMProvider.create(this, ReportModel.class);
        reportModel.reportReasonList.observe(this, bean -> mReportListAdapter.setNewData(bean.getData()));
        reportModel.report.observe(this, o -> {
            ToastUtils.show("举报成功");
            finish();
        });
        // Fetches the reason list for this type; the results arrive through reportReasonList.
        reportModel.reqReport(type);

        fileUploadViewModel = VMProvider.create(this, FileUploadViewModel.class);
        // Joins the uploaded URLs with commas, e.g. ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg", and
        // sends that as evidence.
        fileUploadViewModel.fileUrl.observe(this, list -> toReport(TextUtils.join(",", list)));
    }

    private void toReport(String evidence) {
        // A missing "type_id" extra is sent as an empty string rather than null.
        String typeId = getIntent().getStringExtra("type_id");
        reportModel.reqToReport(id, String.valueOf(mReportListAdapter.getReportTypeBean().getReportReasonId()),
                etContent.getText().toString(), evidence, typeId == null ? "" : typeId, type);
    }
}
