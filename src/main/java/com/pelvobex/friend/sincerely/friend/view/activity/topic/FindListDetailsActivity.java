/*
 * Detail screen for one moment, loaded by find_id: it fetches the post, then its first-level
 * comments, and lets the user like, collect, comment, reply, expand replies, share, report or mark
 * it uninteresting. Every request goes through MvpHttpPresenter with parameters built by signed.
 * Each answer comes back to fillDate keyed by an httpName string, and reply-list requests use the
 * comment's adapter position as that key. listDate holds at most the one loaded post, and the
 * handlers that read its index 0 rely on findDetails having answered. pid and commentPosition
 * carry state from a tap to the later send or like response, and the static ButtonInterface lets
 * the opening list drop the post once it is marked uninteresting.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.topic;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.CommentFirstBean;
import com.pelvobex.friend.sincerely.friend.bean.CommentSecondBean;
import com.pelvobex.friend.sincerely.friend.bean.FindImageDetailsBean;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.others.MyReportActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.OtherUserActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.comment.CommentFirstAdapter;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 动态详情：动态内容与评论列表，点赞、收藏、评论、回复、分享、举报、不感兴趣
 */
public class FindListDetailsActivity extends MyBaseActivity implements MvpAssembly {

    /**
     * 动态列表实现：详情页里标记不感兴趣后，列表移除该条动态
     */
    public interface ButtonInterface {
        /**
         * Receives the list position that arrived in the Intent.
         */
        void onclick(int position);
    }

    /**
     * Static, so it outlives any one instance and stays set until replaced; it is called only from
     * a successful noInterested response.
     */
    private static ButtonInterface buttonInterface;

    /**
     * 打开详情页前由列表设置
     */
    public static void setButtonInterface(ButtonInterface buttonInterface) {
        FindListDetailsActivity.buttonInterface = buttonInterface;
    }

    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private MvpHttpPresenter mvpHttpPresenter;
    private String token;
    /**
     * Post id; -1 when neither accepted extra is present.
     */
    private int find_id;
    /**
     * 该动态在列表中的位置
     */
    private int position;

