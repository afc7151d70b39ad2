/*
 * Full-screen image viewer. initView decodes the photoPath extra, a JSON string array, into one
 * ImageView per URL and pages them with a ViewPager. It keeps a "current/total" counter in
 * tvIndex, and tapping any image closes the screen.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.DynamicVPAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：photoPath 为图片地址的 JSON 数组，从第 photoIndex 张开始
 */
public class DynamicActivity extends ChatBaseActivity {

    /**
     * Counter label, written by the page listener and written once more after the start page is
     * set.
     */
    private TextView tvIndex;

    @Override
    public int bindLayout() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        // photoPath must hold a JSON array of strings, and each entry becomes one page in the same
        // order.
        List<String> urls = new Gson().fromJson(getIntent().getStringExtra("photoPath"),
                new TypeToken<List<String>>() {
                }.getType());
        int photoIndex = getIntent().getIntExtra("photoIndex", 0);
        List<View> views = new ArrayList<>();
        for (String url : urls) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            MyGlide.PictureGlide(url, imageView);
            views.add(imageView);
        }
        tvIndex = findViewById(R.id.tvIndex);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new DynamicVPAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + views.size());
            }
        });
        // ViewPager clamps an out-of-range index, so a photoIndex past the end opens the last page
        // and a negative one opens the first.
        viewPager.setCurrentItem(photoIndex);
        // The counter is read back from the pager rather than from photoIndex, because the page
        // listener may not fire for the initial page. For example, 5 URLs with photoIndex 2 show
        // "3/5".
        tvIndex.setText((viewPager.getCurrentItem() + 1) + "/" + views.size());
    }

    @Override
    public void doBusiness(Context ctx) {
    }
}
