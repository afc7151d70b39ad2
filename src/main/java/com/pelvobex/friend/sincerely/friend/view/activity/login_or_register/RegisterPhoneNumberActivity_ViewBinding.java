/*
 * Looks up the activity's six bound views by id in a root view and assigns them to its fields,
 * then sets them back to null on unbind. The one-argument constructor uses the activity's window
 * decor view as that root.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

/**
 * Keeps the target only until unbind, which is what lets unbind detect being called a second time.
 */
public class RegisterPhoneNumberActivity_ViewBinding implements Unbinder {
  private RegisterPhoneNumberActivity target;

  public RegisterPhoneNumberActivity_ViewBinding(RegisterPhoneNumberActivity target) {
    // Uses the whole window's view tree, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneNumberActivity_ViewBinding(RegisterPhoneNumberActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type; the quoted field name
    // goes into the error message.
    target.ivRegisterPhoneNumberHelp = Utils.findRequiredViewAsType(source, R.id.iv_register_phone_number_help, "field 'ivRegisterPhoneNumberHelp'", ImageView.class);
    target.tvRegisterPhoneNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_phone_number_title, "field 'tvRegisterPhoneNumberTitle'", TextView.class);
    target.etRegisterPhoneNumberInput = Utils.findRequiredViewAsType(source, R.id.et_register_phone_number_input, "field 'etRegisterPhoneNumberInput'", EditText.class);
    target.tvRegisterPhoneNumberTips = Utils.findRequiredViewAsType(source, R.id.tv_register_phone_number_tips, "field 'tvRegisterPhoneNumberTips'", TextView.class);
    target.tvRegisterPhoneNumberCode = Utils.findRequiredViewAsType(source, R.id.tv_register_phone_number_code, "field 'tvRegisterPhoneNumberCode'", TextView.class);
    target.flPublicTripartiteLogin = Utils.findRequiredViewAsType(source, R.id.fl_public_tripartite_login, "field 'flPublicTripartiteLogin'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RegisterPhoneNumberActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivRegisterPhoneNumberHelp = null;
    target.tvRegisterPhoneNumberTitle = null;
    target.etRegisterPhoneNumberInput = null;
    target.tvRegisterPhoneNumberTips = null;
    target.tvRegisterPhoneNumberCode = null;
    target.flPublicTripartiteLogin = null;
  }
}
