/*
 * Drives the group screens end to end under AppRunner. Each test signs in a user and seeds groups,
 * posts, members or comments through server calls. It then builds the screen under test with
 * Robolectric and works it through clicks, typed text and picker answers. Waits go through
 * idleUntil with a condition, because the screens load their data asynchronously. Results are
 * checked both in the texts the lists show and in the server's own state, read back through call
 * and rows. The static helpers at the end build shared fixtures: createGroup and publish return
 * the ids later steps open screens with, and image with pick answer a gallery request.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import static com.pelvobex.friend.sincerely.friend.TestSupport.call;
import static com.pelvobex.friend.sincerely.friend.TestSupport.click;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleFor;
import static com.pelvobex.friend.sincerely.friend.TestSupport.idleUntil;
import static com.pelvobex.friend.sincerely.friend.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvobex.friend.sincerely.friend.AppRunner;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.TestSupport;
import com.pelvobex.friend.sincerely.friend.view.activity.MainActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.setting.SettingsTest;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.TopicMainActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.UsersCollectionActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.Store;

/** J16–J25: groups ("channels") and their posts, each from the screen where the app starts it. */
@RunWith(AppRunner.class)
public class GroupsTest {

    /**
     * The guidelines link is the first clickable span in the tip text. Tapping it starts the
     * agreement screen, whose page must include the guidelines text from the server's seed data.
     * The checkbox row is ticked before the go button, which then starts the create screen.
     */
    @Test
    public void createAGroupThenFindItByItsLabel() throws Exception {
        Store.User me = TestSupport.signIn("13900040001");
        GroupCreateTipsActivity tips = Robolectric.buildActivity(GroupCreateTipsActivity.class).setup().get();
        TextView guidelines = tips.findViewById(R.id.tv_group_create_checkbox_tips);
        Spanned link = (Spanned) guidelines.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(guidelines);
        Activity agreement = Robolectric.buildActivity(GroupAgreementActivity.class, TestSupport.nextStarted()).setup().get();
        assertTrue(TestSupport.page(agreement.findViewById(R.id.web)).contains(TestSupport.server().seed
                .getAsJsonObject("texts").getAsJsonObject("guidelines").get("content").getAsString()));
        tips.findViewById(R.id.rl_group_create_checkbox).performClick();
        tips.findViewById(R.id.tv_group_create_go).performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(GroupCreateActivity.class.getName(), next.getComponent().getClassName());

        GroupCreateActivity create = Robolectric.buildActivity(GroupCreateActivity.class, next).setup().get();
        RecyclerView labels = create.findViewById(R.id.rl_group_create_label);
        // Labels load from the server, so the test waits for all four before tapping the third
        // one.
        idleUntil(() -> labels.getAdapter().getItemCount() == 4);
        click(labels, 2);
        ((EditText) create.findViewById(R.id.et_group_create_name)).setText("周末徒步");
        ((EditText) create.findViewById(R.id.et_group_create_introduction)).setText("一起去爬山");
        create.findViewById(R.id.iv_group_create_cover).performClick();
        pick(create, image());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        create.findViewById(R.id.tv_group_create_submit).performClick();
        idleUntil(create::isFinishing);

        // The cover URL's part from user_android/ onward, put under truefriend-res/, must name a
        // file the server stored. For example, a URL ending in user_android/a.png must exist as
        // truefriend-res/user_android/a.png.
        String cover = rows(me, "Group/userGroups").get(0).getAsJsonObject().get("cover_url").getAsString();
        assertNotNull(TestSupport.server().file("truefriend-res/" + cover.substring(cover.indexOf("user_android/"))));
        GroupDiscoverJoinActivity discover = Robolectric.buildActivity(GroupDiscoverJoinActivity.class).setup().get();
        RecyclerView tabs = discover.findViewById(R.id.rl_group_discover_category_recycler);
        idleUntil(() -> tabs.getAdapter().getItemCount() == 4);
        click(tabs, 2);
        RecyclerView groups = discover.findViewById(R.id.rl_group_discover_recycler);
        idleUntil(() -> shown(groups).contains("周末徒步"));
        // shown lists the texts in order. The one just before the group name must be the joined
        // label, because the creator already counts as a member.
        assertEquals("已加入", shown(groups).get(shown(groups).indexOf("周末徒步") - 1));
    }

