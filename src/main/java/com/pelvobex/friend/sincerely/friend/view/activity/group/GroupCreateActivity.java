/*
 * Screen for applying to create a channel. On start it loads the category list from the server
 * into a horizontal list, and a tap records the chosen position. Tapping the cover opens the
 * system image picker; the chosen file is uploaded to OSS on a background thread and its URL
 * becomes coverUrl. Submit checks category, name and cover in that order and then sends a signed
 * create request. Server replies come back through fillDate, keyed by tag.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.GroupLabelsBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.FileUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupDiscoverTabAdapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 创建频道：选分类、填名称和简介、上传封面
 */
public class GroupCreateActivity extends MyBaseActivity implements MvpAssembly {

    private LinearLayout llTitleBarBack;
    private TextView tvTitleBar;
    private RecyclerView rlGroupCreateLabel;
    private EditText etGroupCreateName;
    private EditText etGroupCreateIntroduction;
    private ImageView ivGroupCreateCover;
    private TextView tvGroupCreateSubmit;

    /**
     * Issues the HTTP calls and reports back through this activity's MvpAssembly methods.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Rebuilt for each request; as a TreeMap it yields its keys in sorted order for the sign
     * string.
     */
    private Map<String, String> map;
    /**
     * Read once in onCreate from the "orderstation" file and sent with every request.
     */
    private String token;
    private GroupDiscoverTabAdapter groupDiscoverTabAdapter;
    /**
     * Null until the groupLabels reply arrives; groupCreate indexes it by number.
     */
    public ArrayList<GroupLabelsBean.DataBean> labelList;
    /**
     * 选中的分类位置，-1 为未选
     */
    private int number = -1;
    /**
     * An empty value means no cover has been uploaded; it is set only after an upload succeeds,
     * and the submit check relies on that.
     */
    private String coverUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create_info);
        llTitleBarBack = findViewById(R.id.ll_title_bar_back);
        tvTitleBar = findViewById(R.id.tv_title_bar);
        rlGroupCreateLabel = findViewById(R.id.rl_group_create_label);
        etGroupCreateName = findViewById(R.id.et_group_create_name);
        etGroupCreateIntroduction = findViewById(R.id.et_group_create_introduction);
        ivGroupCreateCover = findViewById(R.id.iv_group_create_cover);
        tvGroupCreateSubmit = findViewById(R.id.tv_group_create_submit);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        token = sharePreUtils.getString("token", "");
        tvTitleBar.setText("创建频道");
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // init runs last so every view above is already bound when its listeners are attached.
        init();
    }

    public void init() {
        // labelList is still null at this point; the adapter gets the real list later through
        // setLists in fillDate.
        groupDiscoverTabAdapter = new GroupDiscoverTabAdapter(this, labelList, number);
        rlGroupCreateLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlGroupCreateLabel.setAdapter(groupDiscoverTabAdapter);
        groupDiscoverTabAdapter.setOptionMoreListener(new GroupDiscoverTabAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                // The selection lives only in number; setNumber followed by a full refresh redraws
                // the highlight.
                number = position;
                groupDiscoverTabAdapter.setNumber(number);
                groupDiscoverTabAdapter.notifyDataSetChanged();
            }
        });
        ivGroupCreateCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // 1024 is the request code that onActivityResult checks for.
                startActivityForResult(intent, 1024);
            }
        });
        tvGroupCreateSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order category, name, cover and stop at the first failure;
                // the introduction may be left empty.
                if (number < 0) {
                    Toast.makeText(GroupCreateActivity.this, "请选择频道分类", Toast.LENGTH_SHORT).show();
                } else if (etGroupCreateName.getText().toString().trim().equals("")) {
                    Toast.makeText(GroupCreateActivity.this, "请输入频道名称", Toast.LENGTH_SHORT).show();
                } else if (coverUrl.equals("")) {
                    Toast.makeText(GroupCreateActivity.this, "请上传频道封面", Toast.LENGTH_SHORT).show();
                } else {
                    groupCreate();
                }
            }
        });
        initLabels();
    }

    /**
     * 频道分类
     */
    private void initLabels() {
        // Its reply arrives in fillDate under the tag groupLabels.
        mvpHttpPresenter.groupLabels(token, new HttpParams(), "groupLabels");
    }

    /**
     * 创建频道
     */
    private void groupCreate() {
        HttpParams httpParams = new HttpParams();
        // number is set only by tapping a loaded label and submit rejects -1, so this index is
        // within the list.
        String labelId = labelList.get(number).getId() + "";
        String name = etGroupCreateName.getText().toString().trim();
        String introduction = etGroupCreateIntroduction.getText().toString().trim();
        httpParams.put("label_id", labelId);
        httpParams.put("name", name);
        httpParams.put("introduction", introduction);
        httpParams.put("cover_url", coverUrl);
        String timestamp = utils.getTimestamp();
        map = new TreeMap<>();
        map.put("label_id", labelId);
        map.put("name", name);
        map.put("introduction", introduction);
        map.put("cover_url", coverUrl);
        String sign = "";
        // The TreeMap orders its keys cover_url, introduction, label_id, name, so cover c, intro
        // i, label 7 and name n give "c#i#7#n#", each value followed by #.
        for (String key : map.keySet()) {
            sign = sign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        // timestamp is sent as its own field and is also passed to getSignZhuHuaLiang together
        // with the joined values.
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
        mvpHttpPresenter.groupCreate(token, httpParams, "groupCreate");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent is ignored, and coverUrl keeps its current value.
        if (requestCode == 1024 && resultCode == RESULT_OK && data != null) {
            String path = FileUtil.getFilePathByUri(this, data.getData());
            // The object name is the stored phone, then the current time in whole seconds, then a
            // fixed suffix; phone 13800000000 at 1234567 ms gives
            // "138000000001234group_cover.png", and a missing phone leaves only the time and the
            // suffix.
            String objectName = sharePreUtils.getString("phone", "") + System.currentTimeMillis() / 1000 + "group_cover.png";
            showProgressDialog();
            // putObject blocks on network I/O, so it runs off the main thread, and every UI change
            // goes back through runOnUiThread.
            new Thread(() -> {
                try {
                    MyApplication.getInstance().mOss.putObject(new PutObjectRequest("truefriend-res", "user_android/" + objectName, path));
                    runOnUiThread(() -> {
                        // coverUrl changes only on success, so a failed upload keeps submit
                        // blocked.
                        coverUrl = "https://files.example/user_android/" + objectName;
                        Glide.with(this)
                                .load(path)
                                .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(this, 4))))
                                .into(ivGroupCreateCover);
                        // The progress dialog is closed on both the success path and the failure
                        // path.
                        cancelDialog();
                    });
                } catch (ClientException | ServiceException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        Toast.makeText(this, "封面上传失败，请重试", Toast.LENGTH_SHORT).show();
                        cancelDialog();
                    });
                }
            }).start();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String msg, String tag) {
    }

    @Override
    public void showErrorMsg(String msg, String tag) {
        // Only the exact message 登录失效 logs the user out: the login flag is cleared, every activity
        // in the task is finished and the login route is opened.
        if (msg.equals("登录失效")) {
            Toast.makeText(this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object date, String tag) {
        // These tags match the ones passed to the presenter in initLabels and groupCreate.
        if (tag.equals("groupLabels")) {
            labelList = ((GroupLabelsBean) date).getData();
            groupDiscoverTabAdapter.setLists(labelList);
            groupDiscoverTabAdapter.notifyDataSetChanged();
        } else if (tag.equals("groupCreate")) {
            Toast.makeText(this, "频道申请创建成功！", Toast.LENGTH_SHORT).show();
            // The screen closes only after the server confirms the creation.
            finish();
        }
    }
}
