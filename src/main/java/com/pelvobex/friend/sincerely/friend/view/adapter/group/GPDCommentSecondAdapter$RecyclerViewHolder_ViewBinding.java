/*
 * Binds the two views of a reply row, its expandable content text and its clickable container,
 * into GPDCommentSecondAdapter.RecyclerViewHolder, and clears both fields again on unbind.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;

public class GPDCommentSecondAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private GPDCommentSecondAdapter.RecyclerViewHolder target;

  public GPDCommentSecondAdapter$RecyclerViewHolder_ViewBinding(
      GPDCommentSecondAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.tvItemCommentSecondContent = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_second_content, "field 'tvItemCommentSecondContent'", ExpandableTextView.class);
    target.rlItemCommentSecond = Utils.findRequiredViewAsType(source, R.id.rl_item_comment_second, "field 'rlItemCommentSecond'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GPDCommentSecondAdapter.RecyclerViewHolder target = this.target;
    // Repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCommentSecondContent = null;
    target.rlItemCommentSecond = null;
  }
}
