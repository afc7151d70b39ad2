/*
 * Opens a screen with two fragment pages under a tab strip, plus a back row that closes the
 * screen. onCreate binds the views, reads the starting page index from the intent, wires the back
 * row, and then calls init. init builds both fragments, puts a pager adapter over them, links the
 * tabs to the pager and selects the starting page.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.collection.CollectionFindListFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.collection.CollectedPosTimeFragment;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class UsersCollectionActivity extends MyBaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.xtl_group_discover_add_tab_layout)
    XTabLayout xtlGroupDiscoverAddTabLayout;
    @BindView(R.id.vp_group_discover_my_add_pager)
    ViewPager vpGroupDiscoverMyAddPager;
    private ArrayList<Fragment> fragmentList;
    /**
     * Index of the page to show first, read from the "number" extra and defaulting to 0; it should
     * be 0 or 1, because init adds exactly two pages.
     */
    private int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Binding must happen before llBack and the pager fields are used below, since they stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this);
        number = getIntent().getIntExtra("number", 0);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        init();
    }

    public void init() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new CollectionFindListFragment());
        fragmentList.add(new CollectedPosTimeFragment());
        // The adapter reads fragmentList by position, so the order of the two add calls fixes both
        // the page order and which title from getPageTitle each page gets.
        vpGroupDiscoverMyAddPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getResources().getString(R.string.text_users_spiritual_space);
                    case 1:
                        return getResources().getString(R.string.text_users_group_post2);
                }
                // Fallback title for any position other than 0 or 1; with only two fragments the
                // pager never asks for one.
                return "没有标题";
            }

        });
        // setupWithViewPager builds its tabs from the adapter's count and titles, so it must run
        // after setAdapter; selecting the tab and setting the pager item to the same index then
        // opens the screen on the page the caller asked for.
        xtlGroupDiscoverAddTabLayout.setupWithViewPager(vpGroupDiscoverMyAddPager);
        xtlGroupDiscoverAddTabLayout.getTabAt(number).select();
        vpGroupDiscoverMyAddPager.setCurrentItem(number);
    }

}
