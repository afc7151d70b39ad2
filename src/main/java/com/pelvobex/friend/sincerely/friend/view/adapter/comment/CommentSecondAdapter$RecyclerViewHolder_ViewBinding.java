/*
 * Binds a CommentSecondAdapter.RecyclerViewHolder to its item views. The constructor finds the
 * content text view and the row layout inside source and stores them in the holder's fields, and
 * unbind sets those fields back to null. A binding can be cleared only once.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.comment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelvobex.friend.sincerely.friend.R;

public class CommentSecondAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private CommentSecondAdapter.RecyclerViewHolder target;

    @UiThread
    public CommentSecondAdapter$RecyclerViewHolder_ViewBinding(CommentSecondAdapter.RecyclerViewHolder target,
                                                               View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, makes the lookup throw with the quoted field
        // name in its message.
        target.tvItemCommentSecondContent = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_second_content, "field 'tvItemCommentSecondContent'", ExpandableTextView.class);
        target.rlItemCommentSecond = Utils.findRequiredViewAsType(source, R.id.rl_item_comment_second, "field 'rlItemCommentSecond'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentSecondAdapter.RecyclerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails at the check above.
        this.target = null;

        target.tvItemCommentSecondContent = null;
        target.rlItemCommentSecond = null;
    }
}
