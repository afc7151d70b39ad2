/*
 * Fills the back button, tab layout and pager fields of a GroupDetailsDetailsActivity from a root
 * view, and nulls them again in unbind. Each id must be present with the listed type, or the
 * constructor throws when the screen opens. unbind may be called only once.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;

//小组详情界面
public class GroupDetailsDetailsActivity_ViewBinding implements Unbinder {
    private GroupDetailsDetailsActivity target;

    /**
     * Searches the window's decor view, so it has to run after setContentView, as it does when the
     * activity's onCreate binds.
     */
    public GroupDetailsDetailsActivity_ViewBinding(GroupDetailsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupDetailsDetailsActivity_ViewBinding(GroupDetailsDetailsActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.xtlGroupDiscoverAddTabLayout = Utils.findRequiredViewAsType(source, R.id.xtl_group_discover_add_tab_layout, "field 'xtlGroupDiscoverAddTabLayout'", XTabLayout.class);
        target.vpGroupDiscoverMyAddPager = Utils.findRequiredViewAsType(source, R.id.vp_group_discover_my_add_pager, "field 'vpGroupDiscoverMyAddPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws rather than clearing again.
        GroupDetailsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.xtlGroupDiscoverAddTabLayout = null;
        target.vpGroupDiscoverMyAddPager = null;
    }
}
