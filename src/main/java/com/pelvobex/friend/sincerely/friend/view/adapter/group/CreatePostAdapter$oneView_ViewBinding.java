/*
 * Fills the text row holder's EditText from its item view and clears it again on unbind.
 * findRequiredViewAsType throws with a message naming the field if the layout lacks the id, so the
 * holder never starts with a null field.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.group;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class CreatePostAdapter$oneView_ViewBinding implements Unbinder {
    private CreatePostAdapter.oneView target;

    public CreatePostAdapter$oneView_ViewBinding(CreatePostAdapter.oneView target, View source) {
        this.target = target;

        target.etItemGroupPostCreateContent = Utils.findRequiredViewAsType(source, R.id.et_item_group_post_create_content, "field 'etItemGroupPostCreateContent'", EditText.class);
    }

    @Override
    public void unbind() {
        CreatePostAdapter.oneView target = this.target;
        // A second unbind() throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etItemGroupPostCreateContent = null;
    }
}
