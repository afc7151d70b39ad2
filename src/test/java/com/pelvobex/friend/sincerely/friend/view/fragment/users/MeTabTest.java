/*
 * Robolectric tests of the "me" tab and the screens it opens, seeded straight into the server's
 * Store and FindApi records. me() builds MainActivity, switches to the tab and waits for the
 * profile's id text, and most tests start from it. The tests then open a screen through click and
 * open from SettingsTest, wait for the server's data to show, and check both views and server
 * state. row scrolls a list position into view before reading its holder, and title reads the
 * title text of that row.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.users;

import static com.pelvobex.friend.sincerely.friend.TestSupport.call;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleFor;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static com.pelvobex.friend.sincerely.friend.TestSupport.signIn;
import static com.pelvobex.friend.sincerely.friend.TestSupport.texts;
import static com.pelvobex.friend.sincerely.friend.view.activity.setting.SettingsTest.click;
import static com.pelvobex.friend.sincerely.friend.view.activity.setting.SettingsTest.open;
import static com.pelvobex.friend.sincerely.friend.view.activity.setting.SettingsTest.pickFromAlbum;
import static com.pelvobex.friend.sincerely.friend.view.activity.setting.SettingsTest.picked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.group.MyGroupListActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.DiscoverActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.OtherUserActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.SpiritualSpaceActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.UsersCollectionActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import apiserver.FindApi;
import apiserver.Store;

/** J26–J31: the "me" tab, my moments, videos, collections and groups, another user's page. */
@RunWith(AppRunner.class)
public class MeTabTest {

    /** The main screen on its "me" tab, once my profile has come. */
    public static MainActivity me() {
        // setup() runs the activity through to resumed before the tab's button is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_main_user);
        // The id text appears only after the profile answer has been bound, so later reads see the
        // server's data.
        idleUntil(() -> texts(main.findViewById(R.id.tv_users_id)).size() > 0);
        return main;
    }

    /**
     * Unlike publish in HomeFeedTest, this adds without holding server()'s monitor. Each moment
     * gets one picture whose name is made from the title.
     */
    static FindApi.Moment moment(Store.User user, int type, String title) {
        FindApi.Moment moment = new FindApi.Moment();
        moment.type = type;
        moment.title = title;
        moment.pics.add("https://files.example/" + title + ".png");
        return FindApi.add(user, moment);
    }

