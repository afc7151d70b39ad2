/*
 * Connects P2PChatActivity to its chat layout. The constructor fills the activity's view fields
 * (toolbar, message list, input bar, audio and emoji controls, panels, background image and web
 * view) and sends clicks on seven views to onViewClicked. Two of those views, iv_back and
 * button_send_message, are also stored as fields. unbind clears every field and listener and may
 * run only once. Each listener goes through ButterKnife's DebouncingOnClickListener, which drops
 * rapid repeated clicks.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.RecordButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class P2PChatActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, which makes a second unbind throw.
   */
  private P2PChatActivity target;

  /**
   * Each of these seven views holds a click listener that unbind must remove.
   */
  private View ivBackView;

  private View flMoreView;

  private View rlLocationView;

  private View rlShootView;

  private View rlImgView;

  private View toolbarIvBackView;

  private View buttonSendMessageView;

  public P2PChatActivity_ViewBinding(P2PChatActivity target) {
    // Searches the whole decor view for ids.
    this(target, target.getWindow().getDecorView());
  }

  public P2PChatActivity_ViewBinding(final P2PChatActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the ivBack field and as a click source. castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbar_center_text, "field 'toolbarCenterText'", TextView.class);
    // The field named tvRight is bound to id iv_right and typed as ImageView, so changing that
    // layout element's type breaks binding.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'tvRight'", ImageView.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", RecyclerView.class);
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivadd'", ImageView.class);
    // Like iv_back, the send button is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.button_send_message, "field 'button_send_message' and method 'onViewClicked'");
    target.button_send_message = Utils.castView(view, R.id.button_send_message, "field 'button_send_message'", TextView.class);
    buttonSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout element with id btnAudio must be a RecordButton.
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    // The bottom panel must be a KPSwitchFSPanelLinearLayout from the keyboard and panel switching
    // library.
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", KPSwitchFSPanelLinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.ivChatBg, "field 'ivChatBg'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // From here on the views are only click sources, not fields.
    view = Utils.findRequiredView(source, R.id.flMore, "method 'onViewClicked'");
    flMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLocation, "method 'onViewClicked'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShoot, "method 'onViewClicked'");
    rlShootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlImg, "method 'onViewClicked'");
    rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_iv_back and iv_back both route to onViewClicked, so that method receives two
    // different back ids.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "method 'onViewClicked'");
    toolbarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    P2PChatActivity target = this.target;
    // A double unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarCenterText = null;
    target.tvRight = null;
    target.ll_button = null;
    target.smartrefreshlayout = null;
    target.messageListView = null;
    target.ivadd = null;
    target.button_send_message = null;
    target.mBtnAudio = null;
    target.mIvAudio = null;
    target.editTextMessage = null;
    target.mIvEmo = null;
    target.mRlBottomLayout = null;
    target.mLlContent = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.ivChatBg = null;
    target.webView = null;

    // Removing each listener stops the views from holding the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flMoreView.setOnClickListener(null);
    flMoreView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlShootView.setOnClickListener(null);
    rlShootView = null;
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    toolbarIvBackView.setOnClickListener(null);
    toolbarIvBackView = null;
    buttonSendMessageView.setOnClickListener(null);
    buttonSendMessageView = null;
  }
}
