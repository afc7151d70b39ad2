/*
 * Shows the signed-in user's profile and lets the user edit it. On open it loads the profile and
 * fills the ID, nickname, signature and birthday text views. From there the user can pick a
 * birthday, open the nickname and signature editors, or replace the avatar or cover image. Every
 * server call goes through MvpHttpPresenter with a tag string, and replies come back through the
 * MvpAssembly callbacks (fillDate, errorMsg, showErrorMsg and the loading hooks). Field updates
 * are signed: the values go into a TreeMap, are joined in key order with '#', and are passed with
 * a timestamp to AuthenticationUtils.getSignZhuHuaLiang. Image changes go camera or gallery, then
 * onActivityResult uploads the file with the application's OSS client on a worker thread and sends
 * the resulting URL through nickGoNexts on the UI thread.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.UserInfoBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.FileUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.linkage.TimePickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * Acts as the MvpAssembly view for its own presenter, so every request result is delivered back
 * into this activity's callbacks and is told apart only by the tag string passed with the request.
 */
public class SettingZiLiaoActivity extends MyBaseActivity implements MvpAssembly {

    /**
     * Created in onCreate before the first request; each call passes a tag ("getUserInfo" or
     * "setUser") that comes back in fillDate or the error callbacks.
     */
    private MvpHttpPresenter mvpHttpPresenter;


    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout llTitleBarMore;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    /**
     * Clickable profile rows, wired in iniClick; the tv_ text views below are the ones filled from
     * the server in fillDate.
     */
    @BindView(R.id.ll_my_touxiang)
    LinearLayout llMyTouxiang;
    @BindView(R.id.ll_my_shengri)
    LinearLayout llMyShengri;
    @BindView(R.id.ll_my_nicheng)
    LinearLayout llMyNicheng;
    @BindView(R.id.ll_my_dingyi)
    LinearLayout llMyDingyi;
    @BindView(R.id.ll_my_id)
    LinearLayout llMyId;
    @BindView(R.id.ll_my_qianming)
    LinearLayout llMyQianming;

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_nike)
    TextView tvNike;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.tv_shengri)
    TextView tvShengri;


    /**
     * Rebuilt from scratch on every birthday-row tap, so it keeps no state between picks.
     */
    private TimePickerView pvTime;
    /**
     * Preference store "orderstation"; read for "token" in onCreate and for "id" or "phone" when
     * building upload object keys.
     */
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Read once in onCreate and reused for every presenter call and for the nickname editor's
     * intent extra; an empty string if no token was stored.
     */
    private String token;
    /**
     * Last profile returned by the "getUserInfo" request; replaced each time fillDate handles that
     * tag.
     */
    UserInfoBean userInfoBean;
    /**
     * Supplies the request timestamp and the signature; onCreate assigns a fresh instance again
     * before any use.
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Replaced with a new TreeMap for each update request, so values from an earlier request never
     * leak into a later signature.
     */
    private TreeMap<String, String> map;
    /**
     * Public URL of the last uploaded image; written on the UI thread right before nickGoNexts
     * reads it, so both happen in the same UI-thread task.
     */
    private String headPortraitImgUrl;
    /**
     * Number of granted results in the current permission callback; reset to zero after each
     * check.
     */
    private int mGrantedCount = 0;
    private DateUtils dateUtils = new DateUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_ziliao);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout and stay null before this call.
        ButterKnife.bind(this);


        tvTitleBar.setText("我的信息");
        tvTitleBar.setVisibility(View.VISIBLE);

        // Must exist before initHttpList runs below, since that method calls it immediately.
        mvpHttpPresenter = new MvpHttpPresenter(this);


        sharePreUtils = new SharedpreferencesUtils(SettingZiLiaoActivity.this, "orderstation");

        utils = new AuthenticationUtils();

        // The token has to be read before initHttpList and before any click can start a request
        // that uses it.
        token = sharePreUtils.getString("token", "");

        // Loads the profile so the text views are filled when the screen first appears.
        initHttpList();

        iniClick();
    }

    private void iniClick() {
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llMyTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When permissions are missing, checkPermission starts the system request and
                // returns false, so the image dialog does not open; the user must tap the row
                // again after granting.
                if (checkPermission()) {
                    // Request code 200 marks an avatar change; onActivityResult uses it to pick
                    // the "avatar" field and the phone-based object key.
                    selectHeadImage(200);
                }
            }
        });
        llMyShengri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDates(v);

            }
        });
        llMyNicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SettingZiLiaoActivity.this, SettingNickNameActivity.class);
                intent.putExtra("token", token);
                // Code 10086 makes onActivityResult reload the profile on return, so the edited
                // nickname appears here.
                startActivityForResult(intent, 10086);
            }
        });
        llMyQianming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares code 10086 with the nickname editor, so returning from the signature
                // editor also reloads the profile; unlike the nickname screen, no token extra is
                // passed.
                startActivityForResult(new Intent(SettingZiLiaoActivity.this, SettingQianmingActivity.class), 10086);
            }
        });
        llMyDingyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingZiLiaoActivity.this, SettingInputActivity.class);
                // Started without a result code, so nothing on this screen refreshes when that
                // screen closes.
                startActivity(intent);

            }
        });
    }

    /**
     * Requests the profile with empty parameters; the token travels as a separate argument, and
     * the "getUserInfo" tag routes the reply to fillDate.
     */
    private void initHttpList() {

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
        mvpHttpPresenter.getUserInfos(token, httpParams, "getUserInfo");

    }

    /**
     * Opens a year-month-day wheel picker; choosing a date shows it at once and sends it to the
     * server through nickGoNext.
     */
    public void getDates(View view) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1950, 0, 1) is January 1, 1950; endDate stays at the
        // current moment, which keeps future dates out of the range.
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // The chosen Date is formatted by dateUtils.getTime, and the same string is shown in
        // tvShengri and passed as the birthday value. The builder limits the wheels to year, month
        // and day.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________时间选择器___________________");
                Log.e("http", "date:=" + date.toString());
                Log.e("http", "dateString:=" + dateUtils.getTime(date));
                tvShengri.setText(dateUtils.getTime(date));

                nickGoNext(dateUtils.getTime(date));
                Log.e("http", "___________________时间选择器___________________");
                Log.e("http", "**********************************************");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.color_AEAFAF))
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)

                .build();
        // Shows the picker with the tapped row passed as the view.
        pvTime.show(view);
    }

    /**
     * Sends a birthday update; the parameter nicheng carries the formatted birthday string, not a
     * nickname.
     */
    public void nickGoNext(String nicheng) {

        // The same timestamp goes into the signature and into the request parameters, so it is
        // read once here and reused.
        String timestamp = utils.getTimestamp();

        String signZhuHuaLiang = "";


        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________获取验证码");
        Log.e("http", "___________________getVerificationCode");

        // A null or empty birthday only closes any progress dialog and shows the "choose a
        // birthday" toast; no request is sent.
        if (nicheng == null) {
            cancelDialog();
            Toast.makeText(getApplicationContext(), "请选择生日", Toast.LENGTH_SHORT).show();
        } else if (nicheng.equals("")) {
            cancelDialog();
            Toast.makeText(getApplicationContext(), "请选择生日", Toast.LENGTH_SHORT).show();
        } else {

            // Closes any progress dialog still showing before the new request starts.
            cancelDialog();
            // TreeMap iterates keys in sorted order, so with more fields the values would be
            // joined alphabetically by key; here the only key is "birthday".
            map = new TreeMap<>();
            map.put("birthday", nicheng);


            Iterator<String> it = map.keySet().iterator();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPhoneNumberActivity");
            Log.e("http", "___________________Map遍历排序");
            Log.e("http", "___________________getVerificationCode");
            while (it.hasNext()) {
                String s = it.next();

                Log.e("http", "key:=" + s);
                Log.e("http", "value:=" + map.get(s));
                // Each value is followed by '#', e.g. a single value "1990-05-03" gives
                // "1990-05-03#", which is then signed with the timestamp.
                signZhuHuaLiang = signZhuHuaLiang + map.get(s) + "#";
            }

            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(signZhuHuaLiang, timestamp));
            Log.e("http", "//////////////////////////////////////////////");
            HttpParams httpParams = new HttpParams();

            // The parameter value must be the same string that was signed above, or the signature
            // would not match the sent data.
            httpParams.put("birthday", nicheng);
            httpParams.put("timestamp", timestamp);
            httpParams.put("sign", utils.getSignZhuHuaLiang(signZhuHuaLiang, timestamp));

            Log.e("http", "**********************************************");
            Log.e("http", "___________________LoginPhoneNumberActivity");
            Log.e("http", "___________________获取验证码");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "timestamp:=" + timestamp);
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(signZhuHuaLiang, timestamp));
            Log.e("http", "httpParams:=" + httpParams.toString());
            Log.e("http", "//////////////////////////////////////////////");
            // Sent under the "setUser" tag; fillDate only logs that reply, and tvShengri already
            // shows the new date because the picker callback set it.
            mvpHttpPresenter.setUser(token, httpParams, "setUser");
        }
    }

    /**
     * Presenter hooks for request progress, mapped onto the base activity's progress dialog.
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
     * Receives successful replies; obj is cast according to the tag, and only "getUserInfo"
     * changes the UI.
     */
    @Override
    public void fillDate(Object obj, String tag) {

        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + tag);
        Log.e("http", "date:=" + obj.toString());
        Log.e("http", "//////////////////////////////////////////////");

        // The cast to UserInfoBean holds only for the "getUserInfo" tag, so the check must come
        // before it.
        if (tag.equals("getUserInfo")) {
            userInfoBean = (UserInfoBean) obj;
            tvId.setText(userInfoBean.getData().getUser_uuid_id());
            tvNike.setText(userInfoBean.getData().getUsername());
            tvQianming.setText(userInfoBean.getData().getAutograph());
            // The server birthday value is converted with DateUtils.timesReturnString into the
            // yyyy-MM-dd text that the picker path also shows.
            tvShengri.setText(DateUtils.timesReturnString(userInfoBean.getData().getBirthday(), "yyyy-MM-dd"));
        }
    }


    /**
     * Failures reported here are only logged; the user sees nothing.
     */
    @Override
    public void errorMsg(String errorMsg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + errorMsg);
        Log.e("http", "//////////////////////////////////////////////");
    }


    /**
     * Failures reported here are shown as a toast; one exact message text also ends the session.
     */
    @Override
    public void showErrorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");

        // Exact string match on the login-expired message; any other text is only shown as a
        // toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(SettingZiLiaoActivity.this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            // Order: mark the user as logged out, close every activity in this task, then route to
            // the phone-login screen, so the user cannot go back into this profile screen.
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(SettingZiLiaoActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Formats the current time with the quoted literal IMG, giving text of the form IMG_ followed
     * by yyyyMMdd, an underscore and HHmmss.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return format.format(date);
    }

    /**
     * Shows a bottom sheet offering camera, gallery or cancel; requestCode is passed through
     * unchanged to whichever intent starts, so onActivityResult knows which field the image is
     * for.
     */
    public void selectHeadImage(int requestCode) {
        final Dialog dialog = new Dialog(SettingZiLiaoActivity.this, R.style.DialogTheme);
        View inflate = View.inflate(SettingZiLiaoActivity.this, R.layout.dialog_choice_head_portrait, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        // Full screen width with content height, anchored at the bottom by the gravity set above.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        //拍照
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The camera only starts when external storage reports MEDIA_MOUNTED; otherwise
                // the tap just closes the dialog.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                    File file = new File(getFilesDir(), "images");
                    // mkdirs also succeeds quietly when the folder already exists; the result is
                    // not checked.
                    file.mkdirs();

                    // A fixed file name, so each capture overwrites the previous one;
                    // onActivityResult rebuilds this same path to upload it.
                    File outputImage = new File(file, "head_portrait.png");
                    // 启动照相机拍照，拍摄的照片将输出到output中
                    getPhotoFileName();
                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws; the uri is kept in photoUri for onActivityResult.
                    photoUri = FileProvider.getUriForFile(getApplication(),
                            "com.pelvobex.friend.sincerely.friend.fileprovider",
                            outputImage);

                    // With EXTRA_OUTPUT the camera writes the full image to the uri and may return
                    // no data Intent, which is why onActivityResult also accepts RESULT_OK with
                    // photoUri set.
                    it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(it, requestCode);
                }
            }
        });
        //选择相册
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A gallery pick returns the chosen image's content Uri through data.getData().
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, requestCode);
            }
        });
        //取消
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Sends the uploaded image URL as a profile field: code 100 writes "cover_image", and any
     * other code (the avatar path passes 200) writes "avatar".
     */
    public void nickGoNexts(int code) {

        String cover_image = "cover_image";
        if (code == 100) {
            cover_image = "cover_image";
        } else {
            cover_image = "avatar";
        }

        String timestamp = utils.getTimestamp();

        String signZhuHuaLiang = "";


        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________更新个人信息");
        Log.e("http", "___________________getVerificationCode");


        // Signed the same way as the birthday: one key, so the joined string is the URL followed
        // by '#', e.g. "u" gives "u#".
        map = new TreeMap<>();
        map.put(cover_image, headPortraitImgUrl);


        Iterator<String> it = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________getVerificationCode");
        while (it.hasNext()) {
            String s = it.next();

            Log.e("http", "key:=" + s);
            Log.e("http", "value:=" + map.get(s));
            signZhuHuaLiang = signZhuHuaLiang + map.get(s) + "#";
        }

        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(signZhuHuaLiang, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        HttpParams httpParams = new HttpParams();

        // The field name chosen above is used both for the signed map and for the sent parameter,
        // so the two always agree.
        httpParams.put(cover_image, headPortraitImgUrl);
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(signZhuHuaLiang, timestamp));

        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________更新个人信息");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "avatar:=" + headPortraitImgUrl);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(signZhuHuaLiang, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Sent under the "setUser" tag; fillDate only logs that reply, so the screen is not
        // refreshed after an image change.
        mvpHttpPresenter.setUser(token, httpParams, "setUser");

    }

    /**
     * Set only by the camera option, and it keeps that value afterwards; onActivityResult compares
     * against it by reference to tell a camera result from a pick.
     */
    Uri photoUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("http", "**********************************************");
        Log.e("http", "_________________activity返回__________________");
        Log.e("http", "data:" + data);
        Log.e("http", "requestCode:" + requestCode);
        Log.e("http", "_________________activity返回__________________");
        Log.e("http", "**********************************************");


        // Results that carry an Intent, or a successful capture written to photoUri, are handled
        // here, except the nickname screen (10086), which is handled below even when it returns no
        // data. A pick or a cancelled capture that comes back with null data is ignored without
        // any message.
        if ((data!=null || resultCode == RESULT_OK && photoUri != null)&&requestCode != 10086) {
            // Takes the Uri from the result Intent when one is present, otherwise the camera's
            // photoUri. For example, a camera result with no Intent gives photoUri itself.
            Uri uri = data != null && data.getData() != null ? data.getData() : photoUri;

            Log.e("http", "**********************************************");
            Log.e("http", "_________________activity返回__________________");
            Log.e("http", "uri:" + uri);
            Log.e("http", "_________________activity返回__________________");
            Log.e("http", "**********************************************");

            // Code 100 uploads a cover and updates the cover_image field. The avatar row passes
            // 200, handled below.
            if (requestCode == 100) {

                // When uri is the photoUri object itself, the known file path is rebuilt directly,
                // because a FileProvider content Uri is not a file path; picked images are
                // resolved through FileUtil.getFilePathByUri.
                String url = uri == photoUri
                        ? new File(new File(getFilesDir(), "images"), "head_portrait.png").getAbsolutePath()
                        : FileUtil.getFilePathByUri(SettingZiLiaoActivity.this, uri);
                // The progress dialog opened here is closed in the success path and in both catch
                // blocks.
                showProgressDialog();
                Log.e("http", "**********************************************");
                Log.e("http", "___________________URL返回____________________");
                Log.e("http", "URL:");
                Log.e("http", "" + url);
                Log.e("http", "**********************************************");

                // putObject is called synchronously, so the upload runs on a new thread; the inner
                // Runnable's run() is called directly and therefore runs on that same worker
                // thread.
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


                                // The object key is the stored user id, then the current time in
                                // whole seconds, then a fixed suffix; e.g. id "42" at second 1000
                                // gives "421000user_fragment_bg.png", stored under
                                // "sample_android/".
                                String objectKey = sharePreUtils.getString("id", "")
                                        + System.currentTimeMillis() / 1000 + "user_fragment_bg.png";
                                try {

                                    // Arguments are bucket name, full object key and local file
                                    // path; a failure raises ClientException or ServiceException,
                                    // handled below.
                                    PutObjectRequest put = new PutObjectRequest("sample-bucket", "sample_android/" + objectKey, url);
                                    PutObjectResult putResult = MyApplication.getInstance().mOss.putObject(put);

                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                                    Log.e("http", "___________________try___________________");
                                    Log.e("http", "PutObject:/nUploadSuccess");

                                    Log.e("http", "##############################################");
                                    Log.e("http", "ETag:/n" + putResult.getETag());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "RequestId:/n" + putResult.getRequestId());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");


                                    // Updating the URL field and starting the next request are
                                    // done on the UI thread, after the upload has finished on the
                                    // worker thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            cancelDialog();
                                            // The public URL is built from the same key that was
                                            // just uploaded, so it points at that object.
                                            headPortraitImgUrl = "https://sample-bucket.files.example/sample_android/" + objectKey;

                                            nickGoNexts(100);
                                        }
                                    });


                                } catch (ClientException e) {

                                    // On a local or network failure the dialog closes and details
                                    // are logged; no toast is shown and no profile update is sent.
                                    cancelDialog();
                                    // 本地异常如网络异常等
                                    Log.e("http", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
                                    Log.e("http", "___________________本地异常，如网络异常等___________________");
                                    e.printStackTrace();
                                    Log.e("http", "e:/n" + e.getMessage());
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");

                                } catch (ServiceException e) {
                                    // On a service-side failure the request id, error code, host
                                    // id and raw message are logged; as above, the user gets no
                                    // message.
                                    cancelDialog();
                                    // 服务异常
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
                // Same path choice as the cover branch: the fixed capture file for a camera
                // result, otherwise the path resolved from the picked Uri.
                String url = uri == photoUri
                        ? new File(new File(getFilesDir(), "images"), "head_portrait.png").getAbsolutePath()
                        : FileUtil.getFilePathByUri(SettingZiLiaoActivity.this, uri);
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


                                // The avatar key uses the stored phone value instead of the id;
                                // e.g. phone "555" at second 1000 gives "5551000head_port.png".
                                String objectKey = sharePreUtils.getString("phone", "")
                                        + System.currentTimeMillis() / 1000 + "head_port.png";
                                try {

                                    PutObjectRequest put = new PutObjectRequest("sample-bucket", "sample_android/" + objectKey, url);
                                    PutObjectResult putResult = MyApplication.getInstance().mOss.putObject(put);

                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                                    Log.e("http", "___________________try___________________");
                                    Log.e("http", "PutObject:/nUploadSuccess");

                                    Log.e("http", "##############################################");
                                    Log.e("http", "ETag:/n" + putResult.getETag());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "RequestId:/n" + putResult.getRequestId());
                                    Log.e("http", "##############################################");
                                    Log.e("http", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");


                                    // The dialog is closed right after a successful upload, before
                                    // the UI-thread step that sends the avatar field.
                                    cancelDialog();
                                    new RequestOptions().circleCrop();
                                    // Runs on the UI thread: stores the public URL, then
                                    // nickGoNexts(200) sends it as the "avatar" field.
                                    runOnUiThread(() -> {
                                        headPortraitImgUrl = "https://sample-bucket.files.example/sample_android/" + objectKey;
                                        nickGoNexts(200);
                                    });


                                } catch (ClientException e) {

                                    // Upload failed on the client side; the dialog closes and the
                                    // avatar is left unchanged.
                                    cancelDialog();
                                    // 本地异常如网络异常等
                                    Log.e("http", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
                                    Log.e("http", "___________________本地异常，如网络异常等___________________");
                                    e.printStackTrace();
                                    Log.e("http", "e:/n" + e.getMessage());
                                    Log.e("http", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");

                                } catch (ServiceException e) {
                                    cancelDialog();
                                    // 服务异常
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
        } else {
            // Covers returns from the nickname and signature editors, whether or not they set a
            // result, so edits made there show here.
            if (requestCode == 10086) {
                initHttpList();
            }

        }
    }

    /**
     * 版本判断。当手机系统大于23时，才有必要去判断权限是否获取
     */
    private boolean checkPermission() {
        // Runtime permission checks exist only from API 23 (M); on older versions permissions are
        // granted at install time, so true is returned at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //读写权限 相机权限 定位权限
            List<String> mPermissionList = new ArrayList<String>();
            // Each permission that is not yet granted is added to the list, so only the missing
            // ones are requested.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);}
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);}
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CAMERA);}
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);}

            //申请权限
            if (mPermissionList.size() != 0) {  ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[0]), 123);
                // Code 123 links this request to onRequestPermissionsResult; false tells the
                // caller not to open the image dialog yet.
                return false;
            }
            return true;
        } else {
            return true;
        }
    }
    /**
     * Counts granted results for request 123. For example, if 3 permissions were requested and 2
     * granted, 2 != 3, so the tip toast appears; the counter is then reset so the next request
     * starts from zero.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    mGrantedCount++;
                }
            }
            if (mGrantedCount != permissions.length) {
                Toast.makeText(this, getString(R.string.jurisdiction_tips), Toast.LENGTH_SHORT).show();
            }
            mGrantedCount = 0;
        }
    }

}
