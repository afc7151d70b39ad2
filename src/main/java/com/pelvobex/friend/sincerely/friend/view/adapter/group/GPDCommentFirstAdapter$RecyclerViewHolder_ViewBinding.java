/*
 * Binds the ten views of a first-level comment row into the fields of
 * GPDCommentFirstAdapter.RecyclerViewHolder when that holder is built, and clears them again on
 * unbind. The constructor looks up each id under the given root view through ButterKnife's Utils
 * and assigns it to the matching holder field. unbind nulls the same fields and the stored target,
 * so the holder no longer keeps references to the inflated views.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;

public class GPDCommentFirstAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; it is set to null by the first unbind, and that is how a
   * repeated unbind is detected.
   */
  private GPDCommentFirstAdapter.RecyclerViewHolder target;

  public GPDCommentFirstAdapter$RecyclerViewHolder_ViewBinding(
      GPDCommentFirstAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted field name is used in that error message, so a layout change
    // that drops or retypes any of these views fails at holder creation.
    target.llItemCommentItem = Utils.findRequiredViewAsType(source, R.id.ll_item_comment_item, "field 'llItemCommentItem'", LinearLayout.class);
    target.ivItemCommentFirstHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_item_comment_first_head_portrait, "field 'ivItemCommentFirstHeadPortrait'", ImageView.class);
    target.tvCommentFirstNick = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_nick, "field 'tvCommentFirstNick'", TextView.class);
    target.tvCommentFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_time, "field 'tvCommentFirstTime'", TextView.class);
    target.ivCommentFirstGood = Utils.findRequiredViewAsType(source, R.id.iv_comment_first_good, "field 'ivCommentFirstGood'", ImageView.class);
    target.rlCommentFirstGood = Utils.findRequiredViewAsType(source, R.id.rl_comment_first_good, "field 'rlCommentFirstGood'", RelativeLayout.class);
    target.tvCommentFirstGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_first_good_number, "field 'tvCommentFirstGoodNumber'", TextView.class);
    target.tvItemCommentFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_first_content, "field 'tvItemCommentFirstContent'", ExpandableTextView.class);
    target.rlItemCommentFirstSecond = Utils.findRequiredViewAsType(source, R.id.rl_item_comment_first_second, "field 'rlItemCommentFirstSecond'", RecyclerView.class);
    target.tvItemCommentFirstOpenSecond = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_first_open_second, "field 'tvItemCommentFirstOpenSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    GPDCommentFirstAdapter.RecyclerViewHolder target = this.target;
    // A second call throws instead of returning quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the holder's references to the row's views.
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
