/*
 * Binds the views of RegisterVerificationCodeActivity in ButterKnife's generated style. The
 * constructor looks up each @BindView id under a root view and stores it in the matching activity
 * field, and unbind nulls those same fields. Utils.findRequiredViewAsType fails when an id is
 * missing or has the wrong view type, so a layout change that drops one of these views breaks
 * binding in onCreate.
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

public class RegisterVerificationCodeActivity_ViewBinding implements Unbinder {
  private RegisterVerificationCodeActivity target;

  public RegisterVerificationCodeActivity_ViewBinding(RegisterVerificationCodeActivity target) {
    // Without an explicit source, the window's decor view is the root, so lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterVerificationCodeActivity_ViewBinding(RegisterVerificationCodeActivity target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that names the failing field in the error if the view
    // cannot be found or cast.
    target.ivRegisterVerificationCodeHelp = Utils.findRequiredViewAsType(source, R.id.iv_register_verification_code_help, "field 'ivRegisterVerificationCodeHelp'", ImageView.class);
    target.tvRegisterVerificationCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_verification_code_title, "field 'tvRegisterVerificationCodeTitle'", TextView.class);
    target.etRegisterVerificationCodeInput = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code_input, "field 'etRegisterVerificationCodeInput'", EditText.class);
    target.tvRegisterGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_register_get_verification_code, "field 'tvRegisterGetVerificationCode'", TextView.class);
    target.llRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_register_verification_code, "field 'llRegisterVerificationCode'", LinearLayout.class);
    target.tvRegisterVerificationCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_register_verification_code_tips, "field 'tvRegisterVerificationCodeTips'", TextView.class);
    target.tvRegisterVerificationCodeCode = Utils.findRequiredViewAsType(source, R.id.tv_register_verification_code_code, "field 'tvRegisterVerificationCodeCode'", TextView.class);
    target.flPublicTripartiteLogin = Utils.findRequiredViewAsType(source, R.id.fl_public_tripartite_login, "field 'flPublicTripartiteLogin'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RegisterVerificationCodeActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivRegisterVerificationCodeHelp = null;
    target.tvRegisterVerificationCodeTitle = null;
    target.etRegisterVerificationCodeInput = null;
    target.tvRegisterGetVerificationCode = null;
    target.llRegisterVerificationCode = null;
    target.tvRegisterVerificationCodeTips = null;
    target.tvRegisterVerificationCodeCode = null;
    target.flPublicTripartiteLogin = null;
  }
}