    /** The row of the list at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling and idling first make sure a holder is laid out.
        // findViewHolderForAdapterPosition gives null for a position without one, and then
        // itemView would throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_item_rl_img_title)).getText().toString();
    }

    @Test
    public void profileHeaderCopiesMyIdAndChangesAvatarAndCover() throws IOException {
        Store.User me = signIn("13900062001");
        me.username = "阿六";
        me.autograph = "做真心朋友";
        MainActivity main = me();
        // The id line must match exactly, including the two spaces after the colon.
        assertTrue(texts(main).containsAll(Arrays.asList("阿六", "真心朋友ID:  " + me.user_id, "做真心朋友")));

        click(main, R.id.tv_users_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the numeric user_id on the clipboard as plain text.
        assertEquals(String.valueOf(me.user_id), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent avatar = picked("avatar.png");
        click(main, R.id.iv_users_head_portrait);
        pickFromAlbum(main, avatar);
        // The upload ends once the server stores the avatar under a name ending in head_port.png.
        idleUntil(() -> me.avatar.endsWith("head_port.png"));
        // The public URL's prefix is turned into the bucket path the server stores files under, so
        // this checks that the file itself arrived.
        assertNotNull(server().file(me.avatar.replace("https://res-bucket.example/", "res-bucket/")));

        Intent cover = picked("cover.png");
        // A long click on the cover opens the same album picker that the avatar uses.
        main.findViewById(R.id.iv_users_bg_image).performLongClick();
        pickFromAlbum(main, cover);
        idleUntil(() -> me.cover_image.endsWith("user_fragment_bg.png"));
        assertNotNull(server().file(me.cover_image.replace("https://res-bucket.example/", "res-bucket/")));
    }

    @Test
    public void spiritualSpaceListsMyMomentsPinsAndDeletes() {
        Store.User me = signIn("13900062002");
        FindApi.Moment first = moment(me, 2, "第一条");
        FindApi.Moment second = moment(me, 2, "第二条");
        click(me(), R.id.ll_users_spiritual_space);
        SpiritualSpaceActivity space = open(SpiritualSpaceActivity.class);
        RecyclerView list = space.findViewById(R.id.rl_user_my_spiritual_space_recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        ((SmartRefreshLayout) space.findViewById(R.id.srl_user_my_spiritual_space_refresh)).autoLoadMore();
        // Loading an empty next page must not hide or clear the two rows already shown.
        idleFor(1000);
        assertEquals("an empty next page keeps the list", View.VISIBLE, list.getVisibility());
        // The newer moment is listed first.
        assertEquals("第二条", title(list, 0));
        assertEquals("第一条", title(list, 1));

        // Pinning the older moment from row 1 sets is_top to 1 and moves it to the top.
        row(list, 1).findViewById(R.id.ll_item_rl_img_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_option_top).performClick();
        idleUntil(() -> first.is_top == 1 && "第一条".equals(title(list, 0)));

        // After the pin, row 1 holds the second moment, and deleting it removes it from the
        // server's list.
        row(list, 1).findViewById(R.id.ll_item_rl_img_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_option_delete).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(FindApi.moments.contains(second));
    }

    @Test
    public void myVideosAreGroupedByMonth() {
        Store.User me = signIn("13900062003");
        // Eleven type-1 moments are the videos, and the type-2 moment after them must be left out.
        for (int i = 1; i <= 11; i++) {
            moment(me, 1, "video" + i);
        }
        moment(me, 2, "picture");
        click(me(), R.id.ll_users_discover);
        DiscoverActivity videos = open(DiscoverActivity.class);
        RecyclerView list = videos.findViewById(R.id.rl_user_my_spiritual_space_recycler);
        // All eleven fall in the same month, so a single row with a month header ending in "月"
        // holds them.
        idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(texts(row).get(0).endsWith("月"));
        ((SmartRefreshLayout) videos.findViewById(R.id.srl_user_my_spiritual_space_refresh)).autoLoadMore();
        // After the next page loads, the one row's grid holds all eleven videos, and no second
        // month row appears.
        idleUntil(() -> ((android.widget.GridView) list.getChildAt(0).findViewById(R.id.mgv_video)).getAdapter().getCount() == 11);
        assertEquals("the next page joins the same month", 1, list.getChildCount());
    }

    @Test
    public void collectionsListTheMomentsICollected() {
        Store.User other = server().store.createUser("13900062005");
        FindApi.Moment collected = moment(other, 2, "收藏的动态");
        moment(other, 2, "没收藏的");
        Store.User me = signIn("13900062004");
        // The collect is recorded after sign-in under this user's id, while the other moment stays
        // uncollected.
        collected.collects.add(me.user_id);
        click(me(), R.id.ll_users_collection);
        UsersCollectionActivity collection = open(UsersCollectionActivity.class);
        idleUntil(() -> texts(collection).contains("收藏的动态"));
        assertFalse(texts(collection).contains("没收藏的"));
    }

    @Test
    public void myGroupsListTheGroupsIJoined() throws IOException {
        Store.User me = signIn("13900062008");
        // The group name carries the user's id, so it differs for each user that creates one.
        call(me, "Group/create", "label_id", "1", "name", "读书会" + me.user_id);
        click(me(), R.id.ll_users_group_post);
        MyGroupListActivity groups = open(MyGroupListActivity.class);
        idleUntil(() -> texts(groups).contains("读书会" + me.user_id));
    }

    @Test
    public void otherUsersPageShowsTheirProfileMomentsAndGroups() throws IOException {
        Store.User other = server().store.createUser("13900062007");
        other.username = "别人";
        moment(other, 2, "别人的动态");
        call(other, "Group/create", "label_id", "1", "name", "跑步团" + other.user_id);
        Store.User me = signIn("13900062006");
        // The page is opened with the other user's id in the "id" extra.
        OtherUserActivity page = Robolectric.buildActivity(OtherUserActivity.class,
                new Intent().putExtra("id", other.user_id)).setup().get();
        idleUntil(() -> texts(page).containsAll(Arrays.asList("别人", "别人的动态")));
        ((XTabLayout) page.findViewById(R.id.xtl_other_users_tab_layout)).getTabAt(1).select();
        // The second tab lists the groups the other user created.
        idleUntil(() -> texts(page).contains("跑步团" + other.user_id));
        // Opening the page records a visit, and the newest one names this user as the visitor.
        assertEquals(me.user_id, server().store.visits.get(server().store.visits.size() - 1).visitor);
    }
}
