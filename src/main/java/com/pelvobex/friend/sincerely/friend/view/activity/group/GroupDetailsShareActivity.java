/*
 * Shows a poster for one group with a QR code, and lets the user share the poster or save it to
 * the gallery. onCreate reads the group id from the launching intent, draws the QR code and sends
 * a signed groupInfo request through MvpHttpPresenter. The answer returns through fillDate, which
 * fills in the cover images and name and only then calls init to attach the click handlers. Each
 * share handler captures the poster layout as a bitmap and passes it, with the cover as thumbnail,
 * to a ShareAction, and shareListener logs the outcome. The save handler checks storage
 * permissions first, then writes the captured bitmap as a PNG into a folder on external storage.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsContentBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.QRcode;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 小组二维码海报分享界面
 */
public class GroupDetailsShareActivity extends MyBaseActivity implements MvpAssembly {
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout llTitleBarMore;
    @BindView(R.id.rl_share_qr_code_centers)
    FrameLayout rlShareQrCodeCenters;
    @BindView(R.id.iv_share_qr_code_image)
    ImageView ivShareQrCodeImage;
    @BindView(R.id.iv_share_qr_code_cover_vague)
    ImageView ivShareQrCodeCoverVague;
    @BindView(R.id.iv_share_qr_code_icon)
    ImageView ivShareQrCodeIcon;
    @BindView(R.id.tv_share_qr_code_name)
    TextView tvShareQrCodeName;
    @BindView(R.id.tv_share_qr_code_synopsis)
    TextView tvShareQrCodeSynopsis;
    @BindView(R.id.iv_share_qr_code_cover)
    ImageView ivShareQrCodeCover;
    @BindView(R.id.rl_share_qr_code_poster)
    LinearLayout rlShareQrCodePoster;
    @BindView(R.id.ll_share_qr_code_wx)
    LinearLayout llShareQrCodeWx;
    @BindView(R.id.ll_share_qr_code_wx_circle)
    LinearLayout llShareQrCodeWxCircle;
    @BindView(R.id.ll_share_qr_code_qq)
    LinearLayout llShareQrCodeQq;
    @BindView(R.id.ll_share_qr_code_qq_zone)
    LinearLayout llShareQrCodeQqZone;
    @BindView(R.id.ll_share_qr_code_local)
    LinearLayout llShareQrCodeLocal;
    /**
     * Holds the latest poster capture, overwritten on every share or save click.
     */
    Bitmap bitmaps;
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * Built once in onCreate from a share URL that ends in the group id.
     */
    private Bitmap bitmap;//生成二维码的图片
    /**
     * Null until fillDate receives the "groupInfo" answer; every click handler in init reads it,
     * which is why init is only called from there.
     */
    private GroupDetailsContentBean groupDetailsContentBean;
    private SharedpreferencesUtils sharePreUtils;
    private String token;
    /**
     * Stays 0 when the intent carries no "group_id" extra, and that 0 then goes into both the QR
     * URL and the request.
     */
    private int group_id = 0;
    private ArrayList<Fragment> fragmentList;

    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Holds the request fields for the signature; a TreeMap so that keys are walked in sorted
     * order when building the sign string.
     */
    private Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound views cannot be
        // found.
        setContentView(R.layout.activity_share_qr_code);

        ButterKnife.bind(this);

        tvTitleBar.setText("分享二维码海报");

        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        utils = new AuthenticationUtils();

        // Empty string when no token is stored; it is passed as is to the request.
        token = sharePreUtils.getString("token", "");

        group_id = getIntent().getIntExtra("group_id",0);

        // The QR code encodes the share URL with the id appended, e.g. id 42 gives a URL ending in
        // "?id=42".
        bitmap = QRcode.qrcode("https://share.example/index/General/group_share?id=" + group_id);

        ivShareQrCodeImage.setImageBitmap(bitmap);//二维码图片

