/*
 * Binds DesireActivity's WebView field and sends clicks on the help, user and back views to its
 * onClick. It keeps those three views so unbind can detach their listeners. Every lookup is
 * required, so a layout missing any of the four ids fails in the constructor. unbind works once
 * and throws IllegalStateException if called again.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class DesireActivity_ViewBinding implements Unbinder {
  private DesireActivity target;

  private View ivHelpView;

  private View ivUserView;

  private View toolbarBackView;

  public DesireActivity_ViewBinding(DesireActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DesireActivity_ViewBinding(final DesireActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'onClick'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUser, "method 'onClick'");
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's reference is dropped; nothing here destroys the WebView itself.
    target.webView = null;

    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
