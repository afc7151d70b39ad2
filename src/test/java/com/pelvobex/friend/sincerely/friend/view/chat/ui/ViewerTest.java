/*
 * Checks two screens reached through RouterUtils, each built from the Intent the router started.
 * The photo viewer gets three URLs and index 1, and must show that page and the "2/3" counter. The
 * video screen must give its player the video URL it was passed.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import static com.pelvobex.friend.sincerely.friend.TestSupport.nextStarted;
import static com.pelvobex.friend.sincerely.friend.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** J47: the photo viewer opens at the given picture; the video screen plays the given URL. */
@RunWith(AppRunner.class)
public class ViewerTest {

    @Test
    public void photoViewerOpensAtTheIndexAndVideoScreenGetsItsUrl() {
        RouterUtils.routeDynamic(Arrays.asList("https://files.example/a.jpg", "https://files.example/b.jpg",
                "https://files.example/c.jpg"), 1);
        DynamicActivity photos = Robolectric.buildActivity(DynamicActivity.class, nextStarted()).setup().get();
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.viewPager)).getCurrentItem());
        // The counter is one-based: index 1 of three shows 2/3.
        assertTrue(texts(photos).contains("2/3"));

        RouterUtils.routeVideo("https://files.example/v.mp4", "https://files.example/v.jpg");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, nextStarted()).setup().get();
        // Only the video URL is checked; the second argument to routeVideo is not.
        assertEquals("https://files.example/v.mp4", video.video.jzDataSource.getCurrentUrl());
    }
}
