/*
 * Binds the five view fields of a BlacklistAdapter.RecyclerViewHolder (item, ivItemImage,
 * tvItemName, tvItemContent and rlItemOut) by id from a source view, and nulls them on unbind.
 * Every lookup requires the view to exist with the stated type, so a row layout lacking one fails
 * as soon as its holder is created.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class BlacklistAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private BlacklistAdapter.RecyclerViewHolder target;

  @UiThread
  public BlacklistAdapter$RecyclerViewHolder_ViewBinding(BlacklistAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'ivItemImage'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.rlItemOut = Utils.findRequiredViewAsType(source, R.id.rl_item_out, "field 'rlItemOut'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistAdapter.RecyclerViewHolder target = this.target;
    // Clearing target first makes unbind single-use: a repeat call throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.ivItemImage = null;
    target.tvItemName = null;
    target.tvItemContent = null;
    target.rlItemOut = null;
  }
}
