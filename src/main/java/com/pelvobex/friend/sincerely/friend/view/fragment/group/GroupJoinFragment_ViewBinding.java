/*
 * Connects GroupJoinFragment's list and refresh-layout fields to the matching views under source,
 * and clears them again. unbind works only once: it nulls target, so a second call throws.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class GroupJoinFragment_ViewBinding implements Unbinder {
    private GroupJoinFragment target;

    public GroupJoinFragment_ViewBinding(GroupJoinFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing from source or the view is not of the given type.
        target.rlGroupMyAddRecycler = Utils.findRequiredViewAsType(source, R.id.rl_group_my_add_recycler, "field 'rlGroupMyAddRecycler'", RecyclerView.class);
        target.srlGroupMyAddRefresh = Utils.findRequiredViewAsType(source, R.id.srl_group_my_add_refresh, "field 'srlGroupMyAddRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GroupJoinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGroupMyAddRecycler = null;
        target.srlGroupMyAddRefresh = null;
    }
}
