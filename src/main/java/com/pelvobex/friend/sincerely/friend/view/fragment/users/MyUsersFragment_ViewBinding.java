/*
 * Connects a MyUsersFragment to its profile layout: the constructor finds twelve views by id under
 * the source view (images for background and avatar, text views for nickname, id, signature and
 * copy, and rows for copy, spiritual space, discover, collection, settings and group posts) and
 * assigns each to a fragment field. unbind clears the target reference and then every one of those
 * twelve fields.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class MyUsersFragment_ViewBinding implements Unbinder {
  private MyUsersFragment target;

  public MyUsersFragment_ViewBinding(MyUsersFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the found view is not the
    // requested class, so the profile layout must contain all twelve ids.
    target.ivUsersBgImage = Utils.findRequiredViewAsType(source, R.id.iv_users_bg_image, "field 'ivUsersBgImage'", ImageView.class);
    target.ivUsersHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_users_head_portrait, "field 'ivUsersHeadPortrait'", ImageView.class);
    target.tvUsersNickName = Utils.findRequiredViewAsType(source, R.id.tv_users_nick_name, "field 'tvUsersNickName'", TextView.class);
    target.tvUsersId = Utils.findRequiredViewAsType(source, R.id.tv_users_id, "field 'tvUsersId'", TextView.class);
    target.llUsersCopy = Utils.findRequiredViewAsType(source, R.id.ll_users_copy, "field 'llUsersCopy'", LinearLayout.class);
    target.tvUsersPersonalSignature = Utils.findRequiredViewAsType(source, R.id.tv_users_personal_signature, "field 'tvUsersPersonalSignature'", TextView.class);
    target.llUsersSpiritualSpace = Utils.findRequiredViewAsType(source, R.id.ll_users_spiritual_space, "field 'llUsersSpiritualSpace'", LinearLayout.class);
    target.llUsersDiscover = Utils.findRequiredViewAsType(source, R.id.ll_users_discover, "field 'llUsersDiscover'", LinearLayout.class);
    target.llUsersCollection = Utils.findRequiredViewAsType(source, R.id.ll_users_collection, "field 'llUsersCollection'", LinearLayout.class);
    target.llUsersSettings = Utils.findRequiredViewAsType(source, R.id.ll_users_settings, "field 'llUsersSettings'", LinearLayout.class);
    target.tvUsersCopy = Utils.findRequiredViewAsType(source, R.id.tv_users_copy, "field 'tvUsersCopy'", TextView.class);
    target.llUsersGroupPost = Utils.findRequiredViewAsType(source, R.id.ll_users_group_post, "field 'llUsersGroupPost'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyUsersFragment target = this.target;
    // A binding can be unbound once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here must match the ones assigned in the constructor; a field added there
    // and left out here keeps holding its view after unbind.
    target.ivUsersBgImage = null;
    target.ivUsersHeadPortrait = null;
    target.tvUsersNickName = null;
    target.tvUsersId = null;
    target.llUsersCopy = null;
    target.tvUsersPersonalSignature = null;
    target.llUsersSpiritualSpace = null;
    target.llUsersDiscover = null;
    target.llUsersCollection = null;
    target.llUsersSettings = null;
    target.tvUsersCopy = null;
    target.llUsersGroupPost = null;
  }
}
