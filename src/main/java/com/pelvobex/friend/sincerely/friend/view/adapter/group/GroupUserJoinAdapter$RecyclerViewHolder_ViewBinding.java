/*
 * Finds the cover image, the two text views and the container of a group row in the root view and
 * stores them on the holder. unbind nulls the same four fields and throws if called again.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupUserJoinAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private GroupUserJoinAdapter.RecyclerViewHolder target;

  public GroupUserJoinAdapter$RecyclerViewHolder_ViewBinding(
      GroupUserJoinAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing or has
    // another view type.
    target.ivItemGroupUserJoinCover = Utils.findRequiredViewAsType(source, R.id.iv_item_group_user_join_cover, "field 'ivItemGroupUserJoinCover'", ImageView.class);
    target.tvItemGroupUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_group_user_name, "field 'tvItemGroupUserName'", TextView.class);
    target.tvItemGroupUserContent = Utils.findRequiredViewAsType(source, R.id.tv_item_group_user_content, "field 'tvItemGroupUserContent'", TextView.class);
    // The container is typed as a LinearLayout here, and it must match the holder's field and the
    // layout.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupUserJoinAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws at the check above.
    this.target = null;

    target.ivItemGroupUserJoinCover = null;
    target.tvItemGroupUserName = null;
    target.tvItemGroupUserContent = null;
    target.item = null;
  }
}
