/*
 * Fills SettingBlacklistActivity's six view fields, the title bar parts and the blacklist
 * RecyclerView, from their layout ids, and nulls them in unbind. The one-argument constructor
 * searches the activity's decor view, and the two-argument one takes any root view. Each lookup
 * throws if the id is missing or has another type, and the error names the field, so the layout
 * must contain all six ids.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class SettingBlacklistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as used up.
   */
  private SettingBlacklistActivity target;

  public SettingBlacklistActivity_ViewBinding(SettingBlacklistActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingBlacklistActivity_ViewBinding(SettingBlacklistActivity target, View source) {
    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
    target.rlBlackListRecycler = Utils.findRequiredViewAsType(source, R.id.rl_black_list_recycler, "field 'rlBlackListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingBlacklistActivity target = this.target;
    // Calling unbind twice throws instead of nulling fields on an activity that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its activity reference whatever happens
    // next.
    this.target = null;

    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMore = null;
    target.tvTitleBarCreateGroup = null;
    target.rlBlackListRecycler = null;
  }
}
