/*
 * Binds the true-friend page's recycler and refresh layout into its fields and nulls them on
 * unbind. It uses the same two ids as the follow and recommend bindings, so this page's layout
 * needs both ids too.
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

public class DiscoverTrueFirendFragment_ViewBinding implements Unbinder {
  private DiscoverTrueFirendFragment target;

  @UiThread
  public DiscoverTrueFirendFragment_ViewBinding(DiscoverTrueFirendFragment target, View source) {
    this.target = target;

    // If either id is absent under source or the view has another class, the lookup fails with its
    // quoted field description.
    target.rlHomeFollowRecycler = Utils.findRequiredViewAsType(source, R.id.rl_home_follow_recycler, "field 'rlHomeFollowRecycler'", RecyclerView.class);
    target.srlHomeFollowRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_follow_refresh, "field 'srlHomeFollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTrueFirendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any repeated unbind finds target null and throws.
    this.target = null;

    target.rlHomeFollowRecycler = null;
    target.srlHomeFollowRefresh = null;
  }
}
