/*
 * Builds the profile screen for the user whose token is stored in preferences. On view creation it
 * binds the views, wires the tap handlers and asks the presenter for user info, which comes back
 * through fillDate to fill the name, ID, signature, cover and avatar. Long-pressing the cover or
 * tapping the avatar first checks permissions, then offers camera or gallery in a bottom dialog;
 * the result returns to onActivityResult under request code 100 or 200. The picked file is
 * uploaded with the application's OSS client on a background thread, and on success the UI thread
 * shows the new image, stores its URL and calls nickGoNexts, which signs and sends a setUser
 * request. Failures reported by the presenter come to showErrorMsg, where an expired login clears
 * the login flag and routes to the login screen.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.users;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.bean.UserInfoBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.FileUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.group.MyGroupListActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.setting.SettingMainActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.DiscoverActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.SpiritualSpaceActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.UsersCollectionActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * FileName：我的Fragment
 */

public class MyUsersFragment extends BaseFragment implements MvpAssembly {

    /**
     * The views below are filled by ButterKnife.bind in onCreateView and stay null until then, so
     * init, which sets listeners on them, must run only after that bind.
     */
    @BindView(R.id.ll_users_copy)
    LinearLayout llUsersCopy;
    @BindView(R.id.tv_users_copy)
    TextView tvUsersCopy;
    @BindView(R.id.iv_users_bg_image)
    ImageView ivUsersBgImage;
    @BindView(R.id.iv_users_head_portrait)
    ImageView ivUsersHeadPortrait;
    @BindView(R.id.tv_users_nick_name)
    TextView tvUsersNickName;
    @BindView(R.id.tv_users_id)
    TextView tvUsersId;
    @BindView(R.id.ll_users_spiritual_space)
    LinearLayout llUsersSpiritualSpace;
    @BindView(R.id.tv_users_personal_signature)
    TextView tvUsersPersonalSignature;
    @BindView(R.id.ll_users_group_post)
    LinearLayout llUsersGroupPost;
    @BindView(R.id.ll_users_discover)
    LinearLayout llUsersDiscover;
    @BindView(R.id.ll_users_collection)
    LinearLayout llUsersCollection;
    @BindView(R.id.ll_users_settings)
    LinearLayout llUsersSettings;
    private Unbinder unbinder;
    private View view;
    /**
     * Supplies the timestamp and the request signature that nickGoNexts sends. It is created here
     * and again in onCreateView, so both paths leave a usable instance.
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Opened on the "orderstation" preferences file; it gives the token read at creation, and the
     * "id" and "phone" values that prefix the uploaded object names.
     */
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Stays null until fillDate receives the getUserInfo response. The navigation listeners check
     * it and ignore taps while it is null.
     */
    private UserInfoBean userInfoBean;
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * Read once in onCreateView and reused by both initHttpList and nickGoNexts, so a token
     * written to preferences later is not picked up until the view is created again.
     */
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, which the fragment
        // framework does itself with the returned view.
        view = inflater.inflate(R.layout.fragment_users, container, false);
        // Binding must come before init, because init calls listener setters on the bound fields
        // and they would be null otherwise.
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets this fragment as its MvpAssembly, so its responses come back through
        // showLoading, hideLoading, errorMsg, showErrorMsg and fillDate. It must exist before
        // init, because init ends by calling initHttpList, which uses it.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();

        // The token must be read before init, since initHttpList passes it straight to the
        // presenter during that call.
        token = sharePreUtils.getString("token", "");

