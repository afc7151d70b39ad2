/*
 * Connects a CommentFirstFragment's view fields to the views in an inflated layout, and clears
 * them again. The constructor looks up each id under source and assigns the view to the matching
 * field on the target. unbind nulls the same fields, so the fragment no longer holds the old view
 * tree.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class CommentFirstFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null after that marks the binding as cleared.
   */
  private CommentFirstFragment target;

  /**
   * Each lookup throws if source has no view with that id, or if the view is not of the stated
   * class. The quoted field name appears only in that error message, so the layout must contain
   * all nine ids.
   */
  public CommentFirstFragment_ViewBinding(CommentFirstFragment target, View source) {
    this.target = target;

    target.rlDialogCommentListClose = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_close, "field 'rlDialogCommentListClose'", RelativeLayout.class);
    target.rlDialogCommentListList = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_list, "field 'rlDialogCommentListList'", RecyclerView.class);
    target.srlDialogCommentListRefresh = Utils.findRequiredViewAsType(source, R.id.srl_dialog_comment_list_refresh, "field 'srlDialogCommentListRefresh'", SmartRefreshLayout.class);
    target.etDialogCommentListInput = Utils.findRequiredViewAsType(source, R.id.et_dialog_comment_list_input, "field 'etDialogCommentListInput'", EditText.class);
    target.rlDialogCommentListGoodLarge = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_good_large, "field 'rlDialogCommentListGoodLarge'", RelativeLayout.class);
    target.rlDialogCommentListCollectionLarge = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_collection_large, "field 'rlDialogCommentListCollectionLarge'", RelativeLayout.class);
    target.rlDialogCommentListShareLarge = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_share_large, "field 'rlDialogCommentListShareLarge'", RelativeLayout.class);
    target.ivDialogCommentListGoodLarge = Utils.findRequiredViewAsType(source, R.id.iv_dialog_comment_list_good_large, "field 'ivDialogCommentListGoodLarge'", ImageView.class);
    target.ivDialogCommentListCollectionLarge = Utils.findRequiredViewAsType(source, R.id.iv_dialog_comment_list_collection_large, "field 'ivDialogCommentListCollectionLarge'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentFirstFragment target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding keeps no reference to the fragment.
    this.target = null;

    target.rlDialogCommentListClose = null;
    target.rlDialogCommentListList = null;
    target.srlDialogCommentListRefresh = null;
    target.etDialogCommentListInput = null;
    target.rlDialogCommentListGoodLarge = null;
    target.rlDialogCommentListCollectionLarge = null;
    target.rlDialogCommentListShareLarge = null;
    target.ivDialogCommentListGoodLarge = null;
    target.ivDialogCommentListCollectionLarge = null;
  }
}
