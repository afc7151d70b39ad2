/*
 * Connects DiscoverActivity's four @BindView fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * unbind nulls every field and may be called only once.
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

public class DiscoverActivity_ViewBinding implements Unbinder {
  private DiscoverActivity target;

  @UiThread
  public DiscoverActivity_ViewBinding(DiscoverActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverActivity_ViewBinding(DiscoverActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.tvTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBarText'", TextView.class);
    target.rlUserMySpiritualSpaceRecycler = Utils.findRequiredViewAsType(source, R.id.rl_user_my_spiritual_space_recycler, "field 'rlUserMySpiritualSpaceRecycler'", RecyclerView.class);
    target.srlUserMySpiritualSpaceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_user_my_spiritual_space_refresh, "field 'srlUserMySpiritualSpaceRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.llTitleBarBack = null;
    target.tvTitleBarText = null;
    target.rlUserMySpiritualSpaceRecycler = null;
    target.srlUserMySpiritualSpaceRefresh = null;
  }
}
