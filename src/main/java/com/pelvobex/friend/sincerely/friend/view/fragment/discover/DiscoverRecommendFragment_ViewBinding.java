/*
 * Binds the recommend page's recycler and refresh layout into its fields and nulls them on unbind.
 * It looks up the same two ids as the follow page's binding, so this page's layout must contain
 * both.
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

public class DiscoverRecommendFragment_ViewBinding implements Unbinder {
  private DiscoverRecommendFragment target;

  @UiThread
  public DiscoverRecommendFragment_ViewBinding(DiscoverRecommendFragment target, View source) {
    this.target = target;

    // A lookup fails with the quoted field description if the id is missing or the view has
    // another class.
    target.rlHomeFollowRecycler = Utils.findRequiredViewAsType(source, R.id.rl_home_follow_recycler, "field 'rlHomeFollowRecycler'", RecyclerView.class);
    target.srlHomeFollowRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_follow_refresh, "field 'srlHomeFollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any later unbind finds target null and throws.
    this.target = null;

    target.rlHomeFollowRecycler = null;
    target.srlHomeFollowRefresh = null;
  }
}
