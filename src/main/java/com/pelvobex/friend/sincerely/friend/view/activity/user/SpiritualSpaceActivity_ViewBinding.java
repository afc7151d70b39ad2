/*
 * Binds four views of SpiritualSpaceActivity to its fields: the title bar back button and text, a
 * RecyclerView and its SmartRefreshLayout. unbind releases them, and it may be called only once.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class SpiritualSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind throws IllegalStateException.
   */
  private SpiritualSpaceActivity target;

  @UiThread
  public SpiritualSpaceActivity_ViewBinding(SpiritualSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpiritualSpaceActivity_ViewBinding(SpiritualSpaceActivity target, View source) {
    this.target = target;

    // If any of these four ids is missing, or belongs to a view of a different class, the
    // constructor throws.
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    // The field is named tvTitleBarText but is bound to R.id.tv_title_bar.
    target.tvTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBarText'", TextView.class);
    target.rlUserMySpiritualSpaceRecycler = Utils.findRequiredViewAsType(source, R.id.rl_user_my_spiritual_space_recycler, "field 'rlUserMySpiritualSpaceRecycler'", RecyclerView.class);
    target.srlUserMySpiritualSpaceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_user_my_spiritual_space_refresh, "field 'srlUserMySpiritualSpaceRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same four fields that the constructor set.
    target.llTitleBarBack = null;
    target.tvTitleBarText = null;
    target.rlUserMySpiritualSpaceRecycler = null;
    target.srlUserMySpiritualSpaceRefresh = null;
  }
}
