/*
 * Exercises the settings screens end to end under Robolectric, against an in-process API server
 * whose stored users the tests read and change directly. Every test signs in first, then walks
 * from the "me" tab into the settings menu and its sub-screens. Navigation follows one pattern: a
 * click idles the main looper so the app can start its next screen, and the opening helper takes
 * that started intent, checks where it points and builds that activity from it. Picture helpers
 * write a small file and answer the app's requests for results through the activity's shadow.
 * Assertions check both the text shown on screen and the fields the server stored.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.setting;

import static com.pelvobex.friend.sincerely.friend.TestSupport.idleFor;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.nextStarted;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static com.pelvobex.friend.sincerely.friend.TestSupport.signIn;
import static com.pelvobex.friend.sincerely.friend.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.login_or_register.LoginPasswordActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.login_or_register.LoginPhoneNumberActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.OtherUserActivity;
import com.pelvobex.friend.sincerely.friend.view.fragment.users.MeTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import apiserver.Store;

/** J32–J36: the settings menu, my profile, my signature, the blacklist, and phone, password, cache and log-out. */
@RunWith(AppRunner.class)
public class SettingsTest {

    /** The screen that the given screen started, launched as it was started. */
    public static <T extends Activity> T open(Class<T> type) {
        // Reads the intent the app most recently started, so a call has to follow the click that
        // started the screen; if the click started nothing, this fails instead of opening a
        // screen.
        Intent intent = nextStarted();
        // Comparing class names makes a wrong navigation fail here, before the helper builds an
        // activity the caller did not expect.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the app's own intent, so it gets the extras the app passed;
        // setup drives it through its lifecycle up to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text without idling the looper; text watchers still run at once, which is why the
     * character counter in the profile test can be checked right after typing.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view and then drains the main looper.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Work that the click posts to the main thread, such as starting the next screen, runs
        // here before the caller checks what was started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings menu, opened from the "me" tab. */
    public static SettingMainActivity settings() {
        // Relies on a signed-in user, which every test sets up before calling this.
        click(MeTabTest.me(), R.id.ll_users_settings);
        return open(SettingMainActivity.class);
    }

    /** A picture the gallery hands back. */
    public static Intent picked(String name) throws IOException {
        // The file goes in the app's cache directory so the cache-clearing test can check that it
        // gets deleted.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a few non-empty bytes are needed, so the file exists and the cache size shown
            // is above zero.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Granting these permissions up front lets the app's permission checks pass without a
        // system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // The file Uri is the result data, as a gallery pick returns it; callers can also turn
        // getData().getPath() back into the File.
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Chooses the album in the picture dialog and answers the picker with the picture. */
    public static void pickFromAlbum(Activity activity, Intent picture) {
        // The picture dialog must be the latest one shown, so this is called right after the click
        // that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_choice_head_portrait_album).performClick();
        // The intent the app started for a result is fetched so the answer below can be matched to
        // the app's request code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Checks that choosing the album asked for a pick, not a capture.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the picture to the activity's onActivityResult.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picture);
    }

    /** Chooses the camera in the picture dialog; the camera writes its photo where it is told and returns no data. */
    public static void takePhoto(Activity activity) throws IOException {
        // External storage is reported as mounted before the camera choice is clicked, so any
        // storage-state check the app makes on that click passes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_choice_head_portrait_photograph).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The app names its output location in EXTRA_OUTPUT; only that Uri's last path segment is
        // used to name the file.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written under filesDir/images with that name before the result is sent, so
        // the app finds a file when it reads the capture.
        try (OutputStream out = new FileOutputStream(new File(new File(activity.getFilesDir(), "images"), photo.getLastPathSegment()))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        // Null data matches a camera that saved to EXTRA_OUTPUT, so the app has to use the Uri it
        // chose itself.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void settingsMenuOpensProfilePrivacyAndMore() {
        signIn("13900061001");
        SettingMainActivity settings = settings();
        // "设置" is the text the menu is expected to show.
        assertTrue(texts(settings).contains("设置"));
        click(settings, R.id.ll_my_ziliao);
        // Each sub-screen is only checked as started, not built, so the menu stays the current
        // screen for the next click.
        assertEquals(SettingZiLiaoActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings, R.id.ll_my_yinsi);
        assertEquals(SettingPrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings, R.id.ll_my_gengduo);
        assertEquals(SettingGengduoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void profileShowsAndChangesNicknameBirthdayDefinitionAndAvatar() throws IOException {
        Store.User me = signIn("13900061002");
        // The birthday is set on the stored user before the profile opens, so the screen can only
        // show it by loading it from the server.
        me.birthday = "1990-05-01";
        click(settings(), R.id.ll_my_ziliao);
        SettingZiLiaoActivity profile = open(SettingZiLiaoActivity.class);
        // The profile loads asynchronously, so the test polls until the date appears.
        idleUntil(() -> texts(profile).contains("1990-05-01"));
        assertTrue(texts(profile).contains(String.valueOf(me.user_id)));

        click(profile, R.id.ll_my_shengri);
        ((NumberPicker) profile.findViewById(R.id.year)).setValue(1995);
        ((NumberPicker) profile.findViewById(R.id.month)).setValue(6);
        ((NumberPicker) profile.findViewById(R.id.day)).setValue(8);
        click(profile, R.id.btnSubmit);
        // The year 1995, month 6 and day 8 are expected to be stored zero-padded, as "1995-06-08".
        idleUntil(() -> me.birthday.equals("1995-06-08"));

        click(profile, R.id.ll_my_nicheng);
        SettingNickNameActivity nickname = open(SettingNickNameActivity.class);
        String before = me.username;
        type(nickname, R.id.et_input_nickname_input, "");
        click(nickname, R.id.tv_input_nickname_next);
        // A fixed idle gives any request the empty submit might send time to land before checking
        // that nothing changed.
        idleFor(500);
        assertEquals("an empty nickname is not stored", before, me.username);
        type(nickname, R.id.et_input_nickname_input, "新昵称");
        click(nickname, R.id.tv_input_nickname_next);
        // The nickname screen finishes only after a successful save, so waiting for it orders the
        // assertion after the update.
        idleUntil(nickname::isFinishing);
        assertEquals("新昵称", me.username);
        // Hands the profile the result the nickname screen would return, so it reloads and shows
        // the new name.
        shadowOf(profile).receiveResult(new Intent(profile, SettingNickNameActivity.class), 10086, null);
        idleUntil(() -> texts(profile).contains("新昵称"));

        click(profile, R.id.ll_my_dingyi);
        SettingInputActivity definition = open(SettingInputActivity.class);
        type(definition, R.id.shuru, "真心换真心");
        // "真心换真心" is 5 characters against a limit of 50, so the counter reads "5/50".
        assertEquals("5/50", ((TextView) definition.findViewById(R.id.out)).getText().toString());
        // On this screen the title-bar button with this id saves the text.
        click(definition, R.id.tv_title_bar_create_group);
        idleUntil(definition::isFinishing);
        assertEquals("真心换真心", me.desc);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        click(profile, R.id.ll_my_touxiang);
        takePhoto(profile);
        // The avatar URL changes only after the photo upload finishes, so the test polls for its
        // file-name suffix.
        idleUntil(() -> me.avatar.endsWith("head_port.png"));
        // The public URL prefix is rewritten to the bucket path the test server stores files
        // under; a non-null file proves the bytes were uploaded.
        assertNotNull(server().file(me.avatar.replace("https://sample-bucket.files.example/", "sample-bucket/")));
    }

    @Test
    public void signatureIsOpenedFromTheProfileAndStored() {
        Store.User me = signIn("13900061003");
        click(settings(), R.id.ll_my_ziliao);
        SettingZiLiaoActivity profile = open(SettingZiLiaoActivity.class);
        click(profile, R.id.ll_my_qianming);
        SettingQianmingActivity signature = open(SettingQianmingActivity.class);
        type(signature, R.id.shuru, "今天也要开心");
        click(signature, R.id.tv_title_bar_create_group);
        idleUntil(signature::isFinishing);
        assertEquals("今天也要开心", me.autograph);
        // The result is RESULT_CANCELED, yet the profile is still expected to show the new
        // signature.
        shadowOf(profile).receiveResult(new Intent(profile, SettingQianmingActivity.class), Activity.RESULT_CANCELED, null);
        idleUntil(() -> texts(profile).contains("今天也要开心"));
    }

    @Test
    public void blacklistListsBlockedUsersAndOpensTheirPage() {
        // The other user is created straight in the store and never signs in; it exists only as
        // the blacklist target.
        Store.User other = server().store.createUser("13900061005");
        other.username = "被拉黑的人";
        Store.User me = signIn("13900061004");
        // The block is written to the store directly, so the list screen has to fetch it from the
        // server.
        me.blacklist.add(other.user_id);
        click(settings(), R.id.ll_my_yinsi);
        SettingPrivacyActivity privacy = open(SettingPrivacyActivity.class);
        click(privacy, R.id.ll_to_black);
        SettingBlacklistActivity blacklist = open(SettingBlacklistActivity.class);
        idleUntil(() -> texts(blacklist).contains("被拉黑的人"));
        // findViewById returns the first view with this id, which is the first row of the list.
        blacklist.findViewById(R.id.item).performClick();
        Intent page = nextStarted();
        assertEquals(OtherUserActivity.class.getName(), page.getComponent().getClassName());
        // The user id travels in the "id" extra; the default of 0 would fail the check.
        assertEquals(other.user_id, page.getIntExtra("id", 0));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        Store.User me = signIn("13900061006");
        // The old password is set directly so the test knows which password should stop working.
        me.password = "old-pass1";
        click(settings(), R.id.ll_my_gengduo);
        SettingGengduoActivity more = open(SettingGengduoActivity.class);
        click(more, R.id.ll_my_mima);
        UpdatePasswordActivity reset = open(UpdatePasswordActivity.class);
        click(reset, R.id.tv_binding_phone_code);
        // Requesting a code makes the server record one for the user's mobile; its value is then
        // typed back in.
        idleUntil(() -> server().store.smsCodes.containsKey(me.mobile));
        type(reset, R.id.et_binding_phone_code_input, server().store.smsCodes.get(me.mobile));
        type(reset, R.id.et_register_password_input, "new-pass2");
        type(reset, R.id.et_register_password_input_two, "new-pass3");
        click(reset, R.id.tv_register_password_go_register);
        // A fixed wait is used because a rejected submit leaves no change to poll for.
        idleFor(1000);
        assertEquals("a confirmation that differs changes nothing", "old-pass1", me.password);
        type(reset, R.id.et_register_password_input_two, "new-pass2");
        click(reset, R.id.tv_register_password_go_register);
        idleUntil(reset::isFinishing);
        assertEquals("new-pass2", me.password);

        // After a successful reset the app is expected to start the phone login screen, so the
        // user must log in again.
        LoginPhoneNumberActivity login = open(LoginPhoneNumberActivity.class);
        click(login, R.id.tv_login_phone_number_tips);
        LoginPasswordActivity password = open(LoginPasswordActivity.class);
        type(password, R.id.et_login_phone_password_number_input, me.mobile);
        type(password, R.id.et_login_phone_password_password_input, "old-pass1");
        click(password, R.id.tv_login_phone_password_go);
        // Logging in with the old password is expected to show the wrong-phone-or-password toast.
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(password, R.id.et_login_phone_password_password_input, "new-pass2");
        click(password, R.id.tv_login_phone_password_go);
        idleUntil(password::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void morePagesChangePhoneClearCacheAndLogOut() throws IOException {
        Store.User me = signIn("13900061007");
        click(settings(), R.id.ll_my_gengduo);
        // The cache file is written after the click but before open; writing it starts no
        // activity, so open still gets the "more" screen, and the file exists when that screen
        // measures the cache.
        File cached = new File(picked("cached.bin").getData().getPath());
        SettingGengduoActivity more = open(SettingGengduoActivity.class);
        // A size label that does not start with "0" shows the file was counted.
        assertFalse(((TextView) more.findViewById(R.id.tv_huan)).getText().toString().startsWith("0"));
        click(more, R.id.ll_my_huan);
        assertFalse(cached.exists());
        assertTrue(((TextView) more.findViewById(R.id.tv_huan)).getText().toString().startsWith("0"));

        click(more, R.id.ll_my_phone);
        UpdatePhoneActivity phone = open(UpdatePhoneActivity.class);
        type(phone, R.id.et_binding_phone, "13900061008");
        click(phone, R.id.tv_binding_phone_code);
        idleUntil(() -> server().store.smsCodes.containsKey("13900061008"));
        type(phone, R.id.et_binding_phone_code_input, server().store.smsCodes.get("13900061008"));
        click(phone, R.id.tv_binding_go);
        // The phone screen finishes only after the server accepts the code, and it then starts the
        // main screen.
        idleUntil(phone::isFinishing);
        assertEquals("13900061008", me.mobile);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(more, R.id.tuichu);
        assertTrue(more.isFinishing());
        assertEquals(LoginPhoneNumberActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out is expected to clear the stored token to an empty string.
        assertEquals("", SpUtil.getToken());
        // A fresh main screen without a token is expected to show the login-expired toast and send
        // the user to login.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> "登录失效需要重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginPhoneNumberActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
