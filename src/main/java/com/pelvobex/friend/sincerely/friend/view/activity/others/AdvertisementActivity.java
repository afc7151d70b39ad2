/*
 * Shows a splash-screen advertisement carousel, then moves on to the main screen. On create it
 * reads a stored token and asks the presenter for ads sized to the screen. When fillDate receives
 * the ad list, it fills the banner's shared list and starts a three-second countdown; when the
 * countdown ends, the app routes to the main screen and this activity closes. Tapping download on
 * an ad stops the countdown, snapshots that ad's view to a PNG in external storage after a
 * permission check, and then routes to the main screen whatever the outcome. The back key uses a
 * two-press exit with a two-second window.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.others;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leaf.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.AdvertisementBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.ImageUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.adapter.others.StartAdvertisementAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class AdvertisementActivity extends MyBaseActivity implements MvpAssembly {
    //全局参数
    private SharedpreferencesUtils sharePreUtils;
    //自定义对象
    private AuthenticationUtils utils = new AuthenticationUtils();
    //Mvp参数
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * Filled in getAdvertisement with the same three request values as strings; as a TreeMap it
     * iterates keys in sorted order.
     */
    private Map<String, String> map;
    /**
     * Read from the "orderstation" preferences in onCreate, defaulting to an empty string, and
     * sent with the advertisement request.
     */
    private String token;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.skip)
    TextView skip;
    /**
     * Created in init over dateList, so the banner shows whatever fillDate appends to that list
     * once notifyDataSetChanged runs.
     */
    StartAdvertisementAdapter startAdvertisementAdapter;
    ArrayList<AdvertisementBean.DataBean> dateList = new ArrayList<>();
    /**
     * Built in onCreate. Within this class only fillDate starts it, and the download listener
     * cancels it.
     */
    CountDownTimer skipTimes;
    //点击两次退出参数
    private static Boolean isExit = false;
    Timer tExit = null;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_advertisement);
        // Views must be bound before init hands the banner an adapter, or banner would still be
        // null.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setLightMode(this);

        //初始化mvp
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(AdvertisementActivity.this, "orderstation");
        utils = new AuthenticationUtils();
        token = sharePreUtils.getString("token", "");

        //总时间为3s，每过1s执行一次
        skipTimes = new CountDownTimer(1000 * 3, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skip.setText("跳过 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Finishing after routing keeps the splash screen off the back stack.
                RouterUtils.route("/main/Main");
                finish();
            }
        };


        Log.e("http", "**********************************************");
        Log.e("http", "**********************************************");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________屏幕宽高");
        Log.e("http", "getWidth:=" + ImageUtils.getWidth(AdvertisementActivity.this));
        Log.e("http", "getHeight:=" + ImageUtils.getHeight(AdvertisementActivity.this));
        Log.e("http", "//////////////////////////////////////////////");
        Log.e("http", "//////////////////////////////////////////////");
        Log.e("http", "//////////////////////////////////////////////");
        // The screen width and height from ImageUtils become the ad size requested from the
        // server.
        getAdvertisement(ImageUtils.getWidth(AdvertisementActivity.this), ImageUtils.getHeight(AdvertisementActivity.this));

        // intClick must run after init, because it registers on the adapter that init creates.
        init();
        intClick();
    }

    /**
     * 初始化控件
     */
    public void init() {
        startAdvertisementAdapter = new StartAdvertisementAdapter(AdvertisementActivity.this, dateList);
        banner.setAdapter(startAdvertisementAdapter);
        banner.setIndicator(new CircleIndicator(this));
    }

    public void intClick() {
        startAdvertisementAdapter.setDownLoadListener(new StartAdvertisementAdapter.DownLoadInterface() {
            @Override
            public void downLoadeClick(String Url, View view) {
                // The countdown is cancelled first so its onFinish cannot route away while the
                // image is being saved.
                skipTimes.cancel();
                downLoadImage(Url, convertViewToBitmap(view));
            }
        });
    }

    /**
     * 获取启动页广告
     */
    private void getAdvertisement(int Width, int Height) {
        //参数设置
        HttpParams httpParams = new HttpParams();
        httpParams.put("width", Width);
        httpParams.put("height", Height);
        // The device value is fixed at 1 for every request.
        httpParams.put("device", 1);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________AdvertisementActivity");
        Log.e("http", "___________________启动页广告");
        Log.e("http", "___________________initHttpList");
        // Keys sort as device, height, width, so the loop concatenates values in that order; for
        // width 1080 and height 2340, str becomes "1#2340#1080#".
        map = new TreeMap<String, String>();
        map.put("width", Width + "");
        map.put("height", Height + "");
        map.put("device", 1 + "");
        String str = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________AdvertisementActivity");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        Log.e("http", "//////////////////////////////////////////////");
        for (String k : map.keySet()) {
            Log.e("http", "key:=" + k);
            Log.e("http", "value:=" + map.get(k));
            str += map.get(k) + "#";
        }
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________启动页广告");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");

        // The tag "startAdvertisementUrls" comes back as the method argument of fillDate and
        // showErrorMsg, which is how fillDate recognises this response.
        mvpHttpPresenter.startAdvertisementUrls(token, httpParams, "startAdvertisementUrls");
    }

    /**
     * 文件保存在自定义文件夹
     */
    private void downLoadImage(String imageUrl, Bitmap bitmap) {
        // The ad URL itself becomes the base of the saved file name.
        String mFileName = imageUrl;
        // When a permission is missing, checkPermission starts the request and returns false, so
        // this tap only shows a toast and leaves. Every branch routes to the main screen and
        // finishes.
        if (checkPermission()) {
            if (AdvertisementActivity.saveImageToGallery(AdvertisementActivity.this, mFileName, bitmap)) {
                Toast.makeText(AdvertisementActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                RouterUtils.route("/main/Main");
                finish();
            } else {
                Toast.makeText(AdvertisementActivity.this, "保存失败！请稍后重试！", Toast.LENGTH_SHORT).show();
                RouterUtils.route("/main/Main");
                finish();
            }
        } else {
            Toast.makeText(AdvertisementActivity.this, "请到设置中同意需要的权限，不然功能无法使用！", Toast.LENGTH_SHORT).show();
            RouterUtils.route("/main/Main");
            finish();
        }
    }

    @Override
    public void errorMsg(String errorMsg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________AdvertisementActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", method + "");
        Log.e("http", "msg:=" + errorMsg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________AdvertisementActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", method + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Only an exact match with this literal clears the login flag; finishAffinity closes this
        // task's activities before the login route opens.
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
    public void fillDate(Object object, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________AdvertisementActivity");
        Log.e("http", "___________________setDate");
        Log.e("http", method + "");
        Log.e("http", "date:=" + object.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Only the advertisement tag is handled; the cast relies on the presenter passing an
        // AdvertisementBean for that tag.
        if (method.equals("startAdvertisementUrls")) {
            AdvertisementBean startAdvertisement = (AdvertisementBean) object;
            dateList.addAll(startAdvertisement.getData());
            startAdvertisementAdapter.notifyDataSetChanged();
            //开启广告时间
            skipTimes.start();

        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * @param v 所要转换的图片所在的View
     * @return 返回转换好的Bitmap
     */
    public Bitmap convertViewToBitmap(View v) {
        // The returned bitmap is the view's drawing cache, taken from what the view last drew.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap=v.getDrawingCache();
        return bitmap;
    }
    /**
     * 保存图片，返回成功或者失败提示，并更新图库
     */

    public static boolean saveImageToGallery(Context context, String imageUrl, Bitmap bmp){
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "真心朋友";
        // mkdir creates only the final folder, and its result is not checked; if creating the file
        // later fails, the IOException path returns false.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the URL with ".png" appended, placed inside the app folder.
        String fileName = imageUrl +".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 60, fos);
            fos.flush();
            fos.close();
            //保存图片后发送广播通知更新数据库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 权限管理部分
     * */

    private int mGrantedCount = 0; // 授权个数的计数器

    /**
     * 权限申请
     *
     * @return 所需权限均已授权时返回 true
     */
    private boolean checkPermission() {

        // 版本判断。当手机系统大于 23 时，才有必要去判断权限是否获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 将需要授权的权限放入集合中
            List<String> mPermissionList = new ArrayList<>();

            // 判断是否授权 READ_EXTERNAL_STORAGE 权限，若未授权，添加到 mPermissionList 中，后续进行授权
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // 判断是否授权 WRITE_EXTERNAL_STORAGE 权限，若未授权，添加到 mPermissionList 中，后续进行授权
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // 如果 mPermissionList 中至少存在一个权限未授权，则运行时申请 mPermissionList 中的权限
            if (mPermissionList.size() != 0) {
                // The request code 123 is the value that onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[0]), 123);
                return false;
            }

        }
        // Below API 23, storage permissions are granted at install time, so no runtime check is
        // needed.
        return true;
    }


    // onRequestPermissionsResult；权限申请通过或未通过的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________申请权限返回___________________");
        Log.e("http", "___________________申请权限返回___________________");
        Log.e("http", "**********************************************");
        switch (requestCode) {
            case 123:
                // 遍历每个权限判断是否被授权
                for (int res : grantResults) {
                    if (res == PackageManager.PERMISSION_GRANTED) {
                        mGrantedCount++;
                    }
                }
                // 有权限未被授权时提示
                if (mGrantedCount != permissions.length) {
                    Toast.makeText(AdvertisementActivity.this, getString(R.string.jurisdiction_tips), Toast.LENGTH_SHORT).show();
                }
                // Resetting here makes the next callback count from zero.
                mGrantedCount = 0;
                break;
        }
    }

    /**
     * 点击一次退出按钮提示“再按一次退出”，点击两次退出程序
     */
    private void exitBy2Click() {
        // The first press shows a prompt and arms a Timer that clears isExit after 2000 ms on the
        // timer's thread; a second press inside that window closes the task and ends the process
        // with System.exit(0).
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(AdvertisementActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finishAffinity();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        // super.onKeyDown is never called, and false is returned for every key; only the back key
        // is acted on.
        return false;
    }

}
