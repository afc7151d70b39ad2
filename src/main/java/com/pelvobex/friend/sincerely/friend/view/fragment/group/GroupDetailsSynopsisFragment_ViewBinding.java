/*
 * Connects a GroupDetailsSynopsisFragment to its layout. The constructor stores the cover image
 * view and the name and content text views in the fragment's fields, and unbind nulls them so the
 * fragment drops the views.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupDetailsSynopsisFragment_ViewBinding implements Unbinder {
  private GroupDetailsSynopsisFragment target;

  public GroupDetailsSynopsisFragment_ViewBinding(GroupDetailsSynopsisFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class. The quoted text
    // names the field in that error.
    target.ivGroupDetailsSynopsisCover = Utils.findRequiredViewAsType(source, R.id.iv_group_details_synopsis_cover, "field 'ivGroupDetailsSynopsisCover'", ImageView.class);
    target.tvGroupDetailsSynopsisName = Utils.findRequiredViewAsType(source, R.id.tv_group_details_synopsis_name, "field 'tvGroupDetailsSynopsisName'", TextView.class);
    target.tvGroupDetailsSynopsisContent = Utils.findRequiredViewAsType(source, R.id.tv_group_details_synopsis_content, "field 'tvGroupDetailsSynopsisContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDetailsSynopsisFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupDetailsSynopsisCover = null;
    target.tvGroupDetailsSynopsisName = null;
    target.tvGroupDetailsSynopsisContent = null;
  }
}
