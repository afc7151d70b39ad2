/*
 * Tests the chat tab's relation screens: follows, fans, friend requests, visitors and user search.
 * Each test seeds relations through call or direct Store edits, opens a screen with fromChatTab,
 * and checks both the rows shown and the Store.User fields after taps. The helpers started,
 * fromChatTab, user and row are package-visible, and NotificationTest uses them too. Every opening
 * builds a new MainActivity and then the activity its click started, so screens always receive the
 * app's own Intents. row blocks until the list's data reaches the expected count, so assertions do
 * not run ahead of the load.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import static com.pelvobex.friend.sincerely.friend.TestSupport.call;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleFor;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.nextStarted;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static com.pelvobex.friend.sincerely.friend.TestSupport.signIn;
import static com.pelvobex.friend.sincerely.friend.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import apiserver.Store;

/** J40–J43, J45: follows, fans, friend requests, visitors and the search for a user, on what users did. */
@RunWith(AppRunner.class)
public class RelationTest {

    /** Starts the screen the app last opened. */
    static Activity started() {
        // nextStarted gives the Intent the app started last; its component class is loaded by name
        // and built with that same Intent, so its extras reach the screen, and setup runs create,
        // start and resume.
        Intent intent = nextStarted();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapped as an AssertionError so a missing class fails the test without every caller
            // declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Opens an entry of the main screen's chat tab. */
    static Activity fromChatTab(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chat tab is selected first and the main looper idled so the tab's entries exist and
        // respond before the entry is clicked.
        main.findViewById(R.id.ll_main_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return started();
    }

    static Store.User user(String mobile, String name) {
        // The store is changed while holding the server's lock, the same lock other tests take
        // around store edits.
        synchronized (server()) {
            Store.User user = server().store.createUser(mobile);
            user.username = name;
            return user;
        }
    }

    /** The row at position, once the list holds count rows. */
    static View row(Activity activity, int count, int position) {
        // Waits until the data holds exactly count rows and the row at position has a bound
        // holder; for example, row(inform, 3, 0) returns only after all three categories have
        // loaded.
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // a BaseQuickAdapter's empty view counts as an item until the list comes
        idleUntil(() -> (list.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : list.getAdapter().getItemCount()) == count
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void attentionTabsCountAndUnfollow() {
        Store.User me = signIn("13810400001");
        Store.User liked = user("13810400002", "阿关");
        Store.User fan = user("13810400003", "阿粉");
        // Both calls use status 0 and set up follows: me follows liked, and fan follows me, as the
        // later checks on 已关注 and me.follows show.
        call(me, "follow/set", "cover_id", liked.user_id + "", "status", "0");
        call(fan, "follow/set", "cover_id", me.user_id + "", "status", "0");

        Activity attention = fromChatTab(R.id.tv_attention);
        // Waits for this heading text before reading the counts, so the page has finished loading.
        idleUntil(() -> texts(attention).contains("真心朋友"));
        // containsAll only checks that each text appears somewhere on the screen, not that a
        // number sits next to its label.
        assertTrue(texts(attention).toString(), texts(attention).containsAll(java.util.Arrays.asList("关注", "1", "粉丝", "0")));
        View row = row(attention, 1, 0);
        assertTrue(texts(row).containsAll(java.util.Arrays.asList("阿关", "已关注")));

        // Tapping the status of a followed row unfollows: the row goes back to 关注 and me.follows
        // empties.
        row.findViewById(R.id.tvAttentionStatus).performClick();
        idleUntil(() -> texts(row(attention, 1, 0)).contains("关注"));
        assertTrue(me.follows.isEmpty());
    }

    @Test
    public void fansFollowBack() {
        Store.User me = signIn("13810410001");
        Store.User fan = user("13810410002", "小粉");
        call(fan, "follow/set", "cover_id", me.user_id + "", "status", "0");

        Activity fans = fromChatTab(R.id.tv_fans);
        View row = row(fans, 1, 0);
        assertTrue(texts(row).containsAll(java.util.Arrays.asList("小粉", "关注")));
        row.findViewById(R.id.tvAttentionStatus).performClick();
        // The server state is checked first, then the row, whose label changes after the reply.
        idleUntil(() -> me.follows.contains(fan.user_id));
        idleUntil(() -> texts(row(fans, 1, 0)).contains("已关注"));
    }

    @Test
    public void friendRequestsAcceptedAndRefused() {
        Store.User me = signIn("13810420001");
        Store.User asker = user("13810420002", "想交友");
        Store.User other = user("13810420003", "路人");
        call(asker, "friend/set", "apply_id", me.user_id + "", "status", "1");
        call(other, "friend/set", "apply_id", me.user_id + "", "status", "1");

        Activity friends = fromChatTab(R.id.tv_friend);
        // Both users applied; the later applicant is listed first, at position 0.
        assertEquals("路人", texts(row(friends, 2, 0)).get(0));
        View refuse = row(friends, 2, 0).findViewById(R.id.tvCancel);
        // Two taps on the same view: the second tap must not refuse the request that has moved up
        // to position 0, which the check after a fixed one-second idle confirms.
        refuse.performClick();
        refuse.performClick();
        idleFor(1000);
        assertTrue("a second tap refuses no other request", texts(row(friends, 1, 0)).contains("想交友"));
        row(friends, 1, 0).findViewById(R.id.tvConfirm).performClick();
        // Accepting the last request empties the list; the friendship is then recorded on both
        // users.
        idleUntil(() -> ((RecyclerView) friends.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 0);
        assertTrue(me.friends.contains(asker.user_id) && asker.friends.contains(me.user_id));
        // The refused applicant is neither a friend nor still in me.friendApplies.
        assertFalse(me.friends.contains(other.user_id) || me.friendApplies.contains(other.user_id));
    }

    @Test
    public void visitorsOfMyPage() {
        Store.User me = signIn("13810430001");
        Store.User visitor = user("13810430002", "来访者");
        // Fetching my profile as the visitor is what records the visit the list then shows.
        call(visitor, "User/userInfo", "user_id", me.user_id + "");

        Activity visitors = fromChatTab(R.id.tv_visitant);
        assertTrue(texts(row(visitors, 1, 0)).contains("来访者"));
    }

    @Test
    public void huntFindsAUserByIdAndAsksToBeFriends() {
        Store.User me = signIn("13810440001");
        Store.User found = user("13810440002", "被找到");

        Activity hunt = fromChatTab(R.id.tv_hunt);
        ((EditText) hunt.findViewById(R.id.etId)).setText(String.valueOf(found.user_id));
        hunt.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> texts(hunt).contains("被找到"));
        // On the search result, the status button sends a friend application, which appears in
        // found.friendApplies.
        hunt.findViewById(R.id.tvAttentionStatus).performClick();
        idleUntil(() -> found.friendApplies.contains(me.user_id));

        ((EditText) hunt.findViewById(R.id.etId)).setText("999999999");
        hunt.findViewById(R.id.tvSearch).performClick();
        idleFor(300);
        assertFalse(texts(hunt).contains("被找到"));
    }
}
