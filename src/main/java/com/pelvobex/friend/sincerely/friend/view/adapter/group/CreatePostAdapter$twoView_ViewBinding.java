/*
 * Binds the image row holder's picture and delete icon from its item view; CreatePostAdapter loads
 * the image into the first and puts the delete click on the second. unbind() nulls both fields,
 * and a missing id or a wrong view type makes construction throw.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class CreatePostAdapter$twoView_ViewBinding implements Unbinder {
    private CreatePostAdapter.twoView target;

    public CreatePostAdapter$twoView_ViewBinding(CreatePostAdapter.twoView target, View source) {
        this.target = target;

        target.ivItemGroupPostCreateImage = Utils.findRequiredViewAsType(source, R.id.iv_item_group_post_create_image, "field 'ivItemGroupPostCreateImage'", ImageView.class);
        target.ivItemGroupPostCreateVoteDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_group_post_create_vote_delete, "field 'ivItemGroupPostCreateVoteDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        CreatePostAdapter.twoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind() throws instead of running
        // again.
        this.target = null;

        target.ivItemGroupPostCreateImage = null;
        target.ivItemGroupPostCreateVoteDelete = null;
    }
}
