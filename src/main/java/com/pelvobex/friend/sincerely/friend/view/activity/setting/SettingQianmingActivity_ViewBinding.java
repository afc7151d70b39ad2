/*
 * Connects the views of SettingQianmingActivity to its five annotated fields and releases them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * one looks up each id, casts it, and fails with an error naming the field if a view is missing or
 * has another type. unbind clears target first, so a second call throws, and then nulls each field
 * so the activity no longer holds its views.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class SettingQianmingActivity_ViewBinding implements Unbinder {
  private SettingQianmingActivity target;

  public SettingQianmingActivity_ViewBinding(SettingQianmingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingQianmingActivity_ViewBinding(SettingQianmingActivity target, View source) {
    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
    target.shuru = Utils.findRequiredViewAsType(source, R.id.shuru, "field 'shuru'", EditText.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingQianmingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.tvTitleBarCreateGroup = null;
    target.shuru = null;
    target.out = null;
  }
}
