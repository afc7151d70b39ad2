/*
 * Shows the posts of the user whose id arrives in the launching intent, loaded through
 * MvpHttpPresenter and shown by FindListImageTopAdapter. Every request is built twice: as
 * HttpParams for the server, and as a TreeMap of the same values whose values are joined in sorted
 * key order with '#' and signed together with a timestamp. Each request carries a string tag. The
 * presenter answers through fillDate on success, or errorMsg and showErrorMsg on failure, passing
 * that tag back, and the tag picks the handler. page and pageTwo together decide whether a list
 * reply appends to listDate or replaces it.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.BaseJavaBean;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.FindListDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.TopicMainActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageTopAdapter;
import com.pelvobex.friend.sincerely.friend.view.fragment.comment.CommentFirstFragment;
import com.pelvobex.friend.sincerely.friend.view.myView.MyFullScreenDiaLog2;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Screen that lists one user's posts, with pull-to-refresh, paging and per-item actions (like,
 * collect, comment, pin, delete, share). Each click stores its row in listPosition before the
 * request goes out, and the server reply in fillDate edits that row, so listPosition must not
 * change between request and reply. A like reply instead edits the post that was liked.
 */
public class SpiritualSpaceActivity extends MyBaseActivity implements MvpAssembly {

    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;  //左键返回
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBarText;  //标题
    @BindView(R.id.rl_user_my_spiritual_space_recycler)
    RecyclerView rlUserMySpiritualSpaceRecycler;
    /**
     * Created in init. The click listeners in initClick are attached to it, which is why onCreate
     * calls init before initClick.
     */
    public FindListImageTopAdapter findListImageTopAdapter;
    @BindView(R.id.srl_user_my_spiritual_space_refresh)
    SmartRefreshLayout srlUserMySpiritualSpaceRefresh;
    /**
     * Row index written by every click callback except the detail and user callbacks. The pin,
     * delete, collect and not-interested replies and the comment-sheet result codes read it again
     * later, so it has to name the same row when they arrive.
     */
    private int listPosition;
    /**
     * 已发出点赞请求、等待回复的动态，按发出顺序排列
     */
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> likeItems = new ArrayList<>();
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Replaced by a new TreeMap in every request builder. The TreeMap keeps keys sorted, and that
     * sorted order fixes the order of values in the signed string.
     */
    private Map<String, String> map;
    private String token;
    /**
     * Starts as the list handed to the adapter's constructor. A refresh points this field at the
     * server's list and passes that same list to setLists, so the activity and the adapter keep
     * working on one list.
     */
    public ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    /**
     * Scratch reference used only while a pinned post is moved to the top.
     */
    private FindListJavaBean.DataBeanX.DataBean itemDate;
    /**
     * Replaced with a fresh fragment each time commentList runs.
     */
    CommentFirstFragment commentFirstFragment = new CommentFirstFragment();
    private int limit = 0;
    /**
     * One-based page number. onLoadMore raises it before the request, and a failed or empty
     * load-more lowers it again, so the next pull retries the same page.
     */
    private int page = 1;
    /**
     * Set to 1 only while the reload after an unpin is in flight. It forces that list reply down
     * the replace branch even when page is above 1, and the replace branch clears it back to 0.
     */
    private int pageTwo = 0;
    /**
     * Id of the user whose posts are shown. It is sent as click_user_id and defaults to 0 when the
     * intent has no "id" extra.
     */
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_my_spiritual_space);
        // Binding must follow setContentView, because the bound views come from that layout.
        // Everything after this line uses the bound views.
        ButterKnife.bind(this);
        // The presenter has to exist before init, because init sends the first list request
        // through it.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // Preferences file from which init reads the request token.
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        utils = new AuthenticationUtils();
        tvTitleBarText.setText("心灵空间");
        //接收用户ID
        Intent i = getIntent();
        // OtherUserActivity is opened further down with this same "id" key, so user lists can lead
        // on to other user lists.
        user_id = i.getIntExtra("id", 0);
        //显示标题
        tvTitleBarText.setVisibility(View.VISIBLE);

        // init builds the adapter and starts the first load. initClick then attaches listeners to
        // that adapter and would fail on a null adapter if run first.
        init();
        initClick();
    }

    private void initClick() {
        //后退
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //发布动态三个点
        findListImageTopAdapter.setOptionMoreListener(new FindListImageTopAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View rootView, int position) {
                // Stored before the sheet opens. The sheet's pin and delete handlers read
                // listPosition, while its share handler uses this position directly.
                listPosition = position;
                selectOptionMore(position);
            }
        });
        //发布动态点击话题内容进入话题详情
        findListImageTopAdapter.setTextClickInterface(new FindListImageTopAdapter.TextClickInterface() {
            @Override
            public void textClick(int position) {
                // Only opens the topic screen with the post's topic id and text. No request here
                // reads the stored position back.
                listPosition = position;
                Intent intent = new Intent(SpiritualSpaceActivity.this, TopicMainActivity.class);
                intent.putExtra("id", listDate.get(position).getTopic_id());
                intent.putExtra("content", listDate.get(position).getTopic_content());
                startActivity(intent);
            }
        });
        //发布动态点击图片查看
        findListImageTopAdapter.setImageClickInterface(new FindListImageTopAdapter.ImageClickInterface() {
            @Override
            public void imageClick(View rootView, String date) {
                // The string is an image URL, opened full screen by selectImageItem.
                selectImageItem(date);
            }
        });

        //发布动态点赞点击
        findListImageTopAdapter.setLikeClickInterface(new FindListImageTopAdapter.LikeClickInterface() {
            @Override
            public void likeClick(View rootView, int position) {
                // Must be set before likeUpdate, whose guard compares its argument with
                // listPosition.
                listPosition = position;
                likeUpdate(position);
            }
        });
        //发布动态收藏点击
        findListImageTopAdapter.setCollectionClickInterface(new FindListImageTopAdapter.CollectionClickInterface() {
            @Override
            public void collectionClick(View rootView, int position) {
                listPosition = position;
                collectUpdate(position);
            }
        });
        //发布动态点评论
        findListImageTopAdapter.setCommentClickInterface(new FindListImageTopAdapter.CommentClickInterface() {
            @Override
            public void commentClick(View rootView, int position) {
                listPosition = position;
                commentList(position);
            }
        });
        //发布动态点击聊天按钮
        findListImageTopAdapter.setImGoClickInterface(new FindListImageTopAdapter.ImGoClickInterface() {
            @Override
            public void imGoClick(View rootView, int position) {
                // The chat button only logs; nothing is opened.
                listPosition = position;
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________发起聊天按钮点击方法");
                Log.e("http", "//////////////////////////////////////////////");

            }
        });
        //详情接口
        findListImageTopAdapter.setButtonOnclickItemListener(new FindListImageTopAdapter.ButtonInterface() {
            @Override
            public void onclick(View v, int position) {
                // Unlike most row actions, this one leaves listPosition unchanged. The row index
                // is sent to the detail screen as the "position" extra.
                Intent intent = new Intent(SpiritualSpaceActivity.this, FindListDetailsActivity.class);
                //发送find_id参数
                intent.putExtra("find_id", listDate.get(position).getFind_id());
                //发送点击位置参数
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        //进入个人用户信息接口
        findListImageTopAdapter.setUserOnclickItemListener(new FindListImageTopAdapter.UserInterface() {
            @Override
            public void onclick(View v, int position) {
                Intent intent = new Intent(SpiritualSpaceActivity.this, OtherUserActivity.class);
                //发送user_id参数
                intent.putExtra("id", listDate.get(position).getUser_id());

                startActivity(intent);

            }
        });
    }


    private void init() {

        // Read once here, so every request made by this screen uses the token that was stored when
        // it was created.
        token = sharePreUtils.getString("token", "");
        // The current time is given to the adapter as its reference time. fillDate resets it on
        // each non-empty list reply.
        findListImageTopAdapter = new FindListImageTopAdapter(this, listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlUserMySpiritualSpaceRecycler.setLayoutManager(new LinearLayoutManager(this));
        rlUserMySpiritualSpaceRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 14, getResources().getColor(R.color.color_ECF9FE)));
        rlUserMySpiritualSpaceRecycler.setAdapter(findListImageTopAdapter);

        findListImageTopAdapter.notifyDataSetChanged();
        srlUserMySpiritualSpaceRefresh.setEnableLoadMoreWhenContentNotFull(false); //内容不满是否禁止上拉加在
        // initClick runs after this and registers a second ButtonInterface through the same
        // setter, the one that opens the detail screen.
        findListImageTopAdapter.setButtonOnclickItemListener(new FindListImageTopAdapter.ButtonInterface() {
            @Override
            public void onclick(View v, int position) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________setButtonOnclickItemListener");
                Log.e("http", "//////////////////////////////////////////////");
            }
        });
        //刷新与加载更多
        srlUserMySpiritualSpaceRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________srlUserMySpiritualSpaceRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                // Raised before the request. errorMsg and an empty reply lower it again.
                page++;
                initHttpList(10, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________srlUserMySpiritualSpaceRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                // Going back to page 1 makes the reply take the replace branch in fillDate.
                page = 1;
                initHttpList(10, page);
            }
        });

        // First load: 10 rows, page 1.
        initHttpList(10, page);
    }

    private void initHttpList(int limitValue, int pageValue) {
        HttpParams params = new HttpParams();
        //动态类型
        params.put("type", 2, new boolean[0]);
        //查看用户ID
        params.put("click_user_id", user_id, new boolean[0]);
        //时间戳
        String timeStamp = utils.getTimestamp();

        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________initHttpList");
        // Mirrors the params that are signed. type and click_user_id are always present; limit and
        // page only under the conditions below.
        map = new TreeMap<>();

        map.put("type", "" + 2);
        //查看用户ID
        map.put("click_user_id", "" + user_id);
        // A limit of 0 or less is left out of both the params and the signed string.
        if (limitValue > 0) {
            map.put("limit", "" + limitValue);
            params.put("limit", limitValue, new boolean[0]);
        }
        // Page 1 is never sent. For user 7 with limit 10 the sorted keys give "7#10#2#" on page 1,
        // and "7#10#2#2#" on page 2 once the page key sits between limit and type.
        if (pageValue > 1) {
            map.put("page", "" + pageValue);
            params.put("page", pageValue, new boolean[0]);
        }
        String mapString = "";
        Iterator<String> it = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        // Walks the keys in the TreeMap's sorted order, adding each value followed by '#'.
        while (it.hasNext()) {
            String key = it.next().toString();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            mapString += map.get(key) + "#";
        }

        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(mapString, timeStamp));
        Log.e("http", "//////////////////////////////////////////////");

        // The timestamp sent is the one taken once above, and it is the one passed to every
        // signature call, so the logged and sent signatures match.
        params.put("timestamp", timeStamp, new boolean[0]);
        params.put("sign", utils.getSignZhuHuaLiang(mapString, timeStamp), new boolean[0]);

        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "limit:=" + limitValue);
        Log.e("http", "page:=" + pageValue);
        Log.e("http", "timestamp:=" + timeStamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(mapString, timeStamp));
        Log.e("http", "httpParams:=" + params.toString());
        Log.e("http", "//////////////////////////////////////////////");

        // The "findList" tag routes the reply to the findList branches of fillDate and errorMsg.
        mvpHttpPresenter.findList(token, params, "findList");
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
    public void errorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // The same test as in fillDate tells a failed load-more from a failed refresh or unpin
        // reload.
        if (tag.equals("findList")) {
            // Load-more failed: page is lowered so the next pull asks for the same page again.
            // Example: page 3 fails, page becomes 2, and the next onLoadMore asks for 3.
            if (page != 1 && pageTwo != 1) {
                page--;
                srlUserMySpiritualSpaceRefresh.finishLoadMore(0);
            } else {
                // A refresh or unpin reload failed. Stopping the spinner and clearing pageTwo
                // keeps the next reply from being handled as a reload.
                srlUserMySpiritualSpaceRefresh.finishRefresh(0);
                pageTwo = 0;
            }
        } else if (tag.equals("likeClick") && !likeItems.isEmpty()) {
            likeItems.remove(0);
        }
    }

    @Override
    public void showErrorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // This failure path also consumes the head of the like queue, keeping the queue in step
        // with outstanding requests.
        if (tag.equals("likeClick") && !likeItems.isEmpty()) {
            likeItems.remove(0);
        }
        // 登录失效时重新登录
        if (msg.equals("登录失效")) {
            Toast.makeText(this, msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            // All activities in the task are finished first, and then the login route is opened.
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Handles every reply from the presenter, picked by the tag passed with the request. Every tag
     * except findList and likeClick acts on listPosition.
     */
    @Override
    public void fillDate(Object o, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + tag);
        Log.e("http", "date:=" + o.toString());
        Log.e("http", "//////////////////////////////////////////////");
        //列表
        if (tag.equals("findList")) {
            FindListJavaBean date = (FindListJavaBean) o;
            // An empty or null first page hides the list but leaves listDate as it was. An empty
            // later page keeps the list and steps page back. Load more or refresh is finished.
            if (date.getData().getData() != null && date.getData().getData().size() > 0) {
                rlUserMySpiritualSpaceRecycler.setVisibility(View.VISIBLE);
                //时间加载初始化
                findListImageTopAdapter.setrDateTime(DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
                //判断是否刷新
                if (page != 1 && pageTwo != 1) {
                    listDate.addAll(date.getData().getData());
                    srlUserMySpiritualSpaceRefresh.finishLoadMore(0);
                    findListImageTopAdapter.notifyDataSetChanged();
                } else {
                    // The field now refers to the server's list, and the same list is given to the
                    // adapter, so later index lookups and removals act on what is on screen.
                    listDate = date.getData().getData();
                    findListImageTopAdapter.setLists(date.getData().getData());
                    srlUserMySpiritualSpaceRefresh.finishRefresh(0);
                    findListImageTopAdapter.notifyDataSetChanged();
                    //消除刷新情况
                    pageTwo = 0;
                }
            } else if (page != 1 && pageTwo != 1) {
                page--;
                srlUserMySpiritualSpaceRefresh.finishLoadMore(0);
            } else {
                rlUserMySpiritualSpaceRecycler.setVisibility(View.INVISIBLE);
                srlUserMySpiritualSpaceRefresh.finishRefresh(0);
                pageTwo = 0;
            }
        } else if (tag.equals("noInterested")) {
            //清除item
            listDate.remove(listPosition);
            findListImageTopAdapter.notifyDataSetChanged();

        } else if (tag.equals("likeClick")) {
            if (!likeItems.isEmpty()) {
                toggleLike(likeItems.remove(0));
            }
        } else if (tag.equals("collectClick")) {
            // Flips collect state on the row listPosition names when the reply arrives.
            updateCollect();
        } else if (tag.equals("findDelete")) {
            BaseJavaBean date = (BaseJavaBean) o;
            //清除item数据
            listDate.remove(listPosition);
            findListImageTopAdapter.notifyDataSetChanged();
        } else if (tag.equals("setTop")) {
            BaseJavaBean date = (BaseJavaBean) o;
            //置顶还是取消置顶
            if (listDate.get(listPosition).getIs_top() == 0) {//置顶
                itemDate = listDate.get(listPosition);
                itemDate.setIs_top(1);
                listDate.remove(listPosition);
                listDate.add(0, itemDate);
                findListImageTopAdapter.notifyDataSetChanged();
            } else {
                // Unpinning reloads the list instead, because the row's place among the unpinned
                // posts comes from the server.
                pageTwo = 1;
                // Asks for everything loaded so far in one request. Example: page 3 gives limit 30
                // and page 1, and pageTwo makes the reply replace listDate while page stays 3.
                initHttpList(page * 10, 1);
            }
        }

    }

    /**
     * Flips the like state of the row at listPosition and moves the count by one in the same
     * direction. A state other than 0 or 1 leaves both unchanged. It runs after the comment sheet
     * returns code 100; a like reply flips the liked post through toggleLike.
     */
    public void updateLick() {
        toggleLike(listDate.get(listPosition));
    }

    /**
     * Works on the given object wherever it now sits. Example: is_like 0 with likes_num 5 becomes
     * is_like 1 with 6; is_like 1 with 5 becomes 0 with 4.
     */
    private void toggleLike(FindListJavaBean.DataBeanX.DataBean item) {
        int likeNum = item.getLikes_num();
        int islike = item.getIs_like();
        switch (islike) {
            case 0:
                item.setIs_like(1);
                item.setLikes_num(likeNum + 1);
                break;
            case 1:
                item.setIs_like(0);
                item.setLikes_num(likeNum - 1);
                break;
        }

        // Redraws the whole list, since the item's index is not known here.
        findListImageTopAdapter.notifyDataSetChanged();
    }

    /**
     * Same flip as toggleLike, but always on the row at listPosition. It runs on a collectClick
     * reply and on result code 200. Example: is_collect 1 with collection_num 3 becomes 0 with 2.
     */
    public void updateCollect() {
        int collectNum = listDate.get(listPosition).getCollection_num();
        int isCollect = listDate.get(listPosition).getIs_collect();
        switch (isCollect) {
            case 0:
                listDate.get(listPosition).setIs_collect(1);
                listDate.get(listPosition).setCollection_num(collectNum + 1);
                break;
            case 1:
                listDate.get(listPosition).setIs_collect(0);
                listDate.get(listPosition).setCollection_num(collectNum - 1);
                break;
        }

        findListImageTopAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a bottom sheet with share, pin or unpin, delete and cancel. The pin label and the
     * is_top value to send are chosen from the row's state when the sheet opens, not when the
     * button is tapped.
     */
    public void selectOptionMore(int position) {
        //创建dialog
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充视图
        View view = View.inflate(this, R.layout.dialog_option_more_my_users, null);
        dialog.setContentView(view);
        //获取窗体
        Window window = dialog.getWindow();
        //将属性设置给窗体
        window.setGravity(Gravity.BOTTOM); //下方
        //设置动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置水平铺满屏幕
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示
        dialog.show();
        //点击分享
        dialog.findViewById(R.id.tv_more_option_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //配置友盟分享
                UMImage thumb = new UMImage(SpiritualSpaceActivity.this, listDate.get(position).getUserInfo().getAvatar());
                // The shared link ends with the post's find_id. The card takes the author's avatar
                // as thumbnail, the title, and the content as description. The sheet is dismissed
                // before the share panel opens.
                UMWeb web = new UMWeb("https://api.friendshare.example/Index/index/share_moment/find_id/" + listDate.get(position).getFind_id());
                web.setTitle(listDate.get(position).getTitle());//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(listDate.get(position).getContent());//描述
                //在释放dialog
                dialog.dismiss();
                //分享（出现可以跳转的友盟图标）
                new ShareAction(SpiritualSpaceActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeFollowFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onStart:=" + share_media.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeFollowFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onResult:=" + share_media.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeFollowFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onError:=" + share_media.toString());
                                Log.e("http", "throwable:=" + throwable.toString());
                                Log.e("http", "getMessage:=" + throwable.getMessage());
                                Log.e("http", "//////////////////////////////////////////////");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeFollowFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onCancel:=" + share_media.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                            }
                        }).open();
            }
        });
        //点击置顶/取消置顶
        TextView tvSetTop = dialog.findViewById(R.id.tv_more_option_top);
        //置顶还是取消置顶
        if (listDate.get(listPosition).getIs_top() == 0) {//置顶
            tvSetTop.setText("置顶");
            tvSetTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //在释放dialog
                    dialog.dismiss();
                    // The id is read from listPosition at tap time, so it depends on listPosition
                    // still naming this row.
                    topItems(listDate.get(listPosition).getFind_id(), 1);
                }
            });
        } else {
            tvSetTop.setText("取消置顶");
            tvSetTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //在释放dialog
                    dialog.dismiss();
                    topItems(listDate.get(listPosition).getFind_id(), 0);
                }
            });
        }
        //点击删除
        dialog.findViewById(R.id.tv_more_option_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //在释放dialog
                dialog.dismiss();
                // The row itself is removed only when the findDelete reply reaches fillDate.
                deleteItems(listDate.get(listPosition).getFind_id());
            }
        });

        //取消
        dialog.findViewById(R.id.tv_more_option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The argument is appended to as a URL, so it has to be the image address itself. Tapping the
     * image closes the dialog.
     */
    public void selectImageItem(String date) {
        //创建全屏图片dialog
        MyFullScreenDiaLog2 dialogs = new MyFullScreenDiaLog2(this, R.style.dialog_sen5_full);
        //填充视图
        View views = View.inflate(this, R.layout.dialog_image_details_display, null);
        dialogs.setContentView(views);
        //获取窗体
        Window windows = dialogs.getWindow();
        //将属性设置给窗体
        windows.setGravity(Gravity.CENTER); //居中
        windows.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogs.show();
        ImageView dialogiv = dialogs.findViewById(R.id.iv_dialog_image_details_display);
        // The query string is appended as is, and the image is scaled with fitCenter inside the
        // full-screen view.
        Glide.with(this).load(date + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                .apply(new RequestOptions().fitCenter()).into(dialogiv);
        dialogiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
    }

    /**
     * Signs and sends a not-interested request for the post at position. The reply removes the row
     * at listPosition, so callers have to set listPosition to position first.
     */
    private void uninterested(int position) {
        HttpParams params = new HttpParams();
        int find_id = listDate.get(position).getFind_id();
        params.put("find_id", "" + find_id, new boolean[0]);
        //时间戳
        String timeStamp = utils.getTimestamp();
        map = new TreeMap<>();
        map.put("find_id", "" + listDate.get(position).getFind_id());
        String mapString = "";
        for (String key : map.keySet()) {
            mapString += map.get(key) + "#";
        }

        params.put("timestamp", timeStamp, new boolean[0]);
        params.put("sign", utils.getSignZhuHuaLiang(mapString, timeStamp), new boolean[0]);

        //发送请求
        mvpHttpPresenter.noInterested(token, params, "noInterested");
    }

    /**
     * Runs only for the row stored in listPosition. The click callback sets listPosition right
     * before calling this, so the shown callers always pass the check. The count changes on the
     * queued post only after the server replies, not here.
     */
    private void likeUpdate(int position) {
        //只处理当前选中的item
        if (this.listPosition == position) {
            HttpParams params = new HttpParams();
            int find_id = listDate.get(position).getFind_id();
            params.put("find_id", "" + find_id, new boolean[0]);
            //时间戳
            String timeStamp = utils.getTimestamp();
            map = new TreeMap<>();
            map.put("find_id", "" + listDate.get(position).getFind_id());
            String mapString = "";
            for (String key : map.keySet()) {
                mapString += map.get(key) + "#";
            }

            params.put("timestamp", timeStamp, new boolean[0]);
            params.put("sign", utils.getSignZhuHuaLiang(mapString, timeStamp), new boolean[0]);

            //发送请求
            likeItems.add(listDate.get(position));
            mvpHttpPresenter.likeClick(token, params, "likeClick");
        }
    }

    /**
     * Same guard as likeUpdate, but nothing is queued. The reply flips whichever row listPosition
     * names when it arrives.
     */
    private void collectUpdate(int position) {
        if (this.listPosition == position) {
            HttpParams params = new HttpParams();
            int find_id = listDate.get(position).getFind_id();
            params.put("find_id", "" + find_id, new boolean[0]);
            //时间戳
            String timeStamp = utils.getTimestamp();
            map = new TreeMap<>();
            map.put("find_id", "" + listDate.get(position).getFind_id());
            String mapString = "";
            for (String key : map.keySet()) {
                mapString += map.get(key) + "#";
            }

            params.put("timestamp", timeStamp, new boolean[0]);
            params.put("sign", utils.getSignZhuHuaLiang(mapString, timeStamp), new boolean[0]);

            //发送请求
            mvpHttpPresenter.collectClick(token, params, "collectClick");
        }
    }

    /**
     * 评论列表
     *
     * @param position 列表位置
     */
    public void commentList(int position) {
        commentFirstFragment = new CommentFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("find_id", listDate.get(position).getFind_id());
        bundle.putInt("lick", listDate.get(position).getIs_like());
        bundle.putInt("collect", listDate.get(position).getIs_collect());
        // The row index goes along with the other arguments, which are read under the keys
        // find_id, lick and collect.
        bundle.putInt("listPosition", position);
        commentFirstFragment.setArguments(bundle);
        commentFirstFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_sen5_full);
        commentFirstFragment.show(getSupportFragmentManager(), "comment");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only these five codes are handled here. Any other result is passed to UMShareAPI so the
        // share library receives its own activity results.
        if (resultCode == 100 || resultCode == 200 || resultCode == 300 || resultCode == 400 || resultCode == 500) {
            switch (resultCode) {
                case 100://评论列表底部点赞按钮
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________评论列表底部点赞按钮");
                    Log.e("http", "//////////////////////////////////////////////");
                    // A like from the comment sheet flips the row locally at once; no like request
                    // is sent from here.
                    updateLick();
                    break;
                case 200://评论列表底部收藏按钮
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________评论列表底部收藏按钮");
                    Log.e("http", "//////////////////////////////////////////////");
                    // Applied straight to the row at listPosition, in the same way a collectClick
                    // reply is.
                    updateCollect();
                    break;
                case 300://评论列表底部分享按钮
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________评论列表底部分享按钮");
                    Log.e("http", "//////////////////////////////////////////////");
                    // Code 300 is only logged.
                    break;
                case 400://发布评论成功listPosition
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________发布评论成功listPosition");
                    Log.e("http", "getComment_count1" + listDate.get(listPosition).getComment_count());
                    // A new comment raises the count by one. Example: 4 becomes 5, and the list is
                    // redrawn.
                    listDate.get(listPosition).setComment_count(listDate.get(listPosition).getComment_count() + 1);
                    Log.e("http", "getComment_count2" + listDate.get(listPosition).getComment_count());
                    Log.e("http", "//////////////////////////////////////////////");
                    findListImageTopAdapter.notifyDataSetChanged();
                    break;
                // Shares the post at listPosition, built as in the options sheet but offering five
                // platforms instead of six.
                case 500://分享(跳转，再跳回)
                    //配置友盟分享
                    UMImage thumb = new UMImage(SpiritualSpaceActivity.this, listDate.get(listPosition).getUserInfo().getAvatar());
                    UMWeb web = new UMWeb("https://api.friendshare.example/Index/index/share_moment/find_id/" + listDate.get(listPosition).getFind_id());
                    web.setTitle(listDate.get(listPosition).getTitle());//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription(listDate.get(listPosition).getContent());//描述
                    //分享（出现可以跳转的友盟图标）
                    new ShareAction(SpiritualSpaceActivity.this).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    Log.e("http", "**********************************************");
                                    Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                    Log.e("http", "___________________分享");
                                    Log.e("http", "onStart:=" + share_media.toString());
                                    Log.e("http", "//////////////////////////////////////////////");
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    Log.e("http", "**********************************************");
                                    Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                    Log.e("http", "___________________分享");
                                    Log.e("http", "onResult:=" + share_media.toString());
                                    Log.e("http", "//////////////////////////////////////////////");
                                    // Every share callback reopens the comment sheet for the same
                                    // row, using listPosition at callback time.
                                    commentList(listPosition);
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    Log.e("http", "**********************************************");
                                    Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                    Log.e("http", "___________________分享");
                                    Log.e("http", "onError:=" + share_media.toString());
                                    Log.e("http", "throwable:=" + throwable.toString());
                                    Log.e("http", "getMessage:=" + throwable.getMessage());
                                    Log.e("http", "//////////////////////////////////////////////");
                                    commentList(listPosition);
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    Log.e("http", "**********************************************");
                                    Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                    Log.e("http", "___________________分享");
                                    Log.e("http", "onCancel:=" + share_media.toString());
                                    Log.e("http", "//////////////////////////////////////////////");
                                    commentList(listPosition);
                                }
                            }).open();
                    // Also runs right after the share panel is opened, without waiting for any
                    // callback.
                    commentList(listPosition);
                    break;
            }
        } else {
            //友盟分享回调
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Sorted keys put find_id before is_top, so find_id 42 with is_top 1 signs "42#1#". The
     * "setTop" tag routes the reply to fillDate's pin branch.
     */
    private void topItems(int idfind, int istop) {
        HttpParams params = new HttpParams();
        //置顶
        params.put("find_id", idfind, new boolean[0]);
        params.put("is_top", istop, new boolean[0]);
        //时间戳
        String timeStamp = utils.getTimestamp();
        map = new TreeMap<>();
        map.put("find_id", "" + idfind);
        map.put("is_top", "" + istop);
        String mapString = "";
        for (String key : map.keySet()) {
            mapString += map.get(key) + "#";
        }
        params.put("timestamp", timeStamp, new boolean[0]);
        params.put("sign", utils.getSignZhuHuaLiang(mapString, timeStamp), new boolean[0]);
        //发送请求
        mvpHttpPresenter.setTop(token, params, "setTop");
    }

    /**
     * Signs just the post id: find_id 42 gives "42#". The reply removes the row at listPosition,
     * not the row looked up by this id.
     */
    private void deleteItems(int idfind) {
        HttpParams params = new HttpParams();
        //删除
        params.put("find_id", idfind, new boolean[0]);
        //时间戳
        String timeStamp = utils.getTimestamp();
        map = new TreeMap<>();
        map.put("find_id", "" + idfind);
        String mapString = "";
        for (String key : map.keySet()) {
            mapString += map.get(key) + "#";
        }
        params.put("timestamp", timeStamp, new boolean[0]);
        params.put("sign", utils.getSignZhuHuaLiang(mapString, timeStamp), new boolean[0]);
        //发送请求
        mvpHttpPresenter.findDelete(token, params, "findDelete");
    }

}
