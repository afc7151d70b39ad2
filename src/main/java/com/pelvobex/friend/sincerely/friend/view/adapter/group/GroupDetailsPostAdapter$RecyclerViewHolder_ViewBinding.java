/*
 * Connects the seven view fields of a GroupDetailsPostAdapter.RecyclerViewHolder to views in the
 * post row layout, and clears them again. It is created when the holder calls ButterKnife.bind.
 * Each view is found by ID beneath source and cast to its declared type; unbind() reverses this
 * field by field.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupDetailsPostAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(), which nulls it to mark the bindings as released.
   */
  private GroupDetailsPostAdapter.RecyclerViewHolder target;

  public GroupDetailsPostAdapter$RecyclerViewHolder_ViewBinding(
      GroupDetailsPostAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // The order of these lookups does not matter. Every ID must exist in the inflated layout with
    // the stated widget type, or the lookup throws with the quoted field name in its message.
    target.tvItemGroupDetailsPostName = Utils.findRequiredViewAsType(source, R.id.tv_item_group_details_post_name, "field 'tvItemGroupDetailsPostName'", TextView.class);
    target.ivItemGroupDetailsPostHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_item_group_details_post_head_portrait, "field 'ivItemGroupDetailsPostHeadPortrait'", ImageView.class);
    target.tvItemGroupDetailsPostCreateName = Utils.findRequiredViewAsType(source, R.id.tv_item_group_details_post_create_name, "field 'tvItemGroupDetailsPostCreateName'", TextView.class);
    // The author header must be a LinearLayout in the layout. Changing it to an unrelated view
    // type makes this cast fail.
    target.llItemGroupDetailsPostHead = Utils.findRequiredViewAsType(source, R.id.ll_item_group_details_post_head, "field 'llItemGroupDetailsPostHead'", LinearLayout.class);
    target.tvItemGroupDetailsPostCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_item_group_details_post_create_time, "field 'tvItemGroupDetailsPostCreateTime'", TextView.class);
    target.ivItemGroupDetailsPostCover = Utils.findRequiredViewAsType(source, R.id.iv_item_group_details_post_cover, "field 'ivItemGroupDetailsPostCover'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupDetailsPostAdapter.RecyclerViewHolder target = this.target;
    // Rejects a second unbind instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tvItemGroupDetailsPostName = null;
    target.ivItemGroupDetailsPostHeadPortrait = null;
    target.tvItemGroupDetailsPostCreateName = null;
    target.llItemGroupDetailsPostHead = null;
    target.tvItemGroupDetailsPostCreateTime = null;
    target.ivItemGroupDetailsPostCover = null;
    target.llItem = null;
  }
}
