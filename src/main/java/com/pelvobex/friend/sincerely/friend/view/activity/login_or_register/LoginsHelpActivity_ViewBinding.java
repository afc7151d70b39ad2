/*
 * Binds LoginsHelpActivity's nine view fields to layout views by id and releases them. The
 * one-argument constructor searches the window's decor view, so it needs the layout already set.
 * The two-argument one searches any given root. Each lookup uses Utils.findRequiredViewAsType,
 * which throws when the id is missing or the view is of another type. unbind clears the stored
 * target before nulling every field, so calling it a second time throws IllegalStateException.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class LoginsHelpActivity_ViewBinding implements Unbinder {
  private LoginsHelpActivity target;

  public LoginsHelpActivity_ViewBinding(LoginsHelpActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LoginsHelpActivity_ViewBinding(LoginsHelpActivity target, View source) {
    this.target = target;

    // The back area must be a LinearLayout in the layout, because the activity sets its click
    // listener right after binding.
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.tvTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBarText'", TextView.class);
    target.tvLoginHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_help_title, "field 'tvLoginHelpTitle'", TextView.class);
    target.tvLoginHelpBodyOneHead = Utils.findRequiredViewAsType(source, R.id.tv_login_help_body_one_head, "field 'tvLoginHelpBodyOneHead'", TextView.class);
    target.tvLoginHelpBodyOneBody = Utils.findRequiredViewAsType(source, R.id.tv_login_help_body_one_body, "field 'tvLoginHelpBodyOneBody'", TextView.class);
    target.llLoginHelpBodyOne = Utils.findRequiredViewAsType(source, R.id.ll_login_help_body_one, "field 'llLoginHelpBodyOne'", LinearLayout.class);
    target.tvLoginHelpBodyTwoHead = Utils.findRequiredViewAsType(source, R.id.tv_login_help_body_two_head, "field 'tvLoginHelpBodyTwoHead'", TextView.class);
    target.tvLoginHelpBodyTwoBody = Utils.findRequiredViewAsType(source, R.id.tv_login_help_body_two_body, "field 'tvLoginHelpBodyTwoBody'", TextView.class);
    target.llLoginHelpBodyTwo = Utils.findRequiredViewAsType(source, R.id.ll_login_help_body_two, "field 'llLoginHelpBodyTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginsHelpActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBarBack = null;
    target.tvTitleBarText = null;
    target.tvLoginHelpTitle = null;
    target.tvLoginHelpBodyOneHead = null;
    target.tvLoginHelpBodyOneBody = null;
    target.llLoginHelpBodyOne = null;
    target.tvLoginHelpBodyTwoHead = null;
    target.tvLoginHelpBodyTwoBody = null;
    target.llLoginHelpBodyTwo = null;
  }
}