    @Test
    public void groupHomeShowsVisitedGroupsTodaysTopicAndLatestPosts() {
        Store.User me = TestSupport.signIn("13900040061");
        Store.User owner = TestSupport.server().store.createUser("13900040062");
        int groupId = createGroup(owner, "旧物改造");
        // Opening the group info as the signed-in user is what puts the group in that user's
        // visited list on the group home.
        call(me, "Group/groupInfo", "group_id", groupId + "");
        int postId = publish(owner, groupId, "木箱变书架");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_home_view_pager)).setCurrentItem(2);
        idleUntil(() -> main.findViewById(R.id.srl_group_main_horizontal_list) != null);
        View home = main.findViewById(R.id.srl_group_main_main_refresh);
        RecyclerView visited = home.findViewById(R.id.srl_group_main_horizontal_list);
        RecyclerView posts = home.findViewById(R.id.rl_group_main_discuss_recycler);
        idleUntil(() -> shown(visited).contains("旧物改造") && shown(posts).contains("木箱变书架"));
        // The text shown just before the group name in the visited list must be 1.
        assertEquals("1", shown(visited).get(shown(visited).indexOf("旧物改造") - 1));
        String topic = ((TextView) home.findViewById(R.id.tv_group_main_topic_title)).getText().toString();
        // The topic title must appear as a quoted string in the seed's topics array, so a title
        // that only matches part of a longer one does not pass.
        assertTrue(TestSupport.server().seed.getAsJsonArray("topics").toString().contains("\"" + topic + "\""));
        click(posts, 0);
        assertEquals(postId, TestSupport.nextStarted().getIntExtra("id", 0));
        click(visited, 0);
        assertEquals(groupId, TestSupport.nextStarted().getIntExtra("group_id", 0));

        String views = ((TextView) home.findViewById(R.id.tv_group_main_topic_other)).getText().toString();
        // The greedy regex keeps only the digits after the last · and before the views suffix, so
        // a line ending in ·37次浏览 gives 37. Opening the topic must then raise the server's
        // scan_num above that number.
        int before = Integer.parseInt(views.replaceAll(".*·(\\d+)次浏览", "$1"));
        home.findViewById(R.id.ll_topic).performClick();
        Robolectric.buildActivity(TopicMainActivity.class, TestSupport.nextStarted()).setup();
        idleUntil(() -> call(me, "Group/myVisited").getAsJsonObject("topic").get("scan_num").getAsInt() > before);
    }

    @Test
    public void discoverGroupsByLabelAndJoinOne() {
        Store.User me = TestSupport.signIn("13900040071");
        Store.User owner = TestSupport.server().store.createUser("13900040072");
        // Eleven groups share label 4, which the fourth tab shows. After a load-more, the list
        // must hold exactly those eleven.
        call(owner, "Group/create", "label_id", "4", "name", "江边夜跑", "introduction", "每周三", "cover_url", "");
        for (int i = 1; i <= 10; i++) {
            call(owner, "Group/create", "label_id", "4", "name", "同城第" + i + "组", "introduction", "", "cover_url", "");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDiscoverJoinActivity.class).putExtra("number", 0);
        GroupDiscoverJoinActivity discover = Robolectric.buildActivity(GroupDiscoverJoinActivity.class, intent).setup().get();
        RecyclerView tabs = discover.findViewById(R.id.rl_group_discover_category_recycler);
        idleUntil(() -> tabs.getAdapter().getItemCount() == 4);
        click(tabs, 3);
        RecyclerView groups = discover.findViewById(R.id.rl_group_discover_recycler);
        idleUntil(() -> shown(groups).contains("江边夜跑"));
        int row = 0;
        // Walks the attached rows until one's texts include the name, so the join button tapped
        // belongs to that group.
        while (!TestSupport.texts(groups.getChildAt(row)).contains("江边夜跑")) {
            row++;
        }
        groups.getChildAt(row).findViewById(R.id.tv_item_group_discover_add).performClick();
        idleUntil(() -> rows(me, "Group/userGroups").size() == 1);
        assertEquals("江边夜跑", rows(me, "Group/userGroups").get(0).getAsJsonObject().get("name").getAsString());

        ((SmartRefreshLayout) discover.findViewById(R.id.srl_group_discover_refresh)).autoLoadMore();
        // The test waits for at least eleven, idles 200 ms, then asserts exactly eleven. A page
        // appended twice would push the count past eleven and fail.
        TestSupport.animateUntil(() -> groups.getAdapter().getItemCount() >= 11);
        TestSupport.idleFor(200);
        assertEquals(11, groups.getAdapter().getItemCount());
    }

    @Test
    public void myGroupsListTheGroupsIJoined() {
        Store.User me = TestSupport.signIn("13900040081");
        int groupId = createGroup(TestSupport.server().store.createUser("13900040082"), "手工皮具");
        // Joins directly through the server, so the list screen only has to read the membership
        // back.
        call(me, "group/joinGroup", "group_id", groupId + "");
        MyGroupListActivity mine = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rl_group_my_add_recycler);
        // The adapter may still be null right after setup, so it is checked before any texts are
        // read.
        idleUntil(() -> list.getAdapter() != null && shown(list).contains("手工皮具"));
        click(list, 0);
        Intent opened = TestSupport.nextStarted();
        assertEquals(GroupDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(groupId, opened.getIntExtra("group_id", 0));
    }

    @Test
    public void groupDetailsJoinPostsMoreMenuAndQuit() {
        Store.User me = TestSupport.signIn("13900040091");
        Store.User owner = TestSupport.server().store.createUser("13900040092");
        int groupId = createGroup(owner, "观鸟");
        publish(owner, groupId, "清晨的翠鸟");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class).putExtra("group_id", groupId);
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class, intent).setup().get();
        // createGroup sets the introduction to the name followed by 的简介. The join label shows that
        // the signed-in user is not a member yet.
        idleUntil(() -> TestSupport.texts(details).contains("观鸟的简介") && TestSupport.texts(details).contains("加入"));
        RecyclerView posts = details.findViewById(R.id.rl_home_follow_recycler);
        idleUntil(() -> shown(posts).contains("清晨的翠鸟"));

        // Joining from the details screen must change the button text and add exactly one group to
        // the user's list on the server.
        details.findViewById(R.id.tv_group_details_add).performClick();
        idleUntil(() -> TestSupport.texts(details).contains("已加入"));
        assertEquals(1, rows(me, "Group/userGroups").size());
        details.findViewById(R.id.iv_create_post).performClick();
        Intent create = TestSupport.nextStarted();
        assertEquals(GroupPostCreateActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("观鸟", create.getStringExtra("name"));

        // The more menu is a dialog, and each option is tapped on a freshly opened one. The QR
        // code option starts a screen with the same group id. Quit leaves the server listing no
        // groups for the user.
        details.findViewById(R.id.ll_title_bar_mores).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_group_details_option_qr_code).performClick();
        assertEquals(groupId, TestSupport.nextStarted().getIntExtra("group_id", 0));
        details.findViewById(R.id.ll_title_bar_mores).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_group_details_option_out).performClick();
        idleUntil(() -> TestSupport.texts(details).contains("加入"));
        assertEquals(0, rows(me, "Group/userGroups").size());
    }

    @Test
    public void groupIntroAndMembersFollowAMember() {
        Store.User me = TestSupport.signIn("13900040101");
        Store.User owner = TestSupport.server().store.createUser("13900040102");
        int groupId = createGroup(owner, "围棋");
        // With the owner, the signed-in user and the ten users from the loop, the group has twelve
        // members, which the load-more below must reach.
        call(me, "group/joinGroup", "group_id", groupId + "");
        for (int i = 10; i < 20; i++) {
            // Numbers are built by appending 10 to 19 to a shared prefix, giving ten distinct
            // users.
            call(TestSupport.server().store.createUser("139000401" + i), "group/joinGroup", "group_id", groupId + "");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class).putExtra("group_id", groupId);
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.rl_group_details_head_go).performClick();
        Intent next = TestSupport.nextStarted();
        GroupDetailsDetailsActivity members = Robolectric.buildActivity(GroupDetailsDetailsActivity.class, next).setup().get();
        RecyclerView list = members.findViewById(R.id.rl_group_details_member_recycler);
        idleUntil(() -> shown(list).contains(owner.username) && shown(list).contains(me.username));
        // The first member row is the owner, which the wait on the user's follows confirms. After
        // following, that row's button shows the unfollow label.
        list.getChildAt(0).findViewById(R.id.tv_group_details_member_follow).performClick();
        idleUntil(() -> me.follows.contains(owner.user_id));
        idleUntil(() -> shown(list).contains("取消关注"));
        ((SmartRefreshLayout) members.findViewById(R.id.srl_group_details_member_refresh)).autoLoadMore();
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        ((ViewPager) members.findViewById(R.id.vp_group_discover_my_add_pager)).setCurrentItem(0);
        idleUntil(() -> TestSupport.texts(members).contains("围棋的简介"));
    }

    @Test
    public void shareAGroupsQrCodePoster() {
        TestSupport.signIn("13900040022");
        int groupId = createGroup(TestSupport.server().store.createUser("13900040023"), "读书会");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsShareActivity.class).putExtra("group_id", groupId);
        GroupDetailsShareActivity share = Robolectric.buildActivity(GroupDetailsShareActivity.class, intent).setup().get();
        idleUntil(() -> TestSupport.texts(share).contains("读书会"));
        // Once the poster is built, the QR image view must hold a bitmap with a real width.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_share_qr_code_image)).getDrawable()).getBitmap();
        assertTrue(qr.getWidth() > 0);
    }

    @Test
    public void postInAGroupWithAnImage() throws Exception {
        Store.User me = TestSupport.signIn("13900040031");
        int groupId = createGroup(me, "摄影");
        // Camera and storage permissions are granted up front, so both the album path and the
        // photo path run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupPostCreateActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "摄影");
        GroupPostCreateActivity create = Robolectric.buildActivity(GroupPostCreateActivity.class, intent).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("晚霞");
        RecyclerView content = create.findViewById(R.id.rl_content_list);
        EditText text = content.getChildAt(0).findViewById(R.id.et_item_group_post_create_content);
        text.requestFocus();
        text.setText("今天的天空");
        create.findViewById(R.id.ll_group_post_create_add_image).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_dialog_choice_head_portrait_album).performClick();
        pick(create, image());
        // Picking an album image grows the list to three rows: the first text block, the image,
        // and a new text block below it.
        idleUntil(() -> content.getAdapter().getItemCount() == 3);
        shown(content);
        EditText below = content.getChildAt(2).findViewById(R.id.et_item_group_post_create_content);
        below.requestFocus();
        below.setText("写到一半");
        // Row 1 is the image. Deleting it while row 2 is focused and half written must also drop
        // row 2, leaving only the first text block.
        content.getChildAt(1).findViewById(R.id.iv_item_group_post_create_vote_delete).performClick();
        shown(content);
        assertEquals("deleting the image while typing below it drops both", 1, content.getAdapter().getItemCount());
        create.findViewById(R.id.ll_group_post_create_add_image).performClick();
        // A camera photo also yields three rows. The return button then sends the post and closes
        // the screen.
        SettingsTest.takePhoto(create);
        idleUntil(() -> content.getAdapter().getItemCount() == 3);
        create.findViewById(R.id.tv_return).performClick();
        idleUntil(create::isFinishing);

        // With is_latest set, row 0 is this post. Its image must exist on the server under
        // truefriend-res/, and its first text block is read back through postClickState.
        JsonObject post = rows(me, "Group/postListByGroupId", "group_id", groupId + "", "is_latest", "1").get(0).getAsJsonObject();
        assertEquals("晚霞", post.get("title").getAsString());
        String image = post.get("img_url").getAsString();
        assertNotNull(TestSupport.server().file("truefriend-res/" + image.substring(image.indexOf("user_android/"))));
        JsonObject state = call(me, "Group/postClickState", "post_id", post.get("id").getAsString());
        assertEquals("今天的天空", state.getAsJsonObject("post_info").get("content").getAsString());
    }

    @Test
    public void readAPostLikeCollectCommentReplyAndLikeAComment() {
        Store.User me = TestSupport.signIn("13900040041");
        Store.User owner = TestSupport.server().store.createUser("13900040042");
        // Blocks are JSON objects, type 1 for text and type 2 for an image URL. The details page
        // must render them in order as a heading, a paragraph and an img tag.
        int postId = publish(owner, createGroup(owner, "跑步"), "第一次十公里",
                "{\"type\":1,\"content\":\"配速六分\"},{\"type\":2,\"content\":\"https://files.example/user_android/run.png\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupPostDetailsActivity.class).putExtra("id", postId);
        GroupPostDetailsActivity details = Robolectric.buildActivity(GroupPostDetailsActivity.class, intent).setup().get();
        String page = TestSupport.page(details.findViewById(R.id.web));
        assertTrue(page, page.indexOf("<h3>第一次十公里</h3>") < page.indexOf("<p>配速六分</p>")
                && page.indexOf("<p>配速六分</p>") < page.indexOf("<img src=\"https://files.example/user_android/run.png\">"));
        RecyclerView list = details.findViewById(R.id.rl_dialog_comment_list_list);
        // An empty adapter is also true before loading finishes, so the wait also needs
        // commentList to be set, which marks the first load as done.
        idleUntil(() -> list.getAdapter().getItemCount() == 0 && details.commentList != null);

        details.findViewById(R.id.rl_dialog_comment_list_good_large).performClick();
        details.findViewById(R.id.rl_dialog_comment_list_collection_large).performClick();
        // Like was tapped before collect. Once collect shows up on the server, the like is checked
        // without a second wait.
        idleUntil(() -> call(me, "Group/postClickState", "post_id", postId + "").get("is_collect").getAsInt() == 1);
        assertEquals(1, call(me, "Group/postClickState", "post_id", postId + "").get("is_like").getAsInt());

        EditText input = details.findViewById(R.id.et_dialog_comment_list_input);
        input.setText("加油");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Tapping a comment makes the next send a reply to it. The reply lands in that comment's
        // children, not as a new list row.
        click(list, 0);
        input.setText("谢谢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idleUntil(() -> details.commentList.get(0).getChildren().size() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_comment_first_good).performClick();
        idleUntil(() -> details.commentList.get(0).getIs_like() == 1);

        JsonObject comment = rows(owner, "Group/postCommentList", "post_id", postId + "").get(0).getAsJsonObject();
        assertEquals("加油", comment.get("content").getAsString());
        assertEquals(1, comment.get("like_num").getAsInt());
        assertEquals("谢谢", comment.getAsJsonArray("children").get(0).getAsJsonObject().get("content").getAsString());

        // After a reply the input is empty and the next comment is top-level (a shown row); the 11th shows with the ten before.
        assertEquals("", input.getText().toString());
        assertEquals("请输入你的留言(500字以内)", input.getHint().toString());
        // Each top-level send must add one row, so ten sends after the first give eleven rows.
        // count copies n because the lambda needs an effectively final variable.
        for (int n = 2; n <= 11; n++) {
            input.setText("第" + n + "条");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            int count = n;
            idleUntil(() -> list.getAdapter().getItemCount() == count);
        }

        // A comment sent after paging to the second page reloads the list, not appends it again.
        int longPost = publish(owner, createGroup(owner, "长跑"), "长帖");
        for (int n = 1; n <= 12; n++) {
            call(owner, "Group/postComment", "post_id", longPost + "", "content", "评论" + n);
        }
        intent.putExtra("id", longPost);
        GroupPostDetailsActivity paged = Robolectric.buildActivity(GroupPostDetailsActivity.class, intent).setup().get();
        RecyclerView comments = paged.findViewById(R.id.rl_dialog_comment_list_list);
        idleUntil(() -> comments.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) paged.findViewById(R.id.srl_dialog_comment_list_refresh)).autoLoadMore();
        idleUntil(() -> comments.getAdapter().getItemCount() == 12);
        EditText more = paged.findViewById(R.id.et_dialog_comment_list_input);
        more.setText("第十三条");
        more.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The test waits for more than twelve, idles 500 ms, then asserts exactly thirteen. That
        // shows the list was reloaded after the send rather than the second page being appended
        // again.
        idleUntil(() -> paged.commentList.size() > 12);
        idleFor(500);
        assertEquals(13, comments.getAdapter().getItemCount());
    }

    @Test
    public void collectedPostsListThePostsICollected() {
        Store.User me = TestSupport.signIn("13900040051");
        Store.User owner = TestSupport.server().store.createUser("13900040052");
        int groupId = createGroup(owner, "咖啡");
        publish(owner, groupId, "手冲入门");
        int collected = publish(owner, groupId, "拉花练习");
        // postClick with type 2 collects only the second post, so the collection page must list a
        // single row.
        call(me, "Group/postClick", "post_id", collected + "", "type", "2");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsersCollectionActivity.class).putExtra("id", me.user_id);
        UsersCollectionActivity collection = Robolectric.buildActivity(UsersCollectionActivity.class, intent).setup().get();
        ((ViewPager) collection.findViewById(R.id.vp_group_discover_my_add_pager)).setCurrentItem(1);
        // Fragment 1 backs pager page 1, and its view exists only after that page has been
        // created.
        idleUntil(() -> collection.getSupportFragmentManager().getFragments().get(1).getView() != null);
        RecyclerView list = collection.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rl_home_follow_recycler);
        idleUntil(() -> shown(list).contains("拉花练习"));
        assertEquals(1, list.getAdapter().getItemCount());
        click(list, 0);
        Intent opened = TestSupport.nextStarted();
        assertEquals(GroupPostDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(collected, opened.getIntExtra("id", 0));
    }

    /** A post by the user in the group, through the server; returns its id. */
    static int publish(Store.User author, int groupId, String title) {
        // The single text block holds the title followed by 的内容.
        return publish(author, groupId, title, "{\"type\":1,\"content\":\"" + title + "的内容\"}");
    }

    /** A post by the user in the group with the given JSON blocks, through the server; returns its id. */
    static int publish(Store.User author, int groupId, String title, String blocks) {
        // The blocks are wrapped into a JSON array and sent as the text field.
        call(author, "Group/publishPost", "group_id", groupId + "", "title", title, "text", "[" + blocks + "]");
        // With is_latest set, row 0 of the group's posts is read as the post just published.
        return rows(author, "Group/postListByGroupId", "group_id", groupId + "", "is_latest", "1")
                .get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** A picture the gallery hands back, as a file. */
    static Uri image() throws Exception {
        // Writes an 8 by 8 PNG to a temp file and returns it as a file URI.
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the picker the activity started with the picture. */
    static void pick(Activity activity, Uri picture) {
        // Must come after the click that starts the picker. It takes the next activity started for
        // a result and delivers RESULT_OK with the picture as its data.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** A group made by the user through the server, as the create screen makes it; returns its id. */
    static int createGroup(Store.User owner, String name) {
        // Label 2 and the name followed by 的简介 as the introduction are what the details tests look
        // for on screen.
        call(owner, "Group/create", "label_id", "2", "name", name, "introduction", name + "的简介",
                "cover_url", "https://files.example/user_android/" + name + ".png");
        JsonArray mine = rows(owner, "Group/userGroups");
        // The owner's new group is taken from the last row of their groups, while publish reads
        // posts from the first row.
        return mine.get(mine.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    static JsonArray rows(Store.User user, String path, String... params) {
        // The rows are read from the response's data array.
        return call(user, path, params).getAsJsonArray("data");
    }

}
