/*
 * Binds the tvTime, mgvVideo and ivItemTop fields of a UserVideoAdapter.RecyclerViewHolder to
 * their views under a source view, and clears them when unbound. Each must be present with the
 * expected type, including the MyGridView, or binding fails when the holder is created.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.user_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.myView.MyGridView;

public class UserVideoAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private UserVideoAdapter.RecyclerViewHolder target;

  @UiThread
  public UserVideoAdapter$RecyclerViewHolder_ViewBinding(
      UserVideoAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mgvVideo = Utils.findRequiredViewAsType(source, R.id.mgv_video, "field 'mgvVideo'", MyGridView.class);
    target.ivItemTop = Utils.findRequiredViewAsType(source, R.id.iv_item_top, "field 'ivItemTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVideoAdapter.RecyclerViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.mgvVideo = null;
    target.ivItemTop = null;
  }
}
