/*
 * Robolectric tests that drive the home feed, the comment sheet, a moment's details screen and a
 * topic's screen against the in-process server reached through server(), FindApi and Store. Each
 * test signs a user in, seeds authors and moments, builds the activity, then waits for the
 * server's answer to show as rows. It checks both the views and the server's own records, such as
 * likes, collects, hiddenFor and comments. list finds a fragment's list by exact class, and row
 * keeps calling rowNow, which runs the main looper for 20 ms and then scans the rows once.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.home;

import static com.pelvobex.friend.sincerely.friend.TestSupport.fragment;
import static com.pelvobex.friend.sincerely.friend.TestSupport.fragments;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleFor;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.nextStarted;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static com.pelvobex.friend.sincerely.friend.TestSupport.signIn;
import static com.pelvobex.friend.sincerely.friend.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.others.MyReportActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.FindListDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.TopicMainActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.comment.CommentFirstFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.topic.TopicHotFragment;
import com.pelvobex.friend.sincerely.friend.view.fragment.topic.TopicTimeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.FindApi;
import apiserver.Store;

/** J10–J14: the home feed's tabs, a moment's actions, its comments, its details and a topic's moments. */
@RunWith(AppRunner.class)
public class HomeFeedTest {

    /**
     * Builds the moment and adds it as the author's while holding server()'s monitor, so this
     * seeding never overlaps other code that synchronizes on that object. The tests pass topic 0
     * where the topic doesn't matter, and 1 or 2 in the topic test.
     */
    private static FindApi.Moment publish(Store.User author, String title, int topicId) {
        synchronized (server()) {
            FindApi.Moment moment = new FindApi.Moment();
            moment.title = title;
            moment.content = title + "的内容";
            moment.topic_id = topicId;
            return FindApi.add(author, moment);
        }
    }

    private static Store.User author(String mobile) {
        synchronized (server()) {
            return server().store.createUser(mobile);
        }
    }

    /** The list of the activity's fragment of exactly this class. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        // The class must match exactly, so a subclass of type is passed over and the first
        // matching fragment wins. The fragment must already have a view holding
        // rl_home_follow_recycler.
        for (Fragment fragment : fragments(activity)) {
            if (fragment.getClass() == type) {
                return fragment.getView().findViewById(R.id.rl_home_follow_recycler);
            }
        }
        // With no fragment of that class, the test fails and names the class it looked for.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list's row that shows the text, once the server's answer is on screen. */
    private static View row(RecyclerView list, String text) {
        // A one-slot array lets the lambda hand back the row it found, since a captured local must
        // stay effectively final.
        View[] found = new View[1];
        idleUntil(() -> (found[0] = rowNow(list, text)) != null);
        return found[0];
    }

    private static View rowNow(RecyclerView list, String text) {
        // Running the looper first lets posted work, such as the server's answer reaching the
        // adapter and the layout that follows, land before the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Only the rows attached now are scanned, not the whole adapter, so a row scrolled off
        // screen gives null just like a missing one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Idling after the click runs the work the click posted before the test goes on.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTabListsTheServersMomentsNewestFirstAndTheFollowedOnes() {
        Store.User me = signIn("13800005001");
        Store.User followed = author("13800005002");
        publish(author("13800005003"), "早一点的动态", 0);
        publish(followed, "关注的人的动态", 0);
        // The follow is stored after both moments exist but before the activity starts, so the
        // feed's first request already sees it.
        me.follows.add(followed.user_id);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView space = list(main, HomeSpiritualSpaceFragment.class);
        // Waiting for the newer row means both answers are in. The moment published second must
        // then be at position 0 and the earlier one at position 1.
        row(space, "关注的人的动态");
        assertTrue(texts(space.getChildAt(0)).contains("关注的人的动态"));
        assertTrue(texts(space.getChildAt(1)).contains("早一点的动态"));

        RecyclerView follow = list(main, HomeFollowFragment.class);
        row(follow, "关注的人的动态");
        // The follow list has already loaded here, so one scan is enough to show that the
        // unfollowed author's moment is left out.
        assertNull(rowNow(follow, "早一点的动态"));
    }

