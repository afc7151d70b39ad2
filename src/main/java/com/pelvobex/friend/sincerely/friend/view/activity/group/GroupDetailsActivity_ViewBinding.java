/*
 * Looks up the seventeen views of the group details screen under one root view and stores each in
 * the matching field of a GroupDetailsActivity, then sets those fields back to null in unbind. The
 * constructor does every lookup at once, so the layout must contain each listed id with a view of
 * the listed type. unbind may run only once. After it runs, the activity's view fields are null.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvobex.friend.sincerely.friend.R;

//群组详情界面
public class GroupDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null also marks that
     * the bindings were already cleared.
     */
    private GroupDetailsActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise none of the ids below can be found.
     */
    public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view is not of the given class.
     * The quoted field name goes into that error message, so a layout change that drops or retypes
     * a view fails here, when the screen opens.
     */
    public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvGroupDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_group_details_name, "field 'tvGroupDetailsName'", TextView.class);
        target.ivTitleBarMoreImage = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_more_image, "field 'ivTitleBarMoreImage'", ImageView.class);
        target.llTitleBarMores = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_mores, "field 'llTitleBarMores'", LinearLayout.class);
        target.ivGroupDetailsCover = Utils.findRequiredViewAsType(source, R.id.iv_group_details_cover, "field 'ivGroupDetailsCover'", ImageView.class);
        target.tvGroupDetailsName2 = Utils.findRequiredViewAsType(source, R.id.tv_group_details_name_2, "field 'tvGroupDetailsName2'", TextView.class);
        target.tvGroupDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_group_details_content, "field 'tvGroupDetailsContent'", TextView.class);
        // The three head images are three separate fields rather than a list, so a fourth image
        // needs its own line here and in unbind.
        target.idGroupDetailsHeadOne = Utils.findRequiredViewAsType(source, R.id.id_group_details_head_one, "field 'idGroupDetailsHeadOne'", ImageView.class);
        target.idGroupDetailsHeadTwo = Utils.findRequiredViewAsType(source, R.id.id_group_details_head_two, "field 'idGroupDetailsHeadTwo'", ImageView.class);
        target.idGroupDetailsHeadThree = Utils.findRequiredViewAsType(source, R.id.id_group_details_head_three, "field 'idGroupDetailsHeadThree'", ImageView.class);
        target.rlGroupDetailsHeadGo = Utils.findRequiredViewAsType(source, R.id.rl_group_details_head_go, "field 'rlGroupDetailsHeadGo'", RelativeLayout.class);
        target.tvGroupDetailsAdd = Utils.findRequiredViewAsType(source, R.id.tv_group_details_add, "field 'tvGroupDetailsAdd'", TextView.class);
        target.xtlGroupDetailsTab = Utils.findRequiredViewAsType(source, R.id.xtl_group_details_tab, "field 'xtlGroupDetailsTab'", XTabLayout.class);
        target.barGroupDetails = Utils.findRequiredViewAsType(source, R.id.bar_group_details, "field 'barGroupDetails'", AppBarLayout.class);
        target.vpHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_view_pager, "field 'vpHomeViewPager'", ViewPager.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
        target.ivCreatePost = Utils.findRequiredViewAsType(source, R.id.iv_create_post, "field 'ivCreatePost'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity for the clearing below while the field is nulled. A
        // second call then sees null and throws instead of clearing twice.
        GroupDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released with the activity's view tree. Activity
        // code that reads these fields afterwards gets a NullPointerException.
        target.llBack = null;
        target.tvGroupDetailsName = null;
        target.ivTitleBarMoreImage = null;
        target.llTitleBarMores = null;
        target.ivGroupDetailsCover = null;
        target.tvGroupDetailsName2 = null;
        target.tvGroupDetailsContent = null;
        target.idGroupDetailsHeadOne = null;
        target.idGroupDetailsHeadTwo = null;
        target.idGroupDetailsHeadThree = null;
        target.rlGroupDetailsHeadGo = null;
        target.tvGroupDetailsAdd = null;
        target.xtlGroupDetailsTab = null;
        target.barGroupDetails = null;
        target.vpHomeViewPager = null;
        target.activityMain = null;
        target.ivCreatePost = null;
    }
}
