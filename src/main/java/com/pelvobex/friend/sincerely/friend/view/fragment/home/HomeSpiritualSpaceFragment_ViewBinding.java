/*
 * Connects a HomeSpiritualSpaceFragment to its layout, using the same recycler and refresh-layout
 * ids as the follow page's binding: the constructor finds both views under the source view and
 * stores them in the fragment, and unbind nulls them again.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class HomeSpiritualSpaceFragment_ViewBinding implements Unbinder {
  private HomeSpiritualSpaceFragment target;

  public HomeSpiritualSpaceFragment_ViewBinding(HomeSpiritualSpaceFragment target, View source) {
    this.target = target;

    target.rlHomeFollowRecycler = Utils.findRequiredViewAsType(source, R.id.rl_home_follow_recycler, "field 'rlHomeFollowRecycler'", RecyclerView.class);
    target.srlHomeFollowRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_follow_refresh, "field 'srlHomeFollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeSpiritualSpaceFragment target = this.target;
    // Guards against a second unbind; target is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHomeFollowRecycler = null;
    target.srlHomeFollowRefresh = null;
  }
}
