/*
 * Finds the container, cover image, name text and count text of a visited-group row in the root
 * view and writes them to the holder. unbind nulls them again and throws if called a second time.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class MyVisitedAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  private MyVisitedAdapter.RecyclerViewHolder target;

  public MyVisitedAdapter$RecyclerViewHolder_ViewBinding(MyVisitedAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is missing or the
    // view type differs, so layout mismatches surface here.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.ivItemGroupOftenCover = Utils.findRequiredViewAsType(source, R.id.iv_item_group_often_cover, "field 'ivItemGroupOftenCover'", ImageView.class);
    target.tvItemGroupOftenName = Utils.findRequiredViewAsType(source, R.id.tv_item_group_often_name, "field 'tvItemGroupOftenName'", TextView.class);
    target.tvItemGroupOftenNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_group_often_number, "field 'tvItemGroupOftenNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MyVisitedAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws at the check above.
    this.target = null;

    target.item = null;
    target.ivItemGroupOftenCover = null;
    target.tvItemGroupOftenName = null;
    target.tvItemGroupOftenNumber = null;
  }
}
