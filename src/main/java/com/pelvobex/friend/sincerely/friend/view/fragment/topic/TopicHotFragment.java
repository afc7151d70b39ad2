/*
 * Shows one topic's posts in a pull-to-refresh list, pages them in from the server, and handles
 * each row's actions: like, collect, comment, share, report, "not interested", opening the detail
 * screen, chat and user pages. Each request goes through MvpHttpPresenter with a type string, and
 * the reply comes back through fillDate, errorMsg or showErrorMsg carrying that same string, which
 * picks how listDate and the adapter change. Row taps store their index in listPosition, and later
 * callbacks (collect replies, comment-dialog results, the detail screen's callback) read it to
 * find the row. topic_id must arrive through setArguments before onCreateView, because the first
 * list request reads it.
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
import java.util.TreeMap;

/**
 * Acts as the presenter's callback target (MvpAssembly) and as the detail screen's
 * ButtonInterface, so FindListDetailsActivity can call onclick to drop the row that was opened.
 */
public class TopicHotFragment extends BaseFragment implements MvpAssembly, FindListDetailsActivity.ButtonInterface {

    /**
     * Holds the ButterKnife binding made in onCreateView for the two views below.
     */
    Unbinder unbinder;

    @BindView(R.id.rl_home_follow_recycler)
    RecyclerView rlHomeFollowRecycler;

    @BindView(R.id.srl_home_follow_refresh)
    SmartRefreshLayout srlHomeFollowRefresh;

    /**
     * Built in init with listDate, and given a new list through setLists whenever page 1 arrives.
     */
    public FindListImageAdapter findListImageAdapter;

    /**
     * Created in onCreateView before init runs, because init sends the first list request through
     * it.
     */
    private MvpHttpPresenter mvpHttpPresenter;

    /**
     * Read once in init from the "orderstation" preferences. It is passed as the first argument of
     * every presenter call here.
     */
    private String token;

    private SharedpreferencesUtils sharePreUtils;

    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Rebuilt as a new TreeMap for each request. The sorted keys give a fixed order for the string
     * that is signed.
     */
    private Map<String, String> map;

    private int limit = 0;
    /**
     * Page to request next. It starts at 1, is reset to 1 by pull-to-refresh, goes up by one on
     * load-more and goes back by one when a findList request fails while above 1.
     */
    private int page = 1;

    /**
     * Rows the adapter shows. fillDate replaces this list on page 1, appends to it on later pages,
     * and the row callbacks index into it.
     */
    public ArrayList<FindListJavaBean.DataBeanX.DataBean> listDate = new ArrayList<>();
    CommentFirstFragment commentFirstFragment = new CommentFirstFragment();

    /**
     * All row callbacks write this one field. Like and not-interested replies go to the post that
     * was tapped; every other server reply or comment result is applied to the row stored here.
     */
    private int listPosition; //点击评论，点赞，收藏按钮时的position
    /**
     * 已发出点赞请求、等待回复的动态，按发出顺序排列
     */
    private ArrayList<FindListJavaBean.DataBeanX.DataBean> likeItems = new ArrayList<>();
    /**
     * 已发出不感兴趣请求、等待回复的动态
     */
    private FindListJavaBean.DataBeanX.DataBean noInterestedItem;

    /**
     * Topic whose posts are listed. It is sent as "topic_id" in every list request and is also
     * part of the signed string.
     */
    private int topic_id;

    @Override
    public void onReload() {

    }

