/*
 * Supplies a view pager with one AttentionFragment per RelationCountBean, in the list's order,
 * each built from that bean's type.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.fragment.AttentionFragment;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.RelationCountBean;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RelationCountBean> relationCountBeans = new ArrayList<>();

    public AttentionFragmentAdapter(FragmentManager fm, List<RelationCountBean> relationCountBeans) {
        // Pages get setUserVisibleHint calls to mark the visible fragment, instead of having
        // off-screen pages held at a lower lifecycle state.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.relationCountBeans = relationCountBeans;
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes straight into the list, so the list must not shrink below the last
        // reported count.
        return AttentionFragment.create(relationCountBeans.get(position).getType());
    }

    @Override
    public int getCount() {
        // A list that ListUtils.isEntry flags reports zero pages, so size() is not called on it.
        return ListUtils.isEntry(relationCountBeans) ? 0 : relationCountBeans.size();
    }
}