        init();
        return view;
    }

    /**
     * Set only when the camera option starts and never cleared afterwards. onActivityResult uses
     * it as the fallback Uri when the returned Intent has none, and compares against it to tell a
     * camera shot from a gallery pick.
     */
    private Uri photoUri;
    /**
     * Absolute path of the camera output file; it is uploaded directly when the returned Uri
     * matches photoUri, so no Uri-to-path lookup is needed for camera shots.
     */
    private String photoPath;

    /**
     * Builds a name from the current time in the pattern "IMG_" followed by yyyyMMdd_HHmmss, so
     * two calls in the same second return the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "IMG_" + dateFormat.format(date);
    }

    //选择头像：100、为空间背景；200、为头像；
    public void selectHeadImage(final int code) {
        //弹窗
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        //请求弹窗布局
        dialog.setContentView(View.inflate(getActivity(), R.layout.dialog_choice_head_portrait, null));
        // The dialog window is moved to the bottom, given the menu animation and stretched to full
        // width with wrapped height; the window settings are applied before show() so the first
        // frame already uses them.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Camera option: the dialog closes first, and the capture starts only when external
        // storage reports mounted; otherwise the tap just closes the dialog.
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_photograph)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                            // 1、文件夹路径
                            File mPath = new File(getContext().getFilesDir(), "images");
                            // mkdirs creates the images folder on first use and simply returns
                            // false when it already exists, so the return value is not needed.
                            mPath.mkdirs();
                            // 2、文件路径
                            File mFile = new File(mPath, "head_portrait.png");
                            // The camera always writes to the same head_portrait.png, so each new
                            // shot replaces the previous file, for both cover and avatar.
                            photoPath = mFile.getAbsolutePath();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// "android.media.action.IMAGE_CAPTURE"
                            // 获取 FileProvider 地址
                            photoUri = FileProvider.getUriForFile(getContext(), "com.pelvobex.friend.sincerely.friend.fileprovider", mFile);
                            // With EXTRA_OUTPUT set, the camera writes into the provider Uri
                            // rather than returning image data; FileProvider.getUriForFile above
                            // throws if the authority or the images folder is not declared for the
                            // provider.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            // The caller's code (100 cover, 200 avatar) is used as the request
                            // code, which is how onActivityResult decides where the picture goes.
                            startActivityForResult(intent, code);
                        }
                    }
                });
        // Gallery option: ACTION_PICK on the external images collection returns the chosen item's
        // content Uri in the result Intent's data, under the same request code.
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_album)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        //获取相册的Intent
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        //设置类型
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        //启动Intent
                        startActivityForResult(intent, code);
                    }
                });
        // Cancel only closes the dialog, so no activity result follows and photoUri keeps whatever
        // value an earlier camera pick left.
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Wires every tap handler on the bound views and then starts the user info fetch. Handlers
     * that need the user ID read it from userInfoBean at tap time, not at wiring time.
     */
    public void init() {

        //修改背景
        ivUsersBgImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // When any permission is still missing, checkPermission starts the system request
                // and returns false, so this press opens nothing; the user has to long-press again
                // after granting.
                if (checkPermission()) {
                    selectHeadImage(100);
                }
                // Returning false leaves the long press unconsumed, so the view's normal
                // long-press handling still proceeds.
                return false;
            }
        });

        //修改头像
        ivUsersHeadPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkPermission()) {
                    selectHeadImage(200);
                }
            }
        });

        //复制好友ID
        tvUsersCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The user ID is copied as plain text with no label; concatenating it with an
                    // empty string turns the numeric or object ID into its text form.
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, "" + userInfoBean.getData().getUser_id()));
                    // Success is confirmed by reading the first clip item back and comparing it
                    // with the same text; a mismatch shows the retry toast instead of the success
                    // toast.
                    if (cmb.getPrimaryClip().getItemAt(0).getText().toString().equals("" + userInfoBean.getData().getUser_id())) {
                        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "复制失败！请稍后重试！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________UsersFragment");
                    Log.e("http", "___________________复制完成后");
                    Log.e("http", "Exception:=" + e.getMessage());
                    Log.e("http", "**********************************************");

                    // Any exception thrown while copying or reading back ends here, is logged and
                    // turns into a permission hint toast, so the tap never crashes the screen.
                    Toast.makeText(getContext(), "复制失败！请检查相关权限是否已经授权！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //进入个人空间动态
        llUsersSpiritualSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Guards against taps before getUserInfo has answered; without it the getData call
                // below would hit a null bean.
                if (userInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SpiritualSpaceActivity.class);
                // The target activity reads the user ID from the "id" extra; the group, discover
                // and collection handlers below pass it the same way.
                intent.putExtra("id", userInfoBean.getData().getUser_id());
                getActivity().startActivity(intent);
            }
        });

        //进入圈子动态列表
        llUsersGroupPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (userInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MyGroupListActivity.class);
                intent.putExtra("id", userInfoBean.getData().getUser_id());
                getActivity().startActivity(intent);
            }
        });
        //进入发现列表
        llUsersDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (userInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DiscoverActivity.class);
                intent.putExtra("id", userInfoBean.getData().getUser_id());
                getActivity().startActivity(intent);
            }
        });
        //进入收藏
        llUsersCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (userInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UsersCollectionActivity.class);
                intent.putExtra("id", userInfoBean.getData().getUser_id());
                getActivity().startActivity(intent);
            }
        });

        //进入设置
        llUsersSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Settings is the only entry that needs no user data, so it has no null check and
                // opens even before user info arrives.
                Intent intent = new Intent(getActivity(), SettingMainActivity.class);
                startActivity(intent);
            }
        });

        // Runs last, after all listeners are set, so a quick response in fillDate finds the screen
        // fully wired.
        initHttpList();

    }

    /**
     * 用户动态权限
     */

    private int mGrantedCount = 0;

    /**
     * Returns true only when nothing needs asking: on API levels below 23 at once, otherwise when
     * storage read and write, camera and fine location are all granted. Missing ones are requested
     * in one batch and the method returns false.
     */
    private boolean checkPermission() {

        // Runtime permissions start at API 23; below that the grants come at install time, so the
        // check is skipped and true is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            /**
             * 检测读写SD卡、相机及定位权限
             */
            List<String> permissons = new ArrayList<>();

            // Each permission that is not yet granted is added once, so the list holds from zero
            // to four entries and only those are asked for.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissons.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissons.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissons.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissons.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (permissons.size() != 0) {
                // The request goes through the activity with code 123. onRequestPermissionsResult
                // on this fragment checks that code, but it only sees the result if the activity
                // passes it on.
                ActivityCompat.requestPermissions(getActivity(),
                        permissons.toArray(new String[0]),
                        123);
                // Returning false here means the caller skips the picker even if the user grants
                // everything in the dialog that follows.
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 123, the one used by checkPermission, is handled; other request codes fall
        // through untouched.
        if (requestCode == 123) {
            // Counts grants, e.g. four requested and three granted gives mGrantedCount 3.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    mGrantedCount++;
                }
            }
            // Any count below the number requested, such as 3 of 4, shows the jurisdiction tip. If
            // the request is interrupted and both arrays are empty, 0 equals 0 and no tip is
            // shown.
            if (mGrantedCount != permissions.length) {
                Toast.makeText(getActivity(),
                        getString(R.string.jurisdiction_tips),
                        Toast.LENGTH_SHORT).show();
            }
            // The counter is a field, so it is reset after every result; otherwise grants from an
            // earlier request would add to the next count.
            mGrantedCount = 0;
        }
    }

    /**
     * Rebuilt as a TreeMap on each nickGoNexts call and used only to order the values that go into
     * the signature string.
     */
    private Map<String, String> map;
    /**
     * Holds the public URL of the image that was just uploaded. The UI thread sets it right before
     * calling nickGoNexts, which reads it, so that order must be kept.
     */
    private String headPortraitImgUrl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call comes first so base-class handling of the result still runs before
        // this fragment's own branches.
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("http", "**********************************************");
        Log.e("http", "_________________activity返回__________________");
        Log.e("http", "data:" + data);
        Log.e("http", "requestCode:" + requestCode);
        Log.e("http", "_________________activity返回__________________");
        Log.e("http", "**********************************************");
        /**
         * 获取到返回路径
         */
        if (resultCode == Activity.RESULT_OK && (data != null || photoUri != null)) {

            // The Uri is read from the returned Intent when it carries one. The camera may return
            // no data, and then the Uri given as EXTRA_OUTPUT is used.
            final Uri uri = data != null && data.getData() != null ? data.getData() : photoUri;
            Log.e("http", "**********************************************");
            Log.e("http", "_________________activity返回__________________");
            Log.e("http", "uri:" + uri);
            Log.e("http", "_________________activity返回__________________");
            Log.e("http", "**********************************************");
            // Code 100 is the cover picture: it is uploaded under a name built from the stored
            // "id", shown center-cropped and saved on the server as cover_image.
            if (requestCode == 100) {

                // Chooses the file path. A camera shot comes back with no data, so uri equals
                // photoUri and photoPath is used; a gallery pick returns a content Uri that
                // differs, and FileUtil resolves its path.
                final String url = photoUri != null && photoUri.equals(uri) ? photoPath : FileUtil.getFilePathByUri(getActivity(), uri);

                // The progress dialog opened here is closed on the UI thread after success, or in
                // either catch block after failure.
                showProgressDialog();
                Log.e("http", "**********************************************");
                Log.e("http", "___________________URL返回____________________");
                Log.e("http", "URL:");
                Log.e("http", "" + url);
                Log.e("http", "**********************************************");

                // The upload runs on a new thread because putObject blocks until the transfer
                // ends, and blocking the main thread would freeze the screen.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // This inner Runnable is created and its run() called directly, so its
                        // body runs on the new thread above, not as a separate task.
                        new Runnable() {
                            @Override
                            public void run() {

                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________构造上传请求___________________");
                                Log.e("http", "___________________构造上传请求___________________");
                                Log.e("http", "**********************************************");

                                // The object name is the stored "id", the current time in seconds
                                // and a fixed suffix; e.g. id "42" at second 1000 gives
                                // "421000user_fragment_bg.png", stored under "dev_android/".
                                String objectKey = sharePreUtils.getString("id", "");
                                String time = System.currentTimeMillis() / 1000 + "user_fragment_bg.png";
                                final String picName = objectKey + time;
                                String path = "dev_android/" + picName;
                                // 构造上传请求
                                PutObjectRequest put = new PutObjectRequest("res-bucket", path, url);
                                // Both exception types are caught below, so a failed upload only
                                // closes the dialog and logs; the cover view, headPortraitImgUrl
                                // and the server record stay as they were.
                                try {
                                    // putObject is the blocking upload call, and it runs on the
                                    // background thread. Success is known only after it
                                    // returns, and the Glide load and server update follow only on
                                    // success.
                                    PutObjectResult putResult = MyApplication.getInstance().mOss.putObject(put);
                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                                    Log.e("http", "___________________try___________________");
                                    Log.e("http", "PutObject:/n" + "UploadSuccess");
                                    Log.e("http", "##############################################");
                                    Log.e("http", "ETag:/n" + putResult.getETag());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "RequestId:/n" + putResult.getRequestId());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

                                    // Glide loading, the view update and the presenter call must
                                    // happen on the main thread, so the success work is posted
                                    // there.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                    // The dialog is closed before the image request starts, so the
                                    // progress dialog does not wait for the picture to download.
                                    cancelDialog();

                                    RequestOptions options = new RequestOptions();
                                    options.centerCrop();
                                    // The view loads the uploaded object with the same processing
                                    // suffix that fillDate appends, and center-crops it to fill
                                    // the cover area.
                                    Glide.with(getActivity())
                                            .load("https://res-bucket.example/dev_android/" + picName + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                                            .apply(options).into(ivUsersBgImage);

                                    // The URL saved for the server has no processing suffix;
                                    // fillDate adds that suffix on its own when it loads the
                                    // picture later.
                                    headPortraitImgUrl = "https://res-bucket.example/dev_android/" + picName;

                                    // Code 100 makes nickGoNexts send the URL under the
                                    // cover_image key.
                                    nickGoNexts(100);
                                        }
                                    });

                                } catch (ClientException e) {
                                    // 本地异常如网络异常等
                                    cancelDialog();
                                    // Client-side failures, such as no network, are only logged
                                    // here, and the user gets no message besides the dialog
                                    // closing.
                                    Log.e("http", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
                                    Log.e("http", "___________________本地异常，如网络异常等___________________");
                                    e.printStackTrace();
                                    Log.e("http", "e:/n" + e.getMessage());
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                } catch (ServiceException e) {
                                    //服务异常
                                    cancelDialog();
                                    Log.e("http", "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
                                    Log.e("http", "___________________服务异常___________________");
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
            } else if (requestCode == 200) {

                // Same path choice as the cover branch: the camera file when the Uri is photoUri,
                // otherwise the path resolved from the gallery Uri.
                final String url = photoUri != null && photoUri.equals(uri) ? photoPath : FileUtil.getFilePathByUri(getActivity(), uri);

                showProgressDialog();
                Log.e("http", "**********************************************");
                Log.e("http", "___________________URL返回____________________");
                Log.e("http", "URL:");
                Log.e("http", "" + url);
                Log.e("http", "**********************************************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        new Runnable() {
                            @Override
                            public void run() {

                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________构造上传请求___________________");
                                Log.e("http", "___________________构造上传请求___________________");
                                Log.e("http", "**********************************************");

                                // The avatar name is prefixed with the stored "phone" value, not
                                // "id"; e.g. phone "555" at second 1000 gives
                                // "5551000head_port.png".
                                String objectKey = sharePreUtils.getString("phone", "");
                                String time = System.currentTimeMillis() / 1000 + "head_port.png";
                                final String picName = objectKey + time;
                                String path = "dev_android/" + picName;
                                // 构造上传请求
                                PutObjectRequest put = new PutObjectRequest("res-bucket", path, url);
                                try {
                                    // Blocking upload on the background thread, as in the cover
                                    // branch; the UI work below runs only if it returns without
                                    // throwing.
                                    PutObjectResult putResult = MyApplication.getInstance().mOss.putObject(put);
                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                                    Log.e("http", "___________________try___________________");
                                    Log.e("http", "PutObject:/n" + "UploadSuccess");
                                    Log.e("http", "##############################################");
                                    Log.e("http", "ETag:/n" + putResult.getETag());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "RequestId:/n" + putResult.getRequestId());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

                                    // Posted to the main thread for the same reason as the cover
                                    // branch: views and Glide must be touched there.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                    cancelDialog();
                                    RequestOptions options = new RequestOptions();
                                    // The avatar is circle-cropped here to match how fillDate
                                    // shows it, so the look does not change when the screen
                                    // reloads.
                                    options.circleCrop();
                                    Glide.with(getActivity())
                                            .load("https://res-bucket.example/dev_android/" + picName + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                                            .apply(options).into(ivUsersHeadPortrait);

                                    headPortraitImgUrl = "https://res-bucket.example/dev_android/" + picName;

                                    // Any code other than 100 makes nickGoNexts use the avatar
                                    // key, so 200 updates the avatar.
                                    nickGoNexts(200);
                                        }
                                    });

                                } catch (ClientException e) {
                                    // 本地异常如网络异常等
                                    cancelDialog();
                                    Log.e("http", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
                                    Log.e("http", "___________________本地异常，如网络异常等___________________");
                                    e.printStackTrace();
                                    Log.e("http", "e:/n" + e.getMessage());
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                                } catch (ServiceException e) {
                                    //服务异常
                                    cancelDialog();
                                    Log.e("http", "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
                                    Log.e("http", "___________________服务异常___________________");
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

    /**
     * 更新背景图或头像：100、背景；其他、头像
     */
    public void nickGoNexts(int code) {

        // Chooses the field name to update: exactly 100 maps to cover_image and every other value,
        // including 200, maps to avatar.
        String putStrName;
        if (code == 100) {
            putStrName = "cover_image";
        } else {
            putStrName = "avatar";
        }

        // One timestamp is taken and used both in the signature and as the timestamp parameter, so
        // the two values sent always match.
        String timestamp = utils.getTimestamp();

        Log.e("http", "**********************************************");
        Log.e("http", "___________________UsersFragment");
        Log.e("http", "___________________更新个人信息");
        Log.e("http", "___________________getVerificationCode");

        //Map遍历排序
        map = new TreeMap<>();

        // The map holds a single entry, so the sorted walk below yields just that one value.
        map.put(putStrName, headPortraitImgUrl);
        Iterator<String> it = map.keySet().iterator();//迭代器

        // The signature input is every map value in key order, each followed by "#"; with the one
        // entry it is simply the URL plus "#", e.g. "u" becomes "u#".
        String signtemp = "";

        Log.e("http", "**********************************************");
        Log.e("http", "___________________UsersFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________getVerificationCode");

        while (it.hasNext()) {
            String key = it.next();

            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));

            // Values are appended in the TreeMap's ascending key order, so adding more keys later
            // would keep a stable order without extra sorting.
            signtemp += map.get(key) + "#";

        }

        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(signtemp, timestamp));
        Log.e("http", "//////////////////////////////////////////////");

        // The sent parameters are the chosen field with the uploaded URL, the timestamp and the
        // signature over signtemp and that timestamp.
        HttpParams httpParams = new HttpParams();
        httpParams.put(putStrName, headPortraitImgUrl);
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(signtemp, timestamp));

        Log.e("http", "**********************************************");
        Log.e("http", "___________________UsersFragment");
        Log.e("http", "___________________更新个人信息");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "avatar:=" + headPortraitImgUrl);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(signtemp, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");

        // The result comes back through fillDate tagged "setUser", which fillDate does not act on;
        // failures go to errorMsg or showErrorMsg.
        mvpHttpPresenter.setUser(token, httpParams, "setUser");
    }

    /**
     * Requests the current user's profile with no parameters besides the token; the answer reaches
     * fillDate under the "getUserInfo" tag.
     */
    private void initHttpList() {

        // The parameters stay empty: the only input is the token passed to the presenter next to
        // them.
        HttpParams httpParams = new HttpParams();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________UsersFragment");
        Log.e("http", "___________________获取个人信息");
        Log.e("http", "___________________initHttpList");

        Log.e("http", "**********************************************");
        Log.e("http", "___________________UsersFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        Log.e("http", "//////////////////////////////////////////////");

        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________获取个人信息");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");

        // The "getUserInfo" tag must match the string fillDate compares against, or the response
        // would be ignored.
        mvpHttpPresenter.getUserInfos(token, httpParams, "getUserInfo");
    }

    /**
     * The presenter's loading callbacks reuse the base fragment's progress dialog, the same one
     * the upload flow opens and closes.
     */
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    /**
     * Errors reported through this callback are only logged; the user sees nothing.
     */
    @Override
    public void errorMsg(String msg, String o) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________UsersFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + o);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    /**
     * Reports errors to the user. An exact "登录失效" message means the login has expired; any other
     * text is shown as a toast as is.
     */
    @Override
    public void showErrorMsg(String msg, String o) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________UsersFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + o);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");

        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            // The login flag is cleared before routing so the login screen does not see a stale
            // logged-in state.
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                // finishAffinity closes this activity and the ones below it in the same task, so
                // back cannot return to the profile after logging out. The null check covers a
                // fragment that is no longer attached.
                getActivity().finishAffinity();
            }
            // The login screen opens through the router path after the old stack is closed.
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Handles successful presenter responses by tag; only "getUserInfo" updates the screen, and
     * any other tag, such as "setUser", is ignored.
     */
    @Override
    public void fillDate(Object o, String method) {

        if (method.equals("getUserInfo")) {

            // The response is cast to UserInfoBean on the assumption that the getUserInfo tag
            // always carries that type. Storing it here also unlocks the navigation handlers in
            // init.
            userInfoBean = (UserInfoBean) o;

            Log.e("http", "**********************************************");
            Log.e("http", "___________________UsersFragment");
            Log.e("http", "___________________setDate");
            Log.e("http", "" + method);
            Log.e("http", "getCover_image:=" + userInfoBean.getData().getCover_image());
            Log.e("http", "getCover_image:=" + userInfoBean.getData().getAvatar());
            Log.e("http", "//////////////////////////////////////////////");

            // A null or empty cover URL shows the bundled default background; otherwise the
            // processed version is loaded, center-cropped.
            if (userInfoBean.getData().getCover_image() != null && !userInfoBean.getData().getCover_image().equals("")) {
                Glide.with(getContext()).load(userInfoBean.getData().getCover_image() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                        .apply(new RequestOptions().centerCrop()).into(ivUsersBgImage);
            } else {
                ivUsersBgImage.setImageResource(R.mipmap.bgi_user_fragment);
            }

            if (userInfoBean.getData().getAvatar() != null && !userInfoBean.getData().getAvatar().equals("")) {
                Glide.with(getContext())
                        .load(userInfoBean.getData().getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                        .apply(new RequestOptions().circleCrop()).into(ivUsersHeadPortrait);
            } else {
                ivUsersBgImage.setImageResource(R.mipmap.bgi_user_fragment);
            }

            // Name, ID line and signature are set from the same data, so a later getUserInfo call
            // overwrites all three together.
            tvUsersNickName.setText(userInfoBean.getData().getUsername());
            tvUsersId.setText("真心朋友ID:  " + userInfoBean.getData().getUser_id());
            tvUsersPersonalSignature.setText(userInfoBean.getData().getAutograph());

        }
    }

    @Override
    public void onReload() {

    }
}
