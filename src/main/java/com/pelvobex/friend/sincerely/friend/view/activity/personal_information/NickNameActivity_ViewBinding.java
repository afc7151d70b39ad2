/*
 * Fills NickNameActivity's five view fields from their layout ids and nulls them again in unbind.
 * The one-argument constructor searches the activity's decor view, and the two-argument one takes
 * any root view. Each lookup throws if the id is missing or has another type, and the error names
 * the field.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.personal_information;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as used up.
   */
  private NickNameActivity target;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(NickNameActivity target, View source) {
    this.target = target;

    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.tvTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBarText'", TextView.class);
    target.tvInputNicknameTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_nickname_title, "field 'tvInputNicknameTitle'", TextView.class);
    target.etInputNicknameInput = Utils.findRequiredViewAsType(source, R.id.et_input_nickname_input, "field 'etInputNicknameInput'", EditText.class);
    target.tvInputNicknameNext = Utils.findRequiredViewAsType(source, R.id.tv_input_nickname_next, "field 'tvInputNicknameNext'", TextView.class);
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // A second unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding no longer holds the activity once unbind returns.
    this.target = null;

    target.llTitleBarBack = null;
    target.tvTitleBarText = null;
    target.tvInputNicknameTitle = null;
    target.etInputNicknameInput = null;
    target.tvInputNicknameNext = null;
  }
}
