/*
 * Connects each view field of UpdatePhoneActivity to its view in a layout and later disconnects
 * them. A constructor looks up twelve ids under a root view, casts each to the field's type and
 * keeps the activity. Later, unbind drops that reference and nulls every bound field. Binding must
 * happen before the activity reads these fields, and unbind throws if it is called a second time.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when its id is missing
   * under source, so a layout lacking any of these ids fails at bind time.
   */
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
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
    // The reference is copied and then cleared before the fields are nulled, so a repeated call
    // finds null and throws.
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on these views once the bindings are no
    // longer used.
    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMore = null;
    target.tvTitleBarCreateGroup = null;
    target.tvBindingPhoneSkip = null;
    target.tvBindingPhoneTitle = null;
    target.etBindingPhone = null;
    target.etBindingPhoneCodeInput = null;
    target.tvBindingPhoneCode = null;
    target.llBindingPhoneCode = null;
    target.tvBindingGo = null;
  }
}
