package com.pelvobex.friend.sincerely.friend.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.leaf.library.StatusBarUtil;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.im.ImCallback;
import com.pelvobex.friend.sincerely.friend.im.MyEngineEventHandler;
import com.pelvobex.friend.sincerely.friend.im.NimManager;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.chat.fragment.ConversationFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.discover.DiscoverPageFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.home.HomePageFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.users.MyUsersFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imlib.model.Message;

/**
 * 主页面：底部五个标签（首页、发现、发布、消息、我的）切换 fl_main_fragment_show 中显示的内容
 */
public class MainActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_main_home_page)
    ImageView ivMainHomePage;
    @BindView(R.id.tv_main_home_page)
    TextView tvMainHomePage;
    @BindView(R.id.ll_main_home_page)
    LinearLayout llMainHomePage;
    @BindView(R.id.iv_main_discover)
    ImageView ivMainDiscover;
    @BindView(R.id.tv_main_discover)
    TextView tvMainDiscover;
    @BindView(R.id.ll_main_discover)
    LinearLayout llMainDiscover;
    @BindView(R.id.iv_main_release)
    ImageView ivMainRelease;
    @BindView(R.id.tv_main_release)
    TextView tvMainRelease;
    @BindView(R.id.ll_main_release)
    LinearLayout llMainRelease;
    @BindView(R.id.iv_main_chat)
    ImageView ivMainChat;
    @BindView(R.id.tv_main_chat)
    TextView tvMainChat;
    @BindView(R.id.ll_main_chat)
    RelativeLayout llMainChat;
    @BindView(R.id.iv_main_user)
    ImageView ivMainUser;
    @BindView(R.id.tv_main_user)
    TextView tvMainUser;
    @BindView(R.id.ll_main_user)
    LinearLayout llMainUser;
    @BindView(R.id.ll_mian_mian)
    LinearLayout llMianMian;
    @BindView(R.id.fl_main_fragment_show)
    FrameLayout flMainFragmentShow;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private final Fragment[] fragments = new Fragment[5];
    private int current = -1;

    /**
     * 消息标签上的未读数
     */
    private final ImCallback imCallback = new ImCallback() {
        @Override
        public void onTotalUnreadCount(Integer totalUnreadCount) {
            tvNumber.setText(String.valueOf(totalUnreadCount));
            tvNumber.setVisibility(totalUnreadCount > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onP2PMsg(Message messages) {
            NimManager.getTotalUnreadCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        StatusBarUtil.setLightMode(this);
        llMainHomePage.setOnClickListener(this);
        llMainDiscover.setOnClickListener(this);
        llMainRelease.setOnClickListener(this);
        llMainChat.setOnClickListener(this);
        llMainUser.setOnClickListener(this);
        selectTab(0);
        MyEngineEventHandler.getIns().addEventHandler(imCallback);
        // 登录后及带着已存的 rong_token 启动时连接聊天服务
        if (!TextUtils.isEmpty(SpUtil.getRongToken())) {
            NimManager.loginRong(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NimManager.getTotalUnreadCount();
    }

    @Override
    protected void onDestroy() {
        MyEngineEventHandler.getIns().removeEventHandler(imCallback);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == llMainHomePage) {
            selectTab(0);
        } else if (v == llMainDiscover) {
            selectTab(1);
        } else if (v == llMainRelease) {
            selectTab(2);
        } else if (v == llMainChat) {
            selectTab(3);
        } else if (v == llMainUser) {
            selectTab(4);
        }
    }

    /**
     * 标签对应的页面
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new DiscoverPageFragment();
            case 3:
                return new ConversationFragment();
            case 4:
                return new MyUsersFragment();
            default:
                return null;
        }
    }

    private void selectTab(int index) {
        if (index == 2) {
            RouterUtils.route("/main/PagerRelease");
            return;
        }
        if (index == current) {
            return;
        }
        current = index;
        ImageView[] icons = {ivMainHomePage, ivMainDiscover, ivMainRelease, ivMainChat, ivMainUser};
        TextView[] texts = {tvMainHomePage, tvMainDiscover, tvMainRelease, tvMainChat, tvMainUser};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == index ? R.drawable.main_tab_selected : R.drawable.main_tab_normal);
            texts[i].setTextColor(getResources().getColor(i == index ? R.color.color_32C5FB : R.color.color_999999));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_main_fragment_show, fragments[index]);
            }
        }
        if (fragments[index] != null) {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
    }
}
