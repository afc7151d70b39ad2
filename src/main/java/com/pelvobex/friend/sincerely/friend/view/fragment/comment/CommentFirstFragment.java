/*
 * Shows a bottom dialog listing the top-level comments of one item, identified by find_id. It
 * pages through them with pull-to-refresh and load-more, posts new comments or replies, toggles
 * the item's like and collection state, likes single comments and loads a comment's replies on
 * demand. Every request is built the same way: the fields go into HttpParams and into a TreeMap,
 * whose values, in key order and each followed by "#", are signed with a timestamp through
 * utils.getSignZhuHuaLiang before the presenter is called with a tag. fillDate branches on that
 * tag and updates listDate, the adapter or the like and collection icons. Shared fields carry
 * state from a request to its response: page and pageTwo decide whether a list replaces or extends
 * the rows, pids holds the reply target, and likeType with commentPosition say which like was
 * sent.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.comment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.BaseJavaBean;
import com.pelvobex.friend.sincerely.friend.bean.CommentFirstBean;
import com.pelvobex.friend.sincerely.friend.bean.CommentSecondBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.ScreenUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.adapter.comment.CommentFirstAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 go here onActivityResult
 outside to accept
 requestCode
 100 点赞
 200 收藏
 400 发送评论
 500 转发
 */
public class CommentFirstFragment extends DialogFragment implements MvpAssembly {
    /**
     * Root view returned from onCreateView; inflated from fragment_comment_first when the base
     * class supplies none.
     */
    private View view;
    Unbinder unbinder;
    /**
     * Opened on the "orderstation" preferences in onCreateView, where the login token is read.
     */
    private SharedpreferencesUtils sharePreUtils;
    /**
     * Recreated in onCreateView; supplies the timestamp and signature for every request.
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Session token passed to every presenter call; an empty string when none is stored.
     */
    private String token;
    /**
     * Rebuilt as a new TreeMap by each request method, so the signature fields are iterated in key
     * order; it keeps no data from one request to the next.
     */
    private Map<String, String> map;
    private CommentFirstAdapter commentFirstAdapter;
    /**
     * Created with this fragment as its MvpAssembly view; fillDate, showLoading, hideLoading and
     * the two error methods are that interface's callbacks.
     */
    private MvpHttpPresenter mvpHttpPresenter;
    @BindView(R.id.rl_dialog_comment_list_close)
    RelativeLayout rlDialogCommentListClose;
    @BindView(R.id.rl_dialog_comment_list_list)
    RecyclerView rlDialogCommentListList;
    @BindView(R.id.srl_dialog_comment_list_refresh)
    SmartRefreshLayout srlDialogCommentListRefresh;
    @BindView(R.id.et_dialog_comment_list_input)
    EditText etDialogCommentListInput;
    @BindView(R.id.rl_dialog_comment_list_share_large)
    RelativeLayout rlDialogCommentListShareLarge;
    @BindView(R.id.rl_dialog_comment_list_collection_large)
    RelativeLayout rlDialogCommentListCollectionLarge;
    @BindView(R.id.iv_dialog_comment_list_collection_large)
    ImageView ivDialogCommentListCollectionLarge;
    @BindView(R.id.rl_dialog_comment_list_good_large)
    RelativeLayout rlDialogCommentListGoodLarge;
    @BindView(R.id.iv_dialog_comment_list_good_large)
    ImageView ivDialogCommentListGoodLarge;
    /**
     * Id of the item whose comments are shown; read from the "find_id" argument and sent with
     * every item-level request.
     */
    private int find_id;
    /**
     * Collection state of the item, 0 or 1, flipped after each collectClick response and drawn by
     * uupdate.
     */
    private int collect;
    /**
     * Like state of the item, 0 or 1, flipped after each item-level likeClick response and drawn
     * by uupdate.
     */
    private int lick;


    //加载框
    public ProgressDialog progressDialog;

