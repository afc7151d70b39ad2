/*
 * Looks up the vote row's text view and delete icon in the holder's item view when constructed,
 * and nulls both fields on unbind so the holder lets go of its views. Each lookup throws with a
 * message naming the field if the id is missing or belongs to another view type.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class CreatePostAdapter$threeView_ViewBinding implements Unbinder {
    private CreatePostAdapter.threeView target;

    public CreatePostAdapter$threeView_ViewBinding(CreatePostAdapter.threeView target, View source) {
        this.target = target;

        target.tvItemGroupPostCreateVote = Utils.findRequiredViewAsType(source, R.id.tv_item_group_post_create_vote, "field 'tvItemGroupPostCreateVote'", TextView.class);
        target.ivItemGroupPostCreateVoteDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_group_post_create_vote_delete, "field 'ivItemGroupPostCreateVoteDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        CreatePostAdapter.threeView target = this.target;
        // Only one unbind per binding is allowed; a repeat call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemGroupPostCreateVote = null;
        target.ivItemGroupPostCreateVoteDelete = null;
    }
}
