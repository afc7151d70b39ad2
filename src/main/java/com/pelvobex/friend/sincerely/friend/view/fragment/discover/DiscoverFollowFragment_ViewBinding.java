/*
 * Binds the follow page's recycler and refresh layout from its root view into the fragment's
 * fields. unbind nulls both again so the fragment no longer holds them.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class DiscoverFollowFragment_ViewBinding implements Unbinder {
  private DiscoverFollowFragment target;

  @UiThread
  public DiscoverFollowFragment_ViewBinding(DiscoverFollowFragment target, View source) {
    this.target = target;

    // Either lookup fails with its quoted field description if the id is absent or the view is of
    // another class.
    target.rlHomeFollowRecycler = Utils.findRequiredViewAsType(source, R.id.rl_home_follow_recycler, "field 'rlHomeFollowRecycler'", RecyclerView.class);
    target.srlHomeFollowRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_follow_refresh, "field 'srlHomeFollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a second unbind throws at the check above.
    this.target = null;

    target.rlHomeFollowRecycler = null;
    target.srlHomeFollowRefresh = null;
  }
}
