/*
 * Connects each view field of UpdatePasswordActivity to its view in a layout and later disconnects
 * them. A constructor looks up fourteen ids under a root view, casts each to the field's type and
 * keeps the activity. Later, unbind drops that activity reference and sets every bound field back
 * to null. Binding must happen before any of these fields is read, and unbind throws if it is
 * called a second time.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed as source. Each lookup throws IllegalStateException, naming the
   * quoted field, when its id is missing under source, so a layout without one of these ids fails
   * here rather than leaving a null field.
   */
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
    target.tvRegisterPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_password_title, "field 'tvRegisterPasswordTitle'", TextView.class);
    target.etRegisterPasswordInput = Utils.findRequiredViewAsType(source, R.id.et_register_password_input, "field 'etRegisterPasswordInput'", EditText.class);
    target.etRegisterPasswordInputTwo = Utils.findRequiredViewAsType(source, R.id.et_register_password_input_two, "field 'etRegisterPasswordInputTwo'", EditText.class);
    target.tvRegisterPasswordGoRegister = Utils.findRequiredViewAsType(source, R.id.tv_register_password_go_register, "field 'tvRegisterPasswordGoRegister'", TextView.class);
    target.flPublicTripartiteLogin = Utils.findRequiredViewAsType(source, R.id.fl_public_tripartite_login, "field 'flPublicTripartiteLogin'", FrameLayout.class);
    // This field is looked up as a TextView, while the other et-prefixed fields here are looked up
    // as EditText.
    target.etBindingPhone = Utils.findRequiredViewAsType(source, R.id.et_binding_phone, "field 'etBindingPhone'", TextView.class);
    target.etBindingPhoneCodeInput = Utils.findRequiredViewAsType(source, R.id.et_binding_phone_code_input, "field 'etBindingPhoneCodeInput'", EditText.class);
    target.tvBindingPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_binding_phone_code, "field 'tvBindingPhoneCode'", TextView.class);
    target.llBindingPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_binding_phone_code, "field 'llBindingPhoneCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and then cleared before the fields are nulled, so a repeated call
    // finds null and throws instead of running twice.
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on these views once the bindings are no
    // longer used.
    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMore = null;
    target.tvTitleBarCreateGroup = null;
    target.tvRegisterPasswordTitle = null;
    target.etRegisterPasswordInput = null;
    target.etRegisterPasswordInputTwo = null;
    target.tvRegisterPasswordGoRegister = null;
    target.flPublicTripartiteLogin = null;
    target.etBindingPhone = null;
    target.etBindingPhoneCodeInput = null;
    target.tvBindingPhoneCode = null;
    target.llBindingPhoneCode = null;
  }
}
