/*
 * Connects VisitantActivity to its views and to its back-button click. The constructor finds the
 * toolbar title, the list and the refresh layout by id and casts them into the activity's fields.
 * It then finds the back arrow and routes its clicks to target.onClick(). unbind clears those
 * fields and the click listener, and it may run only once.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class VisitantActivity_ViewBinding implements Unbinder {
  private VisitantActivity target;

  /**
   * The view is kept so that unbind can detach the click listener from this same view.
   */
  private View toolbarIvBack;

  public VisitantActivity_ViewBinding(VisitantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitantActivity_ViewBinding(final VisitantActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbar_center_text, "field 'toolbarCenterText'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onClick'");
    toolbarIvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VisitantActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCenterText = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    toolbarIvBack.setOnClickListener(null);
    toolbarIvBack = null;
  }
}
