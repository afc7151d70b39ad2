/*
 * Drives the wish screens and the two web pages that carry a JavaScript bridge registered under
 * the name "zxpy". The bridge object is fetched from the WebView's shadow and its methods are
 * called from Java, in place of the page links that would call them. Most wishes are published
 * straight through the server API under a given user, and signIn switches the current user, so a
 * test can create wishes as one user and view them as another. Each navigation is checked with a
 * helper that asserts which screen was started and returns its intent for building that screen.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import static com.pelvobex.friend.sincerely.friend.TestSupport.call;
import static com.pelvobex.friend.sincerely.friend.TestSupport.click;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.page;
import static com.pelvobex.friend.sincerely.friend.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.TestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import apiserver.Store;
import apiserver.WishApi;

/** J48–J55: the web page with its bridge and the wishes, each from the screen where the app starts it. */
@RunWith(AppRunner.class)
public class WishTest {

    @Test
    public void officialMessageOpensTheArticleWhoseLinkOpensTheWishWall() {
        TestSupport.signIn("13900110001");
        OfficialActivity official = Robolectric.buildActivity(OfficialActivity.class).setup().get();
        RecyclerView list = official.findViewById(R.id.recyclerview);
        // The official message list loads asynchronously, so the test waits for at least one row
        // before clicking the first.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        click(list, 0);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next(WebActivity.class)).setup().get();
        assertTrue(TestSupport.texts(web).contains("欢迎加入"));

        String page = page(web.findViewById(R.id.web_agreement));
        // The page is expected to link to the wish wall through the bridge's startRouter call.
        assertTrue(page, page.contains("zxpy.startRouter('/Desire/Home')"));
        ((WebActivity) bridge(web.findViewById(R.id.web_agreement))).startRouter("/Desire/Home");
        next(DesireActivity.class);

        // links stay on the page's host; a caller's url is the page shown
        WebView view = web.findViewById(R.id.web_agreement);
        String other = TestSupport.server().url() + "/index/operation/article/article/7";
        // A link to another host is not loaded, so the last loaded URL is still the article.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example.org/");
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/article/6"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, other);
        assertEquals(other, shadowOf(view).getLastLoadedUrl());
        // A URL passed in the "url" extra is the page the screen loads.
        Intent withUrl = new Intent(web, WebActivity.class).putExtra("url", other);
        WebView shown = Robolectric.buildActivity(WebActivity.class, withUrl).setup().get().findViewById(R.id.web_agreement);
        assertEquals(other, shadowOf(shown).getLastLoadedUrl());
    }

    @Test
    public void wishWallListsWishesAndItsBridgeOpensThem() {
        int id = wish(TestSupport.signIn("13900110003"), "想去看极光");
        Store.User me = TestSupport.signIn("13900110002");
        ARouter.getInstance().build("/Desire/Home").navigation();
        DesireActivity wall = Robolectric.buildActivity(DesireActivity.class, next(DesireActivity.class)).setup().get();
        WebView webView = wall.findViewById(R.id.webView);
        // The wish wall's URL ends with the viewer's user id.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("uid=" + me.user_id));
        String page = page(webView);
        // The wall page links each wish to the bridge's userWish call with that wish's id.
        assertTrue(page, page.contains("<a href=\"javascript:zxpy.userWish('" + id + "')\">想去看极光</a>"));

        DesireActivity zxpy = (DesireActivity) bridge(webView);
        zxpy.userWish(String.valueOf(id));
        // A short idle lets the navigation the bridge method starts take place before the next
        // check.
        TestSupport.idleFor(50);
        assertEquals(String.valueOf(id), next(DesireDetailsActivity.class).getStringExtra("id"));
        zxpy.createWish();
        TestSupport.idleFor(50);
        next(EstablishDesireActivity.class);
        zxpy.completedWish();
        TestSupport.idleFor(50);
        next(AllCompleteDesireActivity.class);
    }

