/*
 * Shows a paged, pull-to-refresh list of posts requested with type 2 and tag 2, and handles the
 * actions on each row. onCreateView builds the presenter and the preference store. init then sets
 * up the adapter and requests page 1, and initClick wires the adapter's row callbacks. The
 * fragment is passed to MvpHttpPresenter as its MvpAssembly; each request carries a string tag,
 * and fillDate, errorMsg and showErrorMsg branch on that tag. listDate is shared by the adapter
 * and every handler, and most row handlers record the tapped index in listPosition for later
 * replies and for results from the comment sheet and the detail screen.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.others.MyReportActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.FindListDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.TopicMainActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.user.OtherUserActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_image.FindListImageAdapter;
import com.pelvobex.friend.sincerely.friend.view.fragment.comment.CommentFirstFragment;
import com.pelvobex.friend.sincerely.friend.view.myView.MyFullScreenDiaLog2;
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
 * Feed of image-and-text posts with pull-to-refresh and paging. Row actions (like, collect, not
 * interested, comment) store the tapped row in listPosition. Like and not-interested replies are
 * applied to the post that was tapped. Other replies use whatever row listPosition holds when they
 * arrive.
 */
public class HomeFollowFragment extends BaseFragment implements MvpAssembly, FindListDetailsActivity.ButtonInterface {

    Unbinder unbinder;
    @BindView(R.id.rl_home_follow_recycler)
    RecyclerView rlHomeFollowRecycler;
    @BindView(R.id.srl_home_follow_refresh)
    SmartRefreshLayout srlHomeFollowRefresh;
    /**
     * 签名工具
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Built in onCreateView with this fragment passed in; every request in this class goes through
     * it with a tag that fillDate, errorMsg and showErrorMsg test.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    /**
     * 本地存储工具
     */
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Read once in init from the prefs key token, with an empty string when absent, and passed
     * with every request.
     */
    private String token;
    /**
     * 首页列表适配器
     */
    public FindListImageAdapter findListImageAdapter;

    private int limit = 0;
    /**
     * Current page, starting at 1: onRefresh resets it to 1, onLoadMore adds 1 before requesting,
     * and a failed list request steps it back by one.
     */
    private int page = 1;
    /**
     * 动态列表分类：2 关注的人
     */
    int tag = 2;

    /**
     * Rebuilt as a new TreeMap for each signed request, so its keys iterate in sorted order when
     * the sign string is built.
     */
    private Map<String, String> map;

    /**
     * 获取首页列表集合
     */
    public ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    /**
     * 选择那一条动态
     */
    private int listPosition;
    /**
     * 已发出点赞请求、等待回复的动态，按发出顺序排列
     */
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> likeItems = new ArrayList<>();
    /**
     * 已发出不感兴趣请求、等待回复的动态
     */
    private FindListJavaBean.DataBeanX.DataBean noInterestedItem;

    /**
     * commentList assigns a new instance each time it opens the comment sheet.
     */
    CommentFirstFragment commentFirstFragment = new CommentFirstFragment();

