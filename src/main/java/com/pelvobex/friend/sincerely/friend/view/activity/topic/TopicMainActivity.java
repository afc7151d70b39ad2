/*
 * Shows one topic's page. The title bar shows the topic text passed in the intent, and a ViewPager
 * under a tab strip holds two lists of posts, hot and latest. The topic id from the intent goes
 * into one Bundle, and both list fragments get it as their arguments. The pager adapter serves the
 * two fragments by position, and the tab layout takes its labels from getPageTitle.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.topic;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.topic.TopicHotFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.topic.TopicTimeFragment;

/**
 * 话题主页：话题名称，热门 / 最新两个动态列表
 */
public class TopicMainActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_main);
        // A missing id extra gives 0, and that 0 is still passed to both fragments as topic_id.
        int id = getIntent().getIntExtra("id", 0);
        // A null or empty content falls back to the default title string; otherwise the title is
        // '#' plus the content, so 'music' shows as '#music'.
        String content = getIntent().getStringExtra("content");
        ((TextView) findViewById(R.id.tv_title_bar)).setText(content == null || content.isEmpty()
                ? getString(R.string.text_topic_main_title) : "#" + content);
        findViewById(R.id.ll_title_bar_back).setOnClickListener(v -> finish());

        // The same Bundle instance is set as arguments on both fragments, so both read the same
        // topic_id.
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", id);
        TopicHotFragment topicHotFragment = new TopicHotFragment();
        topicHotFragment.setArguments(bundle);
        TopicTimeFragment topicTimeFragment = new TopicTimeFragment();
        topicTimeFragment.setArguments(bundle);
        Fragment[] fragments = {topicHotFragment, topicTimeFragment};
        // Titles match fragments by index: position 0 is hot and 1 is latest. getCount uses only
        // fragments.length, so the two arrays must stay the same length.
        int[] titles = {R.string.text_topic_main_hot, R.string.text_topic_main_time};

        ViewPager vpTopicMainPager = findViewById(R.id.vp_topic_main_pager);
        vpTopicMainPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((XTabLayout) findViewById(R.id.xtl_topic_main_tab)).setupWithViewPager(vpTopicMainPager);
    }
}
