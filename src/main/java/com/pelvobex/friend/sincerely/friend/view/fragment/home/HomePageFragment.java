/*
 * Builds the home screen with three swipeable pages under a tab bar. onCreateView inflates the
 * layout, binds the tab bar, pager and toolbar through ButterKnife, pushes the toolbar below the
 * status bar, then calls init. init creates the follow, spiritual-space and group pages in a list,
 * serves them through a pager adapter and links the tabs to the pager, opening on the middle page.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.leaf.library.StatusBarUtil;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.group.GroupMainFragment;

import java.util.ArrayList;

public class HomePageFragment extends BaseFragment {

    @BindView(R.id.xtl_warm_eruption_number_tab_layout)
    XTabLayout xtlWarmEruptionNumberTabLayout;
    @BindView(R.id.vp_home_view_pager)
    ViewPager vpHomeViewPager;
    @BindView(R.id.home_main_toolbar)
    Toolbar toolbar;

    private ArrayList<Fragment> fragmentList;

    private Unbinder unbinder;
    private View view;//视图

    /**
     * Counts how many times the adapter's getPageTitle has been called.
     */
    private int numbers = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_main, container, false);
        unbinder = ButterKnife.bind(this, view);

        StatusBarUtil.setPaddingTop(getActivity(), toolbar);//设置填充状态栏高度

        init();

        return view;
    }

    @Override
    public void onReload() {

    }

    /**
     * 填充各控件的数据
     */
    public void init() {
        // A fresh list and fresh page fragments are made on every init, which runs on each
        // onCreateView.
        fragmentList = new ArrayList<Fragment>();
        HomeFollowFragment homeFollowFragment = new HomeFollowFragment();
        fragmentList.add(homeFollowFragment);
        HomeSpiritualSpaceFragment spFragment = new HomeSpiritualSpaceFragment();
        fragmentList.add(spFragment);
        GroupMainFragment homeCityFragment = new GroupMainFragment();
        fragmentList.add(homeCityFragment);

        // The adapter holds this fragment's child fragment manager, so these pages are nested in
        // this fragment.
        vpHomeViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions match the list order: 0 is the follow page, 1 the spiritual-space
                // page, 2 the group page.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                numbers++;
                switch (position) {
                    case 0:
                        return getResources().getString(R.string.text_home_page_main_tab_left);
                    case 1:
                        return getResources().getString(R.string.text_home_page_main_tab_center);
                    case 2:
                        return getResources().getString(R.string.text_group_city);
                    default:
                        // Only reached for a position past 2, which getCount allows only if more
                        // pages are added to the list.
                        return "没有标题";
                }
            }
        });

        // Tabs are built from the adapter's count and page titles, so this must follow setAdapter.
        xtlWarmEruptionNumberTabLayout.setupWithViewPager(vpHomeViewPager);
        // getTabAt(1) returns a tab only once setupWithViewPager has created the tabs; the pager
        // is then also moved to page 1 so tab and page agree.
        xtlWarmEruptionNumberTabLayout.getTabAt(1).select();
        vpHomeViewPager.setCurrentItem(1);
    }
}
