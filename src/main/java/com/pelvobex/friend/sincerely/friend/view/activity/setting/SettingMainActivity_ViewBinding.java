/*
 * ButterKnife binding for SettingMainActivity. The constructor finds the nine views by id and
 * assigns them to the activity's fields. unbind sets those fields back to null and forgets the
 * activity.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
  private SettingMainActivity target;

  /**
   * Uses the activity window's decor view as the search root, which covers the whole content
   * layout.
   */
  public SettingMainActivity_ViewBinding(SettingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Can also be called with any view tree. Every id below must exist in that tree, or construction
   * fails.
   */
  public SettingMainActivity_ViewBinding(SettingMainActivity target, View source) {
    this.target = target;

    // Each field is filled by a required lookup, which checks both that the view exists and that
    // it casts to the stated type. A missing id or wrong class throws, and the message quotes the
    // field name.
    target.llMyZiliao = Utils.findRequiredViewAsType(source, R.id.ll_my_ziliao, "field 'llMyZiliao'", LinearLayout.class);
    target.llMyYinsi = Utils.findRequiredViewAsType(source, R.id.ll_my_yinsi, "field 'llMyYinsi'", LinearLayout.class);
    target.llMyFankui = Utils.findRequiredViewAsType(source, R.id.ll_my_fankui, "field 'llMyFankui'", LinearLayout.class);
    target.llMyGengduo = Utils.findRequiredViewAsType(source, R.id.ll_my_gengduo, "field 'llMyGengduo'", LinearLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingMainActivity target = this.target;
    // Guards against a second unbind, which would throw here because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields releases the views. After this, any click handler or callback that reads
    // them will see null.
    target.llMyZiliao = null;
    target.llMyYinsi = null;
    target.llMyFankui = null;
    target.llMyGengduo = null;
    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMore = null;
    target.tvTitleBarCreateGroup = null;
  }
}
