/*
 * Assigns CollectionFindListFragment's recycler and refresh-layout fields from the given source
 * view by id. Each lookup requires the view to exist with the stated type. unbind later sets both
 * fields and the stored target back to null.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class CollectionFindListFragment_ViewBinding implements Unbinder {
  private CollectionFindListFragment target;

  public CollectionFindListFragment_ViewBinding(CollectionFindListFragment target, View source) {
    this.target = target;

    target.rlHomeFollowRecycler = Utils.findRequiredViewAsType(source, R.id.rl_home_follow_recycler, "field 'rlHomeFollowRecycler'", RecyclerView.class);
    target.srlHomeFollowRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_follow_refresh, "field 'srlHomeFollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionFindListFragment target = this.target;
    // The target is nulled on the first unbind, so any repeated call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHomeFollowRecycler = null;
    target.srlHomeFollowRefresh = null;
  }
}
