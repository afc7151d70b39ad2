/*
 * Shows one group post: a WebView renders the post page, a RecyclerView below it lists the post's
 * first-level comments with pull-to-refresh and paging, and a bottom bar offers like, collect,
 * share and a comment box. Each server call builds HttpParams plus a signature computed from the
 * values of a TreeMap of the same parameters, then goes through MvpHttpPresenter with a string
 * tag. The response comes back to fillDate, which switches on that tag to update the icons, the
 * comment list or the input. Shared fields carry the post id, the current page, the reply target
 * pids and the row that is waiting for a comment-like result.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsPostCommentBean;
import com.pelvobex.friend.sincerely.friend.bean.PostClickBean;
import com.pelvobex.friend.sincerely.friend.bean.PostCommentClickBean;
import com.pelvobex.friend.sincerely.friend.bean.PostDetailsLikeCollectBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.PostDetailsCommentFirstAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements MvpAssembly so the presenter can call back into this activity through showLoading,
 * hideLoading, errorMsg, showErrorMsg and fillDate; every request started here ends in one of
 * these callbacks.
 */
public class GroupPostDetailsActivity extends MyBaseActivity implements MvpAssembly {
    @BindView(R.id.iv_title_bar_more_image)
    ImageView              ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_back)
    LinearLayout           llTitleBarBack;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout           llTitleBarMore;
    @BindView(R.id.tv_title_bar)
    TextView               tvTitleBarText;
    @BindView(R.id.tv_title_bar_create_group)
    TextView               tvTitleBarCreateGroup;
    /**
     * Renders the post body; its current URL is also the link that share() hands to the share
     * panel.
     */
    @BindView(R.id.web)
    WebView                web;
    @BindView(R.id.iv_dialog_comment_list_good_large)
    ImageView              ivDialogCommentListGoodLarge;
    @BindView(R.id.iv_dialog_comment_list_collection_large)
    ImageView              ivDialogCommentListCollectionLarge;
    @BindView(R.id.rl_dialog_comment_list_good_large)
    RelativeLayout         rlDialogCommentListGoodLarge;
    @BindView(R.id.rl_dialog_comment_list_list)
    RecyclerView           rlDialogCommentListList;
    @BindView(R.id.et_dialog_comment_list_input)
    EditText               etDialogCommentListInput;
    @BindView(R.id.rl_dialog_comment_list_collection_large)
    RelativeLayout         rlDialogCommentListCollectionLarge;
    @BindView(R.id.rl_dialog_comment_list_share_large)
    RelativeLayout         rlDialogCommentListShareLarge;
    /**
     * Drives comment paging: a refresh sets page back to 1 and a load-more adds one, and fillDate
     * tells the layout to finish whichever of the two is running.
     */
    @BindView(R.id.srl_dialog_comment_list_refresh)
    SmartRefreshLayout     srlDialogCommentListRefresh;
    @BindView(R.id.iv_go_top)
    ImageView              ivGoTop;
    @BindView(R.id.nsl_view)
    NestedScrollView       nslView;
    private MvpHttpPresenter                  mvpHttpPresenter;
    private PostDetailsLikeCollectBean        postDetailsLikeCollectBean;
    private PostDetailsCommentFirstAdapter    postDetailsCommentFirstAdapter;
    /**
     * Stays null until the first comment-list response arrives. fillDate replaces it on page 1 and
     * appends to it on later pages, and comment likes edit its entries by position before
     * notifying the adapter.
     */
    public ArrayList<GroupDetailsPostCommentBean.DataBeanX.DataBean> commentList;
    private SharedpreferencesUtils            sharePreUtils;
    private String                            token;
    private AuthenticationUtils               utils = new AuthenticationUtils();
    private Map<String, String>               map;
    /**
     * Post id taken from the intent extra "id", 0 when the extra is missing; it is sent as post_id
     * in every request and as id in the page URL.
     */
    private int                               id    = 0;
    /**
     * Current user's id read from the "orderstation" preferences, 0 if absent; it goes into the
     * page URL as uid.
     */
    private int                               my_id = 0;
    private int                               lick  = 0;
    private int                               collect;
    private int                               likeType  = 0;
    /**
     * Id of the comment being replied to; 0 means a top-level comment, and sendComment adds
     * comment_id only when this is non-zero. The reply-toggle click and a successful post both
     * change it.
     */
    private int                               pids      = 0;
    private int                               limit     = 0;
    /**
     * 1-based page of the comment list; fillDate replaces the list when it is 1 and appends when
     * it is greater. Refresh and a successful post set it back to 1.
     */
    private int                               page = 1;
    /**
     * Row whose like request is in flight; the postCommentClick branch of fillDate reads it, so a
     * second tap before the first response arrives makes that response update the second row.
     */
    private int                               listPosition;
    private String                            userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_post_details);
        ButterKnife.bind(this);
        // The presenter keeps this activity as its callback target, so all responses arrive in
        // fillDate or showErrorMsg.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        utils = new AuthenticationUtils();
        // An empty token is used when none is stored; the same value is passed to every presenter
        // call made here.
        token = sharePreUtils.getString("token", "");
        id = getIntent().getIntExtra("id", 0);
        my_id = sharePreUtils.getInt("my_id", 0);
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llTitleBarMore.setVisibility(View.VISIBLE);
        ivTitleBarMoreImage.setImageResource(R.mipmap.img_option_black);
        // initLikeCollect runs first so the post's like/collect state, which share() needs, is
        // requested early. init must run before initClick, because initClick registers listeners
        // on the adapter that init creates.
        initLikeCollect();
        init();
        initClick();
    }

    public void init() {

        // JavaScript and DOM storage are enabled so the post page can run scripts and keep local
        // storage.
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);//设置可以执行js脚本
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);//多点触控
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Two layout algorithms are set one after the other; the second call replaces the first,
        // so SINGLE_COLUMN is what applies.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        web.setWebChromeClient(new WebChromeClient());


        // setMixedContentMode is called only on API levels above LOLLIPOP, which lets pages loaded
        // over https also load http resources in compatibility mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Network images were blocked while the settings above were applied; they are allowed
        // again here, before initImage loads the page.
        web.getSettings().setBlockNetworkImage(false);

        initImage();


        // The adapter receives commentList while it is still null, together with the current time
        // formatted as yyyy-MM-dd HH:mm:ss; the rows appear once fillDate passes the first page
        // through setLists.
        postDetailsCommentFirstAdapter = new PostDetailsCommentFirstAdapter(this, commentList, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));

        rlDialogCommentListList.setLayoutManager(new LinearLayoutManager(this));
        rlDialogCommentListList.addItemDecoration(
                new RecycleViewDivider(
                        this,
                        0, 0,
                        getResources().getColor(R.color.color_FFFFFF)
                )
        );
        rlDialogCommentListList.setAdapter(postDetailsCommentFirstAdapter);
        postDetailsCommentFirstAdapter.notifyDataSetChanged();

        // With limit 0 and page 1, this first request sends neither a limit key nor a page key.
        // The call with limit 10 at the end of init sends a second request. Both responses take
        // the page-1 branch of fillDate, so whichever arrives last sets the list.
        initHttpList(limit, page);

        // Load-more only triggers when the list fills the visible area.
        srlDialogCommentListRefresh.setEnableLoadMoreWhenContentNotFull(false);
        // A pull-down reloads the post page and asks again for the first ten comments; the
        // response replaces the list.
        srlDialogCommentListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                web.reload();
                page = 1;
                initHttpList(10, page);
            }
        });
        srlDialogCommentListRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, so the response takes the append
                // branch of fillDate.
                page = page + 1;
                initHttpList(10, page);
            }
        });


        page = 1;
        initHttpList(10, page);

    }


    public void initClick() {
        // Any scroll movement shows the go-top button. The scrollY == 0 check runs last, so
        // arriving at the top hides the button even though the upward-scroll check has just shown
        // it.
        nslView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    Log.e("=====", "下滑");
                    ivGoTop.setVisibility(View.VISIBLE);
                }
                if (scrollY < oldScrollY) {
                    Log.e("=====", "上滑");
                    ivGoTop.setVisibility(View.VISIBLE);
                }
                if (scrollY == 0) {
                    Log.e("=====", "滑倒顶部");
                    ivGoTop.setVisibility(View.GONE);
                }
            }
        });
        ivGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fullScroll with FOCUS_UP scrolls the NestedScrollView back to its top.
                nslView.fullScroll(View.FOCUS_UP);
            }
        });
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlDialogCommentListShareLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        etDialogCommentListInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends once per editor action (key down only for a hardware key) and skips empty
                // text. The input is not cleared here.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (etDialogCommentListInput.getText().toString().trim().isEmpty()) {
                    return true;
                }
                sendComment(pids, etDialogCommentListInput.getText().toString());
                return true;
            }
        });
        // Both bottom-bar buttons go through likeCollect: type 1 comes from the like button and
        // type 2 from the collect button.
        rlDialogCommentListGoodLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCollect(1);
            }
        });
        rlDialogCommentListCollectionLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCollect(2);
            }
        });
        // Tapping the reply action on the same comment twice clears the input and returns to
        // top-level mode with pids 0. Tapping a different comment makes that comment the reply
        // target and shows its author's name in the hint.
        postDetailsCommentFirstAdapter.setSecondClickListener(new PostDetailsCommentFirstAdapter.SecondClickInterface() {
            @Override
            public void secondClick(int position, int id, String name) {
                if (pids == id) {
                    etDialogCommentListInput.setText("");
                    etDialogCommentListInput.setHint("请输入你的留言(500字以内)");
                    pids = 0;
                } else {
                    pids = id;
                    userName = name;
                    etDialogCommentListInput.setHint("回复:" + name);
                }
            }
        });
        // Stores the tapped row before the request so the response can update that row's like
        // count.
        postDetailsCommentFirstAdapter.setLikeClickListener(new PostDetailsCommentFirstAdapter.LikeClickInterface() {
            @Override
            public void likeClic(View view, int position) {
                listPosition = position;
                postCommentClick(commentList.get(position).getId());
            }
        });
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
    public void errorMsg(String url, String msg) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", msg + "");
        Log.e("http", "msg:=" + url);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String url, String msg) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", msg + "");
        Log.e("http", "msg:=" + url);
        Log.e("http", "//////////////////////////////////////////////");
        // Here the url argument carries the message text. When it equals the login-expired text,
        // the stored login flag is cleared, finishAffinity closes this activity and the ones below
        // it in its task, and the login route is opened. Any other value is shown as a toast.
        if(url.equals("登录失效")){
            Toast.makeText(this, url + "需要重新登录！", Toast.LENGTH_SHORT).show();
            //清除登陆状态
            SpUtil.setLogin(false);
            finishAffinity();
            //跳转到登陆页面
            RouterUtils.route("/Login/LoginPhoneNumber");

        }else{
            Toast.makeText(this, url, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void fillDate(Object date, String urlStr) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDiscoverFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", urlStr + "");
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The tag compared here is the last argument given to the matching presenter call, and
        // each branch casts date to the bean type for that request.
        if (urlStr.equals("postCommentList")) {
            GroupDetailsPostCommentBean groupDetailsPostCommentBean = (GroupDetailsPostCommentBean) date;
            // page decides between replacing and appending, so a response must be matched to the
            // page value that is set when it arrives.
            if(page == 1){
                srlDialogCommentListRefresh.finishRefresh();
                commentList = groupDetailsPostCommentBean.getData().getData();
                postDetailsCommentFirstAdapter.setLists(commentList);
                postDetailsCommentFirstAdapter.notifyDataSetChanged();
            }else{
                srlDialogCommentListRefresh.finishLoadMore();
                commentList.addAll(groupDetailsPostCommentBean.getData().getData());
                postDetailsCommentFirstAdapter.notifyDataSetChanged();
            }
        } else if (urlStr.equals("postClickState")) {
            postDetailsLikeCollectBean = ((PostDetailsLikeCollectBean) date);
            initPostLikeCollect();
        } else if (urlStr.equals("postComment")) {
            // The input is emptied and pids goes back to 0 so the next message is top-level again.
            etDialogCommentListInput.setText("");
            etDialogCommentListInput.setHint("请输入你的留言(500字以内)");
            pids = 0;
            // After posting, a short list is reloaded from page 1. Otherwise one request with
            // limit one above the current count refetches everything already shown plus the new
            // comment. For example, with 25 comments shown it sends limit=26 with no page key.
            if (commentList == null || commentList.size() < 10) {
                page = 1;
                initHttpList(10,page);
            } else {
                page = 1;
                initHttpList(commentList.size() + 1, 1);
            }
        }else if (urlStr.equals("postClick")) {
            PostClickBean postClickBean = (PostClickBean) date;
            if (postClickBean.getData().getIs_like() == 0) {
                ivDialogCommentListGoodLarge.setImageResource(R.mipmap.img_good_finger_normal_large);
            } else {
                ivDialogCommentListGoodLarge.setImageResource(R.mipmap.img_good_finger_press);
            }
            if (postClickBean.getData().getIs_collect() == 0) {
                ivDialogCommentListCollectionLarge.setImageResource(R.mipmap.img_collection_heart_normal);
            } else {
                ivDialogCommentListCollectionLarge.setImageResource(R.mipmap.img_collection_heart_press);
            }
        } else if (urlStr.equals("postCommentClick")) {
            // The count moves by one according to the flag the server returns. For example,
            // like_num 4 with is_like 1 in the response becomes 5, and with is_like 0 it becomes
            // 3.
            PostCommentClickBean postCommentClickBean = (PostCommentClickBean) date;
            int good = commentList.get(listPosition).getLike_num();
            if (postCommentClickBean.getData().getIs_like() == 0) {
                commentList.get(listPosition).setIs_like(0);
                commentList.get(listPosition).setLike_num(good - 1);
            } else {
                commentList.get(listPosition).setIs_like(1);
                commentList.get(listPosition).setLike_num(good + 1);
            }
            // notifyItemChanged redraws only the affected row, so the scroll position and the
            // other rows stay as they are.
            postDetailsCommentFirstAdapter.notifyItemChanged(listPosition);
        }
    }

    /**
     * A flag of 0 shows the normal icon and any other value shows the pressed icon, for like and
     * collect separately.
     */
    public void initPostLikeCollect() {
        if (postDetailsLikeCollectBean.getData().getIs_like() == 0) {
            ivDialogCommentListGoodLarge.setImageResource(R.mipmap.img_good_finger_normal_large);
        } else {
            ivDialogCommentListGoodLarge.setImageResource(R.mipmap.img_good_finger_press);
        }
        if (postDetailsLikeCollectBean.getData().getIs_collect() == 0) {
            ivDialogCommentListCollectionLarge.setImageResource(R.mipmap.img_collection_heart_normal);
        } else {
            ivDialogCommentListCollectionLarge.setImageResource(R.mipmap.img_collection_heart_press);
        }
    }

    /**
     * Likes or unlikes one comment. The signed string is just the comment id followed by '#'; for
     * comment 37 it is "37#", signed together with the current timestamp.
     */
    private void postCommentClick(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("comment_id", id);
        String timestamp = utils.getTimestamp();
        map = new TreeMap<String, String>();
        map.put("comment_id", "" + id);

        /*
         *遍历map，按键的顺序拼接参数
         */
        String paramSign = "";
        // The TreeMap returns its keys in sorted order, so the signed string depends only on the
        // values taken in key order, not on the order of the HttpParams entries.
        for (String key : map.keySet()) {
            paramSign = paramSign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(paramSign, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________评论点赞接口");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.postCommentClick(token, httpParams, "postCommentClick");
    }

    /**
     * Keys post_id and type sort in that order, so for post 12 and type 1 the string to sign is
     * "12#1#". The result arrives in fillDate under the tag "postClick".
     */
    private void likeCollect(int number) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("post_id", id);
        httpParams.put("type",number);
        String timestamp = utils.getTimestamp();
        map = new TreeMap<String, String>();
        map.put("post_id", "" + id);
        map.put("type",number+"");

        /*
         *遍历map，按键的顺序拼接参数
         */
        String paramSign = "";
        for (String key : map.keySet()) {
            paramSign = paramSign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(paramSign, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________帖子点赞收藏接口");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.postClick(token, httpParams, "postClick");
    }

    /**
     * Asks for the current like/collect state of the post, signing "id#" (for example "12#" for
     * post 12); fillDate stores the result and sets the two icons from it.
     */
    private void initLikeCollect() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("post_id", id);
        String timestamp = utils.getTimestamp();
        map = new TreeMap<String, String>();
        map.put("post_id", "" + id);

        /*
         *遍历map，按键的顺序拼接参数
         */
        String paramSign = "";
        for (String key : map.keySet()) {
            paramSign = paramSign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(paramSign, timestamp));
        mvpHttpPresenter.postClickState(token, httpParams, "postClickState");
    }

    /**
     * The parameter id is the reply target (pids) and this.id is the post. Sorted keys run
     * comment_id, content, limit, page, post_id, tag, type, so replying "hi" to comment 5 on post
     * 12 signs "5#hi#12#1#2#".
     */
    private void sendComment(int id, String message) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("post_id", this.id);
        httpParams.put("content", message);
        httpParams.put("type", 2);
        httpParams.put("tag", 1);
        String timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________帖子评论接口");
        Log.e("http", "___________________initHttpList");
        map = new TreeMap<String, String>();
        map.put("post_id", "" + this.id);
        map.put("content", message);
        map.put("type", "2");
        map.put("tag", "1");
        // These checks read the fields limit and page, so the comment request also carries page
        // whenever the list has been paged past page 1.
        if (limit > 0) {
            map.put("limit", "" + limit);
            httpParams.put("limit", limit);
        }
        if (page > 1) {
            map.put("page", "" + page);
            httpParams.put("page", page);
        }
        // comment_id is added only for replies, which makes the same request post either a
        // top-level comment or a reply.
        if( id != 0){
            map.put("comment_id", "" + id);
            httpParams.put("comment_id", id);
        }

        String paramSign = "";
        Iterator iter = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            paramSign = paramSign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(paramSign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");

        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(paramSign, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________帖子评论接口");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "find_id:=" + this.id);
        Log.e("http", "content:=" + message);
        Log.e("http", "comment_id:=" + id);
        Log.e("http", "limit:=" + limit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(paramSign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.postComment(token, httpParams, "postComment");
    }

    /**
     * Loads the post page into the WebView. The keys id and uid sort in that order, so post 12 and
     * user 7 give "12#7#". This call signs with a fixed string as its second argument instead of
     * getTimestamp(), and the URL carries id, uid and sign but no timestamp.
     */
    private void initImage() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("uid", my_id);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostDetailsActivity");
        Log.e("http", "___________________帖子详情页");
        Log.e("http", "___________________initHttpList");
        map = new TreeMap<String, String>();
        map.put("id", "" + id);
        map.put("uid", "" + my_id);
        /*
         *遍历map，按键的顺序拼接参数
         */
        String paramSign = "";
        Iterator iter = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostDetailsActivity");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            paramSign = paramSign + map.get(key) + "#";
        }
        Log.e("http", "signsignsign:=" + paramSign);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(paramSign, "99cd7f7b37babda1b77c2e35fb252d3c"));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", "99cd7f7b37babda1b77c2e35fb252d3c");
        httpParams.put("sign", utils.getSignZhuHuaLiang(paramSign, "99cd7f7b37babda1b77c2e35fb252d3c"));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________帖子详情页");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "timestamp:=" + "99cd7f7b37babda1b77c2e35fb252d3c");
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(paramSign, "99cd7f7b37babda1b77c2e35fb252d3c"));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The full URL is passed through MyApplication.hostUrl before loading, and the logged
        // web.getUrl() is read right after loadUrl returns.
        web.loadUrl(MyApplication.hostUrl("https://api.postsapp.example/index/general/group_post?" +
                "id=" + id +
                "&uid=" + my_id +
                "&sign=" + utils.getSignZhuHuaLiang(paramSign, "99cd7f7b37babda1b77c2e35fb252d3c")
        ));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________帖子详情页");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "web:=" + web.getUrl());
        Log.e("http", "//////////////////////////////////////////////");


        // The title-bar more button opens the same share panel as the bottom share button.
        llTitleBarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * The parameters shadow the fields limit and page. A limit of 0 or less leaves out the limit
     * key, and page 1 leaves out the page key. For example, limit 10, page 2 and post 12 sign
     * "10#2#12#1#2#" in the key order limit, page, post_id, tag, type.
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("post_id", id);
        httpParams.put("type", 2);
        httpParams.put("tag", 1);
        String timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostDetailsActivity");
        Log.e("http", "___________________帖子一级评论列表");
        Log.e("http", "___________________initHttpList");
        map = new TreeMap<String, String>();
        map.put("post_id", "" + id);
        map.put("type", "2");
        map.put("tag", "1");
        if (limit > 0) {
            map.put("limit", "" + limit);
            httpParams.put("limit", limit);
        }
        if (page > 1) {
            map.put("page", "" + page);
            httpParams.put("page", page);
        }
        String paramSign = "";
        Iterator iter = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostDetailsActivity");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            paramSign = paramSign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(paramSign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");

        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(paramSign, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________帖子一级评论列表");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "limit:=" + limit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(paramSign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The response is handled by the postCommentList branch of fillDate, which uses the page
        // field to replace or append.
        mvpHttpPresenter.postCommentList(token, httpParams, "postCommentList");
    }

    /**
     * Returns without doing anything until the like/collect state has arrived, because the title,
     * description and thumbnail come from its post info. The local UMWeb is also called web, so
     * the WebView is reached as this.web.
     */
    public void share() {
        if (postDetailsLikeCollectBean == null) {
            return;
        }
        UMImage image = new UMImage(this, postDetailsLikeCollectBean.getData().getPost_info().getImg_url());
        UMWeb web = new UMWeb(this.web.getUrl());
        web.setTitle(postDetailsLikeCollectBean.getData().getPost_info().getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(postDetailsLikeCollectBean.getData().getPost_info().getContent());//描述
        // Opens the share panel with five platforms and the post as a web link; the callbacks only
        // write logs, so share results do not change the screen.
        new ShareAction(this)
                .withMedia(web)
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

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.e("http", "**********************************************");
                        Log.e("http", "___________________HomeSpiritualSpaceFragment");
                        Log.e("http", "___________________分享");
                        Log.e("http", "onCancel:=" + share_media.toString());
                        Log.e("http", "//////////////////////////////////////////////");

                    }
                })
                .open();
    }
}
