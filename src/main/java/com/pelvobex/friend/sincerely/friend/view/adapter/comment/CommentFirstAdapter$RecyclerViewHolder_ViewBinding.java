/*
 * Binds the ten annotated views of one first-level comment row holder in CommentFirstAdapter and
 * clears them on unbind. The constructor looks each id up under the row view and casts it to the
 * field's declared type, covering the avatar, name, time, like icon and count, expandable content
 * text, the nested reply list and its expand toggle. unbind drops the holder reference and nulls
 * every field.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.comment;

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

public class CommentFirstAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private CommentFirstAdapter.RecyclerViewHolder target;

  /**
   * The source is the inflated row view passed to RecyclerViewHolder, so every id below must exist
   * in that row layout or binding throws.
   */
  @UiThread
  public CommentFirstAdapter$RecyclerViewHolder_ViewBinding(CommentFirstAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is typed to match its holder field. If a view's class changes in the layout, the
    // matching class argument here must change with it, or the cast check fails.
    target.llItemCommentItem = Utils.findRequiredViewAsType(source, R.id.ll_item_comment_item, "field 'llItemCommentItem'", LinearLayout.class);
    target.ivItemCommentFirstHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_item_comment_first_head_portrait, "field 'ivItemCommentFirstHeadPortrait'", ImageView.class);
    target.tvCommentFirstNick = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_nick, "field 'tvCommentFirstNick'", TextView.class);
    target.tvCommentFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_time, "field 'tvCommentFirstTime'", TextView.class);
    target.ivCommentFirstGood = Utils.findRequiredViewAsType(source, R.id.iv_comment_first_good, "field 'ivCommentFirstGood'", ImageView.class);
    target.rlCommentFirstGood = Utils.findRequiredViewAsType(source, R.id.rl_comment_first_good, "field 'rlCommentFirstGood'", RelativeLayout.class);
    target.tvCommentFirstGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_good_number, "field 'tvCommentFirstGoodNumber'", TextView.class);
    target.tvItemCommentFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_first_content, "field 'tvItemCommentFirstContent'", ExpandableTextView.class);
    // The nested reply list is bound as a RecyclerView; the adapter later gives it a layout
    // manager and a fresh reply adapter on each bind.
    target.rlItemCommentFirstSecond = Utils.findRequiredViewAsType(source, R.id.rl_item_comment_first_second, "field 'rlItemCommentFirstSecond'", RecyclerView.class);
    target.tvItemCommentFirstOpenSecond = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_first_open_second, "field 'tvItemCommentFirstOpenSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFirstAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are nulled only after the target reference is dropped, so a repeated call stops at
    // the check above.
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
