/*
 * Settings screen that opens the phone-number and password change screens, shows and clears the
 * size of the app's internal cache directory, and logs the user out. ButterKnife binds the views
 * in onCreate after setContentView, and every listener set afterwards relies on that order. Both
 * the logout row and the confirmed account-cancellation dialog end in logout. logout clears the
 * stored login state, logs out of the IM session, closes the task's activities and routes to the
 * phone-number login screen.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.im.NimManager;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import java.io.File;

/**
 * 更多设置：更换手机号、修改密码、注销账号、清除缓存、退出登录
 */
public class SettingGengduoActivity extends MyBaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout llTitleBarMore;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    @BindView(R.id.ll_my_phone)
    LinearLayout llMyPhone;
    @BindView(R.id.ll_my_mima)
    LinearLayout llMyMima;
    @BindView(R.id.ll_my_zhuxiao)
    LinearLayout llMyZhuxiao;
    @BindView(R.id.tv_huan)
    TextView tvHuan;
    @BindView(R.id.ll_my_huan)
    LinearLayout llMyHuan;
    @BindView(R.id.tuichu)
    TextView tuichu;
    private SharedpreferencesUtils sharePreUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_gengduo);
        // Must follow setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);
        tvTitleBar.setText("更多设置");
        tvTitleBar.setVisibility(View.VISIBLE);
        // Same preference file as the other screens; read here only for the values handed to
        // UpdatePhoneActivity.
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        // Total size of getCacheDir(), counted recursively and shown as a human-readable size
        // string.
        tvHuan.setText(Formatter.formatFileSize(this, cacheSize(getCacheDir())));

        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //更换手机号：与绑定手机号相同的参数，会话不变
        llMyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingGengduoActivity.this, UpdatePhoneActivity.class);
                intent.putExtra("token", sharePreUtils.getString("token", ""));
                intent.putExtra("rong_token", sharePreUtils.getString("rong_token", ""));
                // my_id falls back to 0 when no user id is stored.
                intent.putExtra("uid", sharePreUtils.getInt("my_id", 0));
                startActivity(intent);
            }
        });
        llMyMima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingGengduoActivity.this, UpdatePasswordActivity.class));
            }
        });
        //清除缓存
        llMyHuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entries under the internal cache directory are removed; the directory
                // itself stays, and the recount right after shows whatever could not be deleted.
                deleteFiles(getCacheDir());
                tvHuan.setText(Formatter.formatFileSize(SettingGengduoActivity.this, cacheSize(getCacheDir())));
                Toast.makeText(SettingGengduoActivity.this, "缓存已清除", Toast.LENGTH_SHORT).show();
            }
        });
        //注销账号
        llMyZhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; the negative button has no listener, so it only
                // closes the dialog.
                new AlertDialog.Builder(SettingGengduoActivity.this)
                        .setMessage("确定注销账号吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout();
                            }
                        }).show();
            }
        });
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The login flag and token are cleared before routing, so the login screen starts without
        // a session.
        SpUtil.setLogin(false);
        SpUtil.setToken("");
        NimManager.logout();
        // finishAffinity closes this activity and those below it in the task before the login
        // route opens, so back cannot return to logged-in screens.
        finishAffinity();
        RouterUtils.route("/Login/LoginPhoneNumber");
    }

    /**
     * Recursively sums file lengths; directories add only their contents. listFiles returns null
     * for unreadable directories or on I/O errors, which counts as empty. Example: files of 100
     * and 200 bytes plus a subdirectory holding one 50-byte file give 350.
     */
    private long cacheSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        for (File f : files == null ? new File[0] : files) {
            size += cacheSize(f);
        }
        return size;
    }

    /**
     * Depth-first: each subdirectory is emptied before its own delete, because File.delete fails
     * on non-empty directories; failed deletes are ignored.
     */
    private void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) {
                deleteFiles(f);
            }
            f.delete();
        }
    }
}
