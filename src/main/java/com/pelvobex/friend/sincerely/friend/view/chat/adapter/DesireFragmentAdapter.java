/*
 * Builds one DesireFragment page per RelationCountBean, created from that bean's type, so the page
 * count follows the list passed in.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.fragment.DesireFragment;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.RelationCountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 许愿首页viewpager
 */
public class DesireFragmentAdapter extends FragmentStatePagerAdapter {
    private List<RelationCountBean> relationCountBeans = new ArrayList<>();

    public DesireFragmentAdapter(FragmentManager fm, List<RelationCountBean> beans) {
        // Behavior 0 is FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fm, 0);
        // Stores the caller's list by reference in place of the empty initial list. getCount
        // returns 0 whenever ListUtils.isEntry holds for it.
        relationCountBeans = beans;
    }

    @Override
    public Fragment getItem(int position) {
        return DesireFragment.create(relationCountBeans.get(position).getType());
    }

    @Override
    public int getCount() {
        return ListUtils.isEntry(relationCountBeans) ? 0 : relationCountBeans.size();
    }

}
