/*
 * Shows a topic's image-and-text posts, requested in time order, in a pull-to-refresh list, and
 * handles liking, collecting, commenting on, sharing, reporting and hiding those posts.
 * setArguments stores topic_id; onCreateView then calls init, which builds the adapter and loads
 * page 1, and then initClick, which wires the row callbacks. Each request built here is signed the
 * same way: its parameters go into a TreeMap, the values are joined with "#" in key order, and
 * that string and a timestamp go to getSignZhuHuaLiang. Replies come back through fillDate,
 * errorMsg or showErrorMsg, tagged with a method string that picks the handler. Most row clicks
 * set listPosition, and the reply and result handlers use it to find the row to update.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.topic;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Set;
import java.util.TreeMap;

//话题下按时间排序的动态列表
public class TopicTimeFragment extends BaseFragment implements MvpAssembly, FindListDetailsActivity.ButtonInterface {
    /**
     * Bound by ButterKnife in onCreateView, so this field and the refresh layout below are only
     * usable after that bind call.
     */
    @BindView(R.id.rl_home_follow_recycler)
    RecyclerView rlHomeFollowRecycler;
    @BindView(R.id.srl_home_follow_refresh)
    SmartRefreshLayout srlHomeFollowRefresh;
    /**
     * Result of ButterKnife.bind; nothing in this class calls unbind on it.
     */
    Unbinder unbinder;
    //动态列表适配器
    public FindListImageAdapter findListImageAdapter;
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;//本地存储工具
    private String token;
    /**
     * Index in listDate of the row last acted on; updateCollect, updateLick, onActivityResult and
     * the details callback all read it when their reply or result arrives, not when the request
     * was sent.
     */
    private int listPosition;
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> likeItems = new ArrayList<>();//已发出点赞请求、等待回复的动态，按发出顺序排列
    /**
     * Keeps the row object itself rather than its index, so fillDate can still remove the right
     * post after other rows have moved; a second not-interested request sent before the reply
     * replaces it.
     */
    private FindListJavaBean.DataBeanX.DataBean noInterestedItem;//已发出不感兴趣请求、等待回复的动态
    private AuthenticationUtils utils = new AuthenticationUtils();//签名工具类
    /**
     * Scratch map rebuilt by each request method to build the signature string; it holds only the
     * last request's keys.
     */
    private Map<String, String> map;
    private int limit = 0;
    /**
     * Current page number; 1 means the first page, and initHttpList leaves the page parameter out
     * for it.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter; fillDate replaces it with the reply list on page 1 and appends to
     * it on later pages.
     */
    public ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    /**
     * Topic whose posts are listed; it is set in setArguments and sent with every list request.
     */
    private int topic_id;

    /**
     * Reads topic_id from the arguments; args must not be null, and a bundle without the key gives
     * topic_id 0.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        topic_id = args.getInt("topic_id");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params come from the layout file alone.
        View view = View.inflate(getContext(), R.layout.fragment_home_follow, null);
        unbinder = ButterKnife.bind(this, view);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // Opens the preference file named "orderstation", from which init reads the login token.
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomePageFragment");
        Log.e("http", "___________________xtlWarmEruptionNumberTabLayout");
        Log.e("http", "___________________onTabSelected");
        Log.e("http", "//////////////////////////////////////////////");
        // init must run before initClick, because initClick registers listeners on the adapter
        // that init creates.
        init();
        initClick();
        return view;
    }

    //按钮监听，组件监听
    private void initClick() {
        /**
         * 设置点击事件，更多按钮监听，可以分享，举报，不感兴趣
         */
        findListImageAdapter.setOptionMoreListener(new FindListImageAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                // Stored before the dialog opens so that later result handlers can see which row
                // the menu belonged to.
                listPosition = position;
                selectOptionMore(position);
            }
        });

        /**
         * 设置点击事件，文字点击监听
         */
        findListImageAdapter.setTextClickInterface(new FindListImageAdapter.TextClickInterface() {
            @Override
            public void textClick(int position) {
                listPosition = position;
                Intent intent = new Intent(getContext(), TopicMainActivity.class);
                // Opens the topic screen for the tapped row's topic id and topic text.
                intent.putExtra("id", listDate.get(position).getTopic_id());
                intent.putExtra("content", listDate.get(position).getTopic_content());

                startActivity(intent);
            }
        });

        /**
         * 设置点击事件，图片点击监听
         */
        findListImageAdapter.setImageClickInterface(new FindListImageAdapter.ImageClickInterface() {
            @Override
            public void imageClick(View view, String url) {
                // Only the image URL is passed, so this path leaves listPosition unchanged.
                selectImageItem(url);
            }
        });

        /**
         * 设置点击事件，点赞按钮监听
         */
        findListImageAdapter.setLikeClickInterface(new FindListImageAdapter.LikeClickInterface() {
            @Override
            public void likeClick(View view, int position) {
                // Setting listPosition to position here means the equality check in likeUpdate
                // passes for every click from the adapter.
                listPosition = position;
                likeUpdate(position);
            }
        });

        /**
         * 设置点击事件，收藏按钮监听
         */
        findListImageAdapter.setCollectionClickInterface(new FindListImageAdapter.CollectionClickInterface() {
            @Override
            public void collectionClick(View view, int position) {
                listPosition = position;
                collectUpdate(position);
            }
        });

        /**
         * 设置点击事件，评论按钮监听
         */
        findListImageAdapter.setCommentClickInterface(new FindListImageAdapter.CommentClickInterface() {
            @Override
            public void commentClick(View view, int position) {
                // Set here because onActivityResult applies the comment sheet's results to the row
                // at listPosition.
                listPosition = position;
                commentList(position);
            }
        });

        /**
         * 设置点击事件，聊天按钮监听
         */
        findListImageAdapter.setImGoClickInterface(new FindListImageAdapter.ImGoClickInterface() {
            @Override
            public void imGoClick(View view, int position) {
                listPosition = position;
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________发起聊天按钮点击方法");
                Log.e("http", "//////////////////////////////////////////////");
                // The numeric user id is turned into a string by concatenating it with an empty
                // string.
                RouterUtils.routeP2PChat("" + listDate.get(position).getUser_id());
            }
        });
        /**
         * 设置点击事件，详细按钮监听
         */
        findListImageAdapter.setButtonOnclickItemListener(new FindListImageAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                listPosition = position;
                // Registers this fragment as the details screen's static ButtonInterface; its
                // onclick below removes the row at listPosition, which this click has just set.
                FindListDetailsActivity.setButtonInterface(TopicTimeFragment.this);
                Intent intent = new Intent(getActivity(), FindListDetailsActivity.class);
                intent.putExtra("id", listDate.get(position).getFind_id());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // Opens the poster's profile by user id; unlike the other handlers, this one does not
        // update listPosition.
        findListImageAdapter.setUserOnclickItemListener(new FindListImageAdapter.UserInterface() {
            @Override
            public void onclick(View view, int position) {
                Intent intent = new Intent(getActivity(), OtherUserActivity.class);
                intent.putExtra("id", listDate.get(position).getUser_id());
                startActivity(intent);
            }
        });
    }

    private void init() {
        // An empty token is used when none is stored, and it is passed as-is to every presenter
        // call.
        token = sharePreUtils.getString("token", "");
        // The current time as "yyyy-MM-dd HH:mm:ss" is handed to the adapter; fillDate passes a
        // fresh one through setrDateTime on each non-empty reply.
        findListImageAdapter = new FindListImageAdapter(getContext(), listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlHomeFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));//设置列表显示方式
        rlHomeFollowRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 14, getResources().getColor(R.color.color_ECF9FE)));//分割线
        rlHomeFollowRecycler.setAdapter(findListImageAdapter);//设置适配器
        findListImageAdapter.notifyDataSetChanged();//更新动态列表
        srlHomeFollowRefresh.setEnableLoadMoreWhenContentNotFull( false);  //不足一页时是否可以上拉加载
        // initClick runs after init and sets this same listener again, so the handler that opens
        // the details screen replaces this logging one.
        findListImageAdapter.setButtonOnclickItemListener(new FindListImageAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________setButtonOnclickItemListener");
                Log.e("http", "//////////////////////////////////////////////");
            }
        });
        srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                // page is raised before the request and is lowered again if the request fails, but
                // not if it returns nothing, so after an empty reply a later load-more asks for the
                // page after it.
                page = page + 1;
                initHttpList(10, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                // A refresh always restarts at page 1, so fillDate replaces the list instead of
                // appending to it.
                page = 1;
                initHttpList(10, page);
            }
        });
        // Initial load when the view is created, using page 1.
        initHttpList(10, page);
    }

    /**
     * @param limit 一页显示多少条数据
     * @param page  显示第几页
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();

        // Fixed filters for this screen: type 2, tag 1, time ordering, and this fragment's topic.
        httpParams.put("type", 2);
        httpParams.put("tag", 1); //图文动态
        httpParams.put("my_order_type", "time"); // 时间话题
        httpParams.put("topic_id", topic_id);

        String timestamp = utils.getTimestamp();
        String sign = "";
        /*
         * 请求参数打印
         */
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________initHttpList");

        // TreeMap orders keys alphabetically, so the signature string follows key order, not
        // insertion order; for example, limit 10, page 1 and topic 5 give limit, my_order_type,
        // tag, topic_id, type and the string "10#time#1#5#2#".
        map = new TreeMap<>();
        map.put("type", "2");
        map.put("tag", "1");
        map.put("topic_id", "" + topic_id);
        map.put("my_order_type", "time");

        // Limit and page are signed and sent only when they carry a value, so the signed set
        // always matches the sent set: with page 2 the string becomes "10#time#2#1#5#2#" and the
        // page key is also added to httpParams.
        if (limit > 0) {
            map.put("limit", "" + limit);
            httpParams.put("limit", limit);
        }
        if (page > 1) {
            map.put("page", "" + page);
            httpParams.put("page", page);
        }
        Set<String> setKeys = map.keySet();
        Iterator<String> it = setKeys.iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (it.hasNext()) {
            String key = it.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            // Every value, including the last, is followed by "#".
            sign = sign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timestamp);
        // The signature is computed from the joined values and the same timestamp that is sent, so
        // both must come from this one call.
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

        /*
         * 请求参数打印
         */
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
        // The tag "findList" is what fillDate and finishListRequest match on to recognise the
        // reply.
        mvpHttpPresenter.findList(token, httpParams, "findList");
    }

    //加载数据
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    //取消加载
    @Override
    public void hideLoading() {
        cancelDialog();
    }

    //请求网络出错
    @Override
    public void errorMsg(String msg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + method);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Network failures and server-side errors both go through finishListRequest, so the
        // refresh spinner stops and the page counter rolls back in either case.
        finishListRequest(method);
    }

    //列表请求失败，结束刷新/加载并回退页码；点赞请求失败，移出等待回复的动态
    private void finishListRequest(String method) {
        // A failed list request rolls page back by one, so a load-more on page 3 that fails
        // returns page to 2; page 1 is never decremented.
        if ("findList".equals(method)) {
            if (page > 1) {
                page = page - 1;
            }
            // Passing false ends the refresh or load-more animation in its failed state; both are
            // ended because the tag does not say which gesture started the request.
            srlHomeFollowRefresh.finishRefresh(false);
            srlHomeFollowRefresh.finishLoadMore(false);
        } else if ("likeClick".equals(method) && !likeItems.isEmpty()) {
            // Drops the oldest waiting like so that likeItems stays in step with the order of the
            // replies still to come.
            likeItems.remove(0);
        }
    }

    //数据请求失败
    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + method);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        finishListRequest(method);
        // For an expired-login message the login flag is cleared, every activity in the task is
        // finished, and the app routes to the phone-number login page; any other message is only
        // shown as a toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    //数据请求成功，调用接口方法，第一个是Object返回数据成功的对象，第二个是网络请求响应的方法(登录，注册等)
    @Override
    public void fillDate(Object date, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + method);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        if (method.equals("findList")) {
            FindListJavaBean findListJavaBean = (FindListJavaBean) date;
            // A null or empty data list goes to the else branch, which only clears the rows when
            // page is 1.
            if (findListJavaBean.getData().getData() != null && findListJavaBean.getData().getData().size() > 0) {
                rlHomeFollowRecycler.setVisibility(View.VISIBLE);
                findListImageAdapter.setrDateTime(DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
                // Page 1 covers both the first load and pull-to-refresh, so the reply replaces the
                // rows instead of adding to them.
                if (page == 1) {
                    listDate = findListJavaBean.getData().getData();
                    findListImageAdapter.setLists(findListJavaBean.getData().getData());
                    srlHomeFollowRefresh.finishRefresh(0);
                    findListImageAdapter.notifyDataSetChanged();//更新动态列表
                } else {
                    // Later pages are appended at the end of the current rows.
                    listDate.addAll(findListJavaBean.getData().getData());
                    srlHomeFollowRefresh.finishLoadMore(0);
                    findListImageAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty first page clears the rows; an empty later page leaves the rows already
                // shown.
                if (page == 1) {
                    listDate.clear();
                    findListImageAdapter.notifyDataSetChanged();
                }
                // Both animations are ended with no delay, because the tag does not say whether a
                // refresh or a load-more is waiting.
                srlHomeFollowRefresh.finishLoadMore(0);
                srlHomeFollowRefresh.finishRefresh(0);
            }
        } else if (method.equals("noInterested")) { //不感兴趣
            // The post tapped when the request was sent is removed.
            listDate.remove(noInterestedItem);
            findListImageAdapter.notifyDataSetChanged();
        } else if (method.equals("likeClick")) {    //点赞
            // Replies come in the order the likes were sent; each toggles the oldest waiting post.
            if (!likeItems.isEmpty()) {
                toggleLike(likeItems.remove(0));
            }
        } else if (method.equals("collectClick")) {
            // Toggles the row at listPosition as it is when the reply arrives.
            updateCollect();
        }

    }

    //点赞成功更新操作
    public void updateLick() {
        toggleLike(listDate.get(listPosition));
    }

    /**
     * Flips the like state and adjusts the count by one: is_like 0 with 7 likes becomes 1 with 8,
     * and is_like 1 with 8 becomes 0 with 7. Any other is_like value is left unchanged, but the
     * list is still redrawn.
     */
    private void toggleLike(FindListJavaBean.DataBeanX.DataBean item) {
        int like = item.getLikes_num();
        int isLick = item.getIs_like();
        switch (isLick) {//不在本人喜欢列表，未点赞
            case 0:
                item.setIs_like(1);
                item.setLikes_num(like + 1);
                break;
            case 1: //在本人的喜欢点赞列表，点赞了
                item.setIs_like(0);
                item.setLikes_num(like - 1);
                break;
        }
        findListImageAdapter.notifyDataSetChanged();
    }

    //收藏成功更新操作
    public void updateCollect() {
        // Same toggle as toggleLike, applied to collection: is_collect 0 with 3 collections
        // becomes 1 with 4, and 1 becomes 0 with the count lowered by one.
        int collect = listDate.get(listPosition).getCollection_num();
        int isCollect = listDate.get(listPosition).getIs_collect();
        switch (isCollect) {//未收藏
            case 0:
                //原网络数据修改成已经收藏
                listDate.get(listPosition).setIs_collect(1);
                listDate.get(listPosition).setCollection_num(collect + 1);
                break;
            case 1: //已收藏
                listDate.get(listPosition).setIs_collect(0);
                listDate.get(listPosition).setCollection_num(collect - 1);
                break;
        }
        findListImageAdapter.notifyDataSetChanged();
    }

    //动态的更多按分享，举报，不感兴趣，没有删除
    public void selectOptionMore(int position) {
        // Bottom-sheet style dialog: aligned to the bottom, full screen width, height wrapped to
        // its content.
        Dialog mCameraDialog = new Dialog(getContext(), R.style.DialogTheme);
        View root = View.inflate(getContext(), R.layout.dialog_option_more, null);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mCameraDialog.show();

        // Each option's handler reads listDate at the position captured when the dialog opened.
        TextView shareTextView = mCameraDialog.findViewById(R.id.tv_more_option_share);

        shareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(getActivity(), listDate.get(position).getUserInfo().getAvatar());//网络图片
                // The shared link ends with the post's find_id; the poster's avatar is the
                // thumbnail, and the title and content are the link's title and description.
                UMWeb web = new UMWeb("https://share.app.example/Index/index/share_moment/find_id/" + listDate.get(position).getFind_id());
                web.setTitle(listDate.get(position).getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(listDate.get(position).getContent());//描述
                mCameraDialog.dismiss();
                // Opens the share panel restricted to five platforms; the callbacks here only log
                // the outcome.
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            /**
                             * @descrption 分享开始的回调
                             * @param platform 平台类型
                             */
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onStart:=" + platform.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                            }

                            /**
                             * @descrption 分享成功的回调
                             * @param platform 平台类型
                             */
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onResult:=" + platform.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                            }

                            /**
                             * @descrption 分享失败的回调
                             * @param platform 平台类型
                             * @param t 错误原因
                             */
                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onError:=" + platform.toString());
                                Log.e("http", "throwable:=" + t.toString());
                                Log.e("http", "getMessage:=" + t.getMessage());
                                Log.e("http", "//////////////////////////////////////////////");
                            }

                            /**
                             * @descrption 分享取消的回调
                             * @param platform 平台类型
                             */
                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onCancel:=" + platform.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                            }
                        })
                        .open();
            }
        });
        TextView reportTextView = mCameraDialog.findViewById(R.id.tv_more_option_report);
        reportTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
                Intent intent = new Intent(getActivity(), MyReportActivity.class);
                // Report type 1 is sent together with the poster's user id and the post id as
                // type_id.
                intent.putExtra("type", 1);
                intent.putExtra("user_id", listDate.get(position).getUser_id());
                intent.putExtra("type_id", listDate.get(position).getFind_id());
                startActivity(intent);
            }
        });

        TextView uninterestedTextView = mCameraDialog.findViewById(R.id.tv_more_option_uninterested);
        uninterestedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
                // The dialog is dismissed first, then the not-interested request is sent for the
                // captured position.
                uninterested(position);
            }
        });

        TextView cancelTextView = mCameraDialog.findViewById(R.id.tv_more_option_cancel);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
    }

    public void selectImageItem(String url) {
        // Full-screen viewer showing a single image that fills the window.
        MyFullScreenDiaLog2 dialog = new MyFullScreenDiaLog2(getContext(), R.style.dialog_sen5_full);
        View view = View.inflate(getContext(), R.layout.dialog_image_details_display, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.iv_dialog_image_details_display);
        // The query suffix asks the image host for a reduced-quality interlaced JPEG instead of
        // the full original; it is appended with "?", so the URL is expected to have no query
        // string of its own.
        Glide.with(getContext())
                .load(url + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                .apply(new RequestOptions().fitCenter())
                .into(imageView);
        // Tapping the image closes the viewer.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //不感兴趣的方法
    private void uninterested(int position) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", "" + listDate.get(position).getFind_id());
        String timestamp = utils.getTimestamp();
        String sign = "";

        // With only find_id signed, the string is that id followed by "#", for example "123#".
        map = new TreeMap<>();
        map.put("find_id", "" + listDate.get(position).getFind_id());
        Set<String> setKeys = map.keySet();
        Iterator<String> it = setKeys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            sign = sign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

        // Recorded just before sending so that fillDate can remove this exact row when the reply
        // arrives.
        noInterestedItem = listDate.get(position);
        mvpHttpPresenter.noInterested(token, httpParams, "noInterested");
    }

    //点赞的方法
    private void likeUpdate(int position) {
        // Callers set listPosition to position just before calling, so for clicks from the adapter
        // the request is always sent.
        if (listPosition == position) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("find_id", "" + listDate.get(position).getFind_id());

            String timestamp = utils.getTimestamp();
            String sign = "";

            map = new TreeMap<>();
            map.put("find_id", "" + listDate.get(position).getFind_id());
            Set<String> setKeys = map.keySet();
            Iterator<String> it = setKeys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                sign = sign + map.get(key) + "#";
            }
            httpParams.put("timestamp", timestamp);
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
            // Queued before the request so that the matching reply, or its failure, can take it
            // from the front of likeItems.
            likeItems.add(listDate.get(position));
            mvpHttpPresenter.likeClick(token, httpParams, "likeClick");
        }
    }

    //收藏的方法
    private void collectUpdate(int position) {
        // Same guard as likeUpdate; on success fillDate calls updateCollect, which uses
        // listPosition, not this position.
        if (listPosition == position) {

            HttpParams httpParams = new HttpParams();
            httpParams.put("find_id", "" + listDate.get(position).getFind_id());

            String timestamp = utils.getTimestamp();
            String sign = "";
            /*
             * 请求参数打印
             */
            Log.e("http", "**********************************************");
            Log.e("http", "___________________HomeFollowFragment");
            Log.e("http", "___________________动态-收藏，取消收藏");
            Log.e("http", "___________________initHttpList");

            // The signature covers find_id only; the timestamp is supplied to getSignZhuHuaLiang
            // separately.
            map = new TreeMap<>();

            map.put("find_id", "" + listDate.get(position).getFind_id());
            Set<String> setKeys = map.keySet();
            Iterator<String> it = setKeys.iterator();
            /*
             * 请求参数打印
             */
            Log.e("http", "**********************************************");
            Log.e("http", "___________________HomeFollowFragment");
            Log.e("http", "___________________Map遍历排序");
            Log.e("http", "___________________goRegister");
            while (it.hasNext()) {
                String key = it.next();
                Log.e("http", "key:=" + key);
                Log.e("http", "value:=" + map.get(key));
                sign = sign + map.get(key) + "#";
            }
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "//////////////////////////////////////////////");

            httpParams.put("timestamp", timestamp);
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
            /*
             * 请求参数打印
             */
            Log.e("http", "**********************************************");
            Log.e("http", "___________________MvpRealization");
            Log.e("http", "___________________动态-收藏，取消收藏");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "find_id:=" + listDate.get(position).getFind_id());
            Log.e("http", "timestamp:=" + timestamp);
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "httpParams:=" + httpParams.toString());
            Log.e("http", "//////////////////////////////////////////////");
            mvpHttpPresenter.collectClick(token, httpParams, "collectClick");
        }
    }

    /**
     * @function 底部评论列表弹出窗
     */
    CommentFirstFragment commentFirstFragment = new CommentFirstFragment();

    /**
     * Opens the comment sheet for a row, passing its id, current like and collect states, and its
     * position.
     */
    public void commentList(int position) {
        commentFirstFragment = new CommentFirstFragment();
        Bundle args = new Bundle();
        args.putInt("find_id", listDate.get(position).getFind_id());
        args.putInt("lick", listDate.get(position).getIs_like());
        args.putInt("collect", listDate.get(position).getIs_collect());
        args.putInt("listPosition", position);
        commentFirstFragment.setArguments(args);
        commentFirstFragment.setStyle(0, R.style.dialog_sen5_full);
        // Target request code 100 lets the sheet send results back to onActivityResult on this
        // fragment.
        commentFirstFragment.setTargetFragment(this, 100);
        commentFirstFragment.show(getFragmentManager(), "comment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode: 100 like, 200 collect, 300 share (log only),
        // 400 new comment, 500 share and then reopen the sheet.
        switch (resultCode) {
            case 100:
                Log.e("http", "**********************************************");
                Log.e("http", "___________________评论列表底部点赞按钮");

                Log.e("http", "//////////////////////////////////////////////");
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
                // Raises the local count by one, for example from 4 to 5, so the row shows the new
                // comment without reloading.
                int comment = listDate.get(listPosition).getComment_count() + 1;
                listDate.get(listPosition).setComment_count(comment);
                Log.e("http", "getComment_count2" + listDate.get(listPosition).getComment_count());

                Log.e("http", "//////////////////////////////////////////////");
                findListImageAdapter.notifyDataSetChanged();
                break;
            // Shares the row at listPosition; a result, an error or a cancel reopens the comment
            // sheet for that same row, while onStart only logs.
            case 500:
                UMImage image = new UMImage(getActivity(), listDate.get(listPosition).getUserInfo().getAvatar());//网络图片
                UMWeb web = new UMWeb("https://share.app.example/Index/index/share_moment/find_id/" + listDate.get(listPosition).getFind_id());
                web.setTitle(listDate.get(listPosition).getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(listDate.get(listPosition).getContent());//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            /**
                             * @descrption 分享开始的回调
                             * @param platform 平台类型
                             */
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onStart:=" + platform.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                            }

                            /**
                             * @descrption 分享成功的回调
                             * @param platform 平台类型
                             */
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onResult:=" + platform.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                                commentList(listPosition);
                            }

                            /**
                             * @descrption 分享失败的回调
                             * @param platform 平台类型
                             * @param t 错误原因
                             */
                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onError:=" + platform.toString());
                                Log.e("http", "throwable:=" + t.toString());
                                Log.e("http", "getMessage:=" + t.getMessage());
                                Log.e("http", "//////////////////////////////////////////////");
                                commentList(listPosition);
                            }

                            /**
                             * @descrption 分享取消的回调
                             * @param platform 平台类型
                             */
                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                Log.e("http", "**********************************************");
                                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                                Log.e("http", "___________________分享");
                                Log.e("http", "onCancel:=" + platform.toString());
                                Log.e("http", "//////////////////////////////////////////////");
                                commentList(listPosition);
                            }
                        })
                        .open();
                break;
        }
    }

    //详情页回调，移除当前动态
    @Override
    public void onclick(int position) {
        listDate.remove(listPosition);
        findListImageAdapter.notifyDataSetChanged();//更新动态列表
    }

    @Override
    public void onReload() {

    }
}
