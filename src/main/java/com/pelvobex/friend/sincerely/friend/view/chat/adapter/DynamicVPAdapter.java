/*
 * Pager adapter over a fixed list of pre-built views, one page per view. A page is shown by adding
 * its view to the container and dropped by removing it, and the view itself serves as the page
 * key.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Description:动态里viewpager的含有个图片的Adapter
 */
public class DynamicVPAdapter  extends PagerAdapter {
    private List<View> views;

    public DynamicVPAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
            container.addView(view);
            return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view==o;
    }
}
