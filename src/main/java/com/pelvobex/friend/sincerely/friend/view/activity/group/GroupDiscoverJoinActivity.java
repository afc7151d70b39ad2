/*
 * Shows a screen with two tabbed pages, a group discovery list and a joined groups list, backed by
 * a ViewPager and an XTabLayout. onCreate sets the layout, binds views through ButterKnife, reads
 * the starting page index from the launching Intent and then calls init(). init() builds the two
 * fragments, installs a pager adapter that serves them with localized titles, links the tab bar to
 * the pager and selects the requested page. A back button closes the screen and a create button
 * opens GroupCreateTipsActivity.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.group.GroupDiscoverFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.group.GroupJoinFragment;

import java.util.ArrayList;

public class GroupDiscoverJoinActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.xtl_group_discover_add_tab_layout)
    XTabLayout xtlGroupDiscoverAddTabLayout;
    @BindView(R.id.vp_group_discover_my_add_pager)
    ViewPager vpGroupDiscoverMyAddPager;
    @BindView(R.id.tv_create_group)
    TextView tvCreateGroup;

    /**
     * Pages in display order: index 0 is the discovery fragment and index 1 the join fragment; the
     * adapter and tab titles rely on this order.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Page to open first, taken from the Intent extra "number"; 0 when the extra is absent.
     */
    private int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_discover_join);
        // Must run after setContentView so the bound views can be found in the inflated layout.
        ButterKnife.bind(this);

        // The value is later used as a tab index, so callers must pass 0 or 1; for example passing
        // 1 opens the join page directly.
        number = getIntent().getIntExtra("number", 0);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called only after binding, since it sets listeners on and configures the bound views.
        init();
    }

    public void init() {
        tvCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GroupDiscoverJoinActivity.this, GroupCreateTipsActivity.class);
                startActivity(intent);
            }
        });

        // The list is rebuilt on every init() call, and the adapter below reads it by position.
        fragmentList = new ArrayList<>();
        fragmentList.add(new GroupDiscoverFragment());
        fragmentList.add(new GroupJoinFragment());
        // The adapter draws its pages and page count from fragmentList, so adding a page means
        // adding a fragment there and a title case below.
        vpGroupDiscoverMyAddPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            //设置fragment的页面的内容
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            //设置fragment的页面的个数
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            //设置tabLayout的标题内容
            @Override
            public CharSequence getPageTitle(int position) {
                // Positions other than 0 or 1 keep this fixed placeholder title instead of a
                // string resource.
                String title = "没有标题";
                switch (position) {
                    case 0:
                        title = getResources().getString(R.string.text_group_discover_join_tab_left);
                        break;
                    case 1:
                        title = getResources().getString(R.string.text_group_discover_join_tab_right);
                        break;
                }
                return title;
            }
        });
        //将viewPager绑定到tabLayout上
        xtlGroupDiscoverAddTabLayout.setupWithViewPager(vpGroupDiscoverMyAddPager);
        //绑定tabLayout的序号
        xtlGroupDiscoverAddTabLayout.getTabAt(number).select();
        //绑定viewPager的序号
        vpGroupDiscoverMyAddPager.setCurrentItem(number);
    }

}
