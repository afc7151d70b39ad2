/*
 * Links LoginPhoneNumberActivity's annotated view fields to views found by ID under a source view,
 * and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view. unbind drops the target first, so a second call is rejected.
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

public class LoginPhoneNumberActivity_ViewBinding implements Unbinder {
    private LoginPhoneNumberActivity target;

    public LoginPhoneNumberActivity_ViewBinding(LoginPhoneNumberActivity target) {
        // The decor view holds the whole window's hierarchy, so every ID set by setContentView can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public LoginPhoneNumberActivity_ViewBinding(LoginPhoneNumberActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if an ID is missing from the layout or has a
        // different view type. The quoted field name appears in that error.
        target.ivLoginPhoneNumberHelp = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_number_help, "field 'ivLoginPhoneNumberHelp'", ImageView.class);
        target.tvLoginPhoneNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_number_title, "field 'tvLoginPhoneNumberTitle'", TextView.class);
        target.etLoginPhoneNumberInput = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number_input, "field 'etLoginPhoneNumberInput'", EditText.class);
        target.tvLoginPhoneNumberTips = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_number_tips, "field 'tvLoginPhoneNumberTips'", TextView.class);
        target.tvLoginPhoneNumberCode = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_number_code, "field 'tvLoginPhoneNumberCode'", TextView.class);
        target.flPublicTripartiteLogin = Utils.findRequiredViewAsType(source, R.id.fl_public_tripartite_login, "field 'flPublicTripartiteLogin'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LoginPhoneNumberActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException instead of silently clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginPhoneNumberHelp = null;
        target.tvLoginPhoneNumberTitle = null;
        target.etLoginPhoneNumberInput = null;
        target.tvLoginPhoneNumberTips = null;
        target.tvLoginPhoneNumberCode = null;
        target.flPublicTripartiteLogin = null;
    }
}
