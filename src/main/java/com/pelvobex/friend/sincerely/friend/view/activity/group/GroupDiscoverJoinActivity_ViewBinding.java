/*
 * Fills GroupDiscoverJoinActivity's four view fields from a root view and clears them on unbind().
 * Each lookup checks that the id exists and the view has the expected type, so a missing or
 * changed view fails at bind time.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupDiscoverJoinActivity_ViewBinding implements Unbinder {
  private GroupDiscoverJoinActivity target;

  /**
   * Searches the window's decor view, which holds the views only after the activity has set its
   * content view.
   */
  public GroupDiscoverJoinActivity_ViewBinding(GroupDiscoverJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are set in a fixed list here; the order of lookups does not matter because each is
   * independent.
   */
  public GroupDiscoverJoinActivity_ViewBinding(GroupDiscoverJoinActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.xtlGroupDiscoverAddTabLayout = Utils.findRequiredViewAsType(source, R.id.xtl_group_discover_add_tab_layout, "field 'xtlGroupDiscoverAddTabLayout'", XTabLayout.class);
    target.tvCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_create_group, "field 'tvCreateGroup'", TextView.class);
    target.vpGroupDiscoverMyAddPager = Utils.findRequiredViewAsType(source, R.id.vp_group_discover_my_add_pager, "field 'vpGroupDiscoverMyAddPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GroupDiscoverJoinActivity target = this.target;
    // unbind() may run only once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.xtlGroupDiscoverAddTabLayout = null;
    target.tvCreateGroup = null;
    target.vpGroupDiscoverMyAddPager = null;
  }
}
