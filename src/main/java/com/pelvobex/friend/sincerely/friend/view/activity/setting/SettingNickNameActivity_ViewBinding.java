/*
 * Binds SettingNickNameActivity's five @BindView fields to views looked up under a root view, and
 * nulls them again on unbind.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class SettingNickNameActivity_ViewBinding implements Unbinder {
  private SettingNickNameActivity target;

  public SettingNickNameActivity_ViewBinding(SettingNickNameActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNickNameActivity_ViewBinding(SettingNickNameActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class.
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.tvTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBarText'", TextView.class);
    target.tvInputNicknameTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_nickname_title, "field 'tvInputNicknameTitle'", TextView.class);
    target.etInputNicknameInput = Utils.findRequiredViewAsType(source, R.id.et_input_nickname_input, "field 'etInputNicknameInput'", EditText.class);
    target.tvInputNicknameNext = Utils.findRequiredViewAsType(source, R.id.tv_input_nickname_next, "field 'tvInputNicknameNext'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingNickNameActivity target = this.target;
    // unbind is allowed only once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBarBack = null;
    target.tvTitleBarText = null;
    target.tvInputNicknameTitle = null;
    target.etInputNicknameInput = null;
    target.tvInputNicknameNext = null;
  }
}
