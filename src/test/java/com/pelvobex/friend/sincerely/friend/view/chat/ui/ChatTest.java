/*
 * Exercises one-to-one chat against the server's IM endpoints. It covers sending a text and a
 * picture, chat settings (pin, do-not-disturb, remark, clear, blacklist), the chat tab's unread
 * badge, and the filtering of incoming messages to the open peer. Messages from other users are
 * injected by posting to /im/send with the sender's rong_token, as another device would. openChat
 * routes through RouterUtils and builds P2PChatActivity from the resulting Intent. messages waits
 * for the list to reach a count and returns the adapter's data list. Before each test, setUp
 * grants audio and storage permissions to the application.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.TestSupport;
import com.pelvobex.friend.sincerely.friend.keyvalue.KeySwitchLayout;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.UserInfoCache;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ConversationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.Store;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J38, J39, J44: one-to-one chat, chat settings and the main screen's chat tab, against the stand-in IM service. */
@RunWith(AppRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void sendATextAndAPictureThenFindThemInHistoryAndTheConversationList() throws Exception {
        Store.User me = TestSupport.signIn("13900090381");
        Store.User peer = user("13900090382");
        // The main screen is built before the chat so its chat tab can be checked at the end of
        // the test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        P2PChatActivity chat = openChat(peer);
        // The title shows the peer's username once that user's info has loaded.
        idleUntil(() -> ((TextView) chat.findViewById(R.id.toolbar_center_text)).getText().toString().equals(peer.username));
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("你好");
        chat.findViewById(R.id.button_send_message).performClick();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        chat.findViewById(R.id.rlImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picture button opens a dialog whose tv_2 starts the gallery picker; the test answers
        // the picker's request itself with one PNG.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        LocalMedia picture = new LocalMedia();
        picture.setPath(image().getPath());
        picked.add(picture);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        chat.finish();

        // Reopening the chat loads its history, and both messages come back in the order they were
        // sent: the text first, then the picture.
        List<Message> history = messages(openChat(peer), 2);
        assertEquals("你好", ((TextMessage) history.get(0).getContent()).getContent());
        String url = ((ImageMessage) history.get(1).getContent()).getMediaUrl().toString();
        // The media URL is the server URL, a slash, then the file's key, so dropping
        // url().length() + 1 characters leaves the key; for example, base B and URL B/x.png give
        // x.png, which the server must hold.
        assertNotNull(TestSupport.server().file(url.substring(TestSupport.server().url().length() + 1)));

        main.findViewById(R.id.ll_main_chat).performClick();
        // The conversation row shows the peer and [图片] as the summary of the latest message.
        idleUntil(() -> texts(main).contains(peer.username) && texts(main).contains("[图片]"));
    }

    @Test
    public void chatSettingsAreStoredAndShown() throws Exception {
        Store.User me = TestSupport.signIn("13900090391");
        Store.User peer = user("13900090392");
        // The peer sends first, so the conversation already exists with one message when the chat
        // opens.
        send(peer, me, "周末见");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        P2PChatActivity chat = openChat(peer);
        messages(chat, 1);

        ChatMoreActivity more = openMore(chat);
        more.findViewById(R.id.top).performClick();
        // Each switch shows as checked only after the toggle has been handled, so the test waits
        // rather than asserting at once.
        idleUntil(() -> ((KeySwitchLayout) more.findViewById(R.id.top)).mSwitchFunc.isChecked());
        more.findViewById(R.id.disturb).performClick();
        idleUntil(() -> ((KeySwitchLayout) more.findViewById(R.id.disturb)).mSwitchFunc.isChecked());

        more.findViewById(R.id.tvRemarks).performClick();
        // The remark editor is built from the Intent that tvRemarks started; saving finishes it
        // and stores the remark in me.remarks under the peer's id.
        UpdateRemarksActivity remarks = Robolectric.buildActivity(UpdateRemarksActivity.class, TestSupport.nextStarted()).setup().get();
        ((EditText) remarks.findViewById(R.id.etContent)).setText("老同学");
        remarks.findViewById(R.id.toolbar_right_text).performClick();
        idleUntil(remarks::isFinishing);
        assertEquals("老同学", me.remarks.get(peer.user_id));

        more.findViewById(R.id.tvClear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the history asks for confirmation, and confirming finishes the settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_confirm).performClick();
        idleUntil(more::isFinishing);

        // A fresh settings screen must read pin and do-not-disturb back again, so both settings
        // were stored and not only shown.
        ChatMoreActivity again = openMore(chat);
        KeySwitchLayout top = again.findViewById(R.id.top);
        KeySwitchLayout disturb = again.findViewById(R.id.disturb);
        idleUntil(() -> top.mSwitchFunc.isChecked() && disturb.mSwitchFunc.isChecked());
        // Blacklisting finishes the screen and marks the peer both in the server's blacklist and
        // in UserInfoCache.
        again.findViewById(R.id.black).performClick();
        idleUntil(again::isFinishing);
        assertTrue(me.blacklist.contains(peer.user_id));
        assertTrue(UserInfoCache.getInstance().getUserInfo(String.valueOf(peer.user_id)).isBlack());

        main.findViewById(R.id.ll_main_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        idleUntil(() -> texts(list).contains("老同学"));
        // The remark is the only text in the list: it replaces the peer's name, and after the
        // clear there is no last message or count.
        assertEquals(Arrays.asList("老同学"), texts(list));
        // The row's ConversationBean holds the conversation whose pin and notification status are
        // checked.
        Conversation conversation = ((ConversationBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getConversation();
        assertTrue(conversation.isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversation.getNotificationStatus());
    }

    @Test
    public void chatTabListsTheConversationWithItsUnreadCount() throws Exception {
        Store.User me = TestSupport.signIn("13900090441");
        Store.User peer = user("13900090442");
        send(peer, me, "在吗");
        send(peer, me, "晚上一起吃饭");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_number);
        // Two incoming messages give a badge of "2" on the main screen.
        idleUntil(() -> "2".equals(badge.getText().toString()));

        main.findViewById(R.id.ll_main_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains(peer.username));
        // The row's texts in order: name, last message, unread count.
        assertEquals(Arrays.asList(peer.username, "晚上一起吃饭", "2"), texts(list));

        list.getChildAt(0).performClick();
        // Clicking the row starts P2PChatActivity; nextStarted takes that Intent without building
        // the screen.
        assertEquals(P2PChatActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // Pause and resume make the main screen refresh; once the chat has been opened, the badge
        // hides and the row's "2" is gone.
        controller.pause().resume();
        idleUntil(() -> badge.getVisibility() != TextView.VISIBLE && !texts(list).contains("2"));
    }

    @Test
    public void anOpenChatShowsWhatItsPeerSendsAndNothingFromOthers() throws Exception {
        Store.User me = TestSupport.signIn("13900090384");
        Store.User peer = user("13900090385");
        Store.User other = user("13900090386");
        Robolectric.buildActivity(MainActivity.class).setup();
        P2PChatActivity chat = openChat(peer);
        TestSupport.idleFor(500);
        send(peer, me, "到了");
        // shown is the adapter's data list, so a message from other that got added would appear in
        // it; after 3000 ms it must still hold only the peer's message.
        List<Message> shown = messages(chat, 1);
        send(other, me, "在忙吗");
        TestSupport.idleFor(3000);
        assertEquals(1, shown.size());
        assertEquals("到了", ((TextMessage) shown.get(0).getContent()).getContent());
    }

    /**
     * Creates a user while holding the server's lock; no username is set here, so tests read
     * peer.username as the store left it.
     */
    private static Store.User user(String mobile) {
        synchronized (TestSupport.server()) {
            return TestSupport.server().store.createUser(mobile);
        }
    }

    /** The peer's device sends a text through the IM service. */
    private static void send(Store.User from, Store.User to, String text) throws Exception {
        // Posts a form with the sender's rong_token, the target id, objectName TextMessage and
        // JSON content; the text is inserted as is, so texts passed here contain no quote or
        // backslash.
        Request request = new Request.Builder().url(TestSupport.server().url() + "/im/send").post(new FormBody.Builder()
                .add("im_token", from.rong_token).add("targetId", String.valueOf(to.user_id))
                .add("objectName", "TextMessage").add("content", "{\"content\":\"" + text + "\"}").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply must contain a code of 0.
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }

    private static P2PChatActivity openChat(Store.User peer) {
        // RouterUtils starts the chat, and the test builds the screen from that started Intent.
        RouterUtils.routeP2PChat(String.valueOf(peer.user_id));
        return Robolectric.buildActivity(P2PChatActivity.class, TestSupport.nextStarted()).setup().get();
    }

    private static ChatMoreActivity openMore(P2PChatActivity chat) {
        // flMore starts the settings screen, which is built from the Intent it started.
        chat.findViewById(R.id.flMore).performClick();
        return Robolectric.buildActivity(ChatMoreActivity.class, TestSupport.nextStarted()).setup().get();
    }

    /** The chat's message list, once its history has come in. */
    @SuppressWarnings("unchecked")
    private static List<Message> messages(P2PChatActivity chat, int count) {
        RecyclerView list = chat.findViewById(R.id.messageListView);
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        // Returns the adapter's data list itself; the cast matches the Message items the chat
        // lists.
        return ((BaseQuickAdapter<Message, ?>) list.getAdapter()).getData();
    }

    private static File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 PNG written to the cache directory gives the picker result a real file path
            // to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
