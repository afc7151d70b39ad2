/*
 * Shows two desire tabs, own wishes and wishes helped, with counts in their titles. The counts are
 * requested in doBusiness, and the tabs are only built when the count result arrives, so the pager
 * stays empty until then. Each tab is a RelationCountBean whose type ("1" or "2"), name and count
 * go to DesireFragmentAdapter.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.DesireFragmentAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireCountBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireModel;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.RelationCountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的心愿 / 我帮助的心愿，标签上显示数量
 */
public class UserDesireListActivity extends ChatBaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_desire_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_center_text)).setText("我的心愿");
        findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tabMode);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void doBusiness(Context mContext) {
        DesireModel desireModel = VMProvider.create(this, DesireModel.class);
        // Each count emission rebuilds the pager adapter and tab titles from scratch.
        desireModel.countBeanMutableLiveData.observe(this, this::initTabs);
        desireModel.reqCount();
    }

    private void initTabs(DesireCountBean countBean) {
        List<RelationCountBean> tabs = new ArrayList<>();
        tabs.add(new RelationCountBean("1", "我的心愿", countBean.getMyWishCount()));
        tabs.add(new RelationCountBean("2", "我帮助的", countBean.getHelpCount()));
        viewPager.setAdapter(new DesireFragmentAdapter(getSupportFragmentManager(), tabs));
        // setupWithViewPager creates the tabs from the adapter, so the loop below overwrites their
        // titles afterwards.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabs.size(); i++) {
            // The title is the name, a space, then the count, e.g. name 我的心愿 with count 3 gives
            // "我的心愿 3".
            tabLayout.getTabAt(i).setText(tabs.get(i).getName() + " " + tabs.get(i).getCount());
        }
    }
}