    @Test
    public void likeCollectNotInterestedShareAndReportFromTheFeed() {
        Store.User me = signIn("13800005011");
        FindApi.Moment moment = publish(author("13800005012"), "可以点赞的动态", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView space = list(main, HomeSpiritualSpaceFragment.class);

        // The row is looked up afresh for each action, since the list may rebind its rows after
        // each server answer.
        row(space, "可以点赞的动态").findViewById(R.id.ll_item_rl_img_good_button).performClick();
        idleUntil(() -> moment.likes.contains(me.user_id));
        row(space, "可以点赞的动态").findViewById(R.id.ll_item_rl_img_collection_button).performClick();
        idleUntil(() -> moment.collects.contains(me.user_id));
        View row = row(space, "可以点赞的动态");
        // Both counts must read 1, from this user's single like and single collect.
        idleUntil(() -> "1".equals(((TextView) row.findViewById(R.id.tv_item_rl_img_good_numbers)).getText().toString())
                && "1".equals(((TextView) row.findViewById(R.id.tv_item_rl_img_collection_numbers)).getText().toString()));

        row.findViewById(R.id.ll_item_rl_img_comment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The comment button opens a sheet that is found by the "comment" tag.
        Fragment sheet = fragment(main, "comment");
        sheet.getView().findViewById(R.id.rl_dialog_comment_list_share_large).performClick();
        // The large share button swaps in a new CommentFirstFragment under the same tag. The wait
        // asks for a different instance so that the old sheet doesn't satisfy it.
        idleUntil(() -> fragment(main, "comment") instanceof CommentFirstFragment
                && fragment(main, "comment") != sheet);
        ((CommentFirstFragment) fragment(main, "comment")).dismiss();

        row(space, "可以点赞的动态").findViewById(R.id.ll_item_rl_img_more).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_more_option_report);
        Intent report = nextStarted();
        assertEquals(MyReportActivity.class.getName(), report.getComponent().getClassName());
        // Missing extras read as -1. The report must carry the moment's find_id as type_id and
        // type 1.
        assertEquals(moment.find_id, report.getIntExtra("type_id", -1));
        assertEquals(1, report.getIntExtra("type", -1));

        row(space, "可以点赞的动态").findViewById(R.id.ll_item_rl_img_more).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_more_option_uninterested);
        // "Not interested" must both mark the moment hidden for this user on the server and drop
        // its row from the feed.
        idleUntil(() -> moment.hiddenFor.contains(me.user_id) && rowNow(space, "可以点赞的动态") == null);
    }

