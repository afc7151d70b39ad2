/*
 * Shows one group in two tabs, a synopsis page and a member page, each a fragment given the group
 * id from the launching intent. onCreate binds the views and reads the group_id and number extras.
 * It then wires the back button to close the screen and calls init. init builds the two fragments,
 * serves them to a ViewPager through an adapter backed by fragmentList, and links the tab layout
 * to that pager. The number extra picks the tab shown first.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.group.GroupDetailsMemberFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.group.GroupDetailsSynopsisFragment;

import java.util.ArrayList;

//小组详情界面
public class GroupDetailsDetailsActivity extends MyBaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.xtl_group_discover_add_tab_layout)
    XTabLayout xtlGroupDiscoverAddTabLayout;
    @BindView(R.id.vp_group_discover_my_add_pager)
    ViewPager vpGroupDiscoverMyAddPager;

    /**
     * Group id taken from the intent. It stays 0 when the extra is absent, and both fragments
     * receive it.
     */
    private int group_id=0;
    /**
     * Index of the tab to open on. Only 0 (synopsis) and 1 (members) match a tab.
     */
    private int number=0;

    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details_details);

        // Binding must come before llBack is used below, because the view fields are null until
        // then.
        ButterKnife.bind(this);
        group_id = getIntent().getIntExtra("group_id",0);
        number=getIntent().getIntExtra("number",0);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Log.e("http","**********************************************");
        Log.e("http","___________________GroupDetailsDetailsActivity");
        Log.e("http","___________________group_id");
        Log.e("http","___________________小组信息");
        Log.e("http","group_id:="+ group_id);
        Log.e("http","//////////////////////////////////////////////");

        // Runs after the extras are read, because init copies group_id into the fragments'
        // arguments.
        init();

    }

    public void init(){


        // One Bundle holding group_id is passed to both fragments, so both show the same group.
        Bundle bundle=new Bundle();
        bundle.putInt("group_id",group_id);

        fragmentList = new ArrayList<Fragment>();
        GroupDetailsSynopsisFragment groupDiscoverAddFragment=new GroupDetailsSynopsisFragment();//简介
        GroupDetailsMemberFragment groupDiscoverMyFragment=new GroupDetailsMemberFragment();//成员

        groupDiscoverAddFragment.setArguments(bundle);
        groupDiscoverMyFragment.setArguments(bundle);

        fragmentList.add(groupDiscoverAddFragment);
        fragmentList.add(groupDiscoverMyFragment);


        // The adapter serves pages straight from fragmentList, so the list order sets the page
        // order: position 0 is the synopsis and position 1 the member list.
        vpGroupDiscoverMyAddPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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

                switch (position){
                    case 0:
                        return getResources().getString(R.string.text_synopsis_and_member_tab_left);

                    case 1:
                        return getResources().getString(R.string.text_synopsis_and_member_tab_right);

                }
                // Reached only for positions other than 0 and 1, which a two-item count never asks
                // for.
                return "没有标题";
            }
        });

        // Linking after setAdapter lets the tab layout build its tabs from the adapter's count and
        // titles. The select call below needs those tabs to exist.
        xtlGroupDiscoverAddTabLayout.setupWithViewPager(vpGroupDiscoverMyAddPager);
        // With number 1, the member tab is selected and the pager moves to page 1. A number
        // outside 0 to 1 has no matching tab.
        xtlGroupDiscoverAddTabLayout.getTabAt(number).select();
        vpGroupDiscoverMyAddPager.setCurrentItem(number);

    }
}
