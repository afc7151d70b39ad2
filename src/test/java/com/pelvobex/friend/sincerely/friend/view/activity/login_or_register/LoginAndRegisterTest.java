/*
 * End-to-end tests of logging in and registering that drive the real screens while the server
 * started by AppRunner keeps accounts, SMS codes and uploaded files. Each flow starts at
 * loginScreen and moves on with next, which waits until the app records a started activity, checks
 * its class and builds it from that intent. Tests that create accounts use distinct mobile numbers
 * because the server's store outlives each test. Four flows end in assertMainOpenedSignedIn, which
 * matches the saved preferences against the server's user.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.TestSupport;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.binding_phone.BindPhoneActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.personal_information.BirthdayActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.personal_information.HeadPortraitActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.personal_information.NickNameActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import apiserver.Store;

/** J2–J9: log-in by code and by password, registration with the profile, third-party sign-in, agreements, help, expiry. */
@RunWith(AppRunner.class)
public class LoginAndRegisterTest {

    @Test
    public void logInWithAnSmsCode() {
        String mobile = "13800000201";
        Activity login = loginScreen();
        type(login, R.id.et_login_phone_number_input, mobile);
        login.findViewById(R.id.tv_login_phone_number_code).performClick();
        // The code screen repeats the number it sent the code to, so its tip must end with the
        // typed mobile.
        Activity code = next(LoginVerificationCodeActivity.class);
        assertTrue(text(code, R.id.tv_login_verification_code_tips).endsWith(mobile));

        // Takes the code the server stored for this mobile, the one a user would receive by SMS.
        type(code, R.id.et_login_verification_code_input, smsCode(mobile));
        code.findViewById(R.id.tv_login_verification_code_code).performClick();
        assertMainOpenedSignedIn(mobile);
        assertTrue(code.isFinishing());
    }

    @Test
    public void logInWithAPasswordAndAWrongOne() {
        String mobile = "13800000202";
        // signIn creates the account; the password is then set on the store's user under the
        // server lock, so only secret66 is valid.
        Store.User user = TestSupport.signIn(mobile);
        synchronized (server()) {
            user.password = "secret66";
        }
        Activity login = loginScreen();
        login.findViewById(R.id.tv_login_phone_number_tips).performClick();
        Activity password = next(LoginPasswordActivity.class);

        type(password, R.id.et_login_phone_password_number_input, mobile);
        type(password, R.id.et_login_phone_password_password_input, "secret67");
        password.findViewById(R.id.tv_login_phone_password_go).performClick();
        // The server's reply comes back asynchronously, so the test waits for the error toast; the
        // password screen must stay open.
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());

