/*
 * Shows a video feed with one item per screen for the discover tabs, and each subclass supplies
 * only the tag sent with the list request. onCreateView creates the presenter and the preferences.
 * init then wires the pager layout manager and the refresh layout and loads page 1, and initClick
 * attaches the adapter's per-item actions. Every request is signed by sign and sent through
 * MvpHttpPresenter, and its reply comes back through fillDate, errorMsg or showErrorMsg under the
 * request name string. The page counter, listDate, listPosition and noInterestedItem are shared
 * across those callbacks. Playback follows the pager: the selected page starts its player, and a
 * released page stops the global Jzvd player.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.my_video.MyVideoImitateTikTok;
import com.pelvobex.friend.sincerely.friend.my_video.OnViewPagerListener;
import com.pelvobex.friend.sincerely.friend.my_video.ViewPagerLayoutManager;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.others.MyReportActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.find_list_voide.FindListVideoAdapter;
import com.pelvobex.friend.sincerely.friend.view.fragment.comment.CommentFirstFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 发现页的视频列表：一屏一条，停在哪条就播放哪条；三个标签页只是列表的 tag 不同
 */
public abstract class DiscoverVideoFragment extends BaseFragment implements MvpAssembly {

    /**
     * Bound in onCreateView and unbound in onDestroyView.
     */
    private Unbinder unbinder;
    RecyclerView rlHomeFollowRecycler;
    SmartRefreshLayout srlHomeFollowRefresh;

    private AuthenticationUtils utils = new AuthenticationUtils();
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private String token;
    private FindListVideoAdapter findListVideoAdapter;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * The adapter holds this same list object. A page-1 reply swaps in a new list and hands it to
     * the adapter through setLists.
     */
    public ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    /**
     * Last page requested. Page 1 is sent without a page field, and the counter steps back down
     * when a list request fails.
     */
    private int page = 1;
    /**
     * Row of the last collect, comment or more-options tap. Collect replies and the comment
     * dialog's result toggle this row.
     */
    private int listPosition;
    /**
     * 已发出不感兴趣请求、等待回复的动态
     */
    private FindListJavaBean.DataBeanX.DataBean noInterestedItem;
    /**
     * Optional; it is notified on every page selection.
     */
    private AlphaClickInterface alphaClickInterface;

