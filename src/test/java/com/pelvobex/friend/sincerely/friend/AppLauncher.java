/*
 * Starts the app under Robolectric from its manifest launch intent, builds that activity, then
 * lets real time pass so the server's answers can arrive before the visible texts are printed and
 * a PNG is saved. Next it moves the main looper's clock past the splash's countdown. If the splash
 * started another activity, that screen is built from the recorded intent and shown the same way.
 * The show method draws the decor view into a bitmap, which depends on the native graphics mode
 * set on the class.
 */
package com.pelvobex.friend.sincerely.friend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric against the stand-in API server (README: `mvn -q test -Dtest=AppLauncher`):
 * the Application, the launcher activity (the splash with its ads), then, when the splash has run out, the
 * screen it opens. Prints what each screen shows and writes a PNG of each under target/.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("application: " + app.getClass().getName() + ", API server: " + System.getProperty("api.host"));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(cls, intent).setup().get();
        // 1.5 s of real time, so requests the splash sent to the server can come back before the
        // screenshot.
        TestSupport.idleFor(1500);
        show(splash, "target/screen-1-splash.png");

        // Moves the looper clock on 4 s without waiting in real time, so the splash's delayed
        // work, including opening the next screen, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Robolectric records started activities without creating them, so the next screen has to
        // be built by hand from this intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            System.out.println("the splash opened no screen");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(nextCls, next).setup().get();
        TestSupport.idleFor(1500);
        show(screen, "target/screen-2-" + nextCls.getSimpleName() + ".png");
    }

    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        for (String text : TestSupport.texts(root)) {
            System.out.println("  " + text);
        }
        // Sized from the decor view that setup laid out; createBitmap throws if either size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (" + root.getWidth() + "x" + root.getHeight() + " written to " + png + ")");
    }
}
