/*
 * Assigns the three annotated view fields of UsersCollectionActivity by looking up their ids, and
 * clears them again on unbind. The activity constructor searches the window's decor view. The
 * two-argument constructor searches any given root.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class UsersCollectionActivity_ViewBinding implements Unbinder {
  private UsersCollectionActivity target;

  @UiThread
  public UsersCollectionActivity_ViewBinding(UsersCollectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsersCollectionActivity_ViewBinding(UsersCollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type. A layout change therefore surfaces at bind time rather than as a
    // later null.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.xtlGroupDiscoverAddTabLayout = Utils.findRequiredViewAsType(source, R.id.xtl_group_discover_add_tab_layout, "field 'xtlGroupDiscoverAddTabLayout'", XTabLayout.class);
    target.vpGroupDiscoverMyAddPager = Utils.findRequiredViewAsType(source, R.id.vp_group_discover_my_add_pager, "field 'vpGroupDiscoverMyAddPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersCollectionActivity target = this.target;
    // Unbinding works once only: the target reference is cleared first, and a second call throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.xtlGroupDiscoverAddTabLayout = null;
    target.vpGroupDiscoverMyAddPager = null;
  }
}
