/*
 * Connects VideoActivity to its player view and releases it again. The constructors find
 * R.id.video under a root view, which is the window's decor view when none is given, cast it to
 * JzvdStd and store it in target.video. unbind clears that field and the held activity.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.pelvobex.friend.sincerely.friend.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
  }
}
