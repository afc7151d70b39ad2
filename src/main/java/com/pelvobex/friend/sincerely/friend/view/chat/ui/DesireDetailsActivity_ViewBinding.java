/*
 * ButterKnife binding for the desire details screen. The constructor looks up thirteen views by id
 * and stores them in the activity's fields, then attaches a debounced click listener to seven
 * views, all forwarding to the activity's single onClick. unbind reverses this by nulling the
 * activity's fields and detaching every listener, and it may run only once.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.myView.CircleImageView;
import com.youth.banner.Banner;

public class DesireDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private DesireDetailsActivity target;

  /**
   * The click-bound views are kept in fields like this one only so that unbind can detach their
   * listeners.
   */
  private View toolbarIvBackView;

  private View toolbarIvRightView;

  private View ivAvatarView;

  private View clChatView;

  private View clHelpView;

  private View clBlessingView;

  private View clMessageView;

  public DesireDetailsActivity_ViewBinding(DesireDetailsActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DesireDetailsActivity_ViewBinding(final DesireDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbar_center_text, "field 'toolbarCenterText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'tvRight'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvBlessing = Utils.findRequiredViewAsType(source, R.id.tvBlessing, "field 'tvBlessing'", TextView.class);
    // ivAvatar is stored as a field here and also gets a click listener below, under the same id.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tvIndicator, "field 'tvIndicator'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onClick'");
    toolbarIvBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's posted
    // reset has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity has to tell the clicks apart
        // by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_iv_right, "method 'onClick'");
    toolbarIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAvatar, "method 'onClick'");
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clChat, "method 'onClick'");
    clChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clHelp, "method 'onClick'");
    clHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clBlessing, "method 'onClick'");
    clBlessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMessage, "method 'onClick'");
    clMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesireDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.toolbarCenterText = null;
    target.tvRight = null;
    target.banner = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvBlessing = null;
    target.ivAvatar = null;
    target.ivUserAvatar = null;
    target.tvIndicator = null;
    target.ivBack = null;

    // Removing the listeners drops their references back to the activity held by the views.
    toolbarIvBackView.setOnClickListener(null);
    toolbarIvBackView = null;
    toolbarIvRightView.setOnClickListener(null);
    toolbarIvRightView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    clChatView.setOnClickListener(null);
    clChatView = null;
    clHelpView.setOnClickListener(null);
    clHelpView = null;
    clBlessingView.setOnClickListener(null);
    clBlessingView = null;
    clMessageView.setOnClickListener(null);
    clMessageView = null;
  }
}
