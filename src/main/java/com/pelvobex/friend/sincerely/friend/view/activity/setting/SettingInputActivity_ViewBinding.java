/*
 * ButterKnife binding for SettingInputActivity. The constructor looks up the activity's five views
 * in a view tree and stores them in its fields. unbind drops the reference to the activity and
 * clears those fields again.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class SettingInputActivity_ViewBinding implements Unbinder {
  private SettingInputActivity target;

  public SettingInputActivity_ViewBinding(SettingInputActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingInputActivity_ViewBinding(SettingInputActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present with the stated type; otherwise ButterKnife throws
    // and names the field in the message.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
    target.shuru = Utils.findRequiredViewAsType(source, R.id.shuru, "field 'shuru'", EditText.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingInputActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.tvTitleBarCreateGroup = null;
    target.shuru = null;
    target.out = null;
  }
}
