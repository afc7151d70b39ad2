/*
 * Shows the follow list as tabs over a ViewPager, with one tab per entry returned by
 * RelationCountModel. doBusiness observes relationCountBeanMutableLiveData and requests the
 * counts. A non-empty result first sets the pager adapter and then adds custom tab views showing
 * each entry's name and count. Tabs and pages drive each other: selecting a tab moves the pager,
 * swiping the pager selects the matching tab, and changeTabUI shows an indicator inside the
 * selected tab only.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.AttentionFragmentAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.RelationCountBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.RelationCountModel;

import java.util.List;

public class AttentionActivity extends ChatBaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AttentionFragmentAdapter adapter;
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        LinearLayout llTitleBar= findViewById(R.id.ll_title_bar_back);
        llTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        TextView tvTitleBarText= findViewById(R.id.tv_title_bar_text);
        tvTitleBarText.setText("关注列表");
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabMode);
        // Registered before any tab exists, so the tabs added later in initTabLayout report their
        // selection through tabListener.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    @Override
    public void doBusiness(Context mContext) {
        RelationCountModel relationCountModel = VMProvider.create(this, RelationCountModel.class);
        relationCountModel.relationCountBeanMutableLiveData.observe(this, new Observer<List<RelationCountBean>>() {
            @Override
            public void onChanged(List<RelationCountBean> relationCountBeans) {
                // A null or empty list leaves the screen without pager content or tabs.
                if (!ListUtils.isEntry(relationCountBeans)) {
                    initViewPager(relationCountBeans);
                    initTabLayout(relationCountBeans);
                }
            }
        });
        relationCountModel.relationCount();
    }
    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            changeTabUI(tab,true);
            // Passing false jumps straight to the page without a smooth-scroll animation.
            viewPager.setCurrentItem(tab.getPosition(),false);

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            changeTabUI(tab,false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 初始化viewPager
     */
    private void initViewPager(List<RelationCountBean> relationCountBeans) {
        // The adapter is created only on the first call; later calls reuse it with the list it was
        // built from.
        if (null == adapter) {
            adapter = new AttentionFragmentAdapter(getSupportFragmentManager(),relationCountBeans);
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout(List<RelationCountBean> relationCountBeans) {
        // TabLayout selects the first tab added when none is selected yet. That fires
        // onTabSelected, which shows tab 0's indicator and moves the pager to page 0.
        for (int i = 0;i <  relationCountBeans.size(); i += 1) {
            // Inflated with no parent and without attaching; the tab takes the view as its custom
            // view below.
            ConstraintLayout contentView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.item_attention_tab_view, null,false);
            TextView tvTab = contentView.findViewById(R.id.tv_tab);
            tvTab.setText(relationCountBeans.get(i).getName());

            TextView tvCount = contentView.findViewById(R.id.tvCount);
            tvCount.setText(String.valueOf(relationCountBeans.get(i).getCount()));

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(contentView);
            tabLayout.addTab(tab);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_attention_list;
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            if (null != tabLayout) {
                // Assumes a tab exists at every page position; both come from the same list, since
                // the tabs are built from it one per entry.
                tabLayout.getTabAt(position).select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    /**
     * Only tabs whose custom view is a ConstraintLayout are touched. Its third child (index 2) is
     * treated as the indicator TextView. It is VISIBLE when the tab is selected and INVISIBLE
     * otherwise, so it keeps its space in the layout.
     */
    public void changeTabUI(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        if (!(customView instanceof ConstraintLayout))return;
        ConstraintLayout constraintLayout = (ConstraintLayout) customView;
        TextView textView = (TextView) constraintLayout.getChildAt(2);
        if (isSelect) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }
}
