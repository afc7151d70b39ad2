/*
 * Lets a newly registering user pick an avatar with the camera or from the gallery. It shows the
 * chosen image circle-cropped, uploads its bytes to an OSS bucket on a worker thread and, after a
 * successful upload, passes the nick, token and public URL on to the birthday step. The chosen Uri
 * goes from onActivityResult into upload, whose background thread reports back on the UI thread
 * and sets url. goNext refuses to continue while url is null, so a failed or pending upload blocks
 * the next step. photoUri is shared between the camera branch of the picker dialog and
 * onActivityResult, which falls back to it when the result carries no data Uri.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.personal_information;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.umeng.message.PushAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * 设置头像 界面（注册时的）：拍照或从相册选一张，上传到 OSS，再去设置生日
 */
public class HeadPortraitActivity extends MyBaseActivity {

    /**
     * Request code shared by the camera and gallery launches, so onActivityResult handles both
     * results the same way and tells them apart only by whether the result Intent carries a data
     * Uri.
     */
    private static final int CHOICE_HEAD_PORTRAIT = 200;

    private ImageView ivHeadPortrait;
    private TextView tvHeadPortraitNext;
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Handed in by the previous registration screen and forwarded unchanged to BirthdayActivity.
     */
    private String nick;
    private String token;
    //上传后的头像地址
    private String url;
    //拍照时照片写到这里
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_portrait);
        PushAgent.getInstance(this).onAppStart();
        // Same preference file name as the other screens; upload reads the stored phone number
        // from it to build the object name.
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        nick = getIntent().getStringExtra("nick");
        token = getIntent().getStringExtra("token");
        ivHeadPortrait = findViewById(R.id.iv_head_portrait);
        tvHeadPortraitNext = findViewById(R.id.tv_head_portrait_next);
        findViewById(R.id.ll_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivHeadPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHeadImage();
            }
        });
        tvHeadPortraitNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    //选择头像：拍照或相册
    private void selectHeadImage() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_choice_head_portrait, null));
        Window window = dialog.getWindow();
        // Styled as a bottom sheet: full width, height wrapping its content, with the menu
        // animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                File mPath = new File(getFilesDir(), "images");
                // The images directory under internal storage must exist before the FileProvider
                // maps a file in it; mkdirs just returns false when it is already there.
                mPath.mkdirs();
                // Every capture targets the same fixed file, so a new photo overwrites the
                // previous one; the authority must match the app's declared provider or
                // getUriForFile throws.
                photoUri = FileProvider.getUriForFile(HeadPortraitActivity.this,
                        "com.pelvobex.friend.sincerely.friend.fileprovider", new File(mPath, "head_portrait.png"));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera writes the full-size image to photoUri instead of
                // returning it in the result Intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CHOICE_HEAD_PORTRAIT);
            }
        });
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A gallery pick returns the chosen image's content Uri as the result's data.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CHOICE_HEAD_PORTRAIT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures or picks and unrelated requests are ignored, leaving any earlier url
        // in place.
        if (requestCode != CHOICE_HEAD_PORTRAIT || resultCode != RESULT_OK) {
            return;
        }
        //相册带回图片地址，拍照写在 photoUri
        Uri uri = data != null && data.getData() != null ? data.getData() : photoUri;
        // Nothing to show or upload when neither the result nor a camera capture supplied a Uri.
        if (uri == null) {
            return;
        }
        // The preview appears at once, before the upload finishes and even if it later fails.
        Glide.with(this).load(uri).apply(RequestOptions.circleCropTransform()).into(ivHeadPortrait);
        upload(uri);
    }

    //上传到 OSS，对象名：手机号 + 秒级时间戳 + head_port.png
    private void upload(final Uri uri) {
        showProgressDialog();
        // Built once on the UI thread so the upload key and the later URL use the same name;
        // seconds come from integer division of the millisecond clock. Example: phone "123" at
        // 1700000000500 ms gives "1231700000000head_port.png"; with no stored phone the name
        // starts with the timestamp.
        final String picName = sharePreUtils.getString("phone", "") + System.currentTimeMillis() / 1000 + "head_port.png";
        // Reading the image and putObject both block, so they run off the UI thread; the progress
        // dialog stays up until the result is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean uploaded = false;
                // Any failure while opening, reading or uploading lands in the catch and leaves
                // uploaded false; try-with-resources closes the stream either way.
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    ByteArrayOutputStream image = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Copies the whole image into memory in 8 KB chunks; the loop ends when read
                    // returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        image.write(buffer, 0, n);
                    }
                    // Object key is picName under the dev_android/ prefix; the public URL set on
                    // success uses the same path.
                    MyApplication.getInstance().mOss.putObject(
                            new PutObjectRequest("res-bucket", "dev_android/" + picName, image.toByteArray()));
                    uploaded = true;
                } catch (Exception e) {
                    Log.e("http", "PutObject", e);
                }
                // Copied into a final local so the UI-thread Runnable can capture it.
                final boolean success = uploaded;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because it touches views and the progress dialog.
                        cancelDialog();
                        if (success) {
                            // Only a successful upload sets url, which is what unlocks goNext; the
                            // new button background marks the step as ready.
                            url = "https://res-bucket.example/dev_android/" + picName;
                            tvHeadPortraitNext.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_19);
                        } else {
                            Toast.makeText(getApplicationContext(), "头像上传失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    // 下一步：设置生日
    private void goNext() {
        // url stays null until an upload succeeds, so this also covers an image whose upload
        // failed or is still running.
        if (url == null) {
            Toast.makeText(getApplicationContext(), "请先选择头像", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, BirthdayActivity.class);
        intent.putExtra("nick", nick);
        intent.putExtra("url", url);
        intent.putExtra("token", token);
        // This activity is not finished, so going back from the birthday screen returns here with
        // url kept.
        startActivity(intent);
    }
}
