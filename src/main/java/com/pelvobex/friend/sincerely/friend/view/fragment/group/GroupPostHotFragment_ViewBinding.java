/*
 * Finds GroupPostHotFragment's RecyclerView and refresh layout by id in the inflated view and
 * assigns them to its fields. The constructor fails if either view is missing or has another type,
 * and unbind sets both fields back to null.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupPostHotFragment_ViewBinding implements Unbinder {
  private GroupPostHotFragment target;

  public GroupPostHotFragment_ViewBinding(GroupPostHotFragment target, View source) {
    this.target = target;

    target.rlHomeFollowRecycler = Utils.findRequiredViewAsType(source, R.id.rl_home_follow_recycler, "field 'rlHomeFollowRecycler'", RecyclerView.class);
    target.srlHomeFollowRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_follow_refresh, "field 'srlHomeFollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupPostHotFragment target = this.target;
    // Clearing target makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHomeFollowRecycler = null;
    target.srlHomeFollowRefresh = null;
  }
}
