/*
 * Binds the views of the group share screen into GroupDetailsShareActivity's fields and clears
 * them again. The constructor looks up each view by resource id in a root view, checks its type
 * and assigns it to the matching activity field, so all of those views must exist before the
 * activity uses them. unbind() reverses this once, nulling every field so the activity stops
 * holding the view tree.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupDetailsShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind(), which doubles as the
   * marker that bindings are gone.
   */
  private GroupDetailsShareActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below find nothing.
   */
  public GroupDetailsShareActivity_ViewBinding(GroupDetailsShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root containing the ids below, not only the activity window.
   */
  public GroupDetailsShareActivity_ViewBinding(GroupDetailsShareActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // from source, so a layout change that drops or renames a view fails here at bind time rather
    // than later.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
    target.ivShareQrCodeCoverVague = Utils.findRequiredViewAsType(source, R.id.iv_share_qr_code_cover_vague, "field 'ivShareQrCodeCoverVague'", ImageView.class);
    target.tvShareQrCodeName = Utils.findRequiredViewAsType(source, R.id.tv_share_qr_code_name, "field 'tvShareQrCodeName'", TextView.class);
    target.tvShareQrCodeSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_share_qr_code_synopsis, "field 'tvShareQrCodeSynopsis'", TextView.class);
    target.ivShareQrCodeImage = Utils.findRequiredViewAsType(source, R.id.iv_share_qr_code_image, "field 'ivShareQrCodeImage'", ImageView.class);
    target.ivShareQrCodeCover = Utils.findRequiredViewAsType(source, R.id.iv_share_qr_code_cover, "field 'ivShareQrCodeCover'", ImageView.class);
    // The view with this id must be a FrameLayout, or the type check fails at bind time.
    target.rlShareQrCodeCenters = Utils.findRequiredViewAsType(source, R.id.rl_share_qr_code_centers, "field 'rlShareQrCodeCenters'", FrameLayout.class);
    target.ivShareQrCodeIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_qr_code_icon, "field 'ivShareQrCodeIcon'", ImageView.class);
    // The view with this id must be a LinearLayout; the field type in the activity has to match.
    target.rlShareQrCodePoster = Utils.findRequiredViewAsType(source, R.id.rl_share_qr_code_poster, "field 'rlShareQrCodePoster'", LinearLayout.class);
    target.llShareQrCodeWx = Utils.findRequiredViewAsType(source, R.id.ll_share_qr_code_wx, "field 'llShareQrCodeWx'", LinearLayout.class);
    target.llShareQrCodeWxCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_qr_code_wx_circle, "field 'llShareQrCodeWxCircle'", LinearLayout.class);
    target.llShareQrCodeQq = Utils.findRequiredViewAsType(source, R.id.ll_share_qr_code_qq, "field 'llShareQrCodeQq'", LinearLayout.class);
    target.llShareQrCodeQqZone = Utils.findRequiredViewAsType(source, R.id.ll_share_qr_code_qq_zone, "field 'llShareQrCodeQqZone'", LinearLayout.class);
    target.llShareQrCodeLocal = Utils.findRequiredViewAsType(source, R.id.ll_share_qr_code_local, "field 'llShareQrCodeLocal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    GroupDetailsShareActivity target = this.target;
    // A second unbind() call lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMore = null;
    target.tvTitleBarCreateGroup = null;
    target.ivShareQrCodeCoverVague = null;
    target.tvShareQrCodeName = null;
    target.tvShareQrCodeSynopsis = null;
    target.ivShareQrCodeImage = null;
    target.ivShareQrCodeCover = null;
    target.rlShareQrCodeCenters = null;
    target.ivShareQrCodeIcon = null;
    target.rlShareQrCodePoster = null;
    target.llShareQrCodeWx = null;
    target.llShareQrCodeWxCircle = null;
    target.llShareQrCodeQq = null;
    target.llShareQrCodeQqZone = null;
    target.llShareQrCodeLocal = null;
  }
}
