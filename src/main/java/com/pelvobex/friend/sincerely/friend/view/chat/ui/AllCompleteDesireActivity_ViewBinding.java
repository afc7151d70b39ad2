/*
 * Connects an AllCompleteDesireActivity to its views by finding the title, list and refresh layout
 * in a source view and storing them in the activity's fields. It also hooks the back button to the
 * activity's onClick through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the source, so it only finds views after the content view is set. unbind nulls the
 * fields and detaches the listener.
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

public class AllCompleteDesireActivity_ViewBinding implements Unbinder {
  private AllCompleteDesireActivity target;

  /**
   * Kept so unbind can remove the click listener that was installed on it.
   */
  private View toolbarIvBack;

  public AllCompleteDesireActivity_ViewBinding(AllCompleteDesireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCompleteDesireActivity_ViewBinding(final AllCompleteDesireActivity target,
      View source) {
    this.target = target;

    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbar_center_text, "field 'toolbarCenterText'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // A required lookup, so a layout without toolbar_iv_back fails here instead of leaving a null
    // view.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onClick'");
    toolbarIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllCompleteDesireActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCenterText = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    toolbarIvBack.setOnClickListener(null);
    toolbarIvBack = null;
  }
}
