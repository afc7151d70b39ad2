/*
 * Wires the main screen's views into the fields of a MainActivity and clears them again on
 * request. The views are five bottom tabs (home page, discover, release, chat, user), each with an
 * icon, a label and a container, plus a frame for showing fragments, another container and a
 * number label. Binding looks up each id under a root view and stores the cast result directly in
 * the activity's field. unbind releases those references by nulling every one of those fields. The
 * activity must have inflated its layout before the constructor runs, and unbind may be called
 * only once per binding.
 */
package com.pelvobex.friend.sincerely.friend.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * activity layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent under source or the view is not of
    // the given class; the quoted field name only appears in that error message.
    target.ivMainHomePage = Utils.findRequiredViewAsType(source, R.id.iv_main_home_page, "field 'ivMainHomePage'", ImageView.class);
    target.tvMainHomePage = Utils.findRequiredViewAsType(source, R.id.tv_main_home_page, "field 'tvMainHomePage'", TextView.class);
    target.llMainHomePage = Utils.findRequiredViewAsType(source, R.id.ll_main_home_page, "field 'llMainHomePage'", LinearLayout.class);
    target.ivMainDiscover = Utils.findRequiredViewAsType(source, R.id.iv_main_discover, "field 'ivMainDiscover'", ImageView.class);
    target.tvMainDiscover = Utils.findRequiredViewAsType(source, R.id.tv_main_discover, "field 'tvMainDiscover'", TextView.class);
    target.llMainDiscover = Utils.findRequiredViewAsType(source, R.id.ll_main_discover, "field 'llMainDiscover'", LinearLayout.class);
    target.ivMainRelease = Utils.findRequiredViewAsType(source, R.id.iv_main_release, "field 'ivMainRelease'", ImageView.class);
    target.tvMainRelease = Utils.findRequiredViewAsType(source, R.id.tv_main_release, "field 'tvMainRelease'", TextView.class);
    target.llMainRelease = Utils.findRequiredViewAsType(source, R.id.ll_main_release, "field 'llMainRelease'", LinearLayout.class);
    target.ivMainChat = Utils.findRequiredViewAsType(source, R.id.iv_main_chat, "field 'ivMainChat'", ImageView.class);
    target.tvMainChat = Utils.findRequiredViewAsType(source, R.id.tv_main_chat, "field 'tvMainChat'", TextView.class);
    // The chat container is bound as a RelativeLayout, unlike the other tab containers, so the
    // layout must declare this id with a RelativeLayout or a subclass of it.
    target.llMainChat = Utils.findRequiredViewAsType(source, R.id.ll_main_chat, "field 'llMainChat'", RelativeLayout.class);
    target.ivMainUser = Utils.findRequiredViewAsType(source, R.id.iv_main_user, "field 'ivMainUser'", ImageView.class);
    target.tvMainUser = Utils.findRequiredViewAsType(source, R.id.tv_main_user, "field 'tvMainUser'", TextView.class);
    target.llMainUser = Utils.findRequiredViewAsType(source, R.id.ll_main_user, "field 'llMainUser'", LinearLayout.class);
    target.llMianMian = Utils.findRequiredViewAsType(source, R.id.ll_mian_mian, "field 'llMianMian'", LinearLayout.class);
    target.flMainFragmentShow = Utils.findRequiredViewAsType(source, R.id.fl_main_fragment_show, "field 'flMainFragmentShow'", FrameLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local and clearing the field first makes a second unbind throw
    // instead of nulling the fields again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views once the binding is released.
    target.ivMainHomePage = null;
    target.tvMainHomePage = null;
    target.llMainHomePage = null;
    target.ivMainDiscover = null;
    target.tvMainDiscover = null;
    target.llMainDiscover = null;
    target.ivMainRelease = null;
    target.tvMainRelease = null;
    target.llMainRelease = null;
    target.ivMainChat = null;
    target.tvMainChat = null;
    target.llMainChat = null;
    target.ivMainUser = null;
    target.tvMainUser = null;
    target.llMainUser = null;
    target.llMianMian = null;
    target.flMainFragmentShow = null;
    target.tvNumber = null;
  }
}
