/*
 * Binds the views of the phone-binding screen into BindPhoneActivity fields by id and clears them
 * again on unbind. The one-argument constructor searches the window's whole decor view. unbind may
 * run once, after which every bound field is null.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.binding_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view has a different type, so the
   * layout must contain all seven ids.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.tvBindingPhoneSkip = Utils.findRequiredViewAsType(source, R.id.tv_binding_phone_skip, "field 'tvBindingPhoneSkip'", TextView.class);
    target.tvBindingPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_binding_phone_title, "field 'tvBindingPhoneTitle'", TextView.class);
    target.etBindingPhone = Utils.findRequiredViewAsType(source, R.id.et_binding_phone, "field 'etBindingPhone'", EditText.class);
    target.etBindingPhoneCodeInput = Utils.findRequiredViewAsType(source, R.id.et_binding_phone_code_input, "field 'etBindingPhoneCodeInput'", EditText.class);
    target.tvBindingPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_binding_phone_code, "field 'tvBindingPhoneCode'", TextView.class);
    target.llBindingPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_binding_phone_code, "field 'llBindingPhoneCode'", LinearLayout.class);
    target.tvBindingGo = Utils.findRequiredViewAsType(source, R.id.tv_binding_go, "field 'tvBindingGo'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated call throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views once the binding is released.
    target.tvBindingPhoneSkip = null;
    target.tvBindingPhoneTitle = null;
    target.etBindingPhone = null;
    target.etBindingPhoneCodeInput = null;
    target.tvBindingPhoneCode = null;
    target.llBindingPhoneCode = null;
    target.tvBindingGo = null;
  }
}
