/*
 * Fills SettingGengduoActivity's eleven view fields from their layout ids and nulls every one of
 * them in unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one takes any root view. Each lookup throws if its id is missing or the view has
 * another type, and the message names the field. So the layout must hold all eleven ids, even for
 * fields the activity never uses. Adding a bound view means adding a line both to the constructor
 * and to unbind.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class SettingGengduoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as used up.
   */
  private SettingGengduoActivity target;

  public SettingGengduoActivity_ViewBinding(SettingGengduoActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingGengduoActivity_ViewBinding(SettingGengduoActivity target, View source) {
    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
    // The fields from here on belong to the page body, not the title bar; each uses the same
    // required, type-checked lookup.
    target.llMyPhone = Utils.findRequiredViewAsType(source, R.id.ll_my_phone, "field 'llMyPhone'", LinearLayout.class);
    target.llMyMima = Utils.findRequiredViewAsType(source, R.id.ll_my_mima, "field 'llMyMima'", LinearLayout.class);
    target.llMyZhuxiao = Utils.findRequiredViewAsType(source, R.id.ll_my_zhuxiao, "field 'llMyZhuxiao'", LinearLayout.class);
    target.tvHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tvHuan'", TextView.class);
    target.llMyHuan = Utils.findRequiredViewAsType(source, R.id.ll_my_huan, "field 'llMyHuan'", LinearLayout.class);
    // tuichu is looked up as a TextView, so giving that id to a view of another type makes this
    // lookup throw.
    target.tuichu = Utils.findRequiredViewAsType(source, R.id.tuichu, "field 'tuichu'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingGengduoActivity target = this.target;
    // Calling unbind twice throws instead of nulling fields on an activity that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its activity reference whatever happens
    // next.
    this.target = null;

    // The activity's fields are nulled so its views are no longer referenced through it; reading
    // any of them after unbind gives null.
    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMore = null;
    target.tvTitleBarCreateGroup = null;
    target.llMyPhone = null;
    target.llMyMima = null;
    target.llMyZhuxiao = null;
    target.tvHuan = null;
    target.llMyHuan = null;
    target.tuichu = null;
  }
}
