/*
 * Binds each annotated view field of GroupCreateTipsActivity to the view with the matching id and
 * clears those fields on unbind. The one-argument constructor searches from the activity's window
 * decor view, while the two-argument constructor accepts any root view. Each instance can be
 * unbound only once, because unbind nulls target and a second call then throws
 * IllegalStateException.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupCreateTipsActivity_ViewBinding implements Unbinder {
    private GroupCreateTipsActivity target;

    public GroupCreateTipsActivity_ViewBinding(GroupCreateTipsActivity target) {
        // The decor view is the top of the window's view tree, so every id from the layout set by
        // setContentView is found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public GroupCreateTipsActivity_ViewBinding(GroupCreateTipsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class; the quoted field name appears in the resulting error message.
        target.tvTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBarText'", TextView.class);
        target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
        target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
        target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
        target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
        target.tvGroupCreateGo = Utils.findRequiredViewAsType(source, R.id.tv_group_create_go, "field 'tvGroupCreateGo'", TextView.class);
        target.ivGroupCreateCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_group_create_checkbox, "field 'ivGroupCreateCheckbox'", ImageView.class);
        target.rlGroupCreateCheckbox = Utils.findRequiredViewAsType(source, R.id.rl_group_create_checkbox, "field 'rlGroupCreateCheckbox'", RelativeLayout.class);
        target.tvGroupCreateCheckboxTips = Utils.findRequiredViewAsType(source, R.id.tv_group_create_checkbox_tips, "field 'tvGroupCreateCheckboxTips'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        GroupCreateTipsActivity target = this.target;
        // target also serves as the bound flag: it is cleared here, so repeated calls are rejected
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; the activity must not
        // use them after this point.
        target.tvTitleBarText = null;
        target.llTitleBarBack = null;
        target.ivTitleBarMoreImage = null;
        target.llTitleBarMore = null;
        target.tvTitleBarCreateGroup = null;
        target.tvGroupCreateGo = null;
        target.ivGroupCreateCheckbox = null;
        target.rlGroupCreateCheckbox = null;
        target.tvGroupCreateCheckboxTips = null;
    }
}
