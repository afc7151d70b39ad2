/*
 * Connects a HomePageFragment to its inflated layout: the constructor looks up the tab bar, the
 * pager and the toolbar by id under the source view and assigns them to the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.xtlWarmEruptionNumberTabLayout = Utils.findRequiredViewAsType(source, R.id.xtl_warm_eruption_number_tab_layout, "field 'xtlWarmEruptionNumberTabLayout'", XTabLayout.class);
    target.vpHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_view_pager, "field 'vpHomeViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_main_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtlWarmEruptionNumberTabLayout = null;
    target.vpHomeViewPager = null;
    target.toolbar = null;
  }
}