    private ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    private FindListImageAdapter findListImageAdapter;
    private ArrayList<CommentFirstBean.DataBeanX.DataBean> commentList = new ArrayList<>();
    private CommentFirstAdapter commentFirstAdapter;
    private EditText etFindDetailsInput;
    /**
     * 回复的评论id，0 为评论动态
     */
    private int pid = 0;
    /**
     * Index into commentList of the comment whose like request is in flight, read back when
     * commentLike answers.
     */
    private int commentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_list_details);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        token = sharePreUtils.getString("token", "");
        // Accepts the id under either extra name "find_id" or "id"; with neither, -1 is sent to
        // the server.
        find_id = getIntent().getIntExtra("find_id", getIntent().getIntExtra("id", -1));
        // Likewise "position" or "positions"; -1 makes the noInterested branch skip the list
        // callback.
        position = getIntent().getIntExtra("position", getIntent().getIntExtra("positions", -1));

        ((TextView) findViewById(R.id.tv_title_bar)).setText(R.string.text_find_details_title);
        findViewById(R.id.ll_title_bar_back).setOnClickListener(v -> finish());
        etFindDetailsInput = findViewById(R.id.et_find_details_input);

        RecyclerView rlFindDetailsMoment = findViewById(R.id.rl_find_details_moment);
        rlFindDetailsMoment.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters receive the time at screen creation as a yyyy-MM-dd HH:mm:ss string; it is
        // not refreshed later.
        findListImageAdapter = new FindListImageAdapter(this, listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlFindDetailsMoment.setAdapter(findListImageAdapter);

        RecyclerView rlFindDetailsComment = findViewById(R.id.rl_find_details_comment);
        rlFindDetailsComment.setLayoutManager(new LinearLayoutManager(this));
        commentFirstAdapter = new CommentFirstAdapter(this, commentList, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlFindDetailsComment.setAdapter(commentFirstAdapter);

        initClick();
        Map<String, String> map = new TreeMap<>();
        map.put("find_id", find_id + "");
        // Only the details request is sent here; the comment list is chained from its response in
        // fillDate.
        mvpHttpPresenter.findDetails(token, signed(map), "findDetails");
    }

    private void initClick() {
        // The position argument is ignored, because the adapter holds only this post and find_id
        // identifies it; type 0 marks a post like.
        findListImageAdapter.setLikeClickInterface((view, i) -> like(find_id, 0, "likeClick"));
        findListImageAdapter.setCollectionClickInterface((view, i) -> {
            Map<String, String> map = new TreeMap<>();
            map.put("find_id", find_id + "");
            mvpHttpPresenter.collectClick(token, signed(map), "collectClick");
        });
        // Resets the input to commenting on the post itself.
        findListImageAdapter.setCommentClickInterface((view, i) -> reply(0, null));
        findListImageAdapter.setOptionMoreListener((view, i) -> selectOptionMore());
        // This and the next two handlers read listDate.get(0), which exists only once findDetails
        // has answered.
        findListImageAdapter.setTextClickInterface(i -> {
            Intent intent = new Intent(this, TopicMainActivity.class);
            intent.putExtra("id", listDate.get(0).getTopic_id());
            intent.putExtra("content", listDate.get(0).getTopic_content());
            startActivity(intent);
        });
        findListImageAdapter.setUserOnclickItemListener((view, i) -> {
            Intent intent = new Intent(this, OtherUserActivity.class);
            intent.putExtra("id", listDate.get(0).getUser_id());
            startActivity(intent);
        });
        findListImageAdapter.setImGoClickInterface((view, i) -> RouterUtils.routeP2PChat(listDate.get(0).getUser_id() + ""));

        commentFirstAdapter.setLikeClickListener((view, i) -> {
            commentPosition = i;
            // like's find_id parameter carries the comment id here, with type 1.
            like(commentList.get(i).getId(), 1, "commentLike");
        });
        // Tapping the same comment again toggles back: if pid already equals its id, pid becomes 0
        // and the hint returns to the plain comment prompt.
        commentFirstAdapter.setSecondClickListener((i, id, name) -> reply(pid == id ? 0 : id, name));
        // Fetches the replies under one comment, passing adapter position i as the httpName so
        // fillDate's last branch can parse it back. Example: position 3 sends "3", handled by
        // updateData(3, replies).
        commentFirstAdapter.setSecondUpdateListener((i, findId, commentId) -> {
            Map<String, String> map = new TreeMap<>();
            map.put("find_id", findId + "");
            map.put("pid", commentId + "");
            mvpHttpPresenter.commentSecondList(token, signed(map), i + "");
        });
        etFindDetailsInput.setOnEditorActionListener((v, actionId, event) -> {
            // Since && binds tighter than ||, key-up events from a hardware Enter are skipped, and
            // blank input is skipped for every event. Returning true consumes the action either
            // way.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN
                    || etFindDetailsInput.getText().toString().trim().isEmpty()) {
                return true;
            }
            Map<String, String> map = new TreeMap<>();
            map.put("find_id", find_id + "");
            map.put("content", etFindDetailsInput.getText().toString());
            // pid 0 comments on the post; otherwise the text replies to comment pid. The input
            // keeps its text until sendComment succeeds.
            map.put("pid", pid + "");
            map.put("type", "2");
            map.put("tag", "1");
            mvpHttpPresenter.sendComment(token, signed(map), "sendComment");
            return true;
        });
    }

    /**
     * 评论动态（id 为 0）或回复某条评论
     */
    private void reply(int id, String name) {
        // pid stays in effect for every following send until reset.
        pid = id;
        // Example: reply(12, "N") sets pid to 12 and the hint to "回复:N".
        etFindDetailsInput.setHint(id == 0 ? getString(R.string.text_comment_list_title_input_hint) : "回复:" + name);
        etFindDetailsInput.requestFocus();
    }

    /**
     * type 0 点赞动态，1 点赞评论（id 为评论id）
     */
    private void like(int id, int type, String httpName) {
        Map<String, String> map = new TreeMap<>();
        // Both post and comment ids go under find_id; only the type value tells them apart.
        map.put("find_id", id + "");
        map.put("type", type + "");
        mvpHttpPresenter.likeClick(token, signed(map), httpName);
    }

    private void commentList() {
        // Asks for up to 50 first-level comments in one request with no paging, using the same
        // type and tag values as sendComment.
        Map<String, String> map = new TreeMap<>();
        map.put("find_id", find_id + "");
        map.put("type", "2");
        map.put("tag", "1");
        map.put("limit", "50");
        mvpHttpPresenter.commentFirstList(token, signed(map), "commentFirstList");
    }

    /**
     * 按key排序的参数值以#拼接，再结合时间戳生成签名
     */
    private HttpParams signed(Map<String, String> map) {
        // TreeMap iterates keys in sorted order, so the joined values come out the same for the
        // same map. Example: {find_id=7, type=0} joins to "7#0#". The timestamp is not part of
        // that string; it is passed to the sign helper and added as its own parameter next to
        // sign.
        HttpParams httpParams = new HttpParams();
        String sign = "";
        for (String key : map.keySet()) {
            httpParams.put(key, map.get(key), new boolean[0]);
            sign += map.get(key) + "#";
        }
        String timestamp = utils.getTimestamp();
        httpParams.put("timestamp", timestamp, new boolean[0]);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp), new boolean[0]);
        return httpParams;
    }

    /**
     * 更多：分享、举报、不感兴趣
     */
    private void selectOptionMore() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_option_more, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet sized to its
        // content.
        window.setLayout(-1, -2);
        dialog.show();
        // Captured once when the dialog opens, so the post must already be loaded.
        FindListJavaBean.DataBeanX.DataBean find = listDate.get(0);
        dialog.findViewById(R.id.tv_more_option_share).setOnClickListener(v -> {
            dialog.dismiss();
            // The share page is addressed by find_id; title, avatar thumbnail and description come
            // from the loaded post.
            UMWeb web = new UMWeb("https://api.sincere-share.example/Index/index/share_moment/find_id/" + find_id);
            web.setTitle(find.getTitle());
            web.setThumb(new UMImage(this, find.getUserInfo().getAvatar()));
            web.setDescription(find.getContent());
            // Offers five share targets; only an error gives feedback, as a toast with the
            // throwable's message.
            new ShareAction(this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Toast.makeText(FindListDetailsActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    }).open();
        });
        dialog.findViewById(R.id.tv_more_option_report).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, MyReportActivity.class);
            intent.putExtra("type", 1);//type 1：动态
            intent.putExtra("user_id", find.getUser_id());
            intent.putExtra("type_id", find_id);
            startActivity(intent);
        });
        dialog.findViewById(R.id.tv_more_option_uninterested).setOnClickListener(v -> {
            dialog.dismiss();
            Map<String, String> map = new TreeMap<>();
            map.put("find_id", find_id + "");
            // The list callback and finish wait for this request to succeed in fillDate.
            mvpHttpPresenter.noInterested(token, signed(map), "noInterested");
        });
        dialog.findViewById(R.id.tv_more_option_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String msg, String httpName) {
        // Only logged; the user sees nothing for this path.
        Log.e("http", "FindListDetailsActivity errorMsg " + httpName + " msg:=" + msg);
    }

    @Override
    public void showErrorMsg(String msg, String httpName) {
        // An expired login clears the login flag, closes the task's activities and opens the login
        // route; every other message is just toasted.
        if (msg.equals("登录失效")) {
            Toast.makeText(this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object date, String httpName) {
        // Dispatch on httpName; any name not matched falls through to the last branch, which
        // expects a numeric adapter position.
        if (httpName.equals("findDetails")) {
            listDate.clear();
            listDate.add(((FindImageDetailsBean) date).getData());
            findListImageAdapter.notifyDataSetChanged();
            // Comments are requested only after the post arrives, so the post row is filled first.
            commentList();
        } else if (httpName.equals("commentFirstList")) {
            commentList.clear();
            commentList.addAll(((CommentFirstBean) date).getData().getData());
            commentFirstAdapter.notifyDataSetChanged();
        } else if (httpName.equals("likeClick")) {
            FindListJavaBean.DataBeanX.DataBean find = listDate.get(0);
            // Updated locally instead of refetching: is_like 0 adds a like and becomes 1, is_like
            // 1 removes one and becomes 0. Example: 5 likes, not liked, becomes 6 likes with
            // is_like 1.
            find.setLikes_num(find.getLikes_num() + (find.getIs_like() == 0 ? 1 : -1));
            find.setIs_like(1 - find.getIs_like());
            findListImageAdapter.notifyDataSetChanged();
        } else if (httpName.equals("collectClick")) {
            FindListJavaBean.DataBeanX.DataBean find = listDate.get(0);
            // Same toggle for collections: collection_num moves by one and is_collect flips
            // between 0 and 1.
            find.setCollection_num(find.getCollection_num() + (find.getIs_collect() == 0 ? 1 : -1));
            find.setIs_collect(1 - find.getIs_collect());
            findListImageAdapter.notifyDataSetChanged();
        } else if (httpName.equals("commentLike")) {
            // Uses the position saved when the like was tapped.
            CommentFirstBean.DataBeanX.DataBean comment = commentList.get(commentPosition);
            comment.setLikes_num(comment.getLikes_num() + (comment.getIs_like() == 0 ? 1 : -1));
            comment.setIs_like(1 - comment.getIs_like());
            commentFirstAdapter.notifyDataSetChanged();
        } else if (httpName.equals("sendComment")) {
            // Clears the input, resets to commenting on the post, raises the local comment count
            // by one, then reloads the list to show the new entry.
            etFindDetailsInput.setText("");
            reply(0, null);
            listDate.get(0).setComment_count(listDate.get(0).getComment_count() + 1);
            findListImageAdapter.notifyDataSetChanged();
            commentList();
        } else if (httpName.equals("noInterested")) {
            // With no registered list or a position of -1 the callback is skipped, but the screen
            // still closes.
            if (buttonInterface != null && position >= 0) {
                buttonInterface.onclick(position);
            }
            finish();
        } else {
            ArrayList<CommentSecondBean.DataBeanX.DataBean> replies = ((CommentSecondBean) date).getData().getData();
            // httpName is the adapter position sent from setSecondUpdateListener; Integer.parseInt
            // throws on any other unmatched name.
            commentFirstAdapter.updateData(Integer.parseInt(httpName), replies);
            commentFirstAdapter.notifyDataSetChanged();
        }
    }
}
