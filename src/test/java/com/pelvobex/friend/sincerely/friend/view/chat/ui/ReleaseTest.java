/*
 * Walks the publish flow from the main screen's release tab to a stored moment. It passes through
 * the landing screen, the image editor, a gallery result, the topic list and the location screen,
 * then publishes and checks the new FindApi.moments entry and the picture feed. Each screen after
 * the first is built from the Intent the previous one started. Results from the gallery, the topic
 * list and the location screen are delivered with receiveResult, so the editor gets them as
 * activity results. shown idles the main looper and returns the newest dialog, which the image
 * tile's menus need.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.nextStarted;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static com.pelvobex.friend.sincerely.friend.TestSupport.signIn;
import static com.pelvobex.friend.sincerely.friend.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import apiserver.FindApi;
import apiserver.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J46: from the main screen's release tab, publish text with two pictures, a topic and a place. */
@RunWith(AppRunner.class)
public class ReleaseTest {

    @Test
    public void publishesTextWithTwoPicturesATopicAndAPlace() throws Exception {
        Store.User me = signIn("13900004601");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_release).performClick();
        Activity landing = Robolectric.buildActivity(HomeReleaseActivity.class, nextStarted()).setup().get();
        // The landing text is read from the server's seed data, so the check follows whatever the
        // seed holds.
        String desc = server().seed.getAsJsonObject("pub_data").get("pub_bold_desc").getAsString();
        idleUntil(() -> texts(landing).contains(desc));
        landing.findViewById(R.id.tvRelease).performClick();
        ReleaseImgActivity editor = Robolectric.buildActivity(ReleaseImgActivity.class, nextStarted()).setup().get();
        ((EditText) editor.findViewById(R.id.etContent)).setText("周末去海边");

        // the add tile, 图片, 从相册选择; the gallery (a device) answers with two pictures
        RecyclerView images = editor.findViewById(R.id.rvImage);
        // Position 0 of the image list is the add tile.
        images.getChildAt(0).findViewById(R.id.iv_upload).performClick();
        shown().findViewById(R.id.tv_1).performClick();
        shown().findViewById(R.id.tv_2).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"sea.jpg", "sand.jpg"}) {
            File file = new File(editor.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds only the bytes of its name; the test checks upload and paths,
                // not image content.
                out.write(name.getBytes());
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Two pictures plus the add tile make three items.
        idleUntil(() -> images.getAdapter().getItemCount() == 3);

        editor.findViewById(R.id.tvTopic).performClick();
        Intent topicList = shadowOf(editor).getNextStartedActivityForResult().intent;
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, topicList).setup().get();
        RecyclerView list = topics.findViewById(R.id.recyclerview);
        // Waits for four topic rows; clicking the second makes the topic list set a result for the
        // editor, and the moment later has topic_id 2.
        idleUntil(() -> list.getChildCount() == 4);
        list.getChildAt(1).performClick();
        shadowOf(editor).receiveResult(topicList, Activity.RESULT_OK, shadowOf(topics).getResultIntent());

        // the place comes from the location service (a device)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) editor.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        // The shadowed location manager reports an enabled GPS provider with this last known fix,
        // so the location screen can use it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        editor.findViewById(R.id.tvPlace).performClick();
        Intent locate = shadowOf(editor).getNextStartedActivityForResult().intent;
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, locate).setup().get();
        // Confirming sets a result with the latitude and a place string; the place is later
        // compared with the stored moment's.
        location.findViewById(R.id.toolbar_right_text).performClick();
        Intent place = shadowOf(location).getResultIntent();
        assertEquals(30.25, place.getDoubleExtra("latitude", 0), 1e-9);
        shadowOf(editor).receiveResult(locate, Activity.RESULT_OK, place);

        // Records the count first, so the new moment is the one at index before.
        int before = FindApi.moments.size();
        editor.findViewById(R.id.toolbar_right_text).performClick();
        idleUntil(editor::isFinishing);
        FindApi.Moment moment = FindApi.moments.get(before);
        assertEquals(me.user_id, moment.user_id);
        assertEquals("周末去海边", moment.content);
        assertEquals(2, moment.pics.size());
        // The second picture's URL, with its host prefix removed, gives the file's key under
        // truefriend-res/, and the server must hold that uploaded file.
        assertTrue(server().file("truefriend-res/" + moment.pics.get(1).replace("https://files.example/", "")) != null);
        assertEquals(2, moment.topic_id);
        assertEquals(place.getStringExtra("place"), moment.place);

        // the feed of picture moments that the home page asks for lists it
        Request feed = new Request.Builder().url(server().url() + "/api/v1/Find/findList").header("token", me.token)
                .post(new FormBody.Builder().add("type", "2").add("tag", "1").build()).build();
        // The trailing comma stops a find_id such as 12 from matching 123.
        try (Response response = new OkHttpClient().newCall(feed).execute()) {
            assertTrue(response.body().string().contains("\"find_id\":" + moment.find_id + ","));
        }
    }

    /**
     * Idling first lets the dialog opened by the last click be shown before it is fetched.
     */
    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
