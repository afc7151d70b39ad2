/*
 * Binds the views of UserPrivacyAgreementActivity in ButterKnife's generated style: the
 * constructor fills each @BindView field from a root view, and unbind sets the same fields back to
 * null. A view missing from the layout, or one of another type, makes findRequiredViewAsType fail
 * during binding.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class UserPrivacyAgreementActivity_ViewBinding implements Unbinder {
  private UserPrivacyAgreementActivity target;

  public UserPrivacyAgreementActivity_ViewBinding(UserPrivacyAgreementActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public UserPrivacyAgreementActivity_ViewBinding(UserPrivacyAgreementActivity target, View source) {
    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
    target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
    target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    UserPrivacyAgreementActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields that the constructor set.
    target.tvTitleBar = null;
    target.llTitleBarBack = null;
    target.ivTitleBarMoreImage = null;
    target.llTitleBarMore = null;
    target.tvTitleBarCreateGroup = null;
    target.web = null;
  }
}