        // Starts the async group lookup; the poster has no cover, no name and no click handlers
        // until the answer arrives.
        initHttpList();

    }

    /**
     * Turns on a high-quality drawing cache with a white background, renders through
     * loadBitmapFromView, then frees the cache. The returned bitmap is drawn on its own canvas, so
     * freeing the cache does not affect it.
     */
    private Bitmap viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);

        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        Bitmap bitmap = loadBitmapFromView(view);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, since createBitmap rejects a zero width or height.
     */
    private Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }
    //截图
    public Bitmap convertViewToBitmap() {
        // Captures only the poster layout, so the title bar and share buttons are left out. The
        // returned bitmap is the view's own drawing cache, not a fresh copy.
        rlShareQrCodePoster.setDrawingCacheEnabled(true);
        rlShareQrCodePoster.buildDrawingCache();
        Bitmap bitmap = rlShareQrCodePoster.getDrawingCache();
        return bitmap;
    }

    /**
     * Wires the back button and the five poster actions. It is called from fillDate so the
     * handlers can read groupDetailsContentBean; calling it again simply replaces the listeners.
     */
    public void init(){
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llShareQrCodeWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the thumbnail from the group's cover URL, then captures the poster at
                // click time, so the shared image shows whatever has loaded so far.
                thumb =  new UMImage(GroupDetailsShareActivity.this,groupDetailsContentBean.getData().getGroup_info().getCover_url());

                bitmaps = convertViewToBitmap();

                image = new UMImage(GroupDetailsShareActivity.this,bitmaps);

                image.setThumb(thumb);

                image.compressStyle = UMImage.CompressStyle.QUALITY;// 压缩方式
                Log.e("http", "**********************************************");
                Log.e("http", "___________________GroupDetailsShareActivity");
                Log.e("http", "___________________bitmaps");
                Log.e("http", "bitmaps:=" + bitmaps.toString());
                Log.e("http", "//////////////////////////////////////////////");
                // Hands the poster to the share SDK for SHARE_MEDIA.WEIXIN. The outcome arrives
                // asynchronously in shareListener; for targets that come back through an activity
                // result, it arrives only after onActivityResult forwards that result.
                new ShareAction(GroupDetailsShareActivity.this)
                        .withMedia(image)
                        .withExtra(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
            }
        });

        // Same capture steps as the WEIXIN handler, but targets SHARE_MEDIA.WEIXIN_CIRCLE and sets
        // an empty text.
        llShareQrCodeWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumb =  new UMImage(GroupDetailsShareActivity.this,groupDetailsContentBean.getData().getGroup_info().getCover_url());

                bitmaps = convertViewToBitmap();

                image = new UMImage(GroupDetailsShareActivity.this,bitmaps);

                image.setThumb(thumb);

                image.compressStyle = UMImage.CompressStyle.QUALITY;// 压缩方式
                Log.e("http", "**********************************************");
                Log.e("http", "___________________GroupDetailsShareActivity");
                Log.e("http", "___________________bitmaps");
                Log.e("http", "bitmaps:=" + bitmaps.toString());
                Log.e("http", "//////////////////////////////////////////////");
                new ShareAction(GroupDetailsShareActivity.this)
                        .withMedia(image)
                        .withText("")
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
            }
        });

        // Same capture steps, targeting SHARE_MEDIA.QQ with an empty text.
        llShareQrCodeQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumb =  new UMImage(GroupDetailsShareActivity.this,groupDetailsContentBean.getData().getGroup_info().getCover_url());

                bitmaps = convertViewToBitmap();

                image = new UMImage(GroupDetailsShareActivity.this,bitmaps);

                image.setThumb(thumb);

                image.compressStyle = UMImage.CompressStyle.QUALITY;// 压缩方式
                Log.e("http", "**********************************************");
                Log.e("http", "___________________GroupDetailsShareActivity");
                Log.e("http", "___________________bitmaps");
                Log.e("http", "bitmaps:=" + bitmaps.toString());
                Log.e("http", "//////////////////////////////////////////////");
                new ShareAction(GroupDetailsShareActivity.this)
                        .withMedia(image)
                        .withText("")
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .share();
            }
        });

        // Same capture steps, targeting SHARE_MEDIA.QZONE with an empty text.
        llShareQrCodeQqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumb =  new UMImage(GroupDetailsShareActivity.this,groupDetailsContentBean.getData().getGroup_info().getCover_url());

                bitmaps = convertViewToBitmap();

                image = new UMImage(GroupDetailsShareActivity.this,bitmaps);

                image.setThumb(thumb);

                image.compressStyle = UMImage.CompressStyle.QUALITY;// 压缩方式
                Log.e("http", "**********************************************");
                Log.e("http", "___________________GroupDetailsShareActivity");
                Log.e("http", "___________________bitmaps");
                Log.e("http", "bitmaps:=" + bitmaps.toString());
                Log.e("http", "//////////////////////////////////////////////");
                new ShareAction(GroupDetailsShareActivity.this)
                        .withMedia(image)
                        .withText("")
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .share();
            }
        });

        llShareQrCodeLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When permissions are missing, checkPermission starts the request and returns
                // false, so this click shows the settings toast and the user must tap again after
                // granting.
                if (checkPermission()) {
                    thumb =  new UMImage(GroupDetailsShareActivity.this,groupDetailsContentBean.getData().getGroup_info().getCover_url());

                    bitmaps = convertViewToBitmap();

                    image = new UMImage(GroupDetailsShareActivity.this,bitmaps);

                    image.setThumb(thumb);

                    image.compressStyle = UMImage.CompressStyle.QUALITY;// 压缩方式
                    // The toast follows the boolean returned by saveImageToGallery, which reflects
                    // the PNG compression result or false on an I/O failure.
                    boolean b = saveImageToGallery(GroupDetailsShareActivity.this,bitmaps);
                    if (b){
                        Toast.makeText(GroupDetailsShareActivity.this,"保存成功！",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(GroupDetailsShareActivity.this,"保存失败！请稍后重试！",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GroupDetailsShareActivity.this, "请到设置中同意需要的权限，不然功能无法使用！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * showLoading and hideLoading map the MvpAssembly loading callbacks onto the base activity's
     * progress dialog.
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
     * The share SDK callbacks only log the platform and the outcome; none of them changes the
     * screen or tells the user anything.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            Log.e("http", "**********************************************");
            Log.e("http", "___________________GroupDetailsShareActivity");
            Log.e("http", "___________________分享");
            Log.e("http", "___________________分享开始的回调");
            Log.e("http", "onStart:=" + share_media.toString());
            Log.e("http", "//////////////////////////////////////////////");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            Log.e("http", "**********************************************");
            Log.e("http", "___________________GroupDetailsShareActivity");
            Log.e("http", "___________________分享");
            Log.e("http", "___________________分享成功的回调");
            Log.e("http", "onResult:=" + share_media.toString());
            Log.e("http", "//////////////////////////////////////////////");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("http", "**********************************************");
            Log.e("http", "___________________GroupDetailsShareActivity");
            Log.e("http", "___________________分享");
            Log.e("http", "___________________分享失败的回调");
            Log.e("http", "onError:=" + share_media.toString());
            Log.e("http", "throwable:=" + throwable.toString());
            Log.e("http", "throwable:=" + throwable.toString());
            Log.e("http", "getMessage:=" + throwable.getMessage());
            Log.e("http", "//////////////////////////////////////////////");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("http", "**********************************************");
            Log.e("http", "___________________GroupDetailsShareActivity");
            Log.e("http", "___________________分享");
            Log.e("http", "___________________分享取消的回调");
            Log.e("http", "onCancel:=" + share_media.toString());
            Log.e("http", "//////////////////////////////////////////////");
        }
    };

    /**
     * The last share media and its thumbnail, replaced on each click.
     */
    UMImage image ;
    UMImage thumb;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDetailsShareActivity");
        Log.e("http", "___________________分享");
        Log.e("http", "data:=" + data);
        Log.e("http", "//////////////////////////////////////////////");
        // Passes the activity result on to UMShareAPI so the SDK can deliver the outcome from the
        // target app to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only logs; no message is shown to the user here.
     */
    @Override
    public void errorMsg(String errorMsg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + errorMsg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String errorMsg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + errorMsg);
        Log.e("http", "//////////////////////////////////////////////");
        // An exact match on the expired-login message ends the session: it clears the login flag,
        // closes every activity in this task, then opens the login route. Any other message is
        // only shown as a toast.
        if (errorMsg.equals("登录失效")) {
            Toast.makeText(this, errorMsg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();

            RouterUtils.route("/Login/LoginPhoneNumber");
            finish();
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object nData, String type) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + type);
        Log.e("http", "date:=" + nData.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Only the "groupInfo" answer is handled. nData is cast to GroupDetailsContentBean here,
        // while any other tag is only logged.
        if (type.equals("groupInfo")) {
            groupDetailsContentBean = (GroupDetailsContentBean) nData;

            // Loads the same cover, with a query suffix, twice: blurred and rounded as the
            // backdrop, and rounded only as the foreground cover. The corner radius is 8 dp
            // converted to pixels for this screen.
            Glide.with(this)
                    .load(groupDetailsContentBean.getData().getGroup_info().getCover_url()+"?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .transforms(new BlurTransformation(100, 1), new CenterCropRoundCornerTransform(DisplayUtil.dip2px(this, 8)))
                    .into(ivShareQrCodeCoverVague);

            Glide.with(this)
                    .load(groupDetailsContentBean.getData().getGroup_info().getCover_url()+"?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(this, 8))))
                    .into(ivShareQrCodeCover);

            // Sets only the group name on the poster; the synopsis view keeps its layout content.
            tvShareQrCodeName.setText(groupDetailsContentBean.getData().getGroup_info().getName());

            // Click handlers are attached only now, once the bean they read is set.
            init();
        }
    }

    /**
     * Builds the request with group_id, timestamp and sign, then sends it with the stored token.
     */
    private void initHttpList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_id",group_id);
        String timestamp = utils.getTimestamp();
        String sign = "";
        map = new TreeMap<String, String>();
        map.put("group_id", ""+group_id);
        // Joins the map's values in key order, each followed by "#". With group_id as the only key
        // and id 42, sign is "42#" before getSignZhuHuaLiang combines it with the timestamp.
        for (String key : map.keySet()) {
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            sign = sign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        // The same timestamp goes into both the parameter and the signature, so the two must stay
        // paired.
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________小组介绍");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "group_id:=" + group_id);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The tag "groupInfo" is what fillDate checks to recognize this answer.
        mvpHttpPresenter.groupInfo(token, httpParams, "groupInfo");
    }

    //动态权限
    private int mGrantedCount;

    /**
     * Returns true at once below API 23. Otherwise it collects whichever of the read and write
     * storage permissions are missing and, if there are any, requests them with code 123 and
     * returns false without waiting for the user.
     */
    private boolean checkPermission() {
        //判断当前系统是否高于6.0
        if (Build.VERSION.SDK_INT >= 23) {
            //需要请求动态权限的集合
            List<String> mPermissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            //把集合转换为数组
            String[] permissions = mPermissionList.toArray(new String[0]);
            if (mPermissionList.size() != 0) {
                //申请
                ActivityCompat.requestPermissions(this, permissions, 123);
                return false;//动态申请权限之后这里需要return来结束代码执行，真正同意之后会进入onRequestPermissionsResult（）方法
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________申请权限返回___________________");
        Log.e("http", "___________________申请权限返回___________________");
        Log.e("http", "**********************************************");
        // Counts results equal to 0, which is PackageManager.PERMISSION_GRANTED, and shows the
        // tips string if fewer were granted than requested. For example, with two requested and
        // one denied, the count is 1 against a length of 2, so the toast appears. The counter is
        // reset after each answer so the next request starts at 0.
        if (123 == requestCode) {
            //判断权限是否有做出回应
            for (int i : grantResults) {
                if (i == 0) {
                    mGrantedCount++;
                }
            }
            //如果有做出回应判断同意个数与存放权限的数组是不是一致
            if (mGrantedCount != permissions.length) {
                Toast.makeText(this, getString(R.string.jurisdiction_tips), Toast.LENGTH_SHORT).show();
            }
            mGrantedCount = 0;
        }
    }

    /**
     * @param context 上下文
     * @param bmp     传入bitmap
     * @return 是否保存成功
     */
    //保存至系统相册
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "真心朋友";

        // Creates the folder under the external storage root when it is absent. If it cannot be
        // created, opening the stream below throws and the method returns false.
        File appDir = new File(dir);
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The file name is the group name plus ".png", so saving the same group again overwrites
        // the earlier file.
        String fileName = groupDetailsContentBean.getData().getGroup_info().getName() + ".png";
        File file = new File(appDir,fileName);
        Uri uri;

        try {
            // Returns false before anything is written when the name resolves outside appDir, e.g.
            // a group name containing "../".
            if (!file.getCanonicalPath().startsWith(appDir.getCanonicalPath() + File.separator)) {
                return false;
            }
            //压缩60
            FileOutputStream fos = new FileOutputStream(file);
            // The 60 is passed as the quality argument, and the boolean from compress is kept as
            // the method's result.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 60, fos);
            fos.flush();
            fos.close();
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            //保存图片后发送广播通知更新数据库
            //获取File的Uri
            uri = Uri.fromFile(file);
            // After writing, the file is inserted into the image store and the media scanner is
            // asked to index it. Both happen even when compression returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

           // The result reflects only the compress call. Any IOException from path resolution or
           // writing lands in the catch and yields false.
           if (isSuccess){
               return true;
           }else {
               return false;
           }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
