/*
 * Copies view references from an inflated list row into the fields of a
 * FindListImageTopAdapter.RecyclerViewHolder, and later clears them through ButterKnife's Unbinder
 * contract. The constructor resolves each resource id against the source view and assigns the
 * typed result to the matching holder field, so once it returns, all of the holder's bound fields
 * point into that row. unbind() first drops the holder reference and then nulls each field. As a
 * result the holder stops reaching the row's views, and the binding can be cleared only once.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.myView.MyGridView;

public class FindListImageTopAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared. unbind() sets this to null, which is how a
   * second unbind() call is detected.
   */
  private FindListImageTopAdapter.RecyclerViewHolder target;

  /**
   * Expects source to be the row view that contains every id listed below. Each lookup searches
   * source's hierarchy, and the quoted field description is the text ButterKnife puts in its
   * exception when an id is absent or the view has a different class.
   */
  public FindListImageTopAdapter$RecyclerViewHolder_ViewBinding(FindListImageTopAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if the row layout lacks one of these ids, construction aborts with
    // an exception instead of leaving the field null.
    target.ivItemRlImgTop = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_img_top, "field 'ivItemRlImgTop'", ImageView.class);
    target.llItemRlImgTop = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_top, "field 'llItemRlImgTop'", LinearLayout.class);
    target.rlItemRlImg = Utils.findRequiredViewAsType(source, R.id.rl_item_rl_img, "field 'rlItemRlImg'", RelativeLayout.class);
    target.tvItemRlImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_img_title, "field 'tvItemRlImgTitle'", TextView.class);
    target.llItemRlImgMore = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_more, "field 'llItemRlImgMore'", LinearLayout.class);
    target.ivItemRlImgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_img_head_portrait, "field 'ivItemRlImgHeadPortrait'", ImageView.class);
    target.tvItemRlImgHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_img_head_title, "field 'tvItemRlImgHeadTitle'", TextView.class);
    target.tvItemRlImgHeadBody = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_img_head_body, "field 'tvItemRlImgHeadBody'", TextView.class);
    // Looked up as a LinearLayout, so the view under this id must be a LinearLayout or the type
    // check fails.
    target.rlItemRlImgHead = Utils.findRequiredViewAsType(source, R.id.rl_item_rl_img_head, "field 'rlItemRlImgHead'", LinearLayout.class);
    // The lookup goes by the etv id, and the view found there must be an ExpandableTextView.
    target.tvItemRlImgBody = Utils.findRequiredViewAsType(source, R.id.etv_item_rl_img_body, "field 'tvItemRlImgBody'", ExpandableTextView.class);
    target.ivItemRlImgSingle = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_img_single, "field 'ivItemRlImgSingle'", ImageView.class);
    // The type check requires the layout to declare MyGridView, or a subclass of it, under this
    // id.
    target.mgvItemRlImgGridView = Utils.findRequiredViewAsType(source, R.id.mgv_item_rl_img_grid_view, "field 'mgvItemRlImgGridView'", MyGridView.class);
    target.llItemRlImgSingleOrNo = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_single_or_no, "field 'llItemRlImgSingleOrNo'", LinearLayout.class);
    target.tvItemRlImgTimeAndCity = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_img_time_and_city, "field 'tvItemRlImgTimeAndCity'", TextView.class);
    target.ivItemRlImgGoodImage = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_img_good_image, "field 'ivItemRlImgGoodImage'", ImageView.class);
    target.llItemRlImgGoodButton = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_good_button, "field 'llItemRlImgGoodButton'", LinearLayout.class);
    target.tvItemRlImgGoodNumbers = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_img_good_numbers, "field 'tvItemRlImgGoodNumbers'", TextView.class);
    target.llItemRlImgGood = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_good, "field 'llItemRlImgGood'", LinearLayout.class);
    target.ivItemRlImgCollectionImage = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_img_collection_image, "field 'ivItemRlImgCollectionImage'", ImageView.class);
    target.llItemRlImgCollectionButton = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_collection_button, "field 'llItemRlImgCollectionButton'", LinearLayout.class);
    target.tvItemRlImgCollectionNumbers = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_img_collection_numbers, "field 'tvItemRlImgCollectionNumbers'", TextView.class);
    target.llItemRlImgCollection = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_collection, "field 'llItemRlImgCollection'", LinearLayout.class);
    target.ivItemRlImgCommentImage = Utils.findRequiredViewAsType(source, R.id.iv_item_rl_img_comment_image, "field 'ivItemRlImgCommentImage'", ImageView.class);
    target.llItemRlImgCommentButton = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_comment_button, "field 'llItemRlImgCommentButton'", LinearLayout.class);
    target.tvItemRlImgCommentNumbers = Utils.findRequiredViewAsType(source, R.id.tv_item_rl_img_comment_numbers, "field 'tvItemRlImgCommentNumbers'", TextView.class);
    target.llItemRlImgComment = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_comment, "field 'llItemRlImgComment'", LinearLayout.class);
    target.llItemRlImgImGo = Utils.findRequiredViewAsType(source, R.id.ll_item_rl_img_im_go, "field 'llItemRlImgImGo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindListImageTopAdapter.RecyclerViewHolder target = this.target;
    // Guards against a double release: the first call nulls this.target, so any later call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding drops its holder reference even while the
    // fields are still being nulled.
    this.target = null;

    // Nulls, in the constructor's order, every field the constructor set, so the holder keeps no
    // references to the row's views after unbinding.
    target.ivItemRlImgTop = null;
    target.llItemRlImgTop = null;
    target.rlItemRlImg = null;
    target.tvItemRlImgTitle = null;
    target.llItemRlImgMore = null;
    target.ivItemRlImgHeadPortrait = null;
    target.tvItemRlImgHeadTitle = null;
    target.tvItemRlImgHeadBody = null;
    target.rlItemRlImgHead = null;
    target.tvItemRlImgBody = null;
    target.ivItemRlImgSingle = null;
    target.mgvItemRlImgGridView = null;
    target.llItemRlImgSingleOrNo = null;
    target.tvItemRlImgTimeAndCity = null;
    target.ivItemRlImgGoodImage = null;
    target.llItemRlImgGoodButton = null;
    target.tvItemRlImgGoodNumbers = null;
    target.llItemRlImgGood = null;
    target.ivItemRlImgCollectionImage = null;
    target.llItemRlImgCollectionButton = null;
    target.tvItemRlImgCollectionNumbers = null;
    target.llItemRlImgCollection = null;
    target.ivItemRlImgCommentImage = null;
    target.llItemRlImgCommentButton = null;
    target.tvItemRlImgCommentNumbers = null;
    target.llItemRlImgComment = null;
    target.llItemRlImgImGo = null;
  }
}
