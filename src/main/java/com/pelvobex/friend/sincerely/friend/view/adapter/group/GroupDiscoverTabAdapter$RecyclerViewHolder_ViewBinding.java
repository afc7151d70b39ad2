/*
 * Looks up the three views of a category row inside the given root view and stores them on the
 * holder's fields, then clears those fields in unbind. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupDiscoverTabAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so a null here marks a binding that has
   * already been cleared.
   */
  private GroupDiscoverTabAdapter.RecyclerViewHolder target;

  public GroupDiscoverTabAdapter$RecyclerViewHolder_ViewBinding(
      GroupDiscoverTabAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has another type.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.tvItemGroupDiscoverCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_item_group_discover_category_name, "field 'tvItemGroupDiscoverCategoryName'", TextView.class);
    // Looked up as a plain View, so any view type in the layout is accepted for this field.
    target.ivItemGroupDiscoverCategoryLine = Utils.findRequiredView(source, R.id.iv_item_group_discover_category_line, "field 'ivItemGroupDiscoverCategoryLine'");
  }

  @Override
  public void unbind() {
    GroupDiscoverTabAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.item = null;
    target.tvItemGroupDiscoverCategoryName = null;
    target.ivItemGroupDiscoverCategoryLine = null;
  }
}
