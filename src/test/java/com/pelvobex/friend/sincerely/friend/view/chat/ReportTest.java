/*
 * Reports a moment end to end: a moment is added to the server's feed, the report entry screen
 * forwards to ReportActivity, and the test picks a reason, writes a description, adds evidence
 * pictures and submits. The server's seeded reason list is edited in the middle of the test, so
 * the first submit is refused and the second succeeds. The last saved report in RelationApi is
 * then compared field by field with what was entered, including the uploaded picture's bytes.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.nextStarted;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static com.pelvobex.friend.sincerely.friend.TestSupport.signIn;
import static com.pelvobex.friend.sincerely.friend.TestSupport.shown;
import static com.pelvobex.friend.sincerely.friend.view.chat.RelationTest.row;
import static com.pelvobex.friend.sincerely.friend.view.chat.RelationTest.user;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.activity.others.MyReportActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.ui.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import apiserver.FindApi;
import apiserver.RelationApi;
import apiserver.Store;

/** J37: a moment reported from the feed, with a reason, a description and an evidence picture. */
@RunWith(AppRunner.class)
public class ReportTest {

    @Test
    public void reportAMomentWithEvidence() throws Exception {
        Store.User me = signIn("13810600001");
        // RelationTest.user creates the moment's author with the given phone and name.
        Store.User author = user("13810600002", "发帖人");
        FindApi.Moment moment = new FindApi.Moment();
        // The moment is added while holding the server object's monitor, so the change cannot
        // interleave with other code that synchronizes on that object.
        synchronized (server()) {
            FindApi.add(author, moment);
        }

        // These extras are what the saved report later carries: type 1 becomes extend_type "1" and
        // the moment's find_id becomes extend_id.
        Intent fromFeed = new Intent(RuntimeEnvironment.getApplication(), MyReportActivity.class)
                .putExtra("type", 1).putExtra("user_id", author.user_id).putExtra("type_id", moment.find_id);
        // MyReportActivity is only built to make it start ReportActivity, whose intent is read
        // next.
        Robolectric.buildActivity(MyReportActivity.class, fromFeed).setup();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, nextStarted()).setup().get();

        RecyclerView reasons = report.findViewById(R.id.rvReason);
        // Waits until all 5 reasons are loaded and the row at position 1 is laid out; that second
        // row is expected to be saved as report_reason_id 2.
        idleUntil(() -> reasons.getAdapter().getItemCount() == 5 && reasons.findViewHolderForAdapterPosition(1) != null);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) report.findViewById(R.id.etContent)).setText("发广告");

        RecyclerView images = report.findViewById(R.id.rvImage);
        // Before any picture is added, position 0 holds the upload tile.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_upload).performClick();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence.png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        // The same picture is returned twice, so the list holds two pictures plus the upload tile.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media, media))));
        shown(images);
        // Deleting the first picture leaves one picture, so the upload tile moves to position 1.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flDelete).performClick();
        shown(images);
        assertNotEquals("the upload tile has no delete", View.VISIBLE,
                images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.flDelete).getVisibility());
        // the server refuses the first try (the reason is withdrawn); the second sends only its own picture
        JsonArray served = server().seed.getAsJsonArray("report_reasons");
        JsonObject reason = served.get(1).getAsJsonObject();
        // A deep copy is edited so the original entry stays intact and can be put back after the
        // refused submit.
        JsonObject withdrawn = reason.deepCopy();
        withdrawn.addProperty("reportReasonId", 0);
        served.set(1, withdrawn);
        report.findViewById(R.id.tvSubmit).performClick();
        // The refusal shows up only as this logged message, so the test polls the log.
        idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> "请选择举报原因".equals(log.msg)));
        // With the original reason restored, the second submit is expected to succeed.
        served.set(1, reason);
        report.findViewById(R.id.tvSubmit).performClick();

        idleUntil(report::isFinishing);
        // The newest entry in the report list is the one this submit saved.
        RelationApi.Report saved = RelationApi.reports.get(RelationApi.reports.size() - 1);
        assertEquals(me.user_id, saved.reporter);
        assertEquals(2, saved.report_reason_id);
        assertEquals(String.valueOf(author.user_id), saved.report_user_id);
        assertEquals("1", saved.extend_type);
        assertEquals(String.valueOf(moment.find_id), saved.extend_id);
        assertEquals("发广告", saved.report_desc);
        // Comparing the stored file's bytes with the picked file proves the remaining picture was
        // uploaded, and that only one path was saved.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server().file("truefriend-res/" + saved.image));
    }
}