    /**
     * 动态列表的 tag：1 全部，2 我关注的人，3 真朋友
     */
    protected abstract int tag();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_follow, container, false);
        unbinder = ButterKnife.bind(this, view);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        // init reads the token from this preferences file, so this object must exist before init
        // runs.
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        // init must run before initClick, because initClick registers listeners on the adapter
        // that init creates.
        init();
        initClick();
        return view;
    }

    @Override
    public void onReload() {
        page = 1;
        initHttpList(10, page);
    }

    private void init() {
        // The token is read once here and reused by every request this fragment sends.
        token = sharePreUtils.getString("token", "");
        // The adapter receives the current time as a formatted string when it is created.
        findListVideoAdapter = new FindListVideoAdapter(getContext(), listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext());
        rlHomeFollowRecycler.setLayoutManager(viewPagerLayoutManager);
        rlHomeFollowRecycler.setAdapter(findListVideoAdapter);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Only the visible tab autoplays. post runs startPosition on a later pass of the
                // UI thread, after the current layout work, so the row for the current position
                // can be found.
                if (getUserVisibleHint()) {
                    rlHomeFollowRecycler.post(() -> startPosition());
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                MyVideoImitateTikTok video = video(position);
                // Playback stops only when the page leaving the screen owns the global player, so
                // releasing an old page does not stop a newer one.
                if (video != null && video == Jzvd.CURRENT_JZVD) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int postion, boolean isButton) {
                if (alphaClickInterface != null) {
                    alphaClickInterface.alphaClic();
                }
                // play ignores positions whose row is not laid out yet and videos that are already
                // playing.
                play(postion);
            }
        });
        // Load-more stays off while the list does not fill the screen, so a short first page never
        // triggers page 2.
        srlHomeFollowRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // fillDate appends any page above 1, and a failed request steps the counter back.
                page += 1;
                initHttpList(10, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initHttpList(10, page);
            }
        });
        // First load, for page 1.
        initHttpList(10, page);
    }

    private void initClick() {
        //更多
        findListVideoAdapter.setOptionMoreListener((view, position) -> {
            // The row is stored before the request so that the collect reply in fillDate knows
            // which item to toggle.
            listPosition = position;
            selectOptionMore(position);
        });
        //收藏
        findListVideoAdapter.setCollectionClickInterface((view, position) -> {
            listPosition = position;
            findIdRequest(position, "collectClick");
        });
        //评论
        findListVideoAdapter.setCommentClickInterface((view, position) -> {
            listPosition = position;
            CommentFirstFragment commentFirstFragment = new CommentFirstFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("find_id", listDate.get(position).getFind_id());
            bundle.putInt("lick", listDate.get(position).getIs_like());
            bundle.putInt("collect", listDate.get(position).getIs_collect());
            bundle.putInt("listPosition", position);
            commentFirstFragment.setArguments(bundle);
            commentFirstFragment.setStyle(CommentFirstFragment.STYLE_NORMAL, R.style.dialog_sen5_full);
            // Request code 100 makes this fragment the dialog's target. onActivityResult reacts to
            // result code 200 by toggling the collect state at listPosition, which was set just
            // above.
            commentFirstFragment.setTargetFragment(this, 100);
            commentFirstFragment.show(getFragmentManager(), "comment");
        });
        //私信
        findListVideoAdapter.setImGoClickInterface((view, position) ->
                RouterUtils.routeP2PChat(listDate.get(position).getUser_id() + ""));
    }

    /**
     * 滑到当前标签页时播放停留的那一条
     */
    public void startPosition() {
        // This is null until init has created the layout manager.
        if (viewPagerLayoutManager != null) {
            play(viewPagerLayoutManager.currentPosition());
        }
    }

    private MyVideoImitateTikTok video(int position) {
        // Returns null when the list view is gone or the row at this position is not currently
        // laid out, for example a position far off screen.
        RecyclerView.ViewHolder holder = rlHomeFollowRecycler == null ? null
                : rlHomeFollowRecycler.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(R.id.mv_item_rl_video_video);
    }

    private void play(int position) {
        MyVideoImitateTikTok video = video(position);
        // Comparing with Jzvd.CURRENT_JZVD keeps a repeated selection of the same page from
        // restarting its video.
        if (video != null && video != Jzvd.CURRENT_JZVD) {
            video.startVideo();
        }
    }

    /**
     * 视频动态列表：type 固定传 1
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();
        // Each parameter goes both into the request and into the sorted map used for the sign, and
        // the two must carry the same values.
        httpParams.put("type", 1, new boolean[0]);
        httpParams.put("tag", tag(), new boolean[0]);
        Map<String, String> map = new TreeMap<>();
        map.put("type", "1");
        map.put("tag", tag() + "");
        if (limit > 0) {
            map.put("limit", limit + "");
            httpParams.put("limit", limit, new boolean[0]);
        }
        // Page 1 sends no page field and also leaves it out of the sign string.
        if (page > 1) {
            map.put("page", page + "");
            httpParams.put("page", page, new boolean[0]);
        }
        // Example for tag 3, page 2: the map sorts its keys as limit, page, tag, type, so the
        // signed string is 10#2#3#1#. On page 1 it is 10#3#1#.
        sign(httpParams, map);
        // The reply arrives in fillDate or in an error callback under the name findList.
        mvpHttpPresenter.findList(token, httpParams, "findList");
    }

    /**
     * 以 find_id 为参数的请求：收藏 collectClick、不感兴趣 noInterested
     */
    private void findIdRequest(int position, String name) {
        HttpParams httpParams = new HttpParams();
        // find_id is sent as a string, and the sign string is that value followed by #.
        httpParams.put("find_id", listDate.get(position).getFind_id() + "", new boolean[0]);
        Map<String, String> map = new TreeMap<>();
        map.put("find_id", listDate.get(position).getFind_id() + "");
        sign(httpParams, map);
        // Any name other than collectClick sends the not-interested request.
        if (name.equals("collectClick")) {
            mvpHttpPresenter.collectClick(token, httpParams, name);
        } else {
            mvpHttpPresenter.noInterested(token, httpParams, name);
        }
    }

    /**
     * 按 key 排序的参数值以#拼接，再结合时间戳生成签名
     */
    private void sign(HttpParams httpParams, Map<String, String> map) {
        // A new timestamp is taken for each request and sent beside the sign.
        String timestamp = utils.getTimestamp();
        String sign = "";
        // TreeMap iteration follows ascending key order, which fixes the order of the values; the
        // keys themselves are not included in the string.
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            sign += map.get(it.next()) + "#";
        }
        httpParams.put("timestamp", timestamp, new boolean[0]);
        // The joined values and the timestamp are both passed to getSignZhuHuaLiang.
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp), new boolean[0]);
    }

    /**
     * 更多：分享、举报、不感兴趣、取消
     */
    private void selectOptionMore(int position) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setContentView(View.inflate(getContext(), R.layout.dialog_option_more, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The dialog is full width and as tall as its content, docked at the bottom of the screen.
        window.setLayout(-1, -2);
        dialog.show();
        // The item is captured now, so every action below works on the tapped post even if the
        // list changes while the dialog is open.
        FindListJavaBean.DataBeanX.DataBean item = listDate.get(position);
        dialog.findViewById(R.id.tv_more_option_share).setOnClickListener(v -> {
            dialog.dismiss();
            UMWeb web = new UMWeb("https://api.sincere-share.example/Index/index/share_moment/find_id/" + item.getFind_id());
            web.setTitle(item.getTitle());
            // The share thumbnail is the author's avatar.
            web.setThumb(new UMImage(getActivity(), item.getUserInfo().getAvatar()));
            web.setDescription(item.getContent());
            // Opens the share panel limited to these five platforms.
            new ShareAction(getActivity()).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .open();
        });
        dialog.findViewById(R.id.tv_more_option_report).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(getActivity(), MyReportActivity.class);
            intent.putExtra("type", 1);//type 1：动态
            intent.putExtra("user_id", item.getUser_id());
            intent.putExtra("type_id", item.getFind_id());
            startActivity(intent);
        });
        dialog.findViewById(R.id.tv_more_option_uninterested).setOnClickListener(v -> {
            dialog.dismiss();
            // The post is remembered as an object, so the reply removes this post even if
            // positions shift before it arrives.
            noInterestedItem = item;
            findIdRequest(position, "noInterested");
        });
        dialog.findViewById(R.id.tv_more_option_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void fillDate(Object date, String tag) {
        // The tag names the request that produced this reply.
        if (tag.equals("findList")) {
            FindListJavaBean findListJavaBean = (FindListJavaBean) date;
            // For empty or missing data, page 1 clears the list and a later page leaves it as it
            // is. Both indicators are closed because either one may be running.
            if (findListJavaBean.getData().getData() == null || findListJavaBean.getData().getData().isEmpty()) {
                if (page == 1) {
                    listDate.clear();
                    findListVideoAdapter.notifyDataSetChanged();
                }
                srlHomeFollowRefresh.finishLoadMore(0);
                srlHomeFollowRefresh.finishRefresh(0);
            } else if (page == 1) {
                // Page 1 replaces the list object, so the adapter must be given the new list
                // through setLists or it keeps showing the old one.
                listDate = findListJavaBean.getData().getData();
                findListVideoAdapter.setLists(listDate);
                srlHomeFollowRefresh.finishRefresh(0);
                findListVideoAdapter.notifyDataSetChanged();
            } else {
                // Later pages append to the list the adapter already holds.
                listDate.addAll(findListJavaBean.getData().getData());
                srlHomeFollowRefresh.finishLoadMore(0);
                findListVideoAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals("noInterested")) {
            // Removes the post by equality with the stored item. Nothing changes if it is no
            // longer in the list.
            listDate.remove(noInterestedItem);
            findListVideoAdapter.notifyDataSetChanged();
        } else if (tag.equals("collectClick")) {
            FindListJavaBean.DataBeanX.DataBean item = listDate.get(listPosition);
            // Toggles locally instead of reloading. The count reads the old flag, so it must
            // change before the flag does: is_collect 0 with 5 collections becomes 1 with 6, and
            // the next toggle turns it back to 0 with 5.
            item.setCollection_num(item.getCollection_num() + (item.getIs_collect() == 0 ? 1 : -1));
            item.setIs_collect(item.getIs_collect() == 0 ? 1 : 0);
            findListVideoAdapter.notifyItemChanged(listPosition);
        }
    }

    /**
     * 评论弹窗返回的结果：200 收藏
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked.
        if (resultCode == 200) {
            fillDate(null, "collectClick");
        }
    }

    @Override
    public void errorMsg(String msg, String tag) {
        // List failures roll the page back; failures of other requests change nothing here.
        finishListRequest(tag);
    }

    private void finishListRequest(String tag) {
        if (tag.equals("findList")) {
            // Steps back so the next load-more asks for the same page again. A failure on page 3
            // leaves 2, so the next load-more requests 3 again; page 1 stays 1.
            if (page > 1) {
                page -= 1;
            }
            // Both indicators close in the failed state because either one may be running.
            srlHomeFollowRefresh.finishRefresh(false);
            srlHomeFollowRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void showErrorMsg(String msg, String tag) {
        finishListRequest(tag);
        // The session-expired message clears the login flag, finishes this activity and the ones
        // below it with the same affinity, and routes to the phone-login page. Any other message
        // is only shown.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    /**
     * The listener is called from onPageSelected on every page change.
     */
    public void setAlphaClickListener(AlphaClickInterface alphaClickInterface) {
        this.alphaClickInterface = alphaClickInterface;
    }

    /**
     * 列表翻页时隐藏标签栏
     */
    public interface AlphaClickInterface {
        void alphaClic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video whenever the fragment pauses; nothing in this class restarts it
        // on resume.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