    /**
     * Reads topic_id as soon as arguments are set. Bundle.getInt returns 0 when the key is absent.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        topic_id = args.getInt("topic_id");
    }

    /**
     * Order matters here. The presenter and preferences helper must exist before init, because
     * init reads the token and sends the first request. init must also run before initClick,
     * because the adapter that initClick attaches listeners to is created in init.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_home_follow, null);
        unbinder = ButterKnife.bind(this,view);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomePageFragment");
        Log.e("http", "___________________xtlWarmEruptionNumberTabLayout");
        Log.e("http", "___________________onTabSelected");
        Log.e("http", "token:=***");
        Log.e("http", "//////////////////////////////////////////////");
        init();
        initClick();
        return view;
    }

    /**
     * Wires the adapter's row callbacks. All of them except the image and user callbacks first
     * store the tapped index in listPosition, so that replies and results arriving later can find
     * the row.
     */
    private void initClick() {
        findListImageAdapter.setOptionMoreListener(new FindListImageAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                listPosition = position;
                selectOptionMore(position);
            }
        });
        findListImageAdapter.setTextClickInterface(new FindListImageAdapter.TextClickInterface() {

            @Override
            public void textClick(int position) {
                listPosition = position;
                // Opens the topic page for the tapped post, passing that post's topic id and topic
                // text.
                Intent intent = new Intent(getContext(), TopicMainActivity.class);
                intent.putExtra("id", listDate.get(position).getTopic_id());
                intent.putExtra("content", listDate.get(position).getTopic_content());
                startActivity(intent);
            }
        });
        // Image taps carry a URL instead of a row index, so listPosition is left unchanged.
        findListImageAdapter.setImageClickInterface(new FindListImageAdapter.ImageClickInterface() {
            @Override
            public void imageClick(View view, String imageUrl) {
                selectImageItem(imageUrl);
            }
        });
        findListImageAdapter.setLikeClickInterface(new FindListImageAdapter.LikeClickInterface() {
            @Override
            public void likeClick(View view, int position) {
                listPosition = position;
                likeUpdate(position);
            }
        });
        findListImageAdapter.setCollectionClickInterface(new FindListImageAdapter.CollectionClickInterface() {
            @Override
            public void collectionClick(View view, int position) {
                listPosition = position;
                collectUpdate(position);
            }
        });
        findListImageAdapter.setCommentClickInterface(new FindListImageAdapter.CommentClickInterface() {
            @Override
            public void commentClick(View view, int position) {
                listPosition = position;
                commentList(position);
            }
        });
        findListImageAdapter.setImGoClickInterface(new FindListImageAdapter.ImGoClickInterface() {
            @Override
            public void imGoClick(View view, int position) {
                listPosition = position;
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________发起聊天按钮点击方法");
                Log.e("http", "//////////////////////////////////////////////");
                // Starts a one-to-one chat with the post's author, using the author's user id as a
                // string.
                RouterUtils.routeP2PChat("" + listDate.get(position).getUser_id());
            }
        });
        findListImageAdapter.setButtonOnclickItemListener(new FindListImageAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                listPosition = position;
                // Registers this fragment with the detail screen before starting it. The detail
                // screen can then call onclick, which removes the row at listPosition (the index
                // stored just above).
                FindListDetailsActivity.setButtonInterface(TopicHotFragment.this);
                Intent intent = new Intent(getActivity(), FindListDetailsActivity.class);
                intent.putExtra("id", listDate.get(position).getFind_id());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // Opens the author's profile. Unlike the other row callbacks, this one does not update
        // listPosition.
        findListImageAdapter.setUserOnclickItemListener(new FindListImageAdapter.UserInterface() {
            @Override
            public void onclick(View view, int position) {
                Intent intent = new Intent(getActivity(), OtherUserActivity.class);
                intent.putExtra("id", listDate.get(position).getUser_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Sets up the list and its pull-to-refresh handlers, then requests page 1. The adapter
     * receives listDate itself and the current time as a "yyyy-MM-dd HH:mm:ss" string.
     */
    private void init() {
        token = sharePreUtils.getString("token", "");
        findListImageAdapter = new FindListImageAdapter(getContext(), listDate, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlHomeFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider 14 units thick in the light color between rows.
        rlHomeFollowRecycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 14, getResources().getColor(R.color.color_ECF9FE)));
        rlHomeFollowRecycler.setAdapter(findListImageAdapter);
        findListImageAdapter.notifyDataSetChanged();
        // With this off, load-more is not offered while the rows do not fill the screen.
        srlHomeFollowRefresh.setEnableLoadMoreWhenContentNotFull(false);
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                // page is advanced before the request and is rolled back if the request fails, but
                // not when a page comes back empty. Each further pull then asks for the next page
                // number again.
                page = page + 1;
                initHttpList(10, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________HomeFollowFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                // Resetting page to 1 makes fillDate replace the shown rows instead of appending
                // to them.
                page = 1;
                initHttpList(10, page);
            }
        });

        // First load, with page still 1, so the request carries no "page" parameter.
        initHttpList(10, page);
    }


    /**
     * Builds and sends a signed request for one page of this topic's posts. Every parameter sent
     * is also placed in map, apart from timestamp and sign. The signed string is built only from
     * map, so a value put into httpParams alone would go out unsigned.
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 2);
        httpParams.put("tag", 1);
        httpParams.put("my_order_type", "weight");
        httpParams.put("topic_id", topic_id);
        // One timestamp is both sent and fed into the signature, so both sides work from the same
        // value.
        String time = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________initHttpList");
        /*
         * 第一步：把所有参数添加到Map中
         * */
        map = new TreeMap<>();
        map.put("type", "2");
        map.put("tag", "1");
        map.put("topic_id", "" + topic_id);
        map.put("my_order_type", "weight");
        // limit is sent only when positive, and page only when above 1, so a page-1 request leaves
        // "page" out of both the parameters and the signed string.
        if (limit > 0) {
            map.put("limit", "" + limit);
            httpParams.put("limit", limit);
        }
        if (page > 1) {
            map.put("page", "" + page);
            httpParams.put("page", page);
        }

        /*
         * 第二步：按排好序的key遍历Map，取出每个值并在后面拼接 # 符号
         * */
        Iterator<String> iterator = map.keySet().iterator();
        // Worked example: limit 10, page 2, topic_id 5. The keys sort as limit, my_order_type,
        // page, tag, topic_id, type, giving "10#weight#2#1#5#2#". On page 1 the string is
        // "10#weight#1#5#2#".
        String stringBufferNull = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        //遍历TreeMap,其中key是排好序的参数名字
        while (iterator.hasNext()) {
            String key = iterator.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            stringBufferNull = stringBufferNull + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(stringBufferNull, time));
        Log.e("http", "//////////////////////////////////////////////");
        /*
         * 第三步：用拼接好的字符串和时间戳生成签名
         * */
        httpParams.put("timestamp", time);
        httpParams.put("sign", utils.getSignZhuHuaLiang(stringBufferNull, time));
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "token:=***");
        Log.e("http", "limit:=" + limit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + time);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(stringBufferNull, time));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The reply comes back tagged "findList", which sends it to the list branch of fillDate or
        // to finishListRequest on failure.
        mvpHttpPresenter.findList(token, httpParams, "findList");
    }

    /**
     * Presenter callbacks that show and hide the progress dialog provided by BaseFragment.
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
     * Failure path that does not show a toast. It only reverses the request's local effects
     * through finishListRequest.
     */
    @Override
    public void errorMsg(String s, String type) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", type + "");
        Log.e("http", "msg:=" + s);
        Log.e("http", "//////////////////////////////////////////////");
        finishListRequest(type);
    }

    /**
     * Reverses what a failed request changed locally. For findList it undoes the load-more page
     * advance, so page 3 failing sets page back to 2 and the next pull asks for 3 again; it also
     * closes both indicators. For likeClick it drops the oldest queued post, so later replies
     * still line up with their posts; that post's like state stays as it was. Other types are left
     * alone.
     */
    private void finishListRequest(String type) {
        if ("findList".equals(type)) {
            if (page > 1) {
                page = page - 1;
            }
            srlHomeFollowRefresh.finishRefresh(0);
            srlHomeFollowRefresh.finishLoadMore(0);
        } else if ("likeClick".equals(type) && !likeItems.isEmpty()) {
            likeItems.remove(0);
        }
    }

    @Override
    public void showErrorMsg(String s, String type) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", type + "");
        Log.e("http", "msg:=" + s);
        Log.e("http", "//////////////////////////////////////////////");
        // Cleanup runs before any toast or logout, so the indicators and the like queue are
        // settled even when the screen is about to close.
        finishListRequest(type);
        // Only this exact message is treated as a lost login. The stored login flag is cleared,
        // the whole activity task is finished, and the app routes to the phone-number login page.
        if (s.equals("登录失效")) {
            Toast.makeText(getContext(), s + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                // The fragment may already be detached when the reply arrives, and then
                // getActivity returns null.
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies a successful reply according to its type string. findList fills or extends the list,
     * noInterested removes the post that was tapped, likeClick flips the oldest queued like, and
     * collectClick flips the collect state of the row at listPosition. Any other type is only
     * logged.
     */
    @Override
    public void fillDate(Object data, String type) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomeFollowFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", type + "");
        Log.e("http", "date:=" + data.toString());
        Log.e("http", "//////////////////////////////////////////////");

        if (type.equals("findList")) {
            FindListJavaBean findListJavaBean = (FindListJavaBean) data;
            // A null or empty page closes both refresh and load-more indicators, and on page 1 it
            // also clears the rows shown. The recycler visibility is left as it was.
            if (findListJavaBean.getData().getData() != null && findListJavaBean.getData().getData().size() > 0) {
                rlHomeFollowRecycler.setVisibility(View.VISIBLE);
                // Each non-empty page gives the adapter a fresh current time, in the same format
                // used when the adapter was built.
                findListImageAdapter.setrDateTime(DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
                if (page == 1) {
                    // On page 1 both listDate and the adapter switch to the reply's list, so older
                    // rows drop out instead of being merged.
                    listDate = findListJavaBean.getData().getData();
                    findListImageAdapter.setLists(findListJavaBean.getData().getData());
                    srlHomeFollowRefresh.finishRefresh(0);
                    findListImageAdapter.notifyDataSetChanged();
                } else {
                    // Later pages are appended to the list the user is already scrolling.
                    listDate.addAll(findListJavaBean.getData().getData());
                    srlHomeFollowRefresh.finishLoadMore(0);
                    findListImageAdapter.notifyDataSetChanged();
                }
            } else {
                if (page == 1) {
                    listDate.clear();
                    findListImageAdapter.notifyDataSetChanged();
                }
                srlHomeFollowRefresh.finishLoadMore(0);
                srlHomeFollowRefresh.finishRefresh(0);
            }
        } else if (type.equals("noInterested")) {
            // The post tapped when the request was sent is removed.
            listDate.remove(noInterestedItem);
            findListImageAdapter.notifyDataSetChanged();
        } else if (type.equals("likeClick")) {
            // Replies come in the order the likes were sent; each toggles the oldest waiting post.
            if (!likeItems.isEmpty()) {
                toggleLike(likeItems.remove(0));
            }
        } else if (type.equals("collectClick")) {
            updateCollect();
        }
    }


    /**
     * 点击视频或图文动态点赞按钮返回更新数据
     */
    public void updateLick() {
        // Flips the like on the row at listPosition without sending any request. It is reached
        // from comment-dialog result code 100.
        toggleLike(listDate.get(listPosition));
    }

    /**
     * Flips is_like between 0 and 1 and moves likes_num to match. For example, is_like 1 with
     * likes_num 7 becomes 0 with 6. Any is_like other than 0 or 1 leaves both values unchanged.
     */
    private void toggleLike(FindListJavaBean.DataBeanX.DataBean item) {
        /*
         * 判断当前是否点贊，如果是则做 取消点赞 操作
         * */
        int like_number = item.getLikes_num();
        switch (item.getIs_like()) {
            case 1:
                item.setIs_like(0);
                item.setLikes_num(like_number - 1);
                break;
            case 0:
                item.setIs_like(1);
                item.setLikes_num(like_number + 1);
                break;
        }
        findListImageAdapter.notifyDataSetChanged();
    }

    /**
     * 点击视频或图文动态收藏按钮返回更新数据
     */
    public void updateCollect() {
        // Flips collect on the row at listPosition in the same way as toggleLike: is_collect 0
        // with collection_num 2 becomes 1 with 3. It runs on a collectClick reply and on
        // comment-dialog result code 200.
        int collection_number = listDate.get(listPosition).getCollection_num();
        switch (listDate.get(listPosition).getIs_collect()) {
            case 1:
                listDate.get(listPosition).setIs_collect(0);
                listDate.get(listPosition).setCollection_num(collection_number - 1);
                break;
            case 0:
                listDate.get(listPosition).setIs_collect(1);
                listDate.get(listPosition).setCollection_num(collection_number + 1);
                break;
        }
        findListImageAdapter.notifyDataSetChanged();
    }


    /**
     * 点击分享，举报等按钮
     */
    public void selectOptionMore(final int position) {
        // Shows a full-width bottom sheet with share, report, "not interested" and cancel for the
        // post at position. Each handler reads listDate.get(position) at the moment it is tapped,
        // not when the dialog opens.
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(getContext(), R.layout.dialog_option_more, null);
        TextView tvMoreOptionShare = inflate.findViewById(R.id.tv_more_option_share);//分享
        TextView tvMoreOptionReport = inflate.findViewById(R.id.tv_more_option_report);//举报
        TextView tvMoreOptionUninterested = inflate.findViewById(R.id.tv_more_option_uninterested);//不想看
        TextView tvMoreOptionCancel = inflate.findViewById(R.id.tv_more_option_cancel);//取消
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        tvMoreOptionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share card uses the author's avatar as its thumbnail, a share link built
                // from find_id, and the post's title and content.
                UMImage image = new UMImage(getActivity(), listDate.get(position).getUserInfo().getAvatar());//分享图片，
                UMWeb web = new UMWeb("https://api.app.example/Index/index/share_moment/find_id/" + listDate.get(position).getFind_id());
                web.setTitle(listDate.get(position).getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(listDate.get(position).getContent());//描述
                // The sheet is dismissed before the share panel opens, so the two are not shown
                // together. The share callbacks below only log.
                dialog.dismiss();
                new ShareAction(getActivity())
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
        });
        tvMoreOptionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), MyReportActivity.class);
                // The report screen receives type 1, the author's id as user_id, and the post id
                // as type_id.
                intent.putExtra("type", 1);
                intent.putExtra("user_id", listDate.get(position).getUser_id());
                intent.putExtra("type_id", listDate.get(position).getFind_id());
                startActivity(intent);
            }
        });
        tvMoreOptionUninterested.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Sends the request. The row is removed only when the server confirms, in
                // fillDate.
                uninterested(position);
            }
        });
        tvMoreOptionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 点击图片查看大图
     */
    public void selectImageItem(final String imageUrl) {
        // Shows the tapped image full screen, and a tap on the image closes it. Glide loads the
        // URL with a fixed processing query appended and fits the image inside the view.
        final MyFullScreenDiaLog2 dialogs = new MyFullScreenDiaLog2(getContext(), R.style.dialog_sen5_full);
        //填充对话框的布局
        View inflates = View.inflate(getContext(), R.layout.dialog_image_details_display, null);

        ImageView ivDialogImageDetailsDisplay = inflates.findViewById(R.id.iv_dialog_image_details_display);
        //将布局设置给Dialog
        dialogs.setContentView(inflates);
        Window dialogWindow = dialogs.getWindow();
        //设置Dialog在窗体中居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogs.show();
        Glide.with(getContext())
                .load(imageUrl + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                .apply(new RequestOptions().fitCenter())
                .into(ivDialogImageDetailsDisplay);
        ivDialogImageDetailsDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
    }

    /**
     * 点击不想看时请求数据
     */
    private void uninterested(int position) {
        // Sends a signed "not interested" request for the post at position. With one parameter the
        // signed string is just the id followed by '#', for example "42#" for find_id 42.
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", "" + listDate.get(position).getFind_id());
        String time = utils.getTimestamp();
        /*
         * 第一步：把所有参数添加到Map中
         * */
        map = new TreeMap<>();
        map.put("find_id", "" + listDate.get(position).getFind_id());
        /*
         * 第二步：按排好序的key遍历Map，取出每个值并在后面拼接 # 符号
         * */

        String stringBufferNull = "";

        //遍历TreeMap,其中key是排好序的参数名字
        for (String key : map.keySet()) {
            stringBufferNull = stringBufferNull + map.get(key) + "#";
        }
        /*
         * 第三步：用拼接好的字符串和时间戳生成签名
         * */
        httpParams.put("timestamp", time);
        httpParams.put("sign", utils.getSignZhuHuaLiang(stringBufferNull, time));
        // Saved before sending so that fillDate removes this exact post object, even if indexes
        // shift before the reply arrives. Only the latest such post is kept.
        noInterestedItem = listDate.get(position);
        mvpHttpPresenter.noInterested(token, httpParams, "noInterested");
    }

    /**
     * 点赞时请求数据
     */
    private void likeUpdate(int position) {
        // The like callback sets listPosition to position just before calling this, so the guard
        // passes for taps from the list. The signing is the same as in uninterested: one find_id
        // value followed by '#'.
        if (listPosition == position) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("find_id", "" + listDate.get(position).getFind_id());
            String time = utils.getTimestamp();
            /*
             * 第一步：把所有参数添加到Map中
             * */
            map = new TreeMap<>();
            map.put("find_id", "" + listDate.get(position).getFind_id());
            /*
             * 第二步：按排好序的key遍历Map，取出每个值并在后面拼接 # 符号
             * */

            String stringBufferNull = "";

            //遍历TreeMap,其中key是排好序的参数名字
            for (String key : map.keySet()) {
                stringBufferNull = stringBufferNull + map.get(key) + "#";
            }
            /*
             * 第三步：用拼接好的字符串和时间戳生成签名
             * */
            httpParams.put("timestamp", time);
            httpParams.put("sign", utils.getSignZhuHuaLiang(stringBufferNull, time));
            // The local like state is only flipped after the server answers with "likeClick", on
            // the post queued here.
            likeItems.add(listDate.get(position));
            mvpHttpPresenter.likeClick(token, httpParams, "likeClick");
        }
    }

    /**
     * 收藏时请求数据
     */
    private void collectUpdate(int position) {
        // Sends a signed collect or uncollect request for the post at position, signed the same
        // way as a like. Unlike likes there is no queue: the reply is applied to whichever row
        // listPosition holds when it arrives.
        if (listPosition == position) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("find_id", "" + listDate.get(position).getFind_id());
            String time = utils.getTimestamp();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________HomeFollowFragment");
            Log.e("http", "___________________动态-收藏，取消收藏");
            Log.e("http", "___________________initHttpList");
        /*
         * 第一步：把所有参数添加到Map中
         * */
            map = new TreeMap<>();
            map.put("find_id", "" + listDate.get(position).getFind_id());
            /*
             * 第二步：按排好序的key遍历Map，取出每个值并在后面拼接 # 符号
             * */

            String stringBufferNull = "";
            Iterator<String> iterator = map.keySet().iterator();
            Log.e("http", "**********************************************");
            Log.e("http", "___________________HomeFollowFragment");
            Log.e("http", "___________________Map遍历排序");
            Log.e("http", "___________________goRegister");
            //遍历TreeMap,其中key是排好序的参数名字
            while (iterator.hasNext()) {
                String key = iterator.next();
                Log.e("http", "key:=" + key);
                Log.e("http", "value:=" + map.get(key));
                stringBufferNull = stringBufferNull + map.get(key) + "#";
            }
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(stringBufferNull, time));
            Log.e("http", "//////////////////////////////////////////////");
            /*
             * 第三步：用拼接好的字符串和时间戳生成签名
             * */
            httpParams.put("timestamp", time);
            httpParams.put("sign", utils.getSignZhuHuaLiang(stringBufferNull, time));
            Log.e("http", "**********************************************");
            Log.e("http", "___________________MvpRealization");
            Log.e("http", "___________________动态-收藏，取消收藏");
            Log.e("http", "___________________请求参数打印");
            Log.e("http", "token:=***");
            Log.e("http", "find_id:=" + listDate.get(position).getFind_id());
            Log.e("http", "timestamp:=" + time);
            Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(stringBufferNull, time));
            Log.e("http", "httpParams:=" + httpParams.toString());
            Log.e("http", "//////////////////////////////////////////////");
            mvpHttpPresenter.collectClick(token, httpParams, "collectClick");
        }
    }

    public void commentList(int position) {
        // A new dialog fragment is made for each open. Its arguments carry the post id, its
        // current like and collect flags, and its row index.
        commentFirstFragment = new CommentFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("find_id", listDate.get(position).getFind_id());
        bundle.putInt("lick", listDate.get(position).getIs_like());
        bundle.putInt("collect", listDate.get(position).getIs_collect());
        bundle.putInt("listPosition", position);
        commentFirstFragment.setArguments(bundle);
        commentFirstFragment.setStyle(CommentFirstFragment.STYLE_NORMAL, R.style.dialog_sen5_full);
        // Setting the target with code 100 makes the dialog's results arrive in onActivityResult
        // below. That method dispatches on resultCode only.
        commentFirstFragment.setTargetFragment(this, 100);
        commentFirstFragment.show(getFragmentManager(), "comment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case works on the row at listPosition. 100 and 200 flip like and collect locally,
        // 300 only logs, 400 adds one comment to the count, and 500 opens sharing for that post.
        // Any other code is ignored.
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
                // For example, a count of 3 becomes 4, and the adapter then redraws.
                int getComment_count = listDate.get(listPosition).getComment_count() + 1;
                listDate.get(listPosition).setComment_count(getComment_count);
                Log.e("http", "getComment_count2" + listDate.get(listPosition).getComment_count());
                Log.e("http", "//////////////////////////////////////////////");
                findListImageAdapter.notifyDataSetChanged();
                break;
            case 500:
                // Builds the same share card as the option sheet, but for the row at listPosition.
                UMImage image = new UMImage(getActivity(), listDate.get(listPosition).getUserInfo().getAvatar());//分享图片，
                UMWeb web = new UMWeb("https://api.app.example/Index/index/share_moment/find_id/" + listDate.get(listPosition).getFind_id());
                web.setTitle(listDate.get(listPosition).getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(listDate.get(listPosition).getContent());//描述
                new ShareAction(getActivity())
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
                                // The comment dialog is reopened for the same row after a share
                                // result, an error or a cancel, so the user returns to the
                                // comments. onStart only logs.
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
                        })
                        .open();

                break;
        }
    }

    /**
     * Callback from the detail screen. The result value is ignored, and the removed row is the one
     * at listPosition: the index stored when the detail screen was opened, unless a later row tap
     * replaced it.
     */
    @Override
    public void onclick(int result) {
        listDate.remove(listPosition);
        findListImageAdapter.notifyDataSetChanged();
    }


}
