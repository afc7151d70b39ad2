/*
 * Binds EstablishDesireActivity's view fields and click handlers from a root view, so the activity
 * reads its widgets as plain fields. The constructor fills six typed fields and wires three
 * clickable views to the activity's onClick(View), which tells them apart by the view passed in.
 * unbind reverses all of it and can run once per binding.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class EstablishDesireActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private EstablishDesireActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View toolbarIvBackView;

  private View clEstablishDesireView;

  private View toolbarIvRightView;

  public EstablishDesireActivity_ViewBinding(EstablishDesireActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EstablishDesireActivity_ViewBinding(final EstablishDesireActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted name appears in that error.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbar_center_text, "field 'toolbarCenterText'", TextView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.toolbar_right_text = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbar_right_text'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onClick'");
    toolbarIvBackView = view;
    // The debouncing listener drops a quick repeat tap that arrives while an earlier click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clEstablishDesire, "method 'onClick'");
    clEstablishDesireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    EstablishDesireActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCenterText = null;
    target.rvTitle = null;
    target.rvImage = null;
    target.iv_back = null;
    target.toolbar_right_text = null;
    target.etContent = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    toolbarIvBackView.setOnClickListener(null);
    toolbarIvBackView = null;
    clEstablishDesireView.setOnClickListener(null);
    clEstablishDesireView = null;
    toolbarIvRightView.setOnClickListener(null);
    toolbarIvRightView = null;
  }
}
