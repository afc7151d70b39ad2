/*
 * Connects a TopicHotFragment to its layout by finding the recycler and refresh layout under the
 * source view and assigning them to the fragment's fields; unbind later clears both.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class TopicHotFragment_ViewBinding implements Unbinder {
  private TopicHotFragment target;

  public TopicHotFragment_ViewBinding(TopicHotFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or the view found
    // there has another type.
    target.rlHomeFollowRecycler = Utils.findRequiredViewAsType(source, R.id.rl_home_follow_recycler, "field 'rlHomeFollowRecycler'", RecyclerView.class);
    target.srlHomeFollowRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_follow_refresh, "field 'srlHomeFollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHomeFollowRecycler = null;
    target.srlHomeFollowRefresh = null;
  }
}
