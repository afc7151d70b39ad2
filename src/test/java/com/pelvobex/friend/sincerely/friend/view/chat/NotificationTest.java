/*
 * Drives the chat tab's notification screen from start to finish. The test seeds a moment, a like,
 * a comment and a friend acceptance on the server, then opens the inform list through
 * RelationTest's helpers. It checks the three category titles, each category's detail screen and
 * the unread marks. openRow and unread both go through RelationTest.row with a count of 3, so they
 * expect the category list to hold exactly three rows. The last step reopens the list and waits
 * until every mark has cleared, after each category has been opened once.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import static com.pelvobex.friend.sincerely.friend.TestSupport.call;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static com.pelvobex.friend.sincerely.friend.TestSupport.signIn;
import static com.pelvobex.friend.sincerely.friend.TestSupport.texts;
import static com.pelvobex.friend.sincerely.friend.view.chat.RelationTest.fromChatTab;
import static com.pelvobex.friend.sincerely.friend.view.chat.RelationTest.row;
import static com.pelvobex.friend.sincerely.friend.view.chat.RelationTest.started;
import static com.pelvobex.friend.sincerely.friend.view.chat.RelationTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import apiserver.FindApi;
import apiserver.Store;

/** The notification screens: categories with unread marks, interaction notices, official and system messages. */
@RunWith(AppRunner.class)
public class NotificationTest {

    /**
     * Clicks a category and then builds whichever activity was started last, so nothing else may
     * start an activity between the click and started().
     */
    private static Activity openRow(Activity inform, int position) {
        row(inform, 3, position).performClick();
        return started();
    }

    /**
     * A category counts as unread while its tvHint view is visible.
     */
    private static boolean unread(Activity inform, int position) {
        return row(inform, 3, position).findViewById(R.id.tvHint).getVisibility() == View.VISIBLE;
    }

    @Test
    public void categoriesLeadToInteractionsOfficialAndSystemMessages() {
        Store.User me = signIn("13810500001");
        Store.User fan = user("13810500002", "热心网友");
        FindApi.Moment moment = new FindApi.Moment();
        moment.content = "周末去爬山";
        // FindApi.add runs while holding the server's lock, the same lock the user helpers take
        // around store edits.
        synchronized (server()) {
            FindApi.add(me, moment);
        }
        // The fan likes and comments on the moment, then friend/set is called in both directions;
        // the system notice checked later reads that the fan accepted the request.
        call(fan, "Find/findClick", "find_id", moment.find_id + "");
        call(fan, "Find/findCommentAdd", "find_id", moment.find_id + "", "content", "风景真好");
        call(me, "friend/set", "apply_id", fan.user_id + "", "status", "1");
        call(fan, "friend/set", "apply_id", me.user_id + "", "status", "1");

        Activity inform = fromChatTab(R.id.tv_inform);
        assertEquals(Arrays.asList("互动通知", "官方消息", "系统通知"),
                Arrays.asList(texts(row(inform, 3, 0)).get(0), texts(row(inform, 3, 1)).get(0), texts(row(inform, 3, 2)).get(0)));
        assertTrue(unread(inform, 0) && unread(inform, 1) && unread(inform, 2));

        // The interactions screen must hold two rows, the comment and the like; both rows are
        // joined into one string so the check does not depend on their order.
        Activity interact = openRow(inform, 0);
        String notices = texts(row(interact, 2, 0)) + "" + texts(row(interact, 2, 1));
        assertTrue(notices, notices.contains("热心网友, 风景真好") && notices.contains("热心网友, 赞了你的动态")
                && notices.contains("周末去爬山"));
        Activity official = openRow(inform, 1);
        assertTrue(texts(row(official, 2, 0)).contains("欢迎加入"));
        Activity system = openRow(inform, 2);
        assertTrue(texts(row(system, 1, 0)).contains("热心网友 同意了你的好友申请"));

        // Reopening builds a fresh MainActivity and inform list; idleUntil is used because the
        // marks can only be read after the list has reloaded.
        inform = fromChatTab(R.id.tv_inform);
        Activity seen = inform;
        // seen is a separate local set once, so the lambda can capture it while inform itself is
        // reassigned above.
        idleUntil(() -> !unread(seen, 0) && !unread(seen, 1) && !unread(seen, 2));
    }
}
