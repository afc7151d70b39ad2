/*
 * Runs a screen for writing a post in a group: a title field plus an ordered list of text and
 * image blocks kept in dateList and shown by CreatePostAdapter. Adding an image checks
 * permissions, offers camera or album, uploads the chosen file with the OSS client's blocking
 * putObject on a background thread, then appends an image block followed by an empty text block.
 * Publishing serializes the blocks to JSON, signs the sorted parameter values with a timestamp and
 * sends them through MvpHttpPresenter under the tag "publishPost". The presenter reports back
 * through the MvpAssembly callbacks, and fillDate closes the screen once that tag succeeds.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.CreatPostItemBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.FileUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.CreatePostAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements MvpAssembly so the presenter can drive the loading dialog and deliver errors and
 * results here, each tagged with the request name.
 */
public class GroupPostCreateActivity extends MyBaseActivity implements MvpAssembly {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_content_list)
    RecyclerView rlContentList;
    /**
     * Built with this activity as its view, so every network result comes back through
     * showLoading, hideLoading, errorMsg, showErrorMsg or fillDate.
     */
    private MvpHttpPresenter mvpHttpPresenter;

    /**
     * Passed unchanged as the first argument of publishPost.
     */
    private String token;
    /**
     * Read from the "group_id" intent extra, with 0 when the extra is absent, and sent both as a
     * plain parameter and inside the signed map.
     */
    private int group_id = 0;
    /**
     * Only the "phone" entry is read from these preferences, to prefix the names of uploaded image
     * objects.
     */
    private SharedpreferencesUtils sharePreUtils;

    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.ll_group_post_create_add_image)
    LinearLayout llGroupPostCreateAddImage;
    @BindView(R.id.ll_group_post_create_add_voting)
    LinearLayout llGroupPostCreateAddVoting;
    @BindView(R.id.ll_group_post_create_add_url)
    LinearLayout llGroupPostCreateAddUrl;
    @BindView(R.id.et_title)
    EditText etTitle;
    private CreatePostAdapter createPostAdapter;
    /**
     * Ordered post blocks: type 1 holds typed text, type 2 holds the URL of an uploaded image. The
     * adapter callbacks below edit it by position, so positions must match what the adapter shows.
     */
    public ArrayList<CreatPostItemBean> dateList;
    private Map<String, String> map;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Set true while the title is non-empty and cleared when it empties or when publishing is
     * refused for missing content.
     */
    boolean oks=false;

    /**
     * Last position reported by the adapter's update callback.
     */
    private int number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_post_creat_details);
        ButterKnife.bind(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        // The title bar shows the "name" intent extra.
        tvTitle.setText(getIntent().getStringExtra("name"));
        mvpHttpPresenter = new MvpHttpPresenter(this);
        group_id = getIntent().getIntExtra("group_id", 0);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Asks for any missing permissions as soon as the screen opens; the result is ignored here
        // because the add-image click checks again.
        checkPermission();
        init();

    }

    public void init() {
        // Seeds one empty text block so the editor starts with a text field; the publish check
        // relies on this single-block starting state.
        dateList = new ArrayList<CreatPostItemBean>();
        CreatPostItemBean bean = new CreatPostItemBean();
        bean.setType(1);
        dateList.add(bean);
        createPostAdapter = new CreatePostAdapter(GroupPostCreateActivity.this, dateList);
        rlContentList.setLayoutManager(new LinearLayoutManager(GroupPostCreateActivity.this));
        // Separates rows with a 2dp divider in the color_FFFFFF resource.
        rlContentList.addItemDecoration(new RecycleViewDivider(GroupPostCreateActivity.this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(GroupPostCreateActivity.this, 2), this.getResources().getColor(R.color.color_FFFFFF)));
        rlContentList.setAdapter(createPostAdapter);
        createPostAdapter.notifyDataSetChanged();
        llGroupPostCreateAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves focus onto the publish button so any text field in the list loses focus
                // before the image dialog opens.
                tvReturn.setFocusable(true);
                tvReturn.setFocusableInTouchMode(true);
                tvReturn.requestFocus();
                tvReturn.requestFocusFromTouch();
                // When permissions are missing, checkPermission only requests them and returns
                // false, so the user must tap again after granting to see the dialog.
                if (checkPermission()) {
                    selectHeadImage();
                }


            }
        });

        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes focus away from the list fields first, so their last edits are settled
                // before the blocks are read.
                tvReturn.setFocusable(true);
                tvReturn.setFocusableInTouchMode(true);
                tvReturn.requestFocus();
                tvReturn.requestFocusFromTouch();
                // Content is required only when the post is a single text block. Example: [text
                // ""] shows the toast, [text "hi"] publishes, and [text "", image, text ""]
                // publishes because the list has three blocks.
                if (dateList.size() == 1) {
                    if (dateList.get(0).getType() == 1) {
                        if (dateList.get(0).getContent() != null && !dateList.get(0).getContent().equals("")) {
                            initmyVisited();
                        } else {
                            oks=false;
                            Toast.makeText(GroupPostCreateActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initmyVisited();
                    }
                } else {
                    initmyVisited();
                }

            }
        });
        // Toggles the publish button between a highlighted style while the title has text and a
        // muted style when it is empty.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etTitle.getText().toString().length() >0) {
                    oks=true;
                    tvReturn.setTextColor(getColor(R.color.color_FFFFFF));
                    tvReturn.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_33);


                } else {
                    oks=false;
                    tvReturn.setTextColor(getColor(R.color.color_666666));
                    tvReturn.setBackgroundResource(R.drawable.fillet_rectangle_f4f7f9_33);
                }

            }
        });

        // Delete callback from the adapter. When the block after the deleted one is an empty text
        // block, that one is removed first, at the higher index, so position still points at the
        // right block. Example: [text "a", image, text ""] with position 1 removes index 2, then
        // index 1, leaving [text "a"].
        createPostAdapter.setDeleteListener(new CreatePostAdapter.DeleteInterface() {
            @Override
            public void onClic(int position) {
                if (dateList.get(position + 1).getType() == 1) {
                    if (dateList.get(position + 1).getContent().equals("") || dateList.get(position + 1).getContent() == null) {
                        dateList.remove(position + 1);
                    }
                } else {
                    if (dateList.get(position - 1).getType() == 1 && position > 1) {
                        if (dateList.get(position - 1).getContent().equals("") || dateList.get(position - 1).getContent() == null) {
                            dateList.remove(position + 1);
                        }
                    }
                }
                dateList.remove(position);
                createPostAdapter.notifyDataSetChanged();
            }
        });

        // Replaces the block at position with a fresh text block holding the field's current text;
        // position must already exist in dateList because set does not grow the list.
        createPostAdapter.setInsterListener(new CreatePostAdapter.InsterInterface() {
            @Override
            public void onClic(View vs, int position) {

                EditText ed = (EditText) vs;

                CreatPostItemBean bean = new CreatPostItemBean();
                bean.setType(1);
                bean.setContent(ed.getText().toString());
                dateList.set(position, bean);
            }
        });

        // Records which block the adapter reports as being updated.
        createPostAdapter.setUpdateListener(new CreatePostAdapter.UpdateInterface() {
            @Override
            public void onClic(View vs, int position) {
                number= position;
            }

        });

    }


    /**
     * Builds and sends the publish request. The "text" parameter comes from the adapter's
     * getlist(), while the signed map uses dateList, so the two serializations must agree for the
     * signature to match.
     */
    private void initmyVisited() {
        Gson gson = new Gson();
        String text = gson.toJson(createPostAdapter.getlist());
        HttpParams httpParams = new HttpParams();
        httpParams.put("text", text+"");
        httpParams.put("group_id", group_id);
        httpParams.put("title", etTitle.getText().toString());
        // One timestamp serves both the timestamp parameter and the signature, so the server
        // checks the same value that was signed.
        String time = utils.getTimestamp();
        // A TreeMap iterates keys in sorted order (group_id, text, title), which fixes the order
        // of values in the signed string.
        map = new TreeMap<>();
        map.put("text", new Gson().toJson(dateList));
        map.put("group_id", group_id + "");
        map.put("title", etTitle.getText().toString());
        String content = "";
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            // Each value is followed by "#". Example: group 7, blocks JSON J and title "Hi" give
            // "7#J#Hi#".
            content = content + map.get(key) + "#";
        }
        httpParams.put("timestamp", time);
        // The signature covers the joined values and the timestamp, and it goes out next to them.
        httpParams.put("sign", utils.getSignZhuHuaLiang(content, time));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________发帖接口");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "group_id:=" + group_id);
        Log.e("http", "title:=" + etTitle.getText().toString());
        Log.e("http", "text:=" + text);
        Log.e("http", "timestamp:=" + time);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(content, time));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The "publishPost" tag is what fillDate matches to detect success.
        mvpHttpPresenter.publishPost(token, httpParams, "publishPost");

    }

    @Override
    public void showLoading() {

        // Shown and hidden by the presenter around its request.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {

        cancelDialog();
    }

    @Override
    public void errorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", tag + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", tag + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // This exact message marks an expired login: the login flag is cleared, finishAffinity
        // closes this activity and those below it in the task, and the router opens the
        // phone-number login screen.
        if (msg.equals("登录失效")) {
            Toast.makeText(this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            // Any other message is shown to the user as it is.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object date, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", tag + "");
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Only the publish result is handled: a success toast, then the screen closes.
        if (tag.equals("publishPost")) {
            Toast.makeText(this, "发布成功！", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Set only when the camera option is chosen; onActivityResult falls back to it when the result
     * carries no data URI.
     */
    Uri photoUri;

    /**
     * Shows a bottom dialog with camera, album and cancel options, each of which dismisses the
     * dialog first.
     */
    public void selectHeadImage() {
        Dialog dialog = new Dialog(GroupPostCreateActivity.this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_choice_head_portrait, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The photo goes to files/images/head_portrait.jpg in app storage, so each capture
                // overwrites the previous one.
                File imagePath = new File(getApplicationContext().getFilesDir(), "images");
                imagePath.mkdirs();
                File newFile = new File(imagePath, "head_portrait.jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // FileProvider wraps the private file in a content URI that the camera app may
                // write to; the authority string must match a provider declared in the manifest.
                photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.pelvobex.friend.sincerely.friend.fileprovider", newFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The camera and the album share request code 1024. A capture with EXTRA_OUTPUT
                // usually returns no data Intent, so onActivityResult then reads the photo file.
                startActivityForResult(intent, 1024);
            }
        });
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the system picker limited to images from external media.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1024);
            }
        });
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // && binds tighter than ||, so this proceeds when data is present, or when the result is
        // OK and a camera URI exists. A cancelled pick returning no data with RESULT_CANCELED
        // skips everything.
        if (data != null || resultCode == RESULT_OK && photoUri != null) {

            // Prefers the URI returned in data and falls back to the camera URI.
            uri = data != null && data.getData() != null ? data.getData() : photoUri;
            if (requestCode == 1024 || resultCode == 1024) {
                // Identity comparison works because uri was assigned from photoUri itself; the
                // camera file's path is rebuilt directly, while album URIs are resolved to a path
                // by FileUtil.
                String filePathByUri = uri == photoUri
                        ? new File(new File(getFilesDir(), "images"), "head_portrait.jpg").getAbsolutePath()
                        : FileUtil.getFilePathByUri(this, uri);
                // Shown before the thread starts and dismissed after the upload finishes or fails.
                showProgressDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The blocking putObject upload runs on this background thread; the dialog
                        // and the list are updated back on the UI thread.
                        new Runnable() {
                            @Override
                            public void run() {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________构造上传请求___________________");
                                Log.e("http", "___________________构造上传请求___________________");
                                Log.e("http", "**********************************************");
                                String phone = sharePreUtils.getString("phone", "");
                                // Seconds since the epoch keep names from the same phone distinct.
                                // Example: phone "555" and time 1234 give
                                // "5551234group_cover.png".
                                String time = System.currentTimeMillis() / 1000 + "";
                                String objectName = phone + time + "group_cover.png";
                                // 构造上传请求
                                PutObjectRequest put = new PutObjectRequest("truefriend-res", "user_android/" + objectName, filePathByUri);
                                try {
                                    // Uses the shared OSS client held by MyApplication; putObject
                                    // returns only after the upload completes, or throws.
                                    PutObjectResult putResult = MyApplication.getInstance().mOss.putObject(put);
                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                                    Log.e("http", "___________________try___________________");
                                    Log.e("http", "PutObject" + ":/n" + "UploadSuccess");
                                    Log.e("http", "##############################################");
                                    Log.e("http", "ETag" + ":/n" + putResult.getETag());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "RequestId" + ":/n" + putResult.getRequestId());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                                    // The list and RecyclerView are changed on the UI thread,
                                    // because views may only be touched there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                    cancelDialog();

                                    // Appends the image block and then an empty text block, so the
                                    // user can keep typing below the image; the list then scrolls
                                    // to the new last row.
                                    CreatPostItemBean bean = new CreatPostItemBean();
                                    bean.setType(2);
                                    bean.setContent("https://files.example/user_android/" + objectName);
                                    CreatPostItemBean bean1 = new CreatPostItemBean();
                                    bean1.setType(1);
                                    bean1.setContent("");
                                    dateList.add(bean);
                                    dateList.add(bean1);
                                    createPostAdapter.notifyDataSetChanged();
                                    rlContentList.scrollToPosition(dateList.size() - 1);
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                    Log.e("http", "dateList=:" + dateList.size());
                                    Log.e("http", "text=:" + dateList.get(dateList.size() - 1).getContent());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "##############################################");
                                    Log.e("http", "##############################################");
                                    Log.e("http", "##############################################");
                                    Log.e("http", "##############################################");
                                    Log.e("http", "##############################################");
                                        }
                                    });
                                } catch (ClientException e) {

                                    // A client-side failure, such as a network error, dismisses
                                    // the dialog and adds no block.
                                    cancelDialog();


                                    Log.e("http", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
                                    Log.e("http", "___________________本地异常，如网络异常等___________________");
                                    // 本地异常，如网络异常等
                                    e.printStackTrace();
                                    Log.e("http", "e:/n" + e.getMessage());
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                } catch (ServiceException e) {

                                    // A service-side failure also dismisses the dialog and adds
                                    // nothing; the request id, error code, host id and raw message
                                    // are logged for tracing.
                                    cancelDialog();


                                    Log.e("http", "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
                                    Log.e("http", "___________________服务异常___________________");
                                    // 服务异常
                                    Log.e("http", "RequestId:/n" + e.getRequestId());
                                    Log.e("http", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                                    Log.e("http", "ErrorCode:/n" + e.getErrorCode());
                                    Log.e("http", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                                    Log.e("http", "HostId:/n" + e.getHostId());
                                    Log.e("http", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                                    Log.e("http", "RawMessage:/n" + e.getRawMessage());
                                    Log.e("http", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                                    Log.e("http", "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
                                }
                            }
                        }.run();


                    }
                }).start();


            }
        }

    }



    ////申请权限
    private boolean checkPermission() {
        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // the method returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            List permissionDeniedList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(Manifest.permission.CAMERA);
            }

            if (0 != permissionDeniedList.size()) {
                // Request code 123 is what onRequestPermissionsResult matches; returning false
                // tells callers not to proceed yet.
                ActivityCompat.requestPermissions(this, (String[]) permissionDeniedList.toArray(new String[0]), 123);
                return false;
            }
        }
        return true;
    }

    /**
     * Counts granted results for one permission response and is reset after each one.
     */
    private int mGrantedCount = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________申请权限返回___________________");
        Log.e("http", "___________________申请权限返回___________________");
        Log.e("http", "**********************************************");
        if (requestCode == 123) {
            for (int grantResult : grantResults
            ) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    mGrantedCount++;
                }
            }
            // Any denial shows the tip. Example: three requested and two granted gives 2 != 3, so
            // the toast appears; an interrupted request with empty arrays gives 0 == 0 and no
            // toast.
            if (mGrantedCount != permissions.length) {
                Toast.makeText(this, getString(R.string.jurisdiction_tips), Toast.LENGTH_SHORT).show();
            }

            mGrantedCount = 0;
        }

    }
}
