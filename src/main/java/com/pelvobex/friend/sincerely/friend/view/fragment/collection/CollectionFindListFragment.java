/*
 * Shows a paged, pull-to-refresh list of image-and-text posts fetched through MvpHttpPresenter,
 * and lets the user like, collect, comment on, share, report, hide or open each post. Each request
 * puts its parameters both into HttpParams and into a TreeMap. The map's values, joined in key
 * order with "#", are passed with a timestamp to utils.getSignZhuHuaLiang to make the "sign"
 * parameter. Each request also carries a url tag ("findList", "likeClick", "collectClick",
 * "noInterested") that fillDate, errorMsg and showErrorMsg branch on when the presenter calls
 * back. listDate is the row list the adapter renders, and listPosition records the last row
 * touched, which later collect replies, comment-screen results, shares and detail-screen removals
 * read. Like replies are matched to posts through the likeItems queue, while collect replies act
 * on whatever listPosition holds when the reply arrives.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.collection;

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
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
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
 * 圖文動態
 */
public class CollectionFindListFragment extends BaseFragment implements MvpAssembly, FindListDetailsActivity.ButtonInterface {


    Unbinder           unbinder;
    /**
     * srlHomeFollowRefresh and rlHomeFollowRecycler stay null until ButterKnife.bind runs in
     * onCreateView, which is why init and initClick are called only after binding.
     */
    @BindView(R.id.srl_home_follow_refresh)
    SmartRefreshLayout         srlHomeFollowRefresh;
    @BindView(R.id.rl_home_follow_recycler)
    RecyclerView               rlHomeFollowRecycler;
    /**
     * Created in init over listDate; initClick registers its callbacks on it, so init must run
     * first or initClick would dereference null.
     */
    public      FindListImageAdapter       findListImageAdapter;
    /**
     * Built with this fragment as its MvpAssembly view, so its results come back through
     * showLoading, hideLoading, fillDate, errorMsg and showErrorMsg.
     */
    private     MvpHttpPresenter           mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Read once in init from the preference store, with an empty string when nothing is saved, and
     * passed unchanged to every presenter request.
     */
    private     String                     token;
    private     AuthenticationUtils        utils = new AuthenticationUtils();
    /**
     * Every request builder replaces this with a new TreeMap before filling and reading it, so no
     * entries carry over from one request's sign to the next.
     */
    private     Map<String, String>        map;
    /**
     * Besides the like and collect paths, updateCollect, updateLick, onActivityResult and the
     * detail-screen callback onclick also read this index, so it must still point at the touched
     * row when their replies arrive.
     */
    private     int listPosition;//点击图文动态的收藏或者点赞传id过去是要用到listPosition
    private     int limit = 0;
    /**
     * The 1-based page of the last list request. onLoadMore raises it before asking, onRefresh
     * resets it to 1, and finishListRequest steps it back after a failed load. fillDate replaces
     * the list when it is 1 and appends otherwise.
     */
    private     int page = 1;
    /**
     * On a page-1 reply this is replaced by the reply's list; later pages are appended to it. All
     * row lookups by position go through this list.
     */
    public ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    /**
     * Each like reply or like failure removes the head of this queue, so a reply is paired with
     * the right post only while replies return in the order the requests were sent.
     */
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> likeItems = new ArrayList<>();//已发出点赞请求、等待回复的动态，按发出顺序排列
    /**
     * Holds a row reference rather than an index, so fillDate removes the right post even if
     * positions shifted in between; a second request sent before the first reply overwrites it.
     */
    private FindListJavaBean.DataBeanX.DataBean noInterestedItem;//已发出不感兴趣请求、等待回复的动态
    /**
     * commentList replaces this with a new instance on every open, so this first instance is only
     * a placeholder.
     */
    CommentFirstFragment      commentFirstFragment = new CommentFirstFragment();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the returned view becomes the fragment's root
        // and is what ButterKnife binds against.
        View view = View.inflate(getContext(), R.layout.fragment_home_follow, null);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before init, because init ends by sending the first list
        // request through it.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils=new AuthenticationUtils();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomePageFragment");
        Log.e("http", "___________________xtlWarmEruptionNumberTabLayout");
        Log.e("http", "___________________onTabSelected");
        Log.e("http", "//////////////////////////////////////////////");
        // Order matters: init creates the adapter and sends the first request, and initClick then
        // hangs the row callbacks on that adapter.
        init();
        initClick();
        return view;
    }

    /**
     * Registers one callback per row action on the adapter. Most of them first store the tapped
     * position in listPosition so that replies and results arriving later know which row to
     * update; the image and user callbacks do not touch it.
     */
    private void initClick() {
        /**
         * 更多
         */
        findListImageAdapter.setOptionMoreListener(new FindListImageAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                // The dialog's buttons use the position captured here, not listPosition, so later
                // taps elsewhere do not redirect the share, report or hide actions.
                listPosition=position;
                selectOptionMore(position);
            }
        });
        /**
         * 话题
         */
        findListImageAdapter.setTextClickInterface(new FindListImageAdapter.TextClickInterface() {
            @Override
            public void textClick(int position) {
                //跳转话题详情界面
                listPosition=position;
                Intent intent = new Intent(getContext(), TopicMainActivity.class);
                // The topic screen receives only the row's topic id under the key "id".
                intent.putExtra("id",listDate.get(position).getTopic_id());
                startActivity(intent);
            }
        });
        /**
         * dialog显示大图
         */
        findListImageAdapter.setImageClickInterface(new FindListImageAdapter.ImageClickInterface() {
            @Override
            public void imageClick(View view, String url) {
                //大图显示
                selectImageItem(url);
            }
        });
        /**
         * 点赞
         */
        findListImageAdapter.setLikeClickInterface(new FindListImageAdapter.LikeClickInterface() {
            @Override
            public void likeClick(View view, int position) {
                //发送点赞请求
                listPosition=position;
                // Only sends the request; the row's like flag and count change once the reply
                // reaches fillDate.
                likeUpdate(position);
            }
        });
        /**
         * 收藏
         */
        findListImageAdapter.setCollectionClickInterface(new FindListImageAdapter.CollectionClickInterface() {
            @Override
            public void collectionClick(View view, int position) {
                //发送收藏请求
                listPosition=position;
                // Only sends the request; the row changes in updateCollect once the reply arrives,
                // using listPosition at that time.
                collectUpdate(position);
            }
        });
        /**
         * 评论
         */
        findListImageAdapter.setCommentClickInterface(new FindListImageAdapter.CommentClickInterface() {
            @Override
            public void commentClick(View view, int position) {
                //打开评论列表
                listPosition=position;
                // Opens the comment sheet, whose results come back to onActivityResult for the row
                // in listPosition.
                commentList(position);
            }
        });
        /**
         * IM聊天
         */
        findListImageAdapter.setImGoClickInterface(new FindListImageAdapter.ImGoClickInterface() {
            @Override
            public void imGoClick(View view, int position) {
                //IM聊天
                listPosition=position;
                //打开点对点聊天页
                RouterUtils.routeP2PChat(listDate.get(position).getUser_id()+"");
            }
        });
        /***
         * 点击条目
         */
        findListImageAdapter.setButtonOnclickItemListener(new FindListImageAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________打开动态详情");
                Log.e("http", "id=：" + listDate.get(position).getFind_id());
                Log.e("http", "//////////////////////////////////////////////");
                listPosition = position;
                // Registers this fragment statically with the detail screen before starting it, so
                // that screen can call onclick to drop the row stored in listPosition.
                FindListDetailsActivity.setButtonInterface(CollectionFindListFragment.this);
                Intent intent = new Intent(getActivity(), FindListDetailsActivity.class);
                // The detail screen gets the post id as "find_id" and the row index as
                // "positions".
                intent.putExtra("find_id", listDate.get(position).getFind_id());
                intent.putExtra("positions", position);
                startActivity(intent);
            }
        });
        /***
         * 点击用户
         */
        findListImageAdapter.setUserOnclickItemListener(new FindListImageAdapter.UserInterface() {
            @Override
            public void onclick(View view, int position) {
                // Opens the other user's profile with the row's user id under the key "id".
                Intent intent = new Intent(getActivity(), OtherUserActivity.class);
                intent.putExtra("id", listDate.get(position).getUser_id());
                startActivity(intent);

            }
        });
    }

    private void init() {
        // Must run before the first request at the end of init, since initHttpList sends whatever
        // token holds.
        token = sharePreUtils.getString("token", "");
        // The adapter gets the current time formatted as yyyy-MM-dd HH:mm:ss; fillDate refreshes
        // this value with setrDateTime on every non-empty list reply.
        findListImageAdapter = new FindListImageAdapter(getContext(), listDate,DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlHomeFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rlHomeFollowRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 14, getResources().getColor(R.color.color_ECF9FE)));
        // The adapter is attached while listDate is still empty; rows appear when fillDate fills
        // the list and notifies.
        rlHomeFollowRecycler.setAdapter(findListImageAdapter);
        findListImageAdapter.notifyDataSetChanged();
        // With this off, SmartRefreshLayout will not trigger load-more when the rows do not fill
        // the screen, so a short first page does not fetch page 2 on its own.
        srlHomeFollowRefresh.setEnableLoadMoreWhenContentNotFull(false);
        /**
         * 点击条目
         */
        findListImageAdapter.setButtonOnclickItemListener(new FindListImageAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________setButtonOnclickItemListener");
                Log.e("http", "//////////////////////////////////////////////");
            }
        });

        /**
         * 下拉刷新
         */
        srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Raises page before requesting it; if the request fails, finishListRequest lowers it
            // again so the next pull asks for the same page.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                page=page+1;
                initHttpList(10, page);//图文
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeSpiritualSpaceFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                // Resetting to 1 makes initHttpList leave out the page parameter and makes
                // fillDate replace listDate instead of appending to it.
                page = 1;
                //初始化图文动态
                initHttpList(10, page);//图文
            }
        });
        //初始化图文动态
        initHttpList(10, page);
    }
    /**
     * 图片动态
     * @param limit
     * @param page
     */
    private void initHttpList(int limit, int page) {
        // httpParams is what is sent, while map feeds only the sign, so every parameter added to
        // one must be added to the other with the same value, as type 2 and tag 4 are here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 2);
        httpParams.put("tag", 4);
        // The timestamp is taken once, so the value sent and the value folded into the sign are
        // the same.
        String timestamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________initHttpList");


        // TreeMap iterates keys alphabetically, giving the order limit, page, tag, type. For limit
        // 10 and page 3 the sign input is "10#3#4#2#", and for page 1 it is "10#4#2#".
        map = new TreeMap<>();
        map.put("type", "2");
        map.put("tag", "4");
        // limit is left out of both the sign and the request when it is zero or negative.
        if (limit > 0) {
            map.put("limit", "" + limit);
            httpParams.put("limit", limit);
        }
        // page is left out when it is 1 or less, so a first-page request carries no page parameter
        // at all.
        if (page > 1) {
            map.put("page", "" + page);
            httpParams.put("page", page);
        }
        Iterator<String> iterator = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        String sign = "";
        while (iterator.hasNext()) {
            String key =  iterator.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            // Only values go into the sign input, each followed by "#", so the string always ends
            // with a trailing "#".
            sign = sign + map.get(key) + "#";
        }
        // The logging calls compute the signature separately with the same inputs; only the value
        // put into httpParams below is sent.
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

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


        // The "findList" tag routes the reply to the list branch of fillDate and failures to
        // finishListRequest.
        mvpHttpPresenter.findList(token, httpParams, "findList");//图文
    }
    @Override
    public void showLoading() {
        // The presenter calls this and hideLoading around its requests to show and dismiss the
        // progress dialog.
        showProgressDialog();
    }
    @Override
    public void hideLoading() {
        cancelDialog();
    }
    @Override
    public void errorMsg(String msg, String url) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + url);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Unlike showErrorMsg, this path shows no toast and only rolls back the request's local
        // state.
        finishListRequest(url);
    }
    /**
     * Rolls back local state after a failed request. For the list it lowers page, for example from
     * 3 back to 2, and ends both pull animations as failed. For a like it drops the head of
     * likeItems so the next reply pairs with the next pending post. Collect and hide failures
     * leave all state unchanged.
     */
    private void finishListRequest(String url) {
        if ("findList".equals(url)) {
            // page never drops below 1, so a failed refresh keeps requesting the first page.
            if (page > 1) {
                page = page - 1;
            }
            // Both finish calls are made because the failed request may have come from either a
            // pull-down refresh or a load-more.
            srlHomeFollowRefresh.finishLoadMore(false);
            srlHomeFollowRefresh.finishRefresh(false);
        } else if ("likeClick".equals(url) && !likeItems.isEmpty()) {
            likeItems.remove(0);
        }
    }

    @Override
    public void showErrorMsg(String msg, String url) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + url);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // State is rolled back before the message is shown, on both the expired-login path and the
        // plain-toast path.
        finishListRequest(url);
        // On this exact message, the login flag is cleared, this activity and those below it with
        // the same affinity are finished, and the app routes to the phone-login screen.
        if (msg.equals("登录失效")){
            Toast.makeText(this.getContext(), msg +"需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        }else{
            Toast.makeText(this.getContext(), msg, Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * The type of date depends on url; only the "findList" branch casts it, and the other branches
     * ignore its contents.
     */
    @Override
    public void fillDate(Object date, String url) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeSpiritualSpaceFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + url);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        /***
         * 图文动态
         */
        if (url.equals("findList")){
            FindListJavaBean findListJavaBean = (FindListJavaBean) date;
            // A non-empty page is shown. A null or empty page clears the list only when it is page
            // 1; on later pages it keeps the rows already loaded.
            if (findListJavaBean.getData().getData() != null && findListJavaBean.getData().getData().size() > 0) {
                rlHomeFollowRecycler.setVisibility(View.VISIBLE);
                // Refreshes the adapter's reference time on every non-empty reply, not only on the
                // first page.
                findListImageAdapter.setrDateTime(DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
                if (page == 1) {
                    // On page 1, listDate is replaced by the reply's list and the adapter is
                    // handed that list through setLists, so both work on fresh data.
                    listDate = findListJavaBean.getData().getData();
                    findListImageAdapter.setLists(findListJavaBean.getData().getData());
                    // finishRefresh(0) ends the refresh animation as a success with no delay.
                    srlHomeFollowRefresh.finishRefresh(0);
                    findListImageAdapter.notifyDataSetChanged();
                } else {
                    // Later pages are appended to listDate, so a page that overlaps earlier rows
                    // would show them twice.
                    listDate.addAll(findListJavaBean.getData().getData());
                    srlHomeFollowRefresh.finishLoadMore(0);
                    findListImageAdapter.notifyDataSetChanged();
                }

            } else {
                // An empty first page means the list now holds no posts, so the rows shown are
                // cleared.
                if (page == 1) {
                    listDate.clear();
                    findListImageAdapter.notifyDataSetChanged();
                }
                // Both animations are ended, because an empty reply can answer either a refresh or
                // a load-more.
                srlHomeFollowRefresh.finishLoadMore(0);
                srlHomeFollowRefresh.finishRefresh(0);
            }

        }
        /***
         * 不感兴趣
         */
        else if (url.equals("noInterested")){
            // Removes the post that was tapped when the request was made.
            listDate.remove(noInterestedItem);
            // The whole adapter is refreshed because the removed row's index is not tracked.
            findListImageAdapter.notifyDataSetChanged();
        }
        /**
         * 点赞
         */
        else if (url.equals("likeClick")) {
            // Likes and collects are flipped locally only after the server answers. The server's
            // reply carries no new state, so the row's current flag decides the direction. Each
            // reply toggles the oldest post still waiting for one.
            if (!likeItems.isEmpty()) {
                // remove(0) both takes the oldest pending post and drops it from the queue, so
                // each reply toggles exactly one post.
                toggleLike(likeItems.remove(0));
            }
        }
        /***
         * 收藏
         */
        else if (url.equals("collectClick")){
            // The row changed is the one in listPosition when the reply arrives, which may differ
            // from the row tapped if another row was touched in between.
            updateCollect();
        }


    }
    /**
     * 同步点赞服务器返回后，更新界面上的点赞图标
     */
    public void updateLick() {
        // Used when the comment sheet reports a like with result 100. It only changes the row at
        // listPosition locally and sends no request.
        toggleLike(listDate.get(listPosition));
    }

    private void toggleLike(FindListJavaBean.DataBeanX.DataBean item) {
        // The count moves by one in step with the flag: is_like 0 becomes 1 with count +1, and 1
        // becomes 0 with count -1. Any other flag value leaves the row unchanged.
        int like_count = item.getLikes_num();
        int is_like = item.getIs_like();
        switch (is_like) {
            case 0:
                item.setIs_like(1);
                like_count = like_count + 1;
                item.setLikes_num(like_count);
                break;
            case 1:
                //监听点赞按钮
                item.setIs_like(0);
                like_count = like_count - 1;
                item.setLikes_num(like_count);
                break;
        }
        // The whole data set is refreshed because only the item reference, not its index, is known
        // here.
        findListImageAdapter.notifyDataSetChanged();
    }
    /**
     * 同步收藏服务器返回后，更新界面上的收藏图标
     */
    public void updateCollect() {
        // Same toggle as toggleLike, but on the row at listPosition: is_collect 0 with
        // collection_num 5 becomes 1 and 6, 1 with 6 becomes 0 and 5, and any other flag value
        // leaves the row unchanged.
        int collection_count = listDate.get(listPosition).getCollection_num();
        int is_collect       = listDate.get(listPosition).getIs_collect();
        switch (is_collect) {
            case 0:
                listDate.get(listPosition).setIs_collect(1);
                collection_count = collection_count + 1;
                listDate.get(listPosition).setCollection_num(collection_count);
                break;
            case 1:
                //监听收藏按钮
                listDate.get(listPosition).setIs_collect(0);
                collection_count = collection_count - 1;
                listDate.get(listPosition).setCollection_num(collection_count);
                break;
        }
        findListImageAdapter.notifyDataSetChanged();
    }

    /**
     * 点击更多按钮显示弹窗，提供更多选择
     *
     * @param position
     */
    public void selectOptionMore(int position) {
        // Builds a bottom-anchored options dialog for the row at position. Each of its four
        // buttons dismisses the dialog, and share, report and "not interested" then act on that
        // row.
        Dialog dialogPhone = new Dialog(getContext(), R.style.DialogTheme);
        View view = View.inflate(getContext(), R.layout.dialog_option_more, null);
        dialogPhone.setContentView(view);
        Window window = dialogPhone.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // 设置弹窗的宽
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogPhone.show();
        /***
         * 分享
         */
        dialogPhone.findViewById(R.id.tv_more_option_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share card uses the poster's avatar as its thumbnail, the post title as its
                // title, and the post content as its description; the link is built from the
                // post's find_id.
                UMImage image = new UMImage(getActivity(), listDate.get(position).getUserInfo().getAvatar());//网络图片
                UMWeb web = new UMWeb("https://api.share-host.example/Index/index/share_moment/find_id/" + listDate.get(position).getFind_id());
                web.setTitle(listDate.get(position).getTitle());//分享标题
                web.setThumb(image);  //缩略图
                web.setDescription(listDate.get(position).getContent());//描述
                // The dialog is dismissed before the share panel opens, so the two are never on
                // screen together.
                dialogPhone.dismiss();
                // Offers only the five listed platforms. The callbacks here only log, whereas the
                // share flow started from the comment sheet reopens the comments.
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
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
        /***
         * 举报
         */
        dialogPhone.findViewById(R.id.tv_more_option_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets type 1 with the poster's user id and the post's find_id
                // as the reported item.
                dialogPhone.dismiss();
                /**
                 * 跳转到举报页面
                 */
                Intent intent = new Intent(getActivity(), MyReportActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("user_id", listDate.get(position).getUser_id());
                intent.putExtra("type_id", listDate.get(position).getFind_id());
                startActivity(intent);
            }
        });
        /***
         * 不感兴趣
         */
        dialogPhone.findViewById(R.id.tv_more_option_uninterested).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPhone.dismiss();
                // Sends the hide request; the row stays visible until the reply reaches fillDate.
                uninterested(position);
            }
        });
        /***
         * 取消
         */
        dialogPhone.findViewById(R.id.tv_more_option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPhone.dismiss();
            }
        });
    }
    /**
     * 点击图片动态的图片dialog显示图片并全屏显示
     *
     * @param url
     */
    public void selectImageItem(String url) {
        // Shows the tapped image full screen in a dialog that fills both dimensions; tapping the
        // image closes it.
        MyFullScreenDiaLog2 dialogPhone = new MyFullScreenDiaLog2(getContext(), R.style.dialog_sen5_full);
        View                view        = View.inflate(getContext(), R.layout.dialog_image_details_display, null);
        dialogPhone.setContentView(view);
        Window window = dialogPhone.getWindow();
        // 设置中心显示
        window.setGravity(Gravity.CENTER);
        // 设置弹窗的宽
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogPhone.show();
        ImageView imageView = dialogPhone.findViewById(R.id.iv_dialog_image_details_display);
        // A compression suffix is appended to the image address so that a lighter version loads in
        // the viewer.
        String    imgUrl    = url + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30";//增加压缩的后缀信息
        //设置图片水平居中
        Glide.with(this.getContext())
                .load(imgUrl)
                .apply(new RequestOptions().fitCenter())
                .into(imageView);
        /**
         * 点击图片，关闭当前界面
         */
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPhone.dismiss();
            }
        });
    }

    /**
     * 不感兴趣
     *
     * @param i
     */
    private void uninterested(int i) {
        // Signs the single parameter find_id: for find_id 57 the sign input is "57#", the same
        // scheme initHttpList uses.
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", listDate.get(i).getFind_id()+"");
        String sign      = "";
        String timestamp = utils.getTimestamp();
        map = new TreeMap<>();
        map.put("find_id", listDate.get(i).getFind_id()+"");
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key =  iterator.next();
            sign = sign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timestamp);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
        // The row reference is stored before sending so that fillDate can remove this post even if
        // the list has changed by the time the reply arrives.
        noInterestedItem = listDate.get(i);
        mvpHttpPresenter.noInterested(token, httpParams, "noInterested");
    }

    /**
     * 点赞
     *
     * @param i
     */
    private void likeUpdate(int i) {
        // Every caller sets listPosition to i right before calling, so this check always passes on
        // those paths. The liked post is queued so that its reply toggles that same post.
        if (listPosition==i){
            // Builds the same single-parameter signature as uninterested, over find_id alone.
            HttpParams httpParams = new HttpParams();
            httpParams.put("find_id", listDate.get(i).getFind_id()+"");
            String sign      = "";
            String timestamp = utils.getTimestamp();
            map = new TreeMap<>();
            map.put("find_id", listDate.get(i).getFind_id()+"");
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key =  iterator.next();
                sign = sign + map.get(key) + "#";
            }
            httpParams.put("timestamp", timestamp);
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));
            // The post is queued before the request goes out, so the queue already holds it
            // whenever the reply or failure arrives.
            likeItems.add(listDate.get(i));
            mvpHttpPresenter.likeClick(token, httpParams, "likeClick");
        }

    }

    /**
     * Sends a collect toggle for row i. Unlike likes, nothing is queued: the reply flips whatever
     * row listPosition names at reply time.
     */
    private void collectUpdate(int i) {
        if (listPosition==i){
            HttpParams httpParams = new HttpParams();
            httpParams.put("find_id", listDate.get(i).getFind_id()+"");
            String sign      = "";
            String timestamp = utils.getTimestamp();

            Log.e("http", "**********************************************");
            Log.e("http", "___________________HomeSpiritualSpaceFragment");
            Log.e("http", "___________________动态-收藏，取消收藏");
            Log.e("http", "___________________initHttpList");


            map = new TreeMap<>();
            map.put("find_id", listDate.get(i).getFind_id()+"");
            Iterator<String> iterator = map.keySet().iterator();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________HomeSpiritualSpaceFragment");
            Log.e("http", "___________________Map遍历排序");
            Log.e("http", "___________________goRegister");
            while (iterator.hasNext()) {
                String key =  iterator.next();
                Log.e("http", "key:=" + key);
                Log.e("http", "value:=" + map.get(key));
                sign = sign + map.get(key) + "#";
            }
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "//////////////////////////////////////////////");
            httpParams.put("timestamp", timestamp);
            httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

            Log.e("http", "**********************************************");
            Log.e("http", "___________________MvpRealization");
            Log.e("http", "___________________动态-收藏，取消收藏");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "find_id:=" +listDate.get(i).getFind_id());
            Log.e("http", "timestamp:=" + timestamp);
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
            Log.e("http", "httpParams:=" + httpParams.toString());
            Log.e("http", "//////////////////////////////////////////////");
            // The "collectClick" tag makes fillDate call updateCollect on success; a failure
            // changes nothing locally.
            mvpHttpPresenter.collectClick(token, httpParams, "collectClick");
        }



    }
