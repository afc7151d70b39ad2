/*
 * Binds the tab layout and view pager that DiscoverPageFragment's init reads, and clears both
 * fields on unbind.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class DiscoverPageFragment_ViewBinding implements Unbinder {
  private DiscoverPageFragment target;

  @UiThread
  public DiscoverPageFragment_ViewBinding(DiscoverPageFragment target, View source) {
    // Both views must be found before init runs. A missing id or a view of another class makes the
    // lookup fail with the quoted field description.
    this.target = target;

    target.xtlDiscoverTabLayout = Utils.findRequiredViewAsType(source, R.id.xtl_discover_tab_layout, "field 'xtlDiscoverTabLayout'", XTabLayout.class);
    target.vpDiscoverViewPager = Utils.findRequiredViewAsType(source, R.id.vp_discover_view_pager, "field 'vpDiscoverViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.xtlDiscoverTabLayout = null;
    target.vpDiscoverViewPager = null;
  }
}
