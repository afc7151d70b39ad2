/*
 * Two start-up tests run against the server that AppRunner starts. The first checks that the
 * manifest launches the splash activity. It then waits in real time until the splash's banner
 * holds the seeded launch ads, and advances the looper clock in steps to see the skip label change
 * and the splash finish into MainActivity. The second builds MainActivity directly and checks that
 * tapping the user tab moves the selected colour from the home label to the user label.
 */
package com.pelvobex.friend.sincerely.friend.view.activity;

import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.TestSupport;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.view.activity.others.AdvertisementActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J1: the splash shows the server's launch ads, counts down, then opens the main screen; the main tab bar. */
@RunWith(AppRunner.class)
public class StartTest {

    @Test
    public void splashShowsTheServersAdsThenOpensTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(AdvertisementActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(AdvertisementActivity.class, launch).setup().get();
        Banner banner = splash.findViewById(R.id.banner);
        int seeded = TestSupport.server().seed.getAsJsonArray("launch_ads").size();
        // Compared with >= because the adapter can hold more pages than there are ads;
        // getRealCount, checked next, must equal the seeded ad count exactly.
        idleUntil(() -> banner.getAdapter().getItemCount() >= seeded);
        assertEquals(seeded, banner.getRealCount());

        // 1.1 s of looper time lets at least one countdown tick run, so the skip label has been
        // updated to start with '跳过 '.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(((TextView) splash.findViewById(R.id.skip)).getText().toString().startsWith("跳过 "));
        // Three more seconds, 4.1 s in all, takes the countdown to its end; the splash must then
        // be finishing and have recorded the start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabBarSwitchesTheSelectedTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView home = main.findViewById(R.id.tv_main_home_page);
        TextView user = main.findViewById(R.id.tv_main_user);
        // The colour the selected tab's label uses; the home tab is expected to start selected.
        int selected = main.getResources().getColor(R.color.color_32C5FB);
        assertEquals(selected, home.getCurrentTextColor());

        main.findViewById(R.id.ll_main_user).performClick();
        // Runs work posted to the main looper so the tab switch has been applied before the
        // colours are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(selected, user.getCurrentTextColor());
        assertTrue(home.getCurrentTextColor() != selected);
    }
}
