/*
 * Connects a GroupOtherFragment to its layout: the constructor finds the group recycler and its
 * refresh layout by id under the source view and stores them in the fragment's fields, and unbind
 * sets both back to null.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.users;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupOtherFragment_ViewBinding implements Unbinder {
  private GroupOtherFragment target;

  public GroupOtherFragment_ViewBinding(GroupOtherFragment target, View source) {
    this.target = target;

    target.rlGroupMyAddRecycler = Utils.findRequiredViewAsType(source, R.id.rl_group_my_add_recycler, "field 'rlGroupMyAddRecycler'", RecyclerView.class);
    target.srlGroupMyAddRefresh = Utils.findRequiredViewAsType(source, R.id.srl_group_my_add_refresh, "field 'srlGroupMyAddRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupOtherFragment target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGroupMyAddRecycler = null;
    target.srlGroupMyAddRefresh = null;
  }
}
