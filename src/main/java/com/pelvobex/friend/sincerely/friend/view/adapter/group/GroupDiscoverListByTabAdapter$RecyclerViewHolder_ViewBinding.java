/*
 * Connects the five view fields of a GroupDiscoverListByTabAdapter.RecyclerViewHolder to views in
 * the discover row layout, and clears them on unbind. It is created by ButterKnife.bind in the
 * holder's constructor. Each lookup fails with the quoted field name if an ID is missing or
 * belongs to another widget type.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupDiscoverListByTabAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); used to reject a second unbind.
   */
  private GroupDiscoverListByTabAdapter.RecyclerViewHolder target;

  public GroupDiscoverListByTabAdapter$RecyclerViewHolder_ViewBinding(
      GroupDiscoverListByTabAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.ivItemGroupDiscoverCover = Utils.findRequiredViewAsType(source, R.id.iv_item_group_discover_cover, "field 'ivItemGroupDiscoverCover'", ImageView.class);
    target.tvItemGroupDiscoverName = Utils.findRequiredViewAsType(source, R.id.tv_item_group_discover_name, "field 'tvItemGroupDiscoverName'", TextView.class);
    // This is the join label whose text, colours and listener the adapter switches for each
    // membership state.
    target.tvItemGroupDiscoverAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_group_discover_add, "field 'tvItemGroupDiscoverAdd'", TextView.class);
    target.tvItemGroupDiscoverIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_item_group_discover_introduce, "field 'tvItemGroupDiscoverIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDiscoverListByTabAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the holder.
    this.target = null;

    target.item = null;
    target.ivItemGroupDiscoverCover = null;
    target.tvItemGroupDiscoverName = null;
    target.tvItemGroupDiscoverAdd = null;
    target.tvItemGroupDiscoverIntroduce = null;
  }
}
