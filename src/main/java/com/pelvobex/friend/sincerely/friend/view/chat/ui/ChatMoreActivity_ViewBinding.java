/*
 * Binds ChatMoreActivity's views from a given root and sends every click on nine views to the
 * activity's single onClick(View), which tells them apart by id. The constructor looks up each
 * view with Utils.findRequiredView, which throws if the id is absent, so the layout must contain
 * all nine ids. Four KeySwitchLayout rows and the title text are also stored in the activity's own
 * fields. Each clickable view is kept in a private field so unbind can detach its listener later.
 * unbind clears the fields and listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.keyvalue.KeySwitchLayout;

public class ChatMoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and treats that null as the sign that
   * bindings are already cleared.
   */
  private ChatMoreActivity target;

  private View topView;

  private View disturbView;

  private View hintView;

  private View blackView;

  private View toolbarBackView;

  private View tvRemarksView;

  private View tvBgView;

  private View tvReportView;

  private View tvClearView;

  public ChatMoreActivity_ViewBinding(ChatMoreActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMoreActivity_ViewBinding(final ChatMoreActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbar_center_text, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onClick'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", KeySwitchLayout.class);
    topView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disturb, "field 'disturb' and method 'onClick'");
    target.disturb = Utils.castView(view, R.id.disturb, "field 'disturb'", KeySwitchLayout.class);
    disturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint, "field 'hint' and method 'onClick'");
    target.hint = Utils.castView(view, R.id.hint, "field 'hint'", KeySwitchLayout.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", KeySwitchLayout.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for their clicks: the activity has no field for them, and
    // only the private fields here keep them for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemarks, "method 'onClick'");
    tvRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBg, "method 'onClick'");
    tvBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "method 'onClick'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatMoreActivity target = this.target;
    // Guards against a second unbind, and must run before the field is cleared, because the
    // cleared field is what the check tests.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer refers to views from a torn-down
    // layout.
    target.toolbarCenterText = null;
    target.top = null;
    target.disturb = null;
    target.hint = null;
    target.black = null;

    // Each listener is removed before the reference is dropped, so none of these views can call
    // back into the activity after unbind.
    topView.setOnClickListener(null);
    topView = null;
    disturbView.setOnClickListener(null);
    disturbView = null;
    hintView.setOnClickListener(null);
    hintView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvRemarksView.setOnClickListener(null);
    tvRemarksView = null;
    tvBgView.setOnClickListener(null);
    tvBgView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