    @Test
    public void commentAndReplyAreStoredAndShown() {
        signIn("13800005021");
        FindApi.Moment moment = publish(author("13800005022"), "可以评论的动态", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView space = list(main, HomeSpiritualSpaceFragment.class);
        row(space, "可以评论的动态").findViewById(R.id.ll_item_rl_img_comment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = fragment(main, "comment").getView();
        RecyclerView comments = sheet.findViewById(R.id.rl_dialog_comment_list_list);
        EditText input = sheet.findViewById(R.id.et_dialog_comment_list_input);

        input.setText("第一条评论");
        // The IME send action submits the text, with no button press.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        View comment = row(comments, "第一条评论");
        assertEquals(1, FindApi.comments.stream().filter(c -> c.find_id == moment.find_id).count());
        // The feed row's comment count catches up with the one stored comment.
        idleUntil(() -> "1".equals(((TextView) row(space, "可以评论的动态").findViewById(R.id.tv_item_rl_img_comment_numbers)).getText().toString()));

        // Clicking a stored comment switches the input to reply mode, which its "回复:" hint shows.
        comment.findViewById(R.id.ll_item_comment_item).performClick();
        assertTrue(input.getHint().toString().startsWith("回复:"));
        input.setText("一条回复");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The reply's row text only has to end with the content, since the row may put more text
        // ahead of it.
        idleUntil(() -> texts(comments).stream().anyMatch(t -> t.endsWith("一条回复")));
        FindApi.Comment reply = FindApi.comments.get(FindApi.comments.size() - 1);
        assertEquals("一条回复", reply.content);
        // No other comment was stored between them, so the comment just before the reply is the
        // first comment, and the reply's root must be its id.
        assertEquals(FindApi.comments.get(FindApi.comments.size() - 2).id, reply.root);

        input.setText("第二条评论");
        // One Enter is sent as a key down and a key up. The 500 ms idle gives a second send, if
        // the pair caused one, time to reach the server before the count is taken.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        row(comments, "第二条评论");
        idleFor(500);
        assertEquals("one Enter sends once", 1, FindApi.comments.stream().filter(c -> "第二条评论".equals(c.content)).count());
        // The first comment is still listed after the second is sent, so the list was added to and
        // not replaced.
        assertNotNull(rowNow(comments, "第一条评论"));
    }

    @Test
    public void detailsShowTheMomentTakeACommentAndHideItFromTheFeed() {
        Store.User me = signIn("13800005031");
        FindApi.Moment moment = publish(author("13800005032"), "详情里的动态", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView space = list(main, HomeSpiritualSpaceFragment.class);
        row(space, "详情里的动态").performClick();
        Intent intent = nextStarted();
        assertEquals(moment.find_id, intent.getIntExtra("find_id", -1));

        // The details activity is built by hand from the captured intent, since the click only
        // records the start.
        Activity details = Robolectric.buildActivity(FindListDetailsActivity.class, intent).setup().get();
        row(details.findViewById(R.id.rl_find_details_moment), "详情里的动态");
        EditText input = details.findViewById(R.id.et_find_details_input);
        input.setText("详情页的评论");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        row(details.findViewById(R.id.rl_find_details_comment), "详情页的评论");

        row(details.findViewById(R.id.rl_find_details_moment), "详情里的动态").findViewById(R.id.ll_item_rl_img_more).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_more_option_uninterested);
        // "Not interested" on the details screen finishes it. The feed on the main screen, which
        // still exists, must then lose the row as well.
        idleUntil(details::isFinishing);
        assertTrue(moment.hiddenFor.contains(me.user_id));
        idleUntil(() -> rowNow(space, "详情里的动态") == null);
    }

    @Test
    public void topicListsItsMomentsByWeightAndByTime() {
        Store.User me = signIn("13800005041");
        // The like is added after publishing, so the earlier moment outweighs the newer one, which
        // has no likes.
        FindApi.Moment liked = publish(author("13800005042"), "热门的旅行", 1);
        publish(author("13800005043"), "最新的旅行", 1);
        // A moment under topic 2 that neither topic 1 list may show.
        publish(author("13800005044"), "别的话题", 2);
        liked.likes.add(me.user_id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView body = row(list(main, HomeSpiritualSpaceFragment.class), "最新的旅行").findViewById(R.id.etv_item_rl_img_body);
        Spanned text = (Spanned) body.getText();
        // The body's first clickable span is the topic tag, and clicking it opens
        // TopicMainActivity.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(body);
        Intent intent = nextStarted();
        assertEquals(TopicMainActivity.class.getName(), intent.getComponent().getClassName());

        FragmentActivity topic = Robolectric.buildActivity(TopicMainActivity.class, intent).setup().get();
        assertTrue(texts(topic).contains("#旅行日记"));
        RecyclerView hot = list(topic, TopicHotFragment.class);
        row(hot, "热门的旅行");
        // The hot tab puts the liked moment first, while the time tab below puts the newer one
        // first, and so the two orders differ.
        assertTrue(texts(hot.getChildAt(0)).contains("热门的旅行"));
        RecyclerView time = list(topic, TopicTimeFragment.class);
        row(time, "热门的旅行");
        assertTrue(texts(time.getChildAt(0)).contains("最新的旅行"));
        assertFalse(texts(time).contains("别的话题"));
    }
}
