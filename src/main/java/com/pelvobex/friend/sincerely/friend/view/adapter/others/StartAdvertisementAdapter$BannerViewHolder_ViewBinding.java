/*
 * Binds the three view fields of a StartAdvertisementAdapter.BannerViewHolder to views found by id
 * under a source view, and clears them again on unbind. Each lookup goes through ButterKnife's
 * required-view helper, so a layout missing one of these ids, or holding a view of another type,
 * fails when the holder is built rather than later.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class StartAdvertisementAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private StartAdvertisementAdapter.BannerViewHolder target;

  @UiThread
  public StartAdvertisementAdapter$BannerViewHolder_ViewBinding(
      StartAdvertisementAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.ivItemAdvertisementImage = Utils.findRequiredViewAsType(source, R.id.iv_item_advertisement_image, "field 'ivItemAdvertisementImage'", ImageView.class);
    target.ivItemAdvertisementDownload = Utils.findRequiredViewAsType(source, R.id.iv_item_advertisement_download, "field 'ivItemAdvertisementDownload'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAdvertisementAdapter.BannerViewHolder target = this.target;
    // Reading and nulling target before the fields makes unbind single-use: a second call finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemAdvertisementImage = null;
    target.ivItemAdvertisementDownload = null;
    target.rlItem = null;
  }
}
