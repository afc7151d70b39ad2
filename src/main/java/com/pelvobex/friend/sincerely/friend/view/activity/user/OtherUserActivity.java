/*
 * Shows another user's profile. onCreate reads the user id from the launching Intent and the saved
 * token, and puts a default cover image in place. It then sends one signed profile request through
 * MvpHttpPresenter and builds a two-page tab pager whose fragments both receive that user id.
 * Results come back through the MvpAssembly callbacks: fillDate picks a branch by the tag string
 * given with each request and fills the avatar, cover and name, while showErrorMsg shows the error
 * and handles an expired login. The bottom option dialog and the group join and quit calls use the
 * group_id field with the same token and presenter.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.leaf.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsContentBean;
import com.pelvobex.friend.sincerely.friend.bean.OtherUsersBean;
import com.pelvobex.friend.sincerely.friend.bean.TongJiBean;
import com.pelvobex.friend.sincerely.friend.bean.UserInfoBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.group.GroupDetailsShareActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.others.MyReportActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.users.GroupOtherFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.users.OtherSpiritualSpaceFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements MvpAssembly so the presenter built with this activity can report loading state,
 * errors and parsed results back to it.
 */
public class OtherUserActivity extends MyBaseActivity implements MvpAssembly {

    /**
     * ButterKnife.bind in onCreate fills these view fields through OtherUserActivity_ViewBinding,
     * so they are null until that call returns.
     */
    @BindView(R.id.iv_other_head)
    ImageView ivOtherHead;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_group_details_name)
    TextView tvGroupDetailsName;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_mores)
    LinearLayout llTitleBarMores;
    @BindView(R.id.users_toolbar)
    Toolbar usersToolbar;
    @BindView(R.id.tv_guan_zhu)
    TextView tvGuanZhu;
    @BindView(R.id.rl_guan_zhu)
    RelativeLayout rlGuanZhu;
    @BindView(R.id.tv_jia_hao_you)
    TextView tvJiaHaoYou;
    @BindView(R.id.rl_jia_hao_you)
    RelativeLayout rlJiaHaoYou;
    @BindView(R.id.rl_im_go)
    RelativeLayout rlImGo;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.tv_other_jianjie)
    TextView tvOtherJianjie;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.xtl_other_users_tab_layout)
    XTabLayout xtlOtherUsersTabLayout;
    @BindView(R.id.vp_home_view_pager)
    ViewPager vpHomeViewPager;
    /**
     * Group id sent by the dialog's share, report and quit actions; it holds 0 unless assigned.
     */
    private int group_id = 0;
    /**
     * Id of the profile owner, read from the Intent extra "id" in onCreate, or 0 when the extra is
     * absent; it goes into the signed request and into both fragments' arguments.
     */
    private int user_id;
    /**
     * Auth token from the "orderstation" preferences under "token", or an empty string when none
     * is saved; every presenter request here sends it.
     */
    private String token;
    /**
     * Key/value pairs that feed the signature string in initHtp; TreeMap keeps keys in natural
     * order, so the joined values come out in a fixed order.
     */
    private Map<String, String> map;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Created in onCreate with this activity as its callback target; it must exist before initHtp
     * or the group calls run.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    private GroupDetailsContentBean groupDetailsContentBean;

    /**
     * Pager pages in tab order: index 0 is the space fragment and index 1 the group fragment. The
     * adapter reads its size and items straight from this list.
     */
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's decor view and throws if a required one is missing.
        setContentView(R.layout.activity_others_users);
        ButterKnife.bind(this);

        // Uses usersToolbar, so it has to run after the bind.
        StatusBarUtil.setPaddingTop(this, usersToolbar);

        mvpHttpPresenter = new MvpHttpPresenter(OtherUserActivity.this);

        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        utils = new AuthenticationUtils();
        // token and user_id are read here, before initHtp and init, because both of those methods
        // use them.
        token = sharePreUtils.getString("token", "");
        user_id = getIntent().getIntExtra("id", 0);
        // Default cover, kept unless the profile response supplies a chat background URL.
        ivOtherHead.setImageResource(R.mipmap.bgi_user_fragment);
        // The request goes out before the pager is built; its result arrives later in fillDate
        // with the tag userInfoUserOther.
        initHtp();
        init();
    }

    /**
     * 底部选择框
     */
    public void selectOptionMore() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_option_group_details, null);
        dialog.setContentView(view);
        // A new dialog is built on every call. BOTTOM gravity, width -1 (match parent) and height
        // -2 (wrap content) make a full-width sheet pinned to the bottom of the screen, with
        // main_menu_animStyle as its window animations.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(-1, -2);
        dialog.show();
        // Each option dismisses the sheet first, so it does not stay open behind the screen that
        // is started next.
        view.findViewById(R.id.tv_group_details_option_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(OtherUserActivity.this, GroupDetailsShareActivity.class);
                // The share screen receives the group id under "group_id".
                intent.putExtra("group_id", group_id);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_group_details_option_report_complaints).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(OtherUserActivity.this, MyReportActivity.class);
                // The report screen receives type 3, the user id held in groupDetailsContentBean,
                // and group_id as type_id.
                intent.putExtra("type", 3);
                intent.putExtra("user_id", groupDetailsContentBean.getData().getUser_info().getUser_id());
                intent.putExtra("type_id", group_id);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_group_details_option_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only sends the request; the result comes back through fillDate or showErrorMsg
                // with the tag quitTheGroup.
                quitTheGroup(group_id);
            }
        });
        view.findViewById(R.id.tv_group_details_option_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel option only closes the sheet.
                dialog.dismiss();
            }
        });
    }

    public void init() {
        // INVISIBLE hides the more button but keeps its space, so the title keeps the same
        // position as when the button is shown.
        llTitleBarMores.setVisibility(View.INVISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlImGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // One Bundle carrying user_id is given to both fragments, so each one works with the same
        // user.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", user_id);
        fragmentList = new ArrayList<>();
        OtherSpiritualSpaceFragment spiritualSpaceFragment = new OtherSpiritualSpaceFragment();
        GroupOtherFragment groupOtherFragment = new GroupOtherFragment();
        spiritualSpaceFragment.setArguments(bundle);
        groupOtherFragment.setArguments(bundle);
        fragmentList.add(spiritualSpaceFragment);
        fragmentList.add(groupOtherFragment);
        // getCount and getItem read fragmentList, so adding a page means adding it to the list and
        // adding a title case in getPageTitle.
        vpHomeViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getResources().getString(R.string.text_home_page_main_tab_center);
                    case 1:
                        return getResources().getString(R.string.text_group_post);
                    // Positions past 1 get a fixed placeholder title; with two fragments in the
                    // list this case is not reached.
                    default:
                        return "没有标题";
                }
            }
        });
        // Tabs are created from the adapter's page titles, so this call must come after
        // setAdapter; the first tab and page are then selected explicitly.
        xtlOtherUsersTabLayout.setupWithViewPager(vpHomeViewPager);
        xtlOtherUsersTabLayout.getTabAt(0).select();
        vpHomeViewPager.setCurrentItem(0);
    }

    /**
     * Builds the signed profile request. With user_id 42 the TreeMap holds {user_id=42}, the loop
     * yields "42#", and that string goes with the timestamp to getSignZhuHuaLiang; the same
     * timestamp is also sent as its own parameter.
     */
    private void initHtp() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        String timestamp = utils.getTimestamp();
        map = new TreeMap<>();
        map.put("user_id", user_id + "");
        String stringSign = "";
        // Values are appended in sorted key order, each followed by '#'; any keys added to map
        // later would be joined in that same order.
        for (String str : map.keySet()) {
            stringSign += map.get(str) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(stringSign, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________用户信息接口");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(stringSign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The tag userInfoUserOther is passed back to fillDate, where it selects the parsing
        // branch.
        mvpHttpPresenter.userInfoUserOther(token, httpParams, "userInfoUserOther");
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
    public void errorMsg(String ms, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + ms);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Exact match on the login-expired message: it shows a toast and clears the saved login
        // flag. finishAffinity then closes this activity and those below it in the task before the
        // router opens the phone-number login screen.
        if (msg.equals("登录失效")) {
            Toast.makeText(OtherUserActivity.this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(OtherUserActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object date, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + tag);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        //设置数据
        if (tag.equals("getUserInfo")) {
            UserInfoBean userInfoBean = (UserInfoBean) date;

            // A fixed query string asking for a progressive JPEG at quality 30 is appended to the
            // avatar URL, and the image is then cropped to a circle.
            Glide.with(this)
                    .load(userInfoBean.getData().getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivHead);
            // The cover is center-cropped with corners rounded by 4 dp, converted to pixels for
            // the current screen.
            Glide.with(this)
                    .load(userInfoBean.getData().getCover_image() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(this, 4.0F))))
                    .into(ivOtherHead);

            tvOtherJianjie.setText(userInfoBean.getData().getAutograph());
        } else if (tag.equals("userInfoUserOther")) {
            OtherUsersBean otherUsersBean = (OtherUsersBean) date;
            Glide.with(this)
                    .load(otherUsersBean.getData().getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivHead);
            // A null or empty chat_bg_url keeps the default cover resource; otherwise the URL is
            // loaded with the same quality query and the same 4 dp rounded corners.
            if (otherUsersBean.getData().getChat_bg_url() == null || otherUsersBean.getData().getChat_bg_url().equals("")) {
                ivOtherHead.setImageResource(R.mipmap.bgi_user_fragment);
            } else {
                Glide.with(this)
                        .load(otherUsersBean.getData().getChat_bg_url() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                        .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(this, 4.0F))))
                        .into(ivOtherHead);
            }
            tvOtherName.setText(otherUsersBean.getData().getUsername());
        } else if (tag.equals("userDynamicCount")) {
            TongJiBean tongJiBean = (TongJiBean) date;
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", user_id);
            bundle.putInt("group_id", group_id);
        }
    }

    /**
     * 加入小组接口
     *
     * @param group_id
     */
    private void joinGroup(int group_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_id", group_id);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________加入小组接口");
        Log.e("http", "___________________initHttpList");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        Log.e("http", "//////////////////////////////////////////////");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________加入小组接口");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.joinGroup(token, httpParams, "joinGroup");
    }

    /**
     * 退出小组
     *
     * @param group_id 小组Id
     */
    private void quitTheGroup(int group_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_id", group_id);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________退出小组接口");
        Log.e("http", "___________________initHttpList");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        Log.e("http", "//////////////////////////////////////////////");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________加入小组接口");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.quitTheGroup(token, httpParams, "quitTheGroup");
    }

}