    /**
     * Order matters here: the presenter and prefs must exist before init, because init reads the
     * token and sends the first list request. init must also run before initClick, which registers
     * listeners on the adapter that init creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_home_follow, null);
        unbinder = ButterKnife.bind(this, view);

        this.mvpHttpPresenter = new MvpHttpPresenter(this);
        // Opens the preference store named orderstation, where init looks up the token.
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();

        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomePageFragment");
        Log.e("http", "___________________xtlWarmEruptionNumberTabLayout");
        Log.e("http", "___________________onTabSelected");
        Log.e("http", "//////////////////////////////////////////////");

        init();
        initClick();

        return view;
    }

    /**
     * Most row callbacks first copy the adapter position into listPosition, so later replies and
     * result handlers act on that row; the image and author listeners leave listPosition
     * unchanged.
     */
    private void initClick() {
        //动态更多按钮的监听
        findListImageAdapter.setOptionMoreListener(new FindListImageAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                listPosition = position;
                selectOptionMore(position);
            }
        });
        //话题按钮的监听
        findListImageAdapter.setTextClickInterface(new FindListImageAdapter.TextClickInterface() {
            @Override
            public void textClick(int position) {
                listPosition = position;
                //跳入话题界面
                Intent intent = new Intent(getContext(), TopicMainActivity.class);
                // The topic id and text come from the tapped row and are passed as the extras id
                // and content.
                intent.putExtra("id", listDate.get(position).getTopic_id());
                intent.putExtra("content", listDate.get(position).getTopic_content());
                startActivity(intent);
            }
        });
        //图片放大的监听
        findListImageAdapter.setImageClickInterface(new FindListImageAdapter.ImageClickInterface() {
            @Override
            public void imageClick(View view, String string) {
                // The adapter hands over the image URL itself rather than a row index, so no row
                // is recorded.
                selectImageItem(string);
            }
        });
        //点赞按钮的监听
        findListImageAdapter.setLikeClickInterface(new FindListImageAdapter.LikeClickInterface() {
            @Override
            public void likeClick(View view, int position) {
                listPosition = position;
                // likeUpdate queues this row in likeItems before sending, so its reply toggles
                // this post even if listPosition changes meanwhile.
                likeUpdate(position);

            }
        });
        //收藏按钮的监听
        findListImageAdapter.setCollectionClickInterface(new FindListImageAdapter.CollectionClickInterface() {
            @Override
            public void collectionClick(View view, int position) {
                listPosition = position;
                // collectUpdate sends the request; the reply reaches updateCollect, which reads
                // listPosition at the moment the reply arrives.
                collectUpdate(position);
            }
        });
        //评论按钮的监听
        findListImageAdapter.setCommentClickInterface(new FindListImageAdapter.CommentClickInterface() {
            @Override
            public void commentClick(View view, int position) {
                listPosition = position;
                // Opens the comment sheet for this row; its result codes come back to
                // onActivityResult, which again works on listPosition.
                commentList(position);
            }
        });
        //聊天按钮的监听
        findListImageAdapter.setImGoClickInterface(new FindListImageAdapter.ImGoClickInterface() {
            @Override
            public void imGoClick(View view, int position) {
                listPosition = position;

                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________发起聊天按钮点击方法");
                Log.e("http", "//////////////////////////////////////////////");

                // The numeric user id is turned into a String by concatenation before it is routed
                // to the chat.
                RouterUtils.routeP2PChat(listDate.get(position).getUser_id() + "");
            }
        });
        //动态详情的监听
        findListImageAdapter.setButtonOnclickItemListener(new FindListImageAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                listPosition = position;
                // Registers this fragment with the detail activity before starting it, so the
                // activity can call onclick here; the row index is also sent as the position
                // extra.
                FindListDetailsActivity.setButtonInterface(HomeFollowFragment.this);
                Intent intent = new Intent(getActivity(), FindListDetailsActivity.class);
                intent.putExtra("find_id", listDate.get(position).getFind_id());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        //作者详情的监听
        findListImageAdapter.setUserOnclickItemListener(new FindListImageAdapter.UserInterface() {
            @Override
            public void onclick(View view, int position) {
                // Opens the author's profile with user_id as the id extra.
                Intent intent = new Intent(getActivity(), OtherUserActivity.class);
                intent.putExtra("id", listDate.get(position).getUser_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Sets up the list and its refresh control, then sends the first page request; token has to be
     * read first because initHttpList passes it along.
     */
    private void init() {
        //获取保存在sp的token
        token = sharePreUtils.getString("token", "");
        //初始化首页列表适配器
        findListImageAdapter = new FindListImageAdapter(getContext(), listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        //设置竖向线性布局
        rlHomeFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        //添加分割线
        rlHomeFollowRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 14, getResources().getColor(R.color.color_ECF9FE)));
        //添加适配器
        rlHomeFollowRecycler.setAdapter(findListImageAdapter);
        //刷新适配器，更新数据
        findListImageAdapter.notifyDataSetChanged();
        //不满一页时是否开启上拉加载功能
        srlHomeFollowRefresh.setEnableLoadMoreWhenContentNotFull(false);
        //动态详情的监听
        findListImageAdapter.setButtonOnclickItemListener(new FindListImageAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________setButtonOnclickItemListener");
                Log.e("http", "//////////////////////////////////////////////");

            }
        });
        //下拉刷新上拉加载的监听
        srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                // page is raised before the request; finishListRequest lowers it again if the
                // request fails, so the next pull-up asks for the same page.
                page += 1;
                initHttpList(10, page);
            }

            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                // Back to page 1, so fillDate replaces listDate instead of appending to it.
                page = 1;
                initHttpList(10, page);
            }
        });
        //请求首页列表接口
        initHttpList(10, page);
    }

    /**
     * The limit and page parameters shadow the fields of the same names; the callers pass 10 and
     * the page field. map mirrors the signed parameters. Its values, in sorted-key order and each
     * followed by #, form the string that is passed with the timestamp to getSignZhuHuaLiang.
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();
        //“type”：“2”，固定传2，代表动态列表分类类型图文
        //“tag”：固定传2
        httpParams.put("type", 2, new boolean[0]);
        // This tag is the field, with value 2; the error and reply handlers take a parameter of
        // the same name that holds the request tag.
        httpParams.put("tag", tag, new boolean[0]);
        String timestamp = utils.getTimestamp();

        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________initHttpList");
        map = new TreeMap<String, String>();

        String sign = "";
        map.put("type", "2");
        map.put("tag", tag + "");
        // A limit of 0 or less is left out of both the request and the sign string.
        if (limit > 0) {
            map.put("limit", limit + "");
            //“limit”：表示获取数量的限制
            httpParams.put("limit", limit, new boolean[0]);
        }
        // Worked example for limit 10 and page 3: the TreeMap keys iterate as limit, page, tag,
        // type, which gives the sign string 10#3#2#2#. For page 1 the page key is absent and the
        // string is 10#2#2#.
        if (page > 1) {
            map.put("page", page + "");
            //一页多少页传对应的页数，第一页不传
            httpParams.put("page", page, new boolean[0]);
        }
        Iterator<String> it = map.keySet().iterator();

        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (it.hasNext()) {//遍历map中的键
            String key = it.next();//获取key
            Log.e("http", "key:=" + key);//打印key
            Log.e("http", "value:=" + map.get(key));//获取key对应的值
            // Each value is followed by #, so the string always ends with a trailing #.
            sign += map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");

        //时间戳
        httpParams.put("timestamp", timestamp, new boolean[0]);
        //签名：按key排序的参数值以#拼接，再结合时间戳生成
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp), new boolean[0]);


        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "limit:=" + limit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        //动态列表
        mvpHttpPresenter.findList(token, httpParams, "findList");
    }

    /**
     * showLoading and hideLoading map the presenter's loading state onto BaseFragment's progress
     * dialog.
     */
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    /**
     * Logs the failure and rolls back the request state through finishListRequest, without showing
     * anything to the user.
     */
    @Override
    public void errorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        finishListRequest(tag);
    }

    /**
     * For findList it undoes the page increase and stops both spinners; for likeClick it drops the
     * oldest pending like, so later replies still pair with their own posts. Any other tag changes
     * nothing here.
     */
    private void finishListRequest(String tag) {
        if (tag.equals("findList")) {
            // Example: a failed load of page 3 sets page to 2, so the next pull-up requests page 3
            // again; page 1 is never lowered.
            if (page > 1) {
                page -= 1;
            }
            // Both finish calls run because the failed request may have come from either a refresh
            // or a load-more; a delay of 0 stops them at once.
            srlHomeFollowRefresh.finishLoadMore(0);
            srlHomeFollowRefresh.finishRefresh(0);
        } else if (tag.equals("likeClick") && !likeItems.isEmpty()) {
            // The code pairs replies with likeItems in send order, so the head of the list is
            // taken as the request that failed.
            likeItems.remove(0);
        }
    }

    /**
     * Does the same rollback as errorMsg and then shows a toast; the session-expired message also
     * logs the user out and opens the login screen.
     */
    @Override
    public void showErrorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + tag);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        finishListRequest(tag);
        // The message is compared by its exact text, so any other wording falls through to the
        // plain toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            // Clears the login flag, closes the activities in this task that share its affinity,
            // and then opens the login route.
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Branches on the request tag. List pages are stored and shown, noInterested removes the saved
     * post, and likeClick toggles the oldest pending like. collectClick toggles the row at
     * listPosition. Any other tag only gets logged.
     */
    @Override
    public void fillDate(Object date, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + tag);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        if (tag.equals("findList")) {
            //动态列表的数据
            FindListJavaBean findListJavaBean = (FindListJavaBean) date;

            // A null or empty page stops the spinners, and for page 1 it also clears the old posts.
            if (findListJavaBean.getData().getData() == null || !(findListJavaBean.getData().getData().size() > 0)) {
                // An empty later page keeps the loaded rows and does not lower page, so after an
                // empty page 3 the next pull-up requests page 4.
                if (page == 1) {
                    listDate.clear();
                    findListImageAdapter.notifyDataSetChanged();
                }
                srlHomeFollowRefresh.finishLoadMore(0);
                srlHomeFollowRefresh.finishRefresh(0);
            } else {

                rlHomeFollowRecycler.setVisibility(View.VISIBLE);

                // The adapter's reference time is reset to now on each non-empty page, in the same
                // format it was constructed with.
                findListImageAdapter.setrDateTime(DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
                if (page == 1) {
                    // Page 1 replaces listDate with the returned list and also passes that list to
                    // the adapter through setLists; later pages are appended to this new listDate.
                    listDate = findListJavaBean.getData().getData();
                    findListImageAdapter.setLists(findListJavaBean.getData().getData());
                    srlHomeFollowRefresh.finishRefresh(0);
                    findListImageAdapter.notifyDataSetChanged();
                } else {
                    // Later pages are appended to listDate, and only the load-more spinner is
                    // stopped.
                    listDate.addAll(findListJavaBean.getData().getData());
                    srlHomeFollowRefresh.finishLoadMore(0);
                    findListImageAdapter.notifyDataSetChanged();
                }

            }

        } else if (tag.equals("noInterested")) {
            //移除动态
            listDate.remove(noInterestedItem);
            //刷新适配器更新数据
            findListImageAdapter.notifyDataSetChanged();
        } else if (tag.equals("likeClick")) {
            // 更新点赞按钮
            if (!likeItems.isEmpty()) {
                // Takes the oldest pending like: after taps on posts A and then B, the first reply
                // toggles A and the second toggles B.
                toggleLike(likeItems.remove(0));
            }
        } else if (tag.equals("collectClick")) {
            // 更新收藏按钮
            updateCollect();
        }
    }

    /**
     * 更新点赞按钮
     */
    public void updateLick() {
        // Toggles the row at listPosition locally without sending a request; onActivityResult
        // calls this for result code 100 from the comment sheet.
        toggleLike(listDate.get(listPosition));
    }

    /**
     * Flips is_like between 0 and 1 and moves likes_num with it. is_like 0 with 5 likes becomes 1
     * with 6, and 1 with 6 becomes 0 with 5. Any other is_like value is left as it is, but the
     * adapter is still refreshed.
     */
    private void toggleLike(FindListJavaBean.DataBeanX.DataBean item) {
        int lickCount = item.getLikes_num();
        int isnLick = item.getIs_like();
        if (isnLick == 0) {
            item.setIs_like(1);
            item.setLikes_num(lickCount + 1);
        } else if (isnLick == 1) {
            item.setIs_like(0);
            item.setLikes_num(lickCount - 1);
        }
        findListImageAdapter.notifyDataSetChanged();
    }

    /**
     * 更新收藏按钮
     */
    public void updateCollect() {
        // Does the same flip as toggleLike for is_collect and collection_num on the row at
        // listPosition, so 0 with 3 collections becomes 1 with 4. It is called for a collectClick
        // reply and for result code 200.
        int CollectCount = listDate.get(listPosition).getCollection_num();
        int isnCollect = listDate.get(listPosition).getIs_collect();
        if (isnCollect == 0) {
            listDate.get(listPosition).setIs_collect(1);
            listDate.get(listPosition).setCollection_num(CollectCount + 1);
        } else if (isnCollect == 1) {
            listDate.get(listPosition).setIs_collect(0);
            listDate.get(listPosition).setCollection_num(CollectCount - 1);
        }
        findListImageAdapter.notifyDataSetChanged();
    }

    /**
     * 首页列表更多按钮的选择
     */
    public void selectOptionMore(int position) {
        //初始化dialog   style方式设置为dialog
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        //获取找到dialog展示视图
        View view = View.inflate(getContext(), R.layout.dialog_option_more, null);
        //将视图展示
        dialog.setContentView(view);
        //设置dialog展示在底部
        Window window = dialog.getWindow();
        // The menu is anchored to the bottom with the menu animation, and setLayout(-1, -2) means
        // MATCH_PARENT width and WRAP_CONTENT height. The four option listeners below read the
        // position passed in when the menu opened, not listPosition.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //宽度铺满
        window.setLayout(-1, -2);
        //显示dialog
        dialog.show();
        //set分享按钮
        dialog.findViewById(R.id.tv_more_option_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share builds a web link from a fixed base path plus find_id, with the author's
                // avatar as thumbnail and the post's title and content as title and description.
                // The menu is dismissed before the share panel, which offers the five listed
                // platforms, opens.
                UMImage thumb = new UMImage(getActivity(), listDate.get(position).getUserInfo().getAvatar());
                String url = "https://api.sincere-share.example/Index/index/share_moment/find_id/" + listDate.get(position).getFind_id();
                UMWeb web = new UMWeb(url);
                web.setTitle(listDate.get(position).getTitle());//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(listDate.get(position).getContent());//描述
                dialog.dismiss();
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
                                , SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            // These callbacks only log; unlike the share started from
                            // onActivityResult, they do not reopen the comment sheet.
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
                        }).open();
            }
        });
        //set举报按钮
        dialog.findViewById(R.id.tv_more_option_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The report screen receives the author's user_id and the post's find_id as
                // type_id, alongside type 1.
                Intent intent = new Intent(getActivity(), MyReportActivity.class);
                intent.putExtra("type", 1);//type 1：动态
                intent.putExtra("user_id", listDate.get(position).getUser_id());
                intent.putExtra("type_id", listDate.get(position).getFind_id());
                startActivity(intent);
            }
        });
        //set不感兴趣按钮
        dialog.findViewById(R.id.tv_more_option_uninterested).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the request, and the post is removed only when the
                // noInterested reply reaches fillDate.
                dialog.dismiss();
                uninterested(position);
            }
        });
        //set取消按钮
        dialog.findViewById(R.id.tv_more_option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 选择放大查看图片
     */
    public void selectImageItem(String imageUrl) {
//初始化dialog   style方式设置为dialog
        MyFullScreenDiaLog2 dialog = new MyFullScreenDiaLog2(getContext(), R.style.dialog_sen5_full);
        //获取找到dialog展示视图
        View view = View.inflate(getContext(), R.layout.dialog_image_details_display, null);
        //将视图展示
        dialog.setContentView(view);
        //设置dialog展示在中间
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //铺满全屏
        window.setLayout(-1, -1);
        //显示dialog
        dialog.show();
        ImageView iv = dialog.findViewById(R.id.iv_dialog_image_details_display);

        // x-oss-process参数：转为jpg、渐进加载、质量30
        Glide.with(getContext()).load(imageUrl + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30").apply(new RequestOptions().fitCenter()).into(iv);
        // Tapping the image closes the full-screen view.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * dialog->更多按钮->不感兴趣按钮
     */
    private void uninterested(int position) {
        // Signs a single find_id value, so with find_id 42 the sign string is 42#, combined with
        // the timestamp. The post object is saved in noInterestedItem before sending, and a second
        // request before the first reply overwrites it.
        HttpParams httpParams = new HttpParams();
        String sign = "";
        int bedId = listDate.get(position).getFind_id();
        httpParams.put("find_id", bedId + "", new boolean[0]);
        String timestamp = utils.getTimestamp();

        map = new TreeMap<String, String>();

        // The same find_id goes into both httpParams and map, so the signed value matches the
        // value that is sent.
        map.put("find_id", listDate.get(position).getFind_id() + "");
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {//遍历map中的键
            String key = it.next();//获取key
            sign += map.get(key) + "#";
        }
        //时间戳
        httpParams.put("timestamp", timestamp, new boolean[0]);
        //签名
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp), new boolean[0]);
        noInterestedItem = listDate.get(position);
        mvpHttpPresenter.noInterested(token, httpParams, "noInterested");
    }

    /**
     * 点赞按钮
     *
     * @param position 点击点赞的哪一个
     */
    private void likeUpdate(int position) {
        // The like listener sets listPosition to position right before calling, so the check
        // passes on that path. Signing follows the same single-key pattern as uninterested.
        if (listPosition == position) {
            HttpParams httpParams = new HttpParams();
            String sign = "";
            int bedId = listDate.get(position).getFind_id();
            httpParams.put("find_id", bedId + "", new boolean[0]);
            String timestamp = utils.getTimestamp();

            map = new TreeMap<String, String>();

            map.put("find_id", listDate.get(position).getFind_id() + "");
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {//遍历map中的键
                String key = it.next();//获取key
                sign += map.get(key) + "#";
            }
            //时间戳
            httpParams.put("timestamp", timestamp, new boolean[0]);
            //签名
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp), new boolean[0]);
            // Queued before the request is sent, so both the reply in fillDate and a failure in
            // finishListRequest take it from the head of likeItems.
            likeItems.add(listDate.get(position));
            mvpHttpPresenter.likeClick(token, httpParams, "likeClick");
        }

    }

    /**
     * 收藏按钮
     *
     * @param position 点击收藏的哪一个
     */
    private void collectUpdate(int position) {
        //验证点击
        if (listPosition == position) {
            // Uses the same find_id-only signing as likeUpdate, but nothing is queued: the reply
            // is applied by updateCollect to the row at listPosition.
            HttpParams httpParams = new HttpParams();
            String sign = "";
            int bedId = listDate.get(position).getFind_id();
            httpParams.put("find_id", bedId + "", new boolean[0]);
            String timestamp = utils.getTimestamp();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________HomeFollowFragment");
            Log.e("http", "___________________动态-收藏，取消收藏");
            Log.e("http", "___________________initHttpList");
            map = new TreeMap<String, String>();

            map.put("find_id", listDate.get(position).getFind_id() + "");
            Iterator<String> it = map.keySet().iterator();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________HomeFollowFragment");
            Log.e("http", "___________________Map遍历排序");
            Log.e("http", "___________________goRegister");
            while (it.hasNext()) {//遍历map中的键
                String key = it.next();//获取key
                Log.e("http", "key:=" + key);//打印key
                Log.e("http", "value:=" + map.get(key));//获取key对应的值
                sign += map.get(key) + "#";
            }
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "//////////////////////////////////////////////");
            //时间戳
            httpParams.put("timestamp", timestamp, new boolean[0]);
            //签名
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp), new boolean[0]);

            Log.e("http", "**********************************************");
            Log.e("http", "___________________MvpRealization");
            Log.e("http", "___________________动态-收藏，取消收藏");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "find_id:=" + listDate.get(position).getFind_id());
            Log.e("http", "timestamp:=" + timestamp);
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "httpParams:=" + httpParams.toString());
            Log.e("http", "//////////////////////////////////////////////");


            // The collectClick tag routes the reply to updateCollect in fillDate.
            mvpHttpPresenter.collectClick(token, httpParams, "collectClick");
        }
    }


    /**
     * 点击评论按钮
     */
    public void commentList(int position) {
        // A fresh sheet is built for each opening, with the post id, its current like and collect
        // flags, and the row index as arguments.
        commentFirstFragment = new CommentFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("find_id", listDate.get(position).getFind_id());
        bundle.putInt("lick", listDate.get(position).getIs_like());
        bundle.putInt("collect", listDate.get(position).getIs_collect());
        bundle.putInt("listPosition", position);
        commentFirstFragment.setArguments(bundle);
        commentFirstFragment.setStyle(CommentFirstFragment.STYLE_NORMAL, R.style.dialog_sen5_full);
        // This fragment is the target with request code 100. onActivityResult here switches on
        // resultCode, not requestCode, to tell the sheet's actions apart.
        commentFirstFragment.setTargetFragment(this, 100);
        commentFirstFragment.show(getFragmentManager(), "comment");
    }



    /**
     * Left empty, so a reload request has no effect on this list.
     */
    @Override
    public void onReload() {

    }

    /**
     * Called back by FindListDetailsActivity after the detail listener registers this fragment. It
     * removes the row at listPosition rather than at the position argument, then refreshes the
     * list.
     */
    @Override
    public void onclick(int position) {
        listDate.remove(listPosition);
        findListImageAdapter.notifyDataSetChanged();
    }

    /**
     * 处理评论弹窗返回的点赞、收藏、分享、评论结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes from the comment sheet: 100 and 200 toggle like and collect locally for
        // listPosition, and 300 only logs. 400 adds one comment, and 500 opens sharing for the
        // row.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100:
                Log.e("http", "**********************************************");
                Log.e("http", "___________________评论列表底部点赞按钮");
                Log.e("http", "//////////////////////////////////////////////");
                // No request is sent here; only the local flag and count are flipped.
                updateLick();
                break;
            case 200:
                Log.e("http", "**********************************************");
                Log.e("http", "___________________评论列表底部收藏按钮");
                Log.e("http", "//////////////////////////////////////////////");
                updateCollect();
                break;
            case 300:
                Log.e("http", "**********************************************");
                Log.e("http", "___________________评论列表底部分享按钮");
                Log.e("http", "//////////////////////////////////////////////");
                break;
            case 400:
                Log.e("http", "**********************************************");
                Log.e("http", "___________________发布评论成功listPosition");
                Log.e("http", "getComment_count1" + listDate.get(listPosition).getComment_count());
                // Example: a comment_count of 7 becomes 8, and the adapter redraws.
                int commentCount = listDate.get(listPosition).getComment_count();
                commentCount = commentCount + 1;
                listDate.get(listPosition).setComment_count(commentCount);
                Log.e("http", "getComment_count2" + listDate.get(listPosition).getComment_count());
                Log.e("http", "//////////////////////////////////////////////");
                findListImageAdapter.notifyDataSetChanged();
                break;
            case 500:
                // Builds the same share link as the options menu, but for the row at listPosition.
                UMImage thumb = new UMImage(getActivity(), listDate.get(listPosition).getUserInfo().getAvatar());
                String url = "https://api.sincere-share.example/Index/index/share_moment/find_id/" + listDate.get(listPosition).getFind_id();
                UMWeb web = new UMWeb(url);
                web.setTitle(listDate.get(listPosition).getTitle());//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(listDate.get(listPosition).getContent());//描述
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
                                , SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            // Success, error and cancel each reopen the comment sheet for
                            // listPosition once the share panel is done; onStart only logs.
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
                break;
        }
    }


}
