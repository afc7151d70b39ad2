/*
 * Connects the five view fields of a GroupDetailsMemberAdapter.RecyclerViewHolder to the matching
 * views in its row layout, and later disconnects them. The holder's constructor calls
 * ButterKnife.bind, which creates this object. The constructor then looks up each view by ID under
 * source, and unbind() clears the same fields again.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupDetailsMemberAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind() sets it to null, which is how a second unbind is
   * detected.
   */
  private GroupDetailsMemberAdapter.RecyclerViewHolder target;

  public GroupDetailsMemberAdapter$RecyclerViewHolder_ViewBinding(
      GroupDetailsMemberAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the layout lacks that ID or the
    // view is another widget type, so the layout and the holder must stay in step.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.ivGroupDetailsMemberHead = Utils.findRequiredViewAsType(source, R.id.iv_group_details_member_head, "field 'ivGroupDetailsMemberHead'", ImageView.class);
    target.tvGroupDetailsMemberFollow = Utils.findRequiredViewAsType(source, R.id.tv_group_details_member_follow, "field 'tvGroupDetailsMemberFollow'", TextView.class);
    target.tvGroupDetailsMemberName = Utils.findRequiredViewAsType(source, R.id.tv_group_details_member_name, "field 'tvGroupDetailsMemberName'", TextView.class);
    target.tvGroupDetailsMemberSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_group_details_member_synopsis, "field 'tvGroupDetailsMemberSynopsis'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDetailsMemberAdapter.RecyclerViewHolder target = this.target;
    // A second unbind call is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.ivGroupDetailsMemberHead = null;
    target.tvGroupDetailsMemberFollow = null;
    target.tvGroupDetailsMemberName = null;
    target.tvGroupDetailsMemberSynopsis = null;
  }
}
