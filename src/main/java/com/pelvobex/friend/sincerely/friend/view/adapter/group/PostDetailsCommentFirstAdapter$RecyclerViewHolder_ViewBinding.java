/*
 * Fills each view field of a first-level comment row holder from the inflated row, then clears the
 * fields again on unbind. The constructor looks up every id under the given row view, checks its
 * type and stores it on the holder, so the holder's fields can be used as soon as it is built.
 * unbind drops those references and may run only once.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;

public class PostDetailsCommentFirstAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private PostDetailsCommentFirstAdapter.RecyclerViewHolder target;

  @UiThread
  public PostDetailsCommentFirstAdapter$RecyclerViewHolder_ViewBinding(
      PostDetailsCommentFirstAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // message names the field. The row layout must therefore contain all ten of these ids.
    target.llItemCommentItem = Utils.findRequiredViewAsType(source, R.id.ll_item_comment_item, "field 'llItemCommentItem'", LinearLayout.class);
    target.ivItemCommentFirstHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_item_comment_first_head_portrait, "field 'ivItemCommentFirstHeadPortrait'", ImageView.class);
    target.tvCommentFirstNick = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_nick, "field 'tvCommentFirstNick'", TextView.class);
    target.tvCommentFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_time, "field 'tvCommentFirstTime'", TextView.class);
    target.ivCommentFirstGood = Utils.findRequiredViewAsType(source, R.id.iv_comment_first_good, "field 'ivCommentFirstGood'", ImageView.class);
    target.rlCommentFirstGood = Utils.findRequiredViewAsType(source, R.id.rl_comment_first_good, "field 'rlCommentFirstGood'", RelativeLayout.class);
    target.tvCommentFirstGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_good_number, "field 'tvCommentFirstGoodNumber'", TextView.class);
    // The layout must declare the library's expandable text view at this id, not a plain TextView,
    // or this lookup fails.
    target.tvItemCommentFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_first_content, "field 'tvItemCommentFirstContent'", ExpandableTextView.class);
    target.rlItemCommentFirstSecond = Utils.findRequiredViewAsType(source, R.id.rl_item_comment_first_second, "field 'rlItemCommentFirstSecond'", RecyclerView.class);
    target.tvItemCommentFirstOpenSecond = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_first_open_second, "field 'tvItemCommentFirstOpenSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsCommentFirstAdapter.RecyclerViewHolder target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder release its references to the row's views.
    target.llItemCommentItem = null;
    target.ivItemCommentFirstHeadPortrait = null;
    target.tvCommentFirstNick = null;
    target.tvCommentFirstTime = null;
    target.ivCommentFirstGood = null;
    target.rlCommentFirstGood = null;
    target.tvCommentFirstGoodNumber = null;
    target.tvItemCommentFirstContent = null;
    target.rlItemCommentFirstSecond = null;
    target.tvItemCommentFirstOpenSecond = null;
  }
}
