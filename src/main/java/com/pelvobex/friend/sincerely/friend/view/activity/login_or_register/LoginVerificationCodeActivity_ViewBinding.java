/*
 * Binds LoginVerificationCodeActivity's eight view fields to layout views by id and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws when the id is absent or the view has another type, naming the quoted field in the
 * message. unbind nulls the stored target first and then every field, so a second call finds no
 * target and throws IllegalStateException.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class LoginVerificationCodeActivity_ViewBinding implements Unbinder {
  private LoginVerificationCodeActivity target;

  public LoginVerificationCodeActivity_ViewBinding(LoginVerificationCodeActivity target) {
    // The window must already hold the inflated layout, so this runs only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginVerificationCodeActivity_ViewBinding(LoginVerificationCodeActivity target,
      View source) {
    this.target = target;

    // Each field gets the view cast to its declared type; the quoted text is used only for the
    // failure message.
    target.ivLoginVerificationCodeHelp = Utils.findRequiredViewAsType(source, R.id.iv_login_verification_code_help, "field 'ivLoginVerificationCodeHelp'", ImageView.class);
    target.tvLoginVerificationCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_verification_code_title, "field 'tvLoginVerificationCodeTitle'", TextView.class);
    target.etLoginVerificationCodeInput = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code_input, "field 'etLoginVerificationCodeInput'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.llLoginVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_login_verification_code, "field 'llLoginVerificationCode'", LinearLayout.class);
    target.tvLoginVerificationCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_login_verification_code_tips, "field 'tvLoginVerificationCodeTips'", TextView.class);
    target.tvLoginVerificationCodeCode = Utils.findRequiredViewAsType(source, R.id.tv_login_verification_code_code, "field 'tvLoginVerificationCodeCode'", TextView.class);
    target.flPublicTripartiteLogin = Utils.findRequiredViewAsType(source, R.id.fl_public_tripartite_login, "field 'flPublicTripartiteLogin'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginVerificationCodeActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields so a later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references after unbinding.
    target.ivLoginVerificationCodeHelp = null;
    target.tvLoginVerificationCodeTitle = null;
    target.etLoginVerificationCodeInput = null;
    target.tvGetVerificationCode = null;
    target.llLoginVerificationCode = null;
    target.tvLoginVerificationCodeTips = null;
    target.tvLoginVerificationCodeCode = null;
    target.flPublicTripartiteLogin = null;
  }
}
