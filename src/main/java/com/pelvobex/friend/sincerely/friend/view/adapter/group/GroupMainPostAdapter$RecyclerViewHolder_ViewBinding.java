/*
 * Finds the five views of a post row (container, cover image, title, name and time) in the root
 * view and writes them to the holder. unbind nulls the same fields and refuses to run a second
 * time.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupMainPostAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and null afterwards.
   */
  private GroupMainPostAdapter.RecyclerViewHolder target;

  public GroupMainPostAdapter$RecyclerViewHolder_ViewBinding(
      GroupMainPostAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing or has the
    // wrong view type, so a layout change shows up here rather than as a null field later.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.ivGroupMainPostCover = Utils.findRequiredViewAsType(source, R.id.iv_group_main_post_cover, "field 'ivGroupMainPostCover'", ImageView.class);
    target.tvItemGroupMainPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_group_main_post_title, "field 'tvItemGroupMainPostTitle'", TextView.class);
    target.tvItemGroupMainPostName = Utils.findRequiredViewAsType(source, R.id.tv_item_group_main_post_name, "field 'tvItemGroupMainPostName'", TextView.class);
    target.tvItemGroupMainPostTime = Utils.findRequiredViewAsType(source, R.id.tv_item_group_main_post_time, "field 'tvItemGroupMainPostTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMainPostAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.item = null;
    target.ivGroupMainPostCover = null;
    target.tvItemGroupMainPostTitle = null;
    target.tvItemGroupMainPostName = null;
    target.tvItemGroupMainPostTime = null;
  }
}
