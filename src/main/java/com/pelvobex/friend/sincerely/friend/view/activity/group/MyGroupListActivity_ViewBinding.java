/*
 * Binds the views of MyGroupListActivity's layout, namely its title bar controls, refresh layout
 * and RecyclerView, to its @BindView fields, and unbind nulls them again. The constructor writes
 * each view straight into the activity by resource id, and unbind clears the same fields so the
 * activity stops referencing them.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvobex.friend.sincerely.friend.R;

public class MyGroupListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as already cleared.
     */
    private MyGroupListActivity target;

    public MyGroupListActivity_ViewBinding(MyGroupListActivity target) {
        // Searches the whole window, so the activity must have called setContentView first.
        this(target, target.getWindow().getDecorView());
    }

    public MyGroupListActivity_ViewBinding(MyGroupListActivity target, View source) {
        this.target = target;

        // These ids must match the @BindView annotations in MyGroupListActivity. A missing id or a
        // wrong view type throws an exception that names the quoted field.
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
        target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
        target.llTitleBarMore = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_more, "field 'llTitleBarMore'", LinearLayout.class);
        target.tvTitleBarCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_create_group, "field 'tvTitleBarCreateGroup'", TextView.class);
        target.rlGroupMyAddRecycler = Utils.findRequiredViewAsType(source, R.id.rl_group_my_add_recycler, "field 'rlGroupMyAddRecycler'", RecyclerView.class);
        target.srlGroupMyAddRefresh = Utils.findRequiredViewAsType(source, R.id.srl_group_my_add_refresh, "field 'srlGroupMyAddRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyGroupListActivity target = this.target;
        // A repeated unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled here. A field added to the constructor must also be
        // cleared here.
        target.tvTitleBar = null;
        target.llTitleBarBack = null;
        target.ivTitleBarMoreImage = null;
        target.llTitleBarMore = null;
        target.tvTitleBarCreateGroup = null;
        target.rlGroupMyAddRecycler = null;
        target.srlGroupMyAddRefresh = null;
    }
}
