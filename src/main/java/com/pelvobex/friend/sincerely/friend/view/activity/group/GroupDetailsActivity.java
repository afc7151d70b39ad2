/*
 * Channel detail screen for the group_id passed in the Intent. onCreate binds the views, sets up
 * the listeners and the hot/latest post pager, then sends the group info and member requests,
 * whose replies arrive in fillDate by tag. The loaded GroupDetailsContentBean is the shared state:
 * its member_status drives the join button and the post check, and its owner id feeds the report
 * action. Joining or quitting reloads both info and members so the header shows the new status.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsContentBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsMemberBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.others.MyReportActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.group.GroupPosTimeFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.group.GroupPostHotFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 频道详情：头部（封面、名称、简介、成员头像、加入），最热/最新帖子，更多菜单（二维码分享、举报、退出）
 */
public class GroupDetailsActivity extends MyBaseActivity implements MvpAssembly {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_group_details_name)
    TextView tvGroupDetailsName;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_mores)
    LinearLayout llTitleBarMores;
    @BindView(R.id.iv_group_details_cover)
    ImageView ivGroupDetailsCover;
    @BindView(R.id.tv_group_details_name_2)
    TextView tvGroupDetailsName2;
    @BindView(R.id.tv_group_details_content)
    TextView tvGroupDetailsContent;
    @BindView(R.id.id_group_details_head_one)
    ImageView idGroupDetailsHeadOne;
    @BindView(R.id.id_group_details_head_two)
    ImageView idGroupDetailsHeadTwo;
    @BindView(R.id.id_group_details_head_three)
    ImageView idGroupDetailsHeadThree;
    @BindView(R.id.rl_group_details_head_go)
    RelativeLayout rlGroupDetailsHeadGo;
    @BindView(R.id.tv_group_details_add)
    TextView tvGroupDetailsAdd;
    @BindView(R.id.xtl_group_details_tab)
    XTabLayout xtlGroupDetailsTab;
    @BindView(R.id.bar_group_details)
    AppBarLayout barGroupDetails;
    @BindView(R.id.vp_home_view_pager)
    ViewPager vpHomeViewPager;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.iv_create_post)
    ImageView ivCreatePost;

    /**
     * Stays 0 when the Intent has no group_id; the same id feeds every request and every child
     * screen.
     */
    private int group_id = 0;
    private String token;
    /**
     * Shared by initGroupInfo and initMembers and rebuilt by each; as a TreeMap it lists keys in
     * sorted order for the sign.
     */
    private Map<String, String> map;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private SharedpreferencesUtils sharePreUtils;
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * Null until the groupInfo reply arrives; code that reads it either checks for null first or
     * runs only after isMember has returned true.
     */
    private GroupDetailsContentBean groupDetailsContentBean;
    /**
     * List order sets the tab positions: 0 is hot and 1 is latest.
     */
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        // Binding must come before init, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        token = sharePreUtils.getString("token", "");
        group_id = getIntent().getIntExtra("group_id", 0);
        init();
        // Both requests go out together, and their replies may arrive in either order because
        // fillDate handles each tag on its own.
        initGroupInfo();
        initMembers();
    }

    public void init() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llTitleBarMores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOptionMore();
            }
        });
        //成员头像 → 简介与成员（成员页）
        rlGroupDetailsHeadGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupDetailsActivity.this, GroupDetailsDetailsActivity.class);
                intent.putExtra("group_id", group_id);
                intent.putExtra("number", 1);
                startActivity(intent);
            }
        });
        tvGroupDetailsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before groupInfo loads, isMember is false, so a tap still sends a join request;
                // for members the tap does nothing.
                if (!isMember()) {
                    joinGroup(group_id);
                }
            }
        });
        ivCreatePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMember being true guarantees groupDetailsContentBean is loaded, so reading the
                // name below cannot hit null.
                if (!isMember()) {
                    Toast.makeText(GroupDetailsActivity.this, "加入频道后才能发帖", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(GroupDetailsActivity.this, GroupPostCreateActivity.class);
                intent.putExtra("group_id", group_id);
                intent.putExtra("name", groupDetailsContentBean.getData().getGroup_info().getName());
                startActivity(intent);
            }
        });

        // Both fragments share this one Bundle carrying group_id.
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", group_id);
        GroupPostHotFragment groupPostHotFragment = new GroupPostHotFragment();
        GroupPosTimeFragment groupPosTimeFragment = new GroupPosTimeFragment();
        groupPostHotFragment.setArguments(bundle);
        groupPosTimeFragment.setArguments(bundle);
        fragmentList = new ArrayList<>();
        fragmentList.add(groupPostHotFragment);
        fragmentList.add(groupPosTimeFragment);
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
                // getCount is 2, so only cases 0 and 1 ever occur.
                switch (position) {
                    case 0:
                        return getResources().getString(R.string.text_group_details_tab_hot);
                    case 1:
                        return getResources().getString(R.string.text_group_details_tab_time);
                    default:
                        return "没有标题";
                }
            }
        });
        xtlGroupDetailsTab.setupWithViewPager(vpHomeViewPager);
        // Selects the first tab and the first page so both start on hot posts.
        xtlGroupDetailsTab.getTabAt(0).select();
        vpHomeViewPager.setCurrentItem(0);
    }

    /**
     * 底部选择框
     */
    public void selectOptionMore() {
        // A new dialog is built on every tap, and its buttons capture it so each can dismiss it.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_option_group_details, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that fits
        // the content.
        window.setLayout(-1, -2);
        dialog.show();
        view.findViewById(R.id.tv_group_details_option_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(GroupDetailsActivity.this, GroupDetailsShareActivity.class);
                intent.putExtra("group_id", group_id);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_group_details_option_report_complaints).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The report needs the owner's user_id from the loaded info, so the action does
                // nothing until that info arrives.
                if (groupDetailsContentBean == null) {
                    return;
                }
                Intent intent = new Intent(GroupDetailsActivity.this, MyReportActivity.class);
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
                // The quit request goes out right away, with no confirmation step.
                quitTheGroup(group_id);
            }
        });
        view.findViewById(R.id.tv_group_details_option_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private boolean isMember() {
        // member_status 1 counts as joined, matching the 已加入 label in showMemberStatus; when no
        // info is loaded the user is not treated as a member.
        return groupDetailsContentBean != null && groupDetailsContentBean.getData().getGroup_info().getMember_status() == 1;
    }

    /**
     * Any status other than 1 shows the join style.
     */
    private void showMemberStatus(int memberStatus) {
        if (memberStatus == 1) {
            tvGroupDetailsAdd.setText("已加入");
            tvGroupDetailsAdd.setTextColor(getResources().getColor(R.color.color_666666));
            tvGroupDetailsAdd.setBackgroundResource(R.drawable.fillet_rectangle_f4f7f9_33);
        } else {
            tvGroupDetailsAdd.setText("加入");
            tvGroupDetailsAdd.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvGroupDetailsAdd.setBackgroundResource(R.drawable.fillet_rectangle_32c5fb_33);
        }
    }

    /**
     * 小组信息
     */
    private void initGroupInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_id", group_id);
        String timestamp = utils.getTimestamp();
        map = new TreeMap<>();
        map.put("group_id", group_id + "");
        String sign = "";
        // With group_id as the only key, the string is the id followed by #, so 5 gives "5#".
        for (String key : map.keySet()) {
            sign = sign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
        mvpHttpPresenter.groupInfo(token, httpParams, "groupInfo");
    }

    /**
     * 头部的三个成员头像
     */
    private void initMembers() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_id", group_id);
        // limit 3 matches the three head image views that fillDate fills.
        httpParams.put("limit", 3);
        String timestamp = utils.getTimestamp();
        map = new TreeMap<>();
        map.put("group_id", group_id + "");
        map.put("limit", "3");
        String sign = "";
        // The keys sort as group_id then limit, so group 5 gives "5#3#".
        for (String key : map.keySet()) {
            sign = sign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
        mvpHttpPresenter.groupMembers(token, httpParams, "groupMembers");
    }

    /**
     * 加入小组接口
     *
     * @param group_id
     */
    private void joinGroup(int group_id) {
        HttpParams httpParams = new HttpParams();
        // Sends only group_id, without the timestamp and sign fields that the info and member
        // requests add.
        httpParams.put("group_id", group_id);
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
        // Like joinGroup, this sends group_id alone.
        mvpHttpPresenter.quitTheGroup(token, httpParams, "quitTheGroup");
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
        // The exact message 登录失效 logs the user out by clearing the login flag, finishing every
        // activity in the task and opening the login route; any other message is just shown.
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
        if (tag.equals("groupInfo")) {
            // Stored for isMember and for the post and report actions; each later groupInfo reply
            // replaces it.
            groupDetailsContentBean = (GroupDetailsContentBean) date;
            GroupDetailsContentBean.DataBean.GroupInfoBean groupInfo = groupDetailsContentBean.getData().getGroup_info();
            tvGroupDetailsName.setText(groupInfo.getName());
            tvGroupDetailsName2.setText(groupInfo.getName());
            tvGroupDetailsContent.setText(groupInfo.getIntroduction());
            // The query string asks OSS for a progressive jpg at quality 30 instead of the full
            // file.
            Glide.with(this)
                    .load(groupInfo.getCover_url() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(this, 4))))
                    .into(ivGroupDetailsCover);
            // Runs on every reload, so the button follows joins and quits.
            showMemberStatus(groupInfo.getMember_status());
        } else if (tag.equals("groupMembers")) {
            GroupDetailsMemberBean groupDetailsMemberBean = (GroupDetailsMemberBean) date;
            ImageView[] heads = {idGroupDetailsHeadOne, idGroupDetailsHeadTwo, idGroupDetailsHeadThree};
            for (int i = 0; i < heads.length; i++) {
                // With fewer than three members the unused heads are hidden: two members show
                // heads 0 and 1 and hide head 2, and an empty list hides all three.
                if (i < groupDetailsMemberBean.getData().getData().size()) {
                    heads[i].setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(groupDetailsMemberBean.getData().getData().get(i).getAvatar() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(heads[i]);
                } else {
                    heads[i].setVisibility(View.GONE);
                }
            }
        } else if (tag.equals("joinGroup")) {
            // the button and the post button both go by the group info that this reloads
            Toast.makeText(this, "加入成功！", Toast.LENGTH_SHORT).show();
            initGroupInfo();
            initMembers();
        } else if (tag.equals("quitTheGroup")) {
            Toast.makeText(this, "已退出频道", Toast.LENGTH_SHORT).show();
            // Quitting reloads the same way, so isMember turns false and the button goes back to
            // 加入.
            initGroupInfo();
            initMembers();
        }
    }
}
