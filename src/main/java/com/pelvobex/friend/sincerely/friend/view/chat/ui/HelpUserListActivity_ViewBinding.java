/*
 * Connects HelpUserListActivity to its layout. The constructor looks up the list, the refresh
 * layout and the title, stores them in the activity's fields, and sends clicks on three views to
 * the activity's onClick. unbind undoes all of this and may run only once. Each listener goes
 * through ButterKnife's DebouncingOnClickListener, which filters rapid repeated clicks.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HelpUserListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private HelpUserListActivity target;

  /**
   * Click sources are kept so that unbind can remove their listeners.
   */
  private View flDeleteView;

  private View clEmptyView;

  private View tvTitleView;

  public HelpUserListActivity_ViewBinding(HelpUserListActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public HelpUserListActivity_ViewBinding(final HelpUserListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed id fails at bind
    // time rather than later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flDelete, "method 'onClick'");
    flDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clEmpty, "method 'onClick'");
    clEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle is looked up a second time to attach a click listener, so the field and this click
    // source are the same view.
    view = Utils.findRequiredView(source, R.id.tvTitle, "method 'onClick'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpUserListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.tvTitle = null;

    // Clearing the listeners means the views no longer hold references back to the activity.
    flDeleteView.setOnClickListener(null);
    flDeleteView = null;
    clEmptyView.setOnClickListener(null);
    clEmptyView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
