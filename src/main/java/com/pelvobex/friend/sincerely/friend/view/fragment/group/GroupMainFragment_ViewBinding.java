/*
 * Copies ten views from the inflated layout into the matching fields of GroupMainFragment, and
 * unbind later releases them. Each lookup is by resource ID and checked against the expected
 * class: two refresh layouts, two lists, three linear layouts, an image and two text views.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupMainFragment_ViewBinding implements Unbinder {
  private GroupMainFragment target;

  /**
   * Every lookup uses the required form, so a missing ID or a view of another class throws at
   * once, and the quoted field text goes into the message. The fragment's fields must not be read
   * before this constructor returns.
   */
  public GroupMainFragment_ViewBinding(GroupMainFragment target, View source) {
    this.target = target;

    target.llGroupMainMyAddGo = Utils.findRequiredViewAsType(source, R.id.ll_group_main_my_add_go, "field 'llGroupMainMyAddGo'", LinearLayout.class);
    target.llGroupMainDiscover = Utils.findRequiredViewAsType(source, R.id.ll_group_main_discover, "field 'llGroupMainDiscover'", LinearLayout.class);
    target.srlGroupMainHorizontalList = Utils.findRequiredViewAsType(source, R.id.srl_group_main_horizontal_list, "field 'srlGroupMainHorizontalList'", RecyclerView.class);
    target.ivGroupMainTopic = Utils.findRequiredViewAsType(source, R.id.iv_group_main_topic, "field 'ivGroupMainTopic'", ImageView.class);
    target.tvGroupMainTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_main_topic_title, "field 'tvGroupMainTopicTitle'", TextView.class);
    target.tvGroupMainTopicOther = Utils.findRequiredViewAsType(source, R.id.tv_group_main_topic_other, "field 'tvGroupMainTopicOther'", TextView.class);
    target.rlGroupMainDiscussRecycler = Utils.findRequiredViewAsType(source, R.id.rl_group_main_discuss_recycler, "field 'rlGroupMainDiscussRecycler'", RecyclerView.class);
    target.srlGroupMainDiscussRefresh = Utils.findRequiredViewAsType(source, R.id.srl_group_main_discuss_refresh, "field 'srlGroupMainDiscussRefresh'", SmartRefreshLayout.class);
    target.srlGroupMainMainRefresh = Utils.findRequiredViewAsType(source, R.id.srl_group_main_main_refresh, "field 'srlGroupMainMainRefresh'", SmartRefreshLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupMainFragment target = this.target;
    // A second unbind call reaches this throw, because the target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null keeps the fragment from holding the old layout once its
    // views are gone.
    target.llGroupMainMyAddGo = null;
    target.llGroupMainDiscover = null;
    target.srlGroupMainHorizontalList = null;
    target.ivGroupMainTopic = null;
    target.tvGroupMainTopicTitle = null;
    target.tvGroupMainTopicOther = null;
    target.rlGroupMainDiscussRecycler = null;
    target.srlGroupMainDiscussRefresh = null;
    target.srlGroupMainMainRefresh = null;
    target.llTopic = null;
  }
}
