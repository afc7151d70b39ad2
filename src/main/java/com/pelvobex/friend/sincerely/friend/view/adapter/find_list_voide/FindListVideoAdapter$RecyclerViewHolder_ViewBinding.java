/*
 * Binds the fourteen view fields of a FindListVideoAdapter.RecyclerViewHolder to views inside one
 * inflated list row, and can later clear them. The constructor looks up each view by resource id
 * under the given row view, checks its type and stores it straight into the holder's
 * package-visible fields. unbind() reverses this by nulling the same fields. The holder's own
 * ButterKnife.bind call reaches this class, so the ids and types here must match the holder's
 * @BindView declarations.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.find_list_voide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.my_video.MyVideoImitateTikTok;

public class FindListVideoAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind() so that a second unbind() can be detected.
   */
  private FindListVideoAdapter.RecyclerViewHolder target;

  /**
   * Called with the holder and its itemView; every lookup is required, so a row layout missing any
   * id, or holding it under another view type, fails here with an error that names the field from
   * the description string.
   */
  public FindListVideoAdapter$RecyclerViewHolder_ViewBinding(
      FindListVideoAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // The player field is typed as the app's MyVideoImitateTikTok, so the view under this id must
    // be that class for the typed lookup to pass.
    target.mvItemRlVideoVideo = Utils.findRequiredViewAsType(source, R.id.mv_item_rl_video_video, "field 'mvItemRlVideoVideo'", MyVideoImitateTikTok.class);
    target.ivItemRlVideoCollection = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_video_collection, "field 'ivItemRlVideoCollection'", ImageView.class);
    target.llItemRlVideoCollection = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_video_collection, "field 'llItemRlVideoCollection'", LinearLayout.class);
    target.ivItemRlVideoComment = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_video_comment, "field 'ivItemRlVideoComment'", ImageView.class);
    target.llItemRlVideoComment = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_video_comment, "field 'llItemRlVideoComment'", LinearLayout.class);
    target.ivItemRlVideoOptionMore = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_video_option_more, "field 'ivItemRlVideoOptionMore'", ImageView.class);
    target.llItemRlVideoOptionMore = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_video_option_more, "field 'llItemRlVideoOptionMore'", LinearLayout.class);
    target.llItemRlVideoRegihtList = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_video_regiht_list, "field 'llItemRlVideoRegihtList'", LinearLayout.class);
    target.ivItemRlVideoUsersHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_video_users_head_portrait, "field 'ivItemRlVideoUsersHeadPortrait'", ImageView.class);
    target.llItemRlVideoUsersHead = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_video_users_head, "field 'llItemRlVideoUsersHead'", LinearLayout.class);
    target.tvItemRlVideoName = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_video_name, "field 'tvItemRlVideoName'", TextView.class);
    target.tvItemRlVideoImGo = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_video_im_go, "field 'tvItemRlVideoImGo'", TextView.class);
    target.llItemRlVideoUsers = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_video_users, "field 'llItemRlVideoUsers'", LinearLayout.class);
    target.etvItemRlVideoBody = Utils.findRequiredViewAsType(source, R.id.etv_item_rl_video_body, "field 'etvItemRlVideoBody'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    FindListVideoAdapter.RecyclerViewHolder target = this.target;
    // A repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind() call hits the guard above.
    this.target = null;

    // Dropping these references lets the row's views be released once the holder no longer needs
    // them.
    target.mvItemRlVideoVideo = null;
    target.ivItemRlVideoCollection = null;
    target.llItemRlVideoCollection = null;
    target.ivItemRlVideoComment = null;
    target.llItemRlVideoComment = null;
    target.ivItemRlVideoOptionMore = null;
    target.llItemRlVideoOptionMore = null;
    target.llItemRlVideoRegihtList = null;
    target.ivItemRlVideoUsersHeadPortrait = null;
    target.llItemRlVideoUsersHead = null;
    target.tvItemRlVideoName = null;
    target.tvItemRlVideoImGo = null;
    target.llItemRlVideoUsers = null;
    target.etvItemRlVideoBody = null;
  }
}
