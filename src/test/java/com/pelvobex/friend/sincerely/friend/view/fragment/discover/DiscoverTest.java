/*
 * Seeds four moments: a followed author's video, a friend's video, a non-video moment and a
 * stranger's video added last. It then opens the discover tab and checks each of its three feed
 * fragments. assertFirst waits for the fragment to attach and its list to fill, checks the item
 * count when one is given, and compares the first row's player URL with the expected moment's
 * video.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

import static com.pelvobex.friend.sincerely.friend.TestSupport.fragments;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static com.pelvobex.friend.sincerely.friend.TestSupport.signIn;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.my_video.MyVideoImitateTikTok;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import apiserver.FindApi;
import apiserver.Store;

/** J15: the discover tab's three feeds list the server's video moments and set the player up with each. */
@RunWith(AppRunner.class)
public class DiscoverTest {

    @Test
    public void eachTabListsItsVideoMomentsAndSetsThePlayerUp() {
        Store.User me = signIn("13900001501");
        FindApi.Moment followed;
        FindApi.Moment friend;
        FindApi.Moment newest;
        // All store edits happen while holding the server's lock.
        synchronized (server()) {
            Store.User author = server().store.createUser("13900001502");
            Store.User mate = server().store.createUser("13900001503");
            me.follows.add(author.user_id);
            me.friends.add(mate.user_id);
            // The friendship is recorded on both users.
            mate.friends.add(me.user_id);
            followed = video(author, "followed");
            friend = video(mate, "friend");
            // This moment keeps the default type and does not show in the follow feed: its author
            // has two moments, but that feed must hold exactly one.
            FindApi.Moment picture = new FindApi.Moment();
            picture.content = "not a video";
            FindApi.add(author, picture);
            newest = video(server().store.createUser("13900001504"), "newest");
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_discover).performClick();
        assertFirst(main, DiscoverFollowFragment.class, followed, 1);
        // A count of -1 skips the size check for the recommended feed; only its first item, the
        // video added last, is checked.
        assertFirst(main, DiscoverRecommendFragment.class, newest, -1);
        assertFirst(main, DiscoverTrueFirendFragment.class, friend, 1);
    }

    private static FindApi.Moment video(Store.User author, String name) {
        FindApi.Moment moment = new FindApi.Moment();
        moment.type = 1;
        moment.content = name;
        moment.video = "https://files.example/appAndroid/" + name + ".mp4";
        moment.pics.add("https://files.example/appAndroid/" + name + ".jpg");
        return FindApi.add(author, moment);
    }

    private static void assertFirst(MainActivity main, Class<? extends Fragment> tab, FindApi.Moment first, int count) {
        // The fragments may attach only after the tab click has been handled, so the test waits
        // for the right class.
        idleUntil(() -> fragments(main).stream().anyMatch(tab::isInstance));
        Fragment fragment = fragments(main).stream().filter(tab::isInstance)
                .findFirst().get();
        RecyclerView list = fragment.getView().findViewById(R.id.rl_home_follow_recycler);
        idleUntil(() -> list.getChildCount() > 0);
        // A count of zero or less skips the size check.
        if (count > 0) {
            assertEquals(count, list.getAdapter().getItemCount());
        }
        // The player in the first laid-out row must hold the expected moment's video URL.
        MyVideoImitateTikTok player = list.getChildAt(0).findViewById(R.id.mv_item_rl_video_video);
        assertEquals(first.video, player.jzDataSource.getCurrentUrl());
    }
}