        // Retrying on the same screen with the right password must then lead to the main screen.
        type(password, R.id.et_login_phone_password_password_input, "secret66");
        password.findViewById(R.id.tv_login_phone_password_go).performClick();
        assertMainOpenedSignedIn(mobile);
    }

    @Test
    public void registerThenNicknameAvatarAndBirthday() throws Exception {
        String mobile = "13800000203";
        loginScreen().findViewById(R.id.tv_include_login_tips_go).performClick();
        Activity phone = next(RegisterPhoneNumberActivity.class);
        type(phone, R.id.et_register_phone_number_input, mobile);
        phone.findViewById(R.id.tv_register_phone_number_code).performClick();

        Activity code = next(RegisterVerificationCodeActivity.class);
        type(code, R.id.et_register_verification_code_input, smsCode(mobile));
        code.findViewById(R.id.tv_register_verification_code_code).performClick();

        Activity password = next(RegisterPasswordActivity.class);
        type(password, R.id.et_register_password_input, "abc12345");
        type(password, R.id.et_register_password_input_two, "abc12345");
        password.findViewById(R.id.tv_register_password_go_register).performClick();

        Activity nick = next(NickNameActivity.class);
        // The account exists once the password screen has moved on, and it holds the password
        // typed there.
        Store.User user = server().store.byMobile(mobile);
        assertEquals("abc12345", user.password);
        type(nick, R.id.et_input_nickname_input, "晴天小鱼");
        nick.findViewById(R.id.tv_input_nickname_next).performClick();

        Activity avatar = next(HeadPortraitActivity.class);
        avatar.findViewById(R.id.iv_head_portrait).performClick();
        // The avatar tap opens a choice dialog; its album entry starts the system picker, which is
        // only recorded here, not run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_choice_head_portrait_album).performClick();
        Intent picker = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A few bytes with a PNG signature are enough, since only their arrival unchanged at the
        // server is checked.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Hands the picker's result back as if the user had chosen this file; the test then waits
        // for the latest dialog to close before going on.
        shadowOf(avatar).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        avatar.findViewById(R.id.tv_head_portrait_next).performClick();

        Activity birthday = next(BirthdayActivity.class);
        String url = birthday.getIntent().getStringExtra("url");
        assertTrue(Arrays.equals(Files.readAllBytes(picked.toPath()),
                server().file("res-bucket/" + url.substring("https://res-bucket.example/".length()))));
        // Opens the date picker; its year, month and day wheels are set directly and confirmed
        // with btnSubmit, and the field must then read 1995-06-15 with month and day zero-padded.
        birthday.findViewById(R.id.et_choice_birthday_input).performClick();
        ((NumberPicker) birthday.findViewById(R.id.year)).setValue(1995);
        ((NumberPicker) birthday.findViewById(R.id.month)).setValue(6);
        ((NumberPicker) birthday.findViewById(R.id.day)).setValue(15);
        birthday.findViewById(R.id.btnSubmit).performClick();
        assertEquals("1995-06-15", text(birthday, R.id.et_choice_birthday_input));
        birthday.findViewById(R.id.tv_choice_birthday_next).performClick();

        // The user object fetched earlier is the store's own, kept outside the sandbox by
        // AppRunner, so its fields show what the app sent at the end of the flow.
        assertMainOpenedSignedIn(mobile);
        assertEquals("晴天小鱼", user.username);
        assertEquals(url, user.avatar);
        assertEquals("1995-06-15", user.birthday);
    }

    @Test
    public void weChatSignInBindsAPhone() {
        String mobile = "13800000204";
        Map<String, String> platformUser = new HashMap<>();
        platformUser.put("uid", "wx-uid-204");
        platformUser.put("name", "微信用户");
        platformUser.put("gender", "女");
        platformUser.put("iconurl", "https://files.example/wx/204.png");
        // Supplies the profile the share library returns for the third-party account, so tapping
        // the button needs no real platform.
        UMShareAPI.setPlatformUserForTest(platformUser);
        loginScreen().findViewById(R.id.ll_tripartite_login_wx).performClick();

        Activity bind = next(BindPhoneActivity.class);
        // The platform's gender '女' reaches the bind screen as the code "2".
        assertEquals("2", bind.getIntent().getStringExtra("gender"));
        type(bind, R.id.et_binding_phone, mobile);
        bind.findViewById(R.id.tv_binding_phone_code).performClick();
        // Waits for the server to hold a code, because tapping the code button only sends a
        // request whose answer arrives later.
        idleUntil(() -> smsCode(mobile) != null);
        type(bind, R.id.et_binding_phone_code_input, smsCode(mobile));
        bind.findViewById(R.id.tv_binding_go).performClick();

        assertMainOpenedSignedIn(mobile);
        Store.User user = server().store.byMobile(mobile);
        // The new account carries the third-party uid, name and avatar, none of which were typed
        // in the app.
        assertEquals("wx-uid-204", user.wx_id);
        assertEquals("微信用户", user.username);
        assertEquals("https://files.example/wx/204.png", user.avatar);
    }

    @Test
    public void readTheUserAgreement() {
        loginScreen().findViewById(R.id.tv_agreement_user).performClick();
        Activity agreement = next(UserPrivacyAgreementActivity.class);
        // The title comes from the server's reply, so its appearance shows the agreement has
        // loaded.
        idleUntil(() -> text(agreement, R.id.tv_title_bar).equals("用户协议"));
        // The agreement is loaded as HTML data, not by URL, so the last loadDataWithBaseURL call
        // must hold exactly the seeded text under key 1.
        String html = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertEquals(server().seed.getAsJsonObject("texts").getAsJsonObject("1").get("content").getAsString(), html);
    }

    @Test
    public void logInHelpOpensAndGoesBack() {
        loginScreen().findViewById(R.id.iv_login_phone_number_help).performClick();
        Activity help = next(LoginsHelpActivity.class);
        assertEquals("登录遇到问题？", text(help, R.id.tv_login_help_title));
        // The title bar's back area must finish the help screen.
        help.findViewById(R.id.ll_title_bar_back).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void anExpiredSessionReturnsToLogIn() {
        Store.User user = TestSupport.signIn("13800000205");
        String stale = user.token;
        synchronized (server()) {
            // newSession gives the user a new token, so the one saved on the device by signIn is
            // now stale.
            server().store.newSession(user);
        }
        // Opens the birthday step directly with the stale token, an empty avatar URL and a
        // nickname, as if registration had reached it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BirthdayActivity.class)
                .putExtra("nick", "过期").putExtra("url", "").putExtra("token", stale);
        Activity birthday = Robolectric.buildActivity(BirthdayActivity.class, intent).setup().get();
        birthday.findViewById(R.id.et_choice_birthday_input).performClick();
        birthday.findViewById(R.id.btnSubmit).performClick();
        // The server rejects this request with the stale token, and the app sends the user back to
        // the log-in screen.
        birthday.findViewById(R.id.tv_choice_birthday_next).performClick();

        next(LoginPhoneNumberActivity.class);
        assertEquals("登录失效需要重新登录！", ShadowToast.getTextOfLatestToast());
        // The default is true, so this passes only if the app wrote login as false.
        assertFalse(prefs().getBoolean("login", true));
        assertTrue(birthday.isFinishing());
        // The rejected request must have left the user's birthday empty on the server.
        assertEquals("", user.birthday);
    }

    /** The log-in screen, opened by its route as the app's 登录失效 handlers open it. */
    private static Activity loginScreen() {
        ARouter.getInstance().build("/Login/LoginPhoneNumber").navigation();
        return next(LoginPhoneNumberActivity.class);
    }

    /** Waits for the app to start the activity, then creates it from the app's intent. */
    private static <T extends Activity> T next(Class<T> cls) {
        // Peeks so that nothing is consumed while waiting; nextStarted then removes the intent, so
        // each started screen is taken once.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = TestSupport.nextStarted();
        // Fails at once if the app opened a different screen from the one the flow expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void assertMainOpenedSignedIn(String mobile) {
        next(MainActivity.class);
        Store.User user = server().store.byMobile(mobile);
        assertNotNull(user);
        // The defaults ("" and 0) differ from any value the server hands out, so each check passes
        // only if the app saved this user's token, id and rong_token.
        assertEquals(user.token, prefs().getString("token", ""));
        assertEquals(user.user_id, prefs().getInt("my_id", 0));
        assertEquals(user.rong_token, prefs().getString("rong_token", ""));
        // The default is false, so only a saved true passes.
        assertTrue(prefs().getBoolean("login", false));
    }

    private static String smsCode(String mobile) {
        // Returns null until the server has issued a code for the mobile.
        synchronized (server()) {
            return server().store.smsCodes.get(mobile);
        }
    }

    private static SharedPreferences prefs() {
        // The same preferences file that signIn writes and the app reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("orderstation", Context.MODE_PRIVATE);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
