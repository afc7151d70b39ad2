/*
 * Connects WebActivity to its toolbar title, title bar layout and WebView. The constructor finds
 * each one by id under the root, which is the decor view by default, and stores it in the matching
 * activity field. Utils.findRequiredViewAsType fails if a view is missing or has another type.
 * unbind nulls the three fields and the held activity.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbar_center_text, "field 'toolbarCenterText'", TextView.class);
    target.l_title_bar = Utils.findRequiredViewAsType(source, R.id.l_title_bar, "field 'l_title_bar'", RelativeLayout.class);
    target.webAgreement = Utils.findRequiredViewAsType(source, R.id.web_agreement, "field 'webAgreement'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCenterText = null;
    target.l_title_bar = null;
    target.webAgreement = null;
  }
}
