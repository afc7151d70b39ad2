/*
 * Copies the list and its refresh layout from the inflated view into GroupPosTimeFragment's
 * fields, throwing if either is missing or of another type. unbind then clears them. The
 * fragment's init uses both straight away, so this binding must come first.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupPosTimeFragment_ViewBinding implements Unbinder {
  private GroupPosTimeFragment target;

  public GroupPosTimeFragment_ViewBinding(GroupPosTimeFragment target, View source) {
    this.target = target;

    target.rlHomeFollowRecycler = Utils.findRequiredViewAsType(source, R.id.rl_home_follow_recycler, "field 'rlHomeFollowRecycler'", RecyclerView.class);
    target.srlHomeFollowRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_follow_refresh, "field 'srlHomeFollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupPosTimeFragment target = this.target;
    // Unbinding twice reaches this throw, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHomeFollowRecycler = null;
    target.srlHomeFollowRefresh = null;
  }
}
