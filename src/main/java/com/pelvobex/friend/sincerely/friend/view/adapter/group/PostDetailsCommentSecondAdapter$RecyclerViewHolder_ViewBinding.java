/*
 * Binds the two view fields of a reply row holder from its inflated row view and clears them on
 * unbind. Both ids must be present with the right types or construction throws, and unbind may run
 * only once.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;

public class PostDetailsCommentSecondAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private PostDetailsCommentSecondAdapter.RecyclerViewHolder target;

  @UiThread
  public PostDetailsCommentSecondAdapter$RecyclerViewHolder_ViewBinding(
      PostDetailsCommentSecondAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.tvItemCommentSecondContent = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_second_content, "field 'tvItemCommentSecondContent'", ExpandableTextView.class);
    target.rlItemCommentSecond = Utils.findRequiredViewAsType(source, R.id.rl_item_comment_second, "field 'rlItemCommentSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsCommentSecondAdapter.RecyclerViewHolder target = this.target;
    // Because target is cleared just below, any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCommentSecondContent = null;
    target.rlItemCommentSecond = null;
  }
}
