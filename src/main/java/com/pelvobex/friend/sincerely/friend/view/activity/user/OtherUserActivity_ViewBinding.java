/*
 * Connects each view field of OtherUserActivity to its view in the layout and later releases those
 * views. The one-argument constructor uses the activity window's decor view as the search root, so
 * the content view must already be set. The two-argument constructor looks up and casts all
 * sixteen ids. unbind nulls the same sixteen fields and can succeed only once.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class OtherUserActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; its null state is what marks this binding as already
   * released.
   */
  private OtherUserActivity target;

  @UiThread
  public OtherUserActivity_ViewBinding(OtherUserActivity target) {
    // getDecorView covers the whole window, so this form suits an activity whose layout was set
    // with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserActivity_ViewBinding(OtherUserActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, makes
    // findRequiredViewAsType throw, and the quoted field name is included in that error.
    target.ivOtherHead = Utils.findRequiredViewAsType(source, R.id.iv_other_head, "field 'ivOtherHead'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvGroupDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_group_details_name, "field 'tvGroupDetailsName'", TextView.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMores = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_mores, "field 'llTitleBarMores'", LinearLayout.class);
    target.usersToolbar = Utils.findRequiredViewAsType(source, R.id.users_toolbar, "field 'usersToolbar'", Toolbar.class);
    target.tvGuanZhu = Utils.findRequiredViewAsType(source, R.id.tv_guan_zhu, "field 'tvGuanZhu'", TextView.class);
    target.rlGuanZhu = Utils.findRequiredViewAsType(source, R.id.rl_guan_zhu, "field 'rlGuanZhu'", RelativeLayout.class);
    target.tvJiaHaoYou = Utils.findRequiredViewAsType(source, R.id.tv_jia_hao_you, "field 'tvJiaHaoYou'", TextView.class);
    target.rlJiaHaoYou = Utils.findRequiredViewAsType(source, R.id.rl_jia_hao_you, "field 'rlJiaHaoYou'", RelativeLayout.class);
    target.rlImGo = Utils.findRequiredViewAsType(source, R.id.rl_im_go, "field 'rlImGo'", RelativeLayout.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvOtherJianjie = Utils.findRequiredViewAsType(source, R.id.tv_other_jianjie, "field 'tvOtherJianjie'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.xtlOtherUsersTabLayout = Utils.findRequiredViewAsType(source, R.id.xtl_other_users_tab_layout, "field 'xtlOtherUsersTabLayout'", XTabLayout.class);
    target.vpHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_view_pager, "field 'vpHomeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor; a field added there needs a matching line here.
    target.ivOtherHead = null;
    target.llBack = null;
    target.tvGroupDetailsName = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMores = null;
    target.usersToolbar = null;
    target.tvGuanZhu = null;
    target.rlGuanZhu = null;
    target.tvJiaHaoYou = null;
    target.rlJiaHaoYou = null;
    target.rlImGo = null;
    target.tvOtherName = null;
    target.tvOtherJianjie = null;
    target.ivHead = null;
    target.xtlOtherUsersTabLayout = null;
    target.vpHomeViewPager = null;
  }
}
