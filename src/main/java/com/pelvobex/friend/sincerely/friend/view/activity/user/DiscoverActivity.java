/*
 * Shows a user's discover feed as a pull-to-refresh list whose items are grouped by the year-month
 * of their creation time. On create it binds the views, reads the stored token and requests the
 * first page. Refresh resets page to 1 and load-more raises it, and both go through initHttpList,
 * which builds and signs the request and hands it to the presenter. The presenter answers through
 * the MvpAssembly callbacks: fillDate rebuilds listDate on page 1 or extends it on later pages,
 * and the error callbacks stop the refresh indicators. A bottom options dialog offers sharing, and
 * topItems and deleteItems build signed requests the same way.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.user;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.adapter.user_video.UserVideoAdapter;
import com.pelvobex.friend.sincerely.friend.view.fragment.comment.CommentFirstFragment;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class DiscoverActivity extends MyBaseActivity implements MvpAssembly {
    @BindView(R.id.rl_user_my_spiritual_space_recycler)
    RecyclerView rlUserMySpiritualSpaceRecycler;
    @BindView(R.id.srl_user_my_spiritual_space_refresh)
    SmartRefreshLayout srlUserMySpiritualSpaceRefresh;
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBarText;
    /**
     * Receives this activity as its MvpAssembly, so replies come back through showLoading,
     * hideLoading, fillDate and the two error callbacks.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private String token;
    /**
     * Sorted parameter map shared by every request builder. Each call replaces it with a new
     * TreeMap, and its values taken in key order form the string that is signed.
     */
    private Map<String, String> map;
    public UserVideoAdapter userVideoAdapter;
    //里面包好多个集合
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> listItemDate = new ArrayList<>();
    /**
     * Groups shown by the adapter. Each inner list holds consecutive items with the same
     * year-month prefix, and group 0 also takes top items. A page-1 response replaces this object,
     * while load-more extends it in place.
     */
    private ArrayList<ArrayList<FindListJavaBean.DataBeanX.DataBean>> listDate = new ArrayList<>();
    /**
     * Index in listDate of the group the next non-top item may join. It carries over between
     * responses so load-more can continue the last group.
     */
    private int listDatePosition = 0;
    CommentFirstFragment commentFirstFragment = new CommentFirstFragment();
    private int limit = 0;
    /**
     * Page of the latest list request. fillDate reads it to choose between rebuilding and
     * appending, so it must be set before the request is sent.
     */
    private int page = 1;
    private int pageTwo = 0;
    private boolean listSize = true;
    private int listPosition;
    /**
     * Sent as click_user_id in every list request.
     */
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_my_spiritual_space);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(this, "orderstation");
        utils = new AuthenticationUtils();
        tvTitleBarText.setText("发现");
        // The id extra defaults to 0 when absent.
        user_id = getIntent().getIntExtra("id", 0);
        tvTitleBarText.setVisibility(View.VISIBLE);
        init();
        initClick();
    }

    private void initClick() {
    }

    private void init() {
        // Read from the "orderstation" preferences, falling back to an empty string. It is passed
        // to the presenter with every request.
        token = sharePreUtils.getString("token", "");
        // The adapter starts with the empty listDate and a formatted current-time string. Page-1
        // responses give it a fresh list through setLists.
        userVideoAdapter = new UserVideoAdapter(this, listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlUserMySpiritualSpaceRecycler.setLayoutManager(new LinearLayoutManager(this));
        rlUserMySpiritualSpaceRecycler.addItemDecoration(new RecycleViewDivider(this, 0, 14, getResources().getColor(R.color.color_ECF9FE)));
        rlUserMySpiritualSpaceRecycler.setAdapter(userVideoAdapter);
        userVideoAdapter.notifyDataSetChanged();
        // Load-more stays off while the list does not fill the screen, so a short first page
        // cannot trigger a request for page 2.
        srlUserMySpiritualSpaceRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlUserMySpiritualSpaceRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________srlUserMySpiritualSpaceRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                // page is raised before the request so that fillDate sees a value above 1 and
                // appends instead of replacing.
                page++;
                initHttpList(10, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________srlUserMySpiritualSpaceRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                // Resetting to 1 makes fillDate throw away the old listDate and rebuild every
                // group.
                page = 1;
                initHttpList(10, page);
            }
        });
        // The first load asks for 10 items, the same as refresh and load-more, so page 2
        // (items 11-20 at limit 10) follows the first load.
        initHttpList(10, page);
    }

    /**
     * The page parameter shadows the field, so callers pass the field's value explicitly. The
     * method sends a signed list request for the given limit and page.
     */
    private void initHttpList(int srlTravelCollectionRefreshlimit, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 1);
        httpParams.put("click_user_id", user_id);
        String timestamp = utils.getTimestamp();
        String ss = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________动态");
        Log.e("http", "___________________initHttpList");
        // TreeMap keeps its keys in alphabetical order, which fixes the order of the values in the
        // signed string.
        map = new TreeMap<>();
        map.put("type", "" + 1);
        map.put("click_user_id", "" + user_id);
        // limit and page go into both the map and httpParams so that the signed values match the
        // sent ones. A limit of 0 or less is left out, and so is page 1, which means the first
        // page is sent without a page parameter.
        if (srlTravelCollectionRefreshlimit > 0) {
            map.put("limit", "" + srlTravelCollectionRefreshlimit);
            httpParams.put("limit", srlTravelCollectionRefreshlimit);
        }
        if (page > 1) {
            map.put("page", "" + page);
            httpParams.put("page", page);
        }
        Iterator iterator = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            // Example: with user_id 5, limit 10 and page 2, the sorted keys are click_user_id,
            // limit, page and type, which gives ss = "5#10#2#1#".
            ss += map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(ss, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timestamp);
        // timestamp is kept out of the map. It is passed separately to the signing call and sent
        // as its own parameter, next to the resulting sign.
        httpParams.put("sign", utils.getSignZhuHuaLiang(ss, timestamp));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________动态");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "limit:=" + srlTravelCollectionRefreshlimit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(ss, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // "findList" here is the name that fillDate tests for.
        mvpHttpPresenter.findList(token, httpParams, "findList");
    }

    @Override
    public void showLoading() {
        // Delegates to the base activity's progress dialog helper.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String code, String msg) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________errorMsg");
        srlUserMySpiritualSpaceRefresh.finishRefresh();
        srlUserMySpiritualSpaceRefresh.finishLoadMore();
        Log.e("http", "" + msg);
        Log.e("http", "msg:=" + code);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String code, String msg) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________showErrorMsg");
        srlUserMySpiritualSpaceRefresh.finishRefresh();
        srlUserMySpiritualSpaceRefresh.finishLoadMore();
        Log.e("http", "" + msg);
        Log.e("http", "msg:=" + code);
        Log.e("http", "//////////////////////////////////////////////");
        // Only this exact code string starts the logout path. It clears the login flag,
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, and the router opens the login path. Any other code is shown in a short toast,
        // while msg is only logged.
        if (code.equals("登录失效")) {
            Toast.makeText(this, code + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            finishAffinity();
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(this, code, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object data, String name) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "httpName" + name);
        Log.e("http", "date:=" + data.toString());
        // Only findList replies are handled, so any other name, such as setTop or findDelete, is
        // just logged above. Both indicators are ended whether refresh or load-more started the
        // request.
        if (name.equals("findList")) {
            srlUserMySpiritualSpaceRefresh.finishRefresh();
            srlUserMySpiritualSpaceRefresh.finishLoadMore();
            FindListJavaBean date = (FindListJavaBean) data;
            Log.e("http", "size:=" + date.getData().getData().size());
            Log.e("http", "//////////////////////////////////////////////");
            // page 1 means the first load or a refresh, so the groups are built again from
            // scratch.
            if (page == 1) {
                //清除一个集合内容
                listDate = new ArrayList<>();
                //按创建时间的年月分组，置顶项归入第一组
                for (int i = 0; i < date.getData().getData().size(); i++) {
                    listItemDate = new ArrayList<>();
                    // The first item always opens group 0 and resets listDatePosition.
                    if (i == 0) {
                        listDatePosition = 0;
                        listItemDate.add(date.getData().getData().get(i));
                        listDate.add(listItemDate);
                    } else if (date.getData().getData().get(i).getIs_top() == 1) {
                        // A top item after the first joins group 0 and leaves listDatePosition
                        // where it is.
                        listItemDate = listDate.get(0);
                        listItemDate.add(date.getData().getData().get(i));
                    } else {
                        // Each item is compared with the item before it in this response.
                        // substring(0, 7) throws StringIndexOutOfBoundsException when create_time
                        // is shorter than 7 characters.
                        String oldTime = date.getData().getData().get(i - 1).getCreate_time().substring(0, 7);
                        String newTime = date.getData().getData().get(i).getCreate_time().substring(0, 7);
                        // A different prefix opens a new group. In this loop listDatePosition
                        // always equals listDate.size() - 1, so adding at the raised index is an
                        // append. Example: prefixes P, P, Q for items a, b, c give [[a, b], [c]].
                        if (oldTime != newTime && !oldTime.equals(newTime)) {
                            listDatePosition += 1;

                            listItemDate = new ArrayList<>();
                            listItemDate.add(date.getData().getData().get(i));
                            listDate.add(listDatePosition, listItemDate);
                        } else {
                            listItemDate = listDate.get(listDatePosition);
                            listItemDate.add(date.getData().getData().get(i));
                        }
                    }
                }
                // A new listDate object was built above, so the adapter needs setLists to see it
                // before it is notified.
                userVideoAdapter.setLists(listDate);
                userVideoAdapter.notifyDataSetChanged();
                LinearLayoutManager gridLayoutManager = (LinearLayoutManager) rlUserMySpiritualSpaceRecycler.getLayoutManager();
            } else {

                // Later pages extend the existing groups. An item whose prefix matches the
                // previous item joins the current group, and otherwise it opens the next one.
                for (int i = 0; i < date.getData().getData().size(); i++) {
                    listItemDate = new ArrayList<>();
                    // A top item resets listDatePosition to 0 and joins group 0. listDate.get(0)
                    // throws if no group exists yet.
                    if (date.getData().getData().get(i).getIs_top() == 1) {
                        listDatePosition = 0;
                        listItemDate = listDate.get(0);
                        listItemDate.add(date.getData().getData().get(i));
                    } else {
                        // When i is 0, the item is compared with the last item of the current group.
                        // substring(0, 7) takes "yyyy-MM", so year-month is compared here.
                        String oldTime = (i == 0 ? listDate.get(listDatePosition).get(listDate.get(listDatePosition).size() - 1) : date.getData().getData().get(i - 1)).getCreate_time().substring(0, 7);
                        String newTime = date.getData().getData().get(i).getCreate_time().substring(0, 7);
                        if (oldTime != newTime && !oldTime.equals(newTime)) {
                            listDatePosition += 1;
                            // Starts a new group at the next index; it is added to listDate below.
                            listItemDate = new ArrayList<>();
                            listItemDate.add(date.getData().getData().get(i));
                        } else {
                            // Same prefix: the item is appended in place to the group already
                            // stored at listDatePosition.
                            listItemDate = listDate.get(listDatePosition);
                            listItemDate.add(date.getData().getData().get(i));
                        }
                    }

                    // Inserts the group at listDatePosition only when it is a new group.
                    if (listDatePosition == listDate.size()) {
                        listDate.add(listDatePosition, listItemDate);
                    }
                }
                // There is no setLists call here because items were added in place to the listDate
                // object the adapter received on the last page-1 load.
                userVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows a full-width options dialog at the bottom of the screen. Share opens the Umeng share
     * board with fixed text and six platforms, and its callbacks only log. Delete and cancel only
     * dismiss the dialog.
     */
    public void selectOptionMore(int i) {
        Dialog dialog;
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_option_more_my_users, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_more_option_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new ShareAction(DiscoverActivity.this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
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
        TextView textView = dialog.findViewById(R.id.tv_more_option_top);
        dialog.findViewById(R.id.tv_more_option_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.tv_more_option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Sends is_top value i for item id. Values are signed in key order, so id 7 and i 1 give
     * "7#1#". The reply name setTop is not acted on by fillDate.
     */
    private void topItems(int id, int i) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", id);
        httpParams.put("is_top", i);
        String timestamp = utils.getTimestamp();
        String ss = "";
        map = new TreeMap<>();
        map.put("find_id", "" + id);
        map.put("is_top", "" + i);
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            ss += map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(ss, timestamp));
        mvpHttpPresenter.setTop(token, httpParams, "setTop");
    }

    /**
     * Uses the same signing scheme with find_id as the only key, so id 7 gives "7#". The reply
     * arrives under the name findDelete.
     */
    private void deleteItems(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", id);
        String timestamp = utils.getTimestamp();
        String ss = "";
        map = new TreeMap<>();
        map.put("find_id", "" + id);
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            ss += map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(ss, timestamp));
        mvpHttpPresenter.findDelete(token, httpParams, "findDelete");
    }

}