    @Test
    public void establishAWishWithSubjectPictureAndVisibility() throws Exception {
        Store.User me = TestSupport.signIn("13900110004");
        EstablishDesireActivity establish = Robolectric.buildActivity(EstablishDesireActivity.class).setup().get();
        RecyclerView subjects = establish.findViewById(R.id.rvTitle);
        // Waits for the 6 subjects to load; the one at index 2 is then expected to be saved as the
        // single subject "健康".
        idleUntil(() -> subjects.getAdapter().getItemCount() == 6);
        click(subjects, 2);
        ((EditText) establish.findViewById(R.id.etContent)).setText("希望家人身体健康");
        establish.findViewById(R.id.toolbar_iv_right).performClick();
        TestSupport.idleFor(50);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_2)).performClick();
        assertEquals("仅自己可见", ((TextView) establish.findViewById(R.id.toolbar_right_text)).getText().toString());
        RecyclerView images = establish.findViewById(R.id.rvImage);
        click(images, 0);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_upload).performClick();
        Intent picker = shadowOf(establish).getNextStartedActivityForResult().intent;
        shadowOf(establish).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture()))));
        // clEstablishDesire sends the wish; the screen finishes after the server accepts it.
        establish.findViewById(R.id.clEstablishDesire).performClick();
        idleUntil(establish::isFinishing);

        WishApi.Wish wish = WishApi.wishes.get(WishApi.wishes.size() - 1);
        assertEquals(me.user_id, wish.user_id);
        assertEquals("希望家人身体健康", wish.text);
        assertEquals(Collections.singletonList("健康"), wish.subjects);
        assertEquals("1", wish.visibility);
        // The public URL prefix is stripped to find the uploaded image among the server's stored
        // files.
        assertNotNull(TestSupport.server().file("truefriend-res/" + wish.img.get(0).substring("https://files.example/".length())));
    }

    @Test
    public void blessCommentAndHelpAWishOwner() {
        Store.User owner = TestSupport.signIn("13900110005");
        int id = wish(owner, "想学会弹吉他");
        Store.User me = TestSupport.signIn("13900110006");
        ARouter.getInstance().build("/Desire/Details").withString("id", String.valueOf(id)).navigation();
        DesireDetailsActivity details = Robolectric.buildActivity(DesireDetailsActivity.class, next(DesireDetailsActivity.class)).setup().get();
        TextView blessing = details.findViewById(R.id.tvBlessing);
        // The count starts at "0人祝愿" and a blessing is expected to raise it to "1人祝愿".
        idleUntil(() -> "0人祝愿".contentEquals(blessing.getText()));
        assertTrue(TestSupport.texts(details).contains("想学会弹吉他"));

        details.findViewById(R.id.clBlessing).performClick();
        idleUntil(() -> "1人祝愿".contentEquals(blessing.getText()));
        details.findViewById(R.id.clMessage).performClick();
        TestSupport.idleFor(50);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etContent)).setText("我可以教你");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Wish ids are taken to be one more than their index in the server's list.
        WishApi.Wish wish = WishApi.wishes.get(id - 1);
        idleUntil(() -> wish.comments.size() == 1);
        assertEquals(me.user_id, wish.comments.get(0).user_id);

        details.findViewById(R.id.toolbar_iv_right).performClick();
        TestSupport.idleFor(50);
        // In the toolbar dialog, tv_2 opens the report screen with the owner's id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        assertEquals(String.valueOf(owner.user_id), next(ReportActivity.class).getStringExtra("id"));

        details.findViewById(R.id.clHelp).performClick();
        Intent chat = TestSupport.nextStarted();
        assertEquals(String.valueOf(owner.user_id), chat.getStringExtra("targetId"));
        // Help opens a chat with the owner as targetId and type 1.
        assertEquals(1, chat.getIntExtra("type", 0));
    }

    @Test
    public void myWishesAndTheWishesIHelpedShowTheirCounts() {
        Store.User other = TestSupport.signIn("13900110007");
        int helped = wish(other, "希望考研上岸");
        Store.User me = TestSupport.signIn("13900110008");
        int mine = wish(me, "今年跑一次马拉松");
        // A blessing sent through the API is what makes this wish count as one the user helped.
        call(me, "wish/wishBlessing", "wish_id", String.valueOf(helped));
        DesireActivity wall = Robolectric.buildActivity(DesireActivity.class).setup().get();
        wall.findViewById(R.id.ivUser).performClick();
        UserDesireListActivity lists = Robolectric.buildActivity(UserDesireListActivity.class, next(UserDesireListActivity.class)).setup().get();
        TabLayout tabs = lists.findViewById(R.id.tabMode);
        idleUntil(() -> tabs.getTabCount() == 2);
        // Each tab title carries its count, here one own wish and one helped wish.
        assertEquals("我的心愿 1", tabs.getTabAt(0).getText().toString());
        assertEquals("我帮助的 1", tabs.getTabAt(1).getText().toString());

        ViewPager pager = lists.findViewById(R.id.viewPager);
        // The first page of the pager holds the user's own wishes.
        RecyclerView myList = pager.getChildAt(0).findViewById(R.id.recyclerview);
        idleUntil(() -> shown(myList).contains("今年跑一次马拉松"));
        click(myList, 0);
        assertEquals(String.valueOf(mine), next(MyDesireDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void myWishDetailsShowTheWishThenItsComments() {
        Store.User other = TestSupport.signIn("13900110010");
        Store.User me = TestSupport.signIn("13900110009");
        int id = wish(me, "想养一只猫");
        call(other, "wish/wishComment", "content", "领养一只吧", "wish_id", String.valueOf(id), "comment_id", "");
        Intent intent = new Intent().putExtra("id", String.valueOf(id));
        MyDesireDetailsActivity details = Robolectric.buildActivity(MyDesireDetailsActivity.class, intent).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerview);
        // The detail list holds the wish itself followed by its one comment, which makes 2 items.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        shown(list);
        assertTrue(TestSupport.texts(list.getChildAt(0)).contains("想养一只猫"));
        // No blessings and one comment give "0人祝愿 1次回应".
        assertTrue(TestSupport.texts(list.getChildAt(0)).contains("0人祝愿 1次回应"));
        assertTrue(TestSupport.texts(list.getChildAt(1)).contains("领养一只吧"));
    }

    @Test
    public void completedWishesAreTheHelpedOnesAndOpenTheirHelpers() {
        Store.User owner = TestSupport.signIn("13900110011");
        int id = wish(owner, "希望找到走失的小狗");
        wish(owner, "没人帮的心愿");
        // Only the wish another user blessed counts as completed; the wish no one blessed must not
        // be listed.
        call(TestSupport.signIn("13900110012"), "wish/wishBlessing", "wish_id", String.valueOf(id));
        // A third user views the list, showing that completed wishes are not limited to the
        // owner's.
        TestSupport.signIn("13900110013");
        AllCompleteDesireActivity completed = Robolectric.buildActivity(AllCompleteDesireActivity.class).setup().get();
        RecyclerView list = completed.findViewById(R.id.recyclerview);
        idleUntil(() -> shown(list).contains("希望找到走失的小狗"));
        assertTrue(!shown(list).contains("没人帮的心愿"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clAvatar).performClick();
        assertEquals(String.valueOf(id), next(HelpUserListActivity.class).getStringExtra("id"));
    }

    @Test
    public void helpersListShowsMyWishesAndOpensTheirDetails() {
        Store.User me = TestSupport.signIn("13900110014");
        int id = wish(me, "想拍一套毕业照");
        Intent intent = new Intent().putExtra("id", String.valueOf(id));
        HelpUserListActivity helpers = Robolectric.buildActivity(HelpUserListActivity.class, intent).setup().get();
        RecyclerView list = helpers.findViewById(R.id.recyclerview);
        idleUntil(() -> shown(list).contains("想拍一套毕业照"));
        assertTrue(shown(list).contains(me.username));
        click(list, 0);
        assertEquals(String.valueOf(id), next(DesireDetailsActivity.class).getStringExtra("id"));
        // The avatar on a row opens the helper list for that wish.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clAvatar).performClick();
        assertEquals(String.valueOf(id), next(HelpUserListActivity.class).getStringExtra("id"));

        wish(me, "想去看一次极光");
        ((SmartRefreshLayout) helpers.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // A new wish only appears after the refresh, which needs animation frames to run, so the
        // test uses animateUntil.
        TestSupport.animateUntil(() -> shown(list).contains("想去看一次极光"));
    }

    /** The next started activity, which must be the given screen. */
    static Intent next(Class<? extends Activity> screen) {
        Intent intent = TestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The object the screen handed the page as its zxpy bridge. */
    static Object bridge(WebView webView) {
        return shadowOf(webView).getJavascriptInterface("zxpy");
    }

    /** A wish the user publishes through the server, as the create screen does; returns its id. */
    static int wish(Store.User owner, String text) {
        // Publishes with fixed fields: no image, subject 1, site 1 and an empty location.
        call(owner, "wish/publish", "text", text, "img", "", "subject_ids", "1", "my_subject", "",
                "province", "0", "city", "", "district", "", "site_id", "1");
        // The new wish is taken as the last in the server's list.
        return WishApi.wishes.get(WishApi.wishes.size() - 1).id;
    }

    static LocalMedia picture() throws Exception {
        File file = File.createTempFile("wish", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap is encoded with Bitmap.compress, unlike the raw bytes written by
            // the other picture helpers.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        return media;
    }
}