    private int limit = 0;
    /**
     * Last requested page of top-level comments; reset to 1 on refresh and raised by load-more.
     */
    private int page = 1;
    /**
     * Set to 1 after sending a comment, so the follow-up list response replaces the rows even when
     * page is above 1; refresh and load-more reset it to 0.
     */
    private int pageTwo = 0;
    /**
     * Reply target for the next comment: 0 for a top-level comment, otherwise the pid chosen in
     * secondClick.
     */
    private int pids = 0;
    private String userName;
    /**
     * Rows shown by the adapter. A first-page load replaces this field with the response list, so
     * code must read the field each time rather than keep an old reference.
     */
    public ArrayList<CommentFirstBean.DataBeanX.DataBean> listDate = new ArrayList<>();

    //点击
    private int httpNumber;
    /**
     * Row of the item in the caller's list, returned in the extra of request code 400.
     */
    private int listPosition;
    /**
     * 0 when the pending like is for the item, 1 when it is for one comment. fillDate reads it
     * only when the likeClick response arrives, so a second tap before then changes how the first
     * response is handled.
     */
    private int likeType = 0;
    /**
     * Index in listDate of the comment whose like is pending; set by the adapter's like callback.
     */
    private int commentPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_sen5_full);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        find_id = args.getInt("find_id");
        lick = args.getInt("lick");
        collect = args.getInt("collect");
        listPosition = args.getInt("listPosition");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The base class usually returns null here, in which case the layout is inflated.
        view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_comment_first, container, false);
        }
        // The presenter, token and view bindings must exist before init, which uses the bound
        // views and starts the first list request at once.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getContext(), "orderstation");
        utils = new AuthenticationUtils();
        unbinder = ButterKnife.bind(this, view);
        token = sharePreUtils.getString("token", "");
        init();
        // initClick runs after init because it registers listeners on the adapter that init
        // creates.
        initClick();
        // Draws the like and collection icons from the argument values.
        uupdate();
        return view;
    }

    /**
     * Wires the list, its refresh and load-more handlers, the comment input and the share button,
     * then requests the first page.
     */
    private void init() {
        // The adapter gets listDate and the current time; fillDate refreshes that time through
        // setrDateTime before each list update.
        commentFirstAdapter = new CommentFirstAdapter(getActivity(), listDate,
                DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlDialogCommentListList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider between rows with size 4, in the white colour resource.
        rlDialogCommentListList.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 4,
                getResources().getColor(R.color.color_FFFFFF)));
        rlDialogCommentListList.setAdapter(commentFirstAdapter);
        commentFirstAdapter.notifyDataSetChanged();

        // Load-more stays off while the rows do not fill the list.
        srlDialogCommentListRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlDialogCommentListRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________CommentFirstFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                // Load-more is only tried when the list holds at least page * 10 items, meaning
                // every earlier page came back full. For example, 20 items on page 2 asks for page
                // 3, but 17 items shows the "no older comments" toast and turns load-more off.
                if (listDate.size() >= page * 10) {
                    page++;
                    // pageTwo 0 means the response for this page is appended to the rows.
                    pageTwo = 0;
                    initHttpList(10, page);
                } else {
                    srlDialogCommentListRefresh.setEnableLoadMore(false);
                    Toast.makeText(getContext(), "已经到底没有更早的评论了！请您刷新一下，更新一些更新的评论", Toast.LENGTH_SHORT).show();
                    srlDialogCommentListRefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________CommentFirstFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                // Back to page 1, so fillDate replaces the rows with the fresh first page.
                page = 1;
                pageTwo = 0;
                initHttpList(10, page);
            }
        });
        // First load: page is still 1 and pageTwo is 0, so the response replaces the empty list.
        pageTwo = 0;
        initHttpList(10, page);

        etDialogCommentListInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Sends once per editor action (key down only for a hardware key) and skips empty
                // text. pids is 0 for a top-level comment, or else the id of the comment being
                // replied to.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (etDialogCommentListInput.getText().toString().trim().isEmpty()) {
                    return true;
                }
                // The text is sent untrimmed; only the emptiness check above trims it.
                sendComment(pids, etDialogCommentListInput.getText().toString());
                return true;
            }
        });
        rlDialogCommentListShareLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and hands request code 500 to the target fragment, which the
                // code that shows this dialog must have set.
                dismiss();
                getTargetFragment().onActivityResult(
                        500, 500, new Intent());
            }
        });
    }

    /**
     * Requests one page of top-level comments for find_id with fixed type 2 and tag 1. The
     * parameters limit and page shadow the fields, so the page field is not changed here. limit is
     * sent only when positive and page only when above 1, so page 1 goes out with no page field.
     * With find_id 7, limit 10 and page 3, the sorted keys find_id, limit, page, tag, type give
     * the signing string "7#10#3#1#2#"; with page 1 it is "7#10#1#2#".
     */
    private void initHttpList(int limit, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", find_id, new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("tag", 1, new boolean[0]);

        String timeStamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________加载一级评论");
        Log.e("http", "___________________initHttpList");
        //对map进行排序
        map = new TreeMap<>();
        map.put("find_id", find_id + "");
        map.put("type", 2 + "");
        map.put("tag", 1 + "");
        if (limit > 0) {
            map.put("limit", limit + "");
            httpParams.put("limit", limit, new boolean[0]);
        }
        if (page > 1) {
            map.put("page", page + "");
            httpParams.put("page", page, new boolean[0]);
        }
        Set<String> keys = map.keySet();
        Iterator<String> it = keys.iterator();
        String sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (it.hasNext()) {
            String key = it.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            // Each value is followed by "#", the last one included.
            sign = sign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timeStamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timeStamp, new boolean[0]);
        // The timestamp sent as a field is the same one used in the signature, so the two stay
        // matched.
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timeStamp), new boolean[0]);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________加载一级评论");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "find_id:=" + find_id);
        Log.e("http", "limit:=" + limit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + timeStamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timeStamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The tag "commentFirstList" selects the list branch in fillDate.
        mvpHttpPresenter.commentFirstList(token, httpParams, "commentFirstList");
    }

    @Override
    public void showLoading() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("请稍等...");

            progressDialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params =
                    progressDialog.getWindow().getAttributes();
            progressDialog.getWindow().setGravity(Gravity.BOTTOM);
            params.y = ScreenUtils.dp2px(440.0F);
            progressDialog.getWindow().setAttributes(params);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {

        // Dismisses only while it is showing, so a call while it is hidden does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void errorMsg(String msg, String httpName) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + httpName);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String httpName) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "httpName" + httpName);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // An exact match on the server's session-expired message logs the user out, finishes every
        // activity of this task affinity and opens the login route; any other message is only
        // shown as a toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            //注销登录
            SpUtil.setLogin(false);
            //关闭所有
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            //跳转登录页面
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object date, String httpName) {
        Log.e("list", "**********************************************");
        Log.e("list", "___________________CommentFirstFragment");
        Log.e("list", "___________________setDate");
        Log.e("list", "httpName:=" + httpName);
        Log.e("list", "date:=" + date.toString());
        Log.e("list", "listDate:=" + listDate.size());
        Log.e("list", "//////////////////////////////////////////////");

        if (httpName.equals("commentFirstList")) {
            CommentFirstBean commentFirstBean = (CommentFirstBean) date;
            // A response with no data list changes nothing, so the refresh or load-more indicator
            // is not finished in that case.
            if (commentFirstBean.getData().getData() != null) {
                commentFirstAdapter.setrDateTime(
                        DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
                // Replaces the rows on the first page or after a send (pageTwo 1); otherwise the
                // response is appended as the next page.
                if (this.page == 1 || this.pageTwo == 1) {
                    listDate.clear();
                    // listDate now refers to the response list, which is also handed to the
                    // adapter.
                    listDate = commentFirstBean.getData().getData();
                    commentFirstAdapter.setLists(commentFirstBean.getData().getData());
                    srlDialogCommentListRefresh.finishRefresh(0);
                    commentFirstAdapter.notifyDataSetChanged();
                    Log.e("http", "listDate:=" + listDate.size());
                    Log.e("http", "//////////////////////////////////////////////");
                    // Load-more and refresh are turned on only when at least 10 rows arrived; for
                    // example, 7 rows turn both off and 10 turn both on.
                    if (listDate.size() > 9) {
                        srlDialogCommentListRefresh.setEnableLoadMore(true);
                        srlDialogCommentListRefresh.setEnableRefresh(true);
                    } else {
                        srlDialogCommentListRefresh.setEnableLoadMore(false);
                        srlDialogCommentListRefresh.setEnableRefresh(false);
                    }
                } else {
                    // Appends the next page to the shared list and finishes the load-more
                    // animation with no delay.
                    listDate.addAll(commentFirstBean.getData().getData());
                    srlDialogCommentListRefresh.finishLoadMore(0);
                    commentFirstAdapter.notifyDataSetChanged();
                }
            }
        } else if (httpName.equals("likeClick")) {
            // Item-level like: reports code 100 to the target fragment, flips lick and redraws the
            // icon.
            if (likeType == 0) {
                getTargetFragment().onActivityResult(
                        100, 100, new Intent());
                switch (lick) {
                    case 0:
                        lick = 1;
                        break;
                    case 1:
                        lick = 0;
                        break;
                }
                uupdate();
            } else {
                // Comment-level like: toggles is_like on the stored row and moves its count to
                // match, so is_like 0 with 5 likes becomes 1 with 6. Values other than 0 and 1 are
                // left as they are.
                int likeNum = listDate.get(commentPosition).getLikes_num();
                int like = listDate.get(commentPosition).getIs_like();
                switch (like) {
                    case 0:
                        listDate.get(commentPosition).setIs_like(1);
                        listDate.get(commentPosition).setLikes_num(likeNum + 1);
                        break;
                    case 1:
                        listDate.get(commentPosition).setIs_like(0);
                        listDate.get(commentPosition).setLikes_num(likeNum - 1);
                        break;
                }
                commentFirstAdapter.notifyDataSetChanged();
            }

        } else if (httpName.equals("collectClick")) {
            // Reports code 200, then flips collect and redraws the icon.
            getTargetFragment().onActivityResult(
                    200,
                    200, new Intent());
            switch (collect) {
                case 0:
                    collect = 1;
                    break;
                case 1:
                    collect = 0;
                    break;
            }
            uupdate();
        } else if (httpName.equals("sendComment")) {
            // Reports code 400 with listPosition so the caller can update that row; then the input
            // is cleared, the reply target reset and the list reloaded.
            getTargetFragment().onActivityResult(
                    400,
                    400, new Intent().putExtra("listPosition", listPosition));
            BaseJavaBean baseJavaBean = (BaseJavaBean) date;
            etDialogCommentListInput.setText("");
            etDialogCommentListInput.setHint(getResources().getString(R.string.text_comment_list_title_input_hint));
            pageTwo = 1;
            // Clearing pids makes the next comment top-level again, even if this one was a reply.
            pids = 0;
            // Reloads one more item than are already shown, as page 1, so the new comment
            // appears without losing the rows already on screen. For example, 30 shown items ask
            // for limit 31 with no page parameter. With pageTwo = 1 the response replaces the
            // list.
            initHttpList(listDate.size() + 1, 1);
        } else {
            CommentSecondBean commentSecondBean = (CommentSecondBean) date;
            // httpName is the row index as text; both the adapter and that row in listDate receive
            // the replies. A non-numeric tag would throw NumberFormatException.
            commentFirstAdapter.updateData(Integer.parseInt(httpName), commentSecondBean.getData().getData());
            listDate.get(Integer.parseInt(httpName)).setList(commentSecondBean.getData().getData());
            commentFirstAdapter.notifyDataSetChanged();
            Log.e("list", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
            Log.e("list", "___________________添加二级评论数据");
            Log.e("list", "___________________setDate");
            Log.e("list", "httpName:=" + Integer.parseInt(httpName));
            Log.e("list", "date:=" + date.toString());
            Log.e("list", "listDate:=" + listDate.size());
            Log.e("list", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
        }


    }

    /**
     * Picks the pressed or normal icon for lick and collect; a value other than 0 or 1 leaves the
     * current image. It uses the bound views, so it is called after onCreateView binds them.
     */
    public void uupdate() {
        switch (lick) {
            case 0:
                ivDialogCommentListGoodLarge.setImageResource(
                        R.mipmap.img_good_normal);
                break;
            case 1:
                ivDialogCommentListGoodLarge.setImageResource(
                        R.mipmap.img_good_press);
                break;
        }
        switch (collect) {
            case 0:
                ivDialogCommentListCollectionLarge.setImageResource(
                        R.mipmap.img_collection_heart_normal);
                break;
            case 1:
                ivDialogCommentListCollectionLarge.setImageResource(
                        R.mipmap.img_collection_heart_press);
                break;
        }
    }

    /**
     * Registers click handlers on the bound views and the adapter. Each handler only sets state
     * and starts a request; fillDate applies the result.
     */
    private void initClick() {
        rlDialogCommentListGoodLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 marks an item-level like, sent with the item's find_id.
                likeType = 0;
                likeUpdate(find_id, likeType);
            }
        });
        rlDialogCommentListCollectionLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon changes only after the collectClick response arrives.
                collectUpdate(find_id);

            }
        });
        rlDialogCommentListClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reporting anything to the target fragment.
                getDialog().dismiss();
            }
        });
        commentFirstAdapter.setSecondClickListener(new CommentFirstAdapter.SecondClickInterface() {
            @Override
            public void secondClick(int position, int pid, String name) {
                // Tapping the comment that is already the reply target cancels the reply: the text
                // is cleared and pids goes back to 0. Tapping another comment switches the target
                // and keeps any typed text. For example, with pids 12, tapping 12 gives 0, and
                // tapping 15 gives 15 with a reply hint naming that user.
                if (pids == pid) {
                    etDialogCommentListInput.setText("");
                    etDialogCommentListInput.setHint("请输入你的留言(500字以内)");
                    pids = 0;
                } else {
                    pids = pid;
                    userName = name;
                    etDialogCommentListInput.setHint("回复:" + name);

                }

            }
        });
        commentFirstAdapter.setLikeClickListener(new CommentFirstAdapter.LikeClickInterface() {
            @Override
            public void likeClic(View view, int position) {
                // Stores the row before the request so fillDate can update it; the comment's own
                // id is sent as find_id with type 1.
                commentPosition = position;
                likeType = 1;
                likeUpdate(listDate.get(position).getId(), likeType);
            }
        });
        commentFirstAdapter.setSecondUpdateListener(new CommentFirstAdapter.SecondUpdateInterface() {
            @Override
            public void secondUpdateClick(int position, int findId, int pid) {
                // The row index, as text, becomes the presenter tag, which fillDate parses to find
                // the row the replies belong to.
                httpNumber = position;
                getSecondList(findId, pid, position + "");
            }
        });
    }

    /**
     * Requests the replies of comment pid under item findId. Only find_id and pid are signed, so
     * find_id 7 and pid 12 give "7#12#".
     */
    private void getSecondList(int findId, int pid, String position) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", findId, new boolean[0]);
        httpParams.put("pid", pid, new boolean[0]);
        String timeStamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentSecondFragment");
        Log.e("http", "___________________加载二级评论");
        Log.e("http", "___________________initHttpList");
        //对map进行排序
        map = new TreeMap<>();
        map.put("find_id", findId + "");
        map.put("pid", pid + "");
        Set<String> keys = map.keySet();
        Iterator<String> it = keys.iterator();
        String sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentSecondFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (it.hasNext()) {
            String key = it.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            sign = sign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timeStamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timeStamp, new boolean[0]);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timeStamp), new boolean[0]);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________加载二级评论");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "find_id:=" + findId);
        Log.e("http", "pid:=" + pid);
        Log.e("http", "timestamp:=" + timeStamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timeStamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.commentSecondList(token, httpParams, position);
    }

    /**
     * Signs find_id and type; an item-level like on item 7 gives the signing string "7#0#". The
     * result goes to the likeClick branch of fillDate, which uses likeType to tell the two kinds
     * apart.
     */
    private void likeUpdate(int find_id, int type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", find_id, new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        String timeStamp = utils.getTimestamp();
        //对map进行排序
        map = new TreeMap<>();
        map.put("find_id", find_id + "");
        map.put("type", type + "");
        Set<String> keys = map.keySet();
        Iterator<String> it = keys.iterator();
        String sign = "";
        while (it.hasNext()) {
            String key = it.next();
            sign = sign + map.get(key) + "#";
        }
        httpParams.put("timestamp", timeStamp, new boolean[0]);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timeStamp), new boolean[0]);
        mvpHttpPresenter.likeClick(token, httpParams, "likeClick");
    }

    /**
     * Toggles the item's collection. Only find_id is signed, so item 7 gives "7#"; the
     * collectClick branch of fillDate flips collect once the response arrives.
     */
    private void collectUpdate(int find_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", find_id, new boolean[0]);
        String timeStamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________动态-收藏，取消收藏");
        Log.e("http", "___________________initHttpList");
        //对map进行排序
        map = new TreeMap<>();
        map.put("find_id", find_id + "");
        Set<String> keys = map.keySet();
        Iterator<String> it = keys.iterator();
        String sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (it.hasNext()) {
            String key = it.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            sign = sign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timeStamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timeStamp, new boolean[0]);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timeStamp), new boolean[0]);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________动态-收藏，取消收藏");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "find_id:=" + find_id);
        Log.e("http", "timestamp:=" + timeStamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timeStamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.collectClick(token, httpParams, "collectClick");
    }

    /**
     * Posts a comment or reply with fixed type 2 and tag 1. Here page is the field, so after a
     * load-more it is sent and signed too. With content "hi", find_id 7 and pid 0 on page 1, the
     * sorted keys content, find_id, pid, tag, type give "hi#7#0#1#2#".
     */
    private void sendComment(int pid, String commentContent) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("find_id", find_id, new boolean[0]);
        httpParams.put("content", commentContent, new boolean[0]);
        httpParams.put("pid", pid, new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        httpParams.put("tag", 1, new boolean[0]);
        String timeStamp = utils.getTimestamp();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________发送评论");
        Log.e("http", "___________________initHttpList");
        //对map进行排序
        map = new TreeMap<>();
        map.put("find_id", find_id + "");
        map.put("content", commentContent);
        map.put("pid", pid + "");
        map.put("type", 2 + "");
        map.put("tag", 1 + "");
        if (limit > 0) {
            map.put("limit", limit + "");
            httpParams.put("limit", limit, new boolean[0]);
        }
        if (page > 1) {
            map.put("page", page + "");
            httpParams.put("page", page, new boolean[0]);
        }
        Set<String> keys = map.keySet();
        Iterator<String> it = keys.iterator();
        String sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________CommentFirstFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        while (it.hasNext()) {
            String key = it.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            sign = sign + map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timeStamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timeStamp, new boolean[0]);
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timeStamp), new boolean[0]);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________发送评论");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "find_id:=" + find_id);
        Log.e("http", "content:=" + commentContent);
        Log.e("http", "pid:=" + pid);
        Log.e("http", "limit:=" + limit);
        Log.e("http", "page:=" + page);
        Log.e("http", "timestamp:=" + timeStamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timeStamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.sendComment(token, httpParams, "sendComment");
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        ScreenUtils screenUtils = new ScreenUtils();
        screenUtils.init(getActivity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(440.0F));
        super.onStart();
    }
}
