/*
 * Connects a GroupDiscoverFragment to its layout. The constructor stores the channel list, the
 * group list and the refresh layout in the fragment's fields, and unbind nulls them so the
 * fragment drops the views.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupDiscoverFragment_ViewBinding implements Unbinder {
  private GroupDiscoverFragment target;

  public GroupDiscoverFragment_ViewBinding(GroupDiscoverFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class. The quoted text
    // names the field in that error.
    target.rlGroupDiscoverCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.rl_group_discover_category_recycler, "field 'rlGroupDiscoverCategoryRecycler'", RecyclerView.class);
    target.rlGroupDiscoverRecycler = Utils.findRequiredViewAsType(source, R.id.rl_group_discover_recycler, "field 'rlGroupDiscoverRecycler'", RecyclerView.class);
    target.srlGroupDiscoverRefresh = Utils.findRequiredViewAsType(source, R.id.srl_group_discover_refresh, "field 'srlGroupDiscoverRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupDiscoverFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGroupDiscoverCategoryRecycler = null;
    target.rlGroupDiscoverRecycler = null;
    target.srlGroupDiscoverRefresh = null;
  }
}
