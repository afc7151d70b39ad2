/*
 * Assigns the seven @BindView fields of LoginPasswordActivity by looking up each id under a root
 * view, and clears them again on unbind. findRequiredViewAsType throws when an id is missing or
 * its view has another type, and the quoted field name appears in the message.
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
 * Keeps the target only until unbind; a null target marks the binding as already cleared.
 */
public class LoginPasswordActivity_ViewBinding implements Unbinder {
    private LoginPasswordActivity target;

    public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target, View source) {
        this.target = target;

        target.ivLoginPhonePasswordHelp = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_password_help, "field 'ivLoginPhonePasswordHelp'", ImageView.class);
        target.tvLoginPhonePasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_password_title, "field 'tvLoginPhonePasswordTitle'", TextView.class);
        target.etLoginPhonePasswordNumberInput = Utils.findRequiredViewAsType(source, R.id.et_login_phone_password_number_input, "field 'etLoginPhonePasswordNumberInput'", EditText.class);
        target.etLoginPhonePasswordPasswordInput = Utils.findRequiredViewAsType(source, R.id.et_login_phone_password_password_input, "field 'etLoginPhonePasswordPasswordInput'", EditText.class);
        target.tvLoginPhonePasswordTips = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_password_tips, "field 'tvLoginPhonePasswordTips'", TextView.class);
        target.tvLoginPhonePasswordGo = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_password_go, "field 'tvLoginPhonePasswordGo'", TextView.class);
        target.flPublicTripartiteLogin = Utils.findRequiredViewAsType(source, R.id.fl_public_tripartite_login, "field 'flPublicTripartiteLogin'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LoginPasswordActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer refers to any bound view.
        target.ivLoginPhonePasswordHelp = null;
        target.tvLoginPhonePasswordTitle = null;
        target.etLoginPhonePasswordNumberInput = null;
        target.etLoginPhonePasswordPasswordInput = null;
        target.tvLoginPhonePasswordTips = null;
        target.tvLoginPhonePasswordGo = null;
        target.flPublicTripartiteLogin = null;
    }
}
