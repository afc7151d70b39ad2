/*
 * Connects fifteen views of SettingZiLiaoActivity to its fields and clears them again; the views
 * cover the title bar plus a set of rows and their text views. The search starts either from a
 * given root view or from the window's decor view. Each lookup fails with an error naming the
 * field when its id is missing or the view has another type.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class SettingZiLiaoActivity_ViewBinding implements Unbinder {
  private SettingZiLiaoActivity target;

  public SettingZiLiaoActivity_ViewBinding(SettingZiLiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingZiLiaoActivity_ViewBinding(SettingZiLiaoActivity target, View source) {
    this.target = target;

    // Every lookup here is required, so the searched view tree must hold all fifteen ids. The
    // first missing or wrongly typed view stops binding with an exception, and the fields after it
    // stay unassigned.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
    target.llMyTouxiang = Utils.findRequiredViewAsType(source, R.id.ll_my_touxiang, "field 'llMyTouxiang'", LinearLayout.class);
    target.tvNike = Utils.findRequiredViewAsType(source, R.id.tv_nike, "field 'tvNike'", TextView.class);
    target.llMyNicheng = Utils.findRequiredViewAsType(source, R.id.ll_my_nicheng, "field 'llMyNicheng'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.llMyId = Utils.findRequiredViewAsType(source, R.id.ll_my_id, "field 'llMyId'", LinearLayout.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    target.llMyQianming = Utils.findRequiredViewAsType(source, R.id.ll_my_qianming, "field 'llMyQianming'", LinearLayout.class);
    target.tvShengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tvShengri'", TextView.class);
    target.llMyShengri = Utils.findRequiredViewAsType(source, R.id.ll_my_shengri, "field 'llMyShengri'", LinearLayout.class);
    target.llMyDingyi = Utils.findRequiredViewAsType(source, R.id.ll_my_dingyi, "field 'llMyDingyi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingZiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again. The
    // fields are then nulled so the activity stops holding references to its views.
    this.target = null;

    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMore = null;
    target.tvTitleBarCreateGroup = null;
    target.llMyTouxiang = null;
    target.tvNike = null;
    target.llMyNicheng = null;
    target.tvId = null;
    target.llMyId = null;
    target.tvQianming = null;
    target.llMyQianming = null;
    target.tvShengri = null;
    target.llMyShengri = null;
    target.llMyDingyi = null;
  }
}
