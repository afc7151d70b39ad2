/*
 * Binds the views of GroupPostDetailsActivity's layout to its fields and clears them again on
 * unbind. These views are the title bar controls, a WebView, the comment list with its refresh
 * layout and input box, the like, collect and share buttons, and a scroll view with a back-to-top
 * image. The constructor resolves each view by id under a root view and writes it straight into
 * the activity, so those fields must be reachable from this package. unbind reverses this by
 * nulling the same fields, which drops the activity's references to its views.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupPostDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind. A null value marks the binding as
     * already cleared.
     */
    private GroupPostDetailsActivity target;

    public GroupPostDetailsActivity_ViewBinding(GroupPostDetailsActivity target) {
        // The decor view covers the whole window, so lookups only succeed after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public GroupPostDetailsActivity_ViewBinding(GroupPostDetailsActivity target, View source) {
        this.target = target;

        // The field name and the resource id differ here. The quoted text only labels the error
        // raised when the view is missing or has the wrong type.
        target.tvTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBarText'", TextView.class);
        target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
        target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
        target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
        target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
        // The declared class must match the view in the layout exactly enough to cast. A WebView
        // id pointing at another widget type fails at bind time rather than at first use.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.rlDialogCommentListList = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_list, "field 'rlDialogCommentListList'", RecyclerView.class);
        // The refresh layout comes from the SmartRefreshLayout library, so the layout must declare
        // that class for this id.
        target.srlDialogCommentListRefresh = Utils.findRequiredViewAsType(source, R.id.srl_dialog_comment_list_refresh, "field 'srlDialogCommentListRefresh'", SmartRefreshLayout.class);
        target.etDialogCommentListInput = Utils.findRequiredViewAsType(source, R.id.et_dialog_comment_list_input, "field 'etDialogCommentListInput'", EditText.class);
        target.ivDialogCommentListGoodLarge = Utils.findRequiredViewAsType(source, R.id.iv_dialog_comment_list_good_large, "field 'ivDialogCommentListGoodLarge'", ImageView.class);
        target.rlDialogCommentListGoodLarge = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_good_large, "field 'rlDialogCommentListGoodLarge'", RelativeLayout.class);
        target.ivDialogCommentListCollectionLarge = Utils.findRequiredViewAsType(source, R.id.iv_dialog_comment_list_collection_large, "field 'ivDialogCommentListCollectionLarge'", ImageView.class);
        target.rlDialogCommentListCollectionLarge = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_collection_large, "field 'rlDialogCommentListCollectionLarge'", RelativeLayout.class);
        target.rlDialogCommentListShareLarge = Utils.findRequiredViewAsType(source, R.id.rl_dialog_comment_list_share_large, "field 'rlDialogCommentListShareLarge'", RelativeLayout.class);
        target.nslView = Utils.findRequiredViewAsType(source, R.id.nsl_view, "field 'nslView'", NestedScrollView.class);
        // Every view in this constructor is required, so removing any of these ids from the layout
        // makes binding throw before the activity can use any field.
        target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupPostDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are, so any later unbind call hits the
        // check above and throws.
        this.target = null;

        // Any field added to the constructor needs a matching line here, or the activity keeps
        // that view after unbind.
        target.tvTitleBarText = null;
        target.llTitleBarBack = null;
        target.ivTitleBarMoreImage = null;
        target.llTitleBarMore = null;
        target.tvTitleBarCreateGroup = null;
        target.web = null;
        target.rlDialogCommentListList = null;
        target.srlDialogCommentListRefresh = null;
        target.etDialogCommentListInput = null;
        target.ivDialogCommentListGoodLarge = null;
        target.rlDialogCommentListGoodLarge = null;
        target.ivDialogCommentListCollectionLarge = null;
        target.rlDialogCommentListCollectionLarge = null;
        target.rlDialogCommentListShareLarge = null;
        target.nslView = null;
        target.ivGoTop = null;
    }
}