/**
 * 打开评论列表
 */
    public void commentList(int position) {
        // Opens the comment sheet for the row at position, passing its find_id, current like and
        // collect flags, and the row index as arguments.
        commentFirstFragment = new CommentFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("find_id", listDate.get(position).getFind_id());
        bundle.putInt("lick", listDate.get(position).getIs_like());
        bundle.putInt("collect", listDate.get(position).getIs_collect());
        bundle.putInt("listPosition", position);
        commentFirstFragment.setArguments(bundle);
        commentFirstFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_sen5_full);//直接显示Dialog全屏显示
        // The sheet reports back through this target fragment with request code 100.
        // onActivityResult switches on the result code, not the request code.
        commentFirstFragment.setTargetFragment(this, 100); // TargetFragment必须是Fragment才行，不能是Activity or FragmentActivity
        commentFirstFragment.show(getFragmentManager(), "comment");
    }

    /**
     * 获得评论界面传过来的值，执行后续操作
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes from the comment sheet: 100 toggles the like and 200 the collect, locally
        // only; 300 only logs; 400 adds one comment; 500 shares the post and then reopens the
        // sheet. Each acts on the row in listPosition.
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 100:
                //点赞
                Log.e("http", "**********************************************");
                Log.e("http", "___________________评论列表底部点赞按钮");
                Log.e("http", "//////////////////////////////////////////////");
                // Only the local flag and count change here; no like request is sent from this
                // fragment.
                updateLick();
                break;
            case 200:
                //收藏
                Log.e("http", "**********************************************");
                Log.e("http", "___________________评论列表底部收藏按钮");
                Log.e("http", "//////////////////////////////////////////////");
                updateCollect();

                break;
            case 300:
                //分享
                Log.e("http", "**********************************************");
                Log.e("http", "___________________评论列表底部分享按钮");
                Log.e("http", "//////////////////////////////////////////////");
                break;
            case 400:
                //发布评论
                Log.e("http", "**********************************************");
                Log.e("http", "___________________发布评论成功listPosition");

                Log.e("http", "getComment_count1" + listDate.get(listPosition).getComment_count());
                // The comment count is raised locally by one, for example from 7 to 8, so the row
                // matches after a comment is posted without reloading the list.
                int getComment_count = listDate.get(listPosition).getComment_count() + 1;
                listDate.get(listPosition).setComment_count(getComment_count);
                Log.e("http", "getComment_count2" + listDate.get(listPosition).getComment_count());

                Log.e("http", "//////////////////////////////////////////////");
                findListImageAdapter.notifyDataSetChanged();
                break;
            case 500:
                //分享
                UMImage image = new UMImage(getActivity(), listDate.get(listPosition).getUserInfo().getAvatar());//网络图片
                UMWeb web = new UMWeb("https://api.share-host.example/Index/index/share_moment/find_id/" + listDate.get(listPosition).getFind_id());
                web.setTitle(listDate.get(listPosition).getTitle());//分享标题
                web.setThumb(image);  //缩略图
                web.setDescription(listDate.get(listPosition).getContent());//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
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
                                // Reopening uses listPosition at callback time, which is still the
                                // shared row unless another row was touched while sharing.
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

    @Override
    public void onReload() {

    }

    /**
     * Called by the detail screen through the static registration made before opening it. It
     * removes the row at listPosition, the one that was opened, and does not read the position
     * argument.
     */
    @Override
    public void onclick(int position) {
        listDate.remove(listPosition);
        findListImageAdapter.notifyDataSetChanged();
    }
}
