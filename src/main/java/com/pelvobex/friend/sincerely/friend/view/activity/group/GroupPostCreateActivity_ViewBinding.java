/*
 * Binds the views of GroupPostCreateActivity's layout to its fields, and unbind clears them again.
 * The constructor looks up each view by resource id under a root view and assigns it straight into
 * the activity's fields, so those fields cannot be private. unbind nulls the same fields so the
 * activity stops holding the views. One binding object serves a single bind and unbind cycle.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class GroupPostCreateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind. A null value is how a second unbind
     * call is detected.
     */
    private GroupPostCreateActivity target;

    public GroupPostCreateActivity_ViewBinding(GroupPostCreateActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public GroupPostCreateActivity_ViewBinding(GroupPostCreateActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the quoted field when the id is missing or
        // the view has another type, so layout ids and field types must stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
        target.rlContentList = Utils.findRequiredViewAsType(source, R.id.rl_content_list, "field 'rlContentList'", RecyclerView.class);
        target.llGroupPostCreateAddImage = Utils.findRequiredViewAsType(source, R.id.ll_group_post_create_add_image, "field 'llGroupPostCreateAddImage'", LinearLayout.class);
        target.llGroupPostCreateAddVoting = Utils.findRequiredViewAsType(source, R.id.ll_group_post_create_add_voting, "field 'llGroupPostCreateAddVoting'", LinearLayout.class);
        target.llGroupPostCreateAddUrl = Utils.findRequiredViewAsType(source, R.id.ll_group_post_create_add_url, "field 'llGroupPostCreateAddUrl'", LinearLayout.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    }

    @Override
    public void unbind() {
        GroupPostCreateActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlClose = null;
        target.tvReturn = null;
        target.rlContentList = null;
        target.llGroupPostCreateAddImage = null;
        target.llGroupPostCreateAddVoting = null;
        target.llGroupPostCreateAddUrl = null;
        target.etTitle = null;
    }
}
