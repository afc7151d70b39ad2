/*
 * Fills FansActivity's title, list and refresh-layout fields from a root view and makes the back
 * button call its no-argument onClick. unbind clears those fields and the listener, and throws if
 * called a second time.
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

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  private View toolbarIvBackView;

  public FansActivity_ViewBinding(FansActivity target) {
    // Without a given root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // Missing or mistyped views raise an error naming the field.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbar_center_text, "field 'toolbarCenterText'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onClick'");
    toolbarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // The null target marks a finished unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCenterText = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    toolbarIvBackView.setOnClickListener(null);
    toolbarIvBackView = null;
  }
}
