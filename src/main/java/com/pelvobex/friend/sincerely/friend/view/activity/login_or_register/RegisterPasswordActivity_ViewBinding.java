/*
 * Connects RegisterPasswordActivity's fields to its views, in the form ButterKnife generates. The
 * constructor looks up six views by id in a root view and assigns them to the activity's fields,
 * failing if one is missing or has another type. unbind clears those fields and works only once.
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

public class RegisterPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is set to null there.
     */
    private RegisterPasswordActivity target;

    public RegisterPasswordActivity_ViewBinding(RegisterPasswordActivity target) {
        // Uses the window's decor view as the root, so the views are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterPasswordActivity_ViewBinding(RegisterPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent; the quoted field name appears in the error
        // message.
        target.ivRegisterPasswordHelp = Utils.findRequiredViewAsType(source, R.id.iv_register_password_help, "field 'ivRegisterPasswordHelp'", ImageView.class);
        target.tvRegisterPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_password_title, "field 'tvRegisterPasswordTitle'", TextView.class);
        target.etRegisterPasswordInput = Utils.findRequiredViewAsType(source, R.id.et_register_password_input, "field 'etRegisterPasswordInput'", EditText.class);
        target.etRegisterPasswordInputTwo = Utils.findRequiredViewAsType(source, R.id.et_register_password_input_two, "field 'etRegisterPasswordInputTwo'", EditText.class);
        target.tvRegisterPasswordGoRegister = Utils.findRequiredViewAsType(source, R.id.tv_register_password_go_register, "field 'tvRegisterPasswordGoRegister'", TextView.class);
        target.flPublicTripartiteLogin = Utils.findRequiredViewAsType(source, R.id.fl_public_tripartite_login, "field 'flPublicTripartiteLogin'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        RegisterPasswordActivity target = this.target;
        // A second unbind call throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind call fail at the check
        // above.
        this.target = null;

        target.ivRegisterPasswordHelp = null;
        target.tvRegisterPasswordTitle = null;
        target.etRegisterPasswordInput = null;
        target.etRegisterPasswordInputTwo = null;
        target.tvRegisterPasswordGoRegister = null;
        target.flPublicTripartiteLogin = null;
    }
}
