/*
 * Builds the group home screen: a horizontal strip of frequently visited groups under a
 * featured-topic header, and a paged list of the latest posts. onCreateView binds the views and
 * reads the saved token, then init gives both lists their adapters, wires the refresh and
 * load-more gestures and sends the "myVisited" and "latestPost" requests. The click handlers are
 * attached after that. The presenter answers through fillDate, which branches on the status tag,
 * and the shared page field decides whether a post response replaces the list or is appended to
 * it. Both error callbacks go through finishRequest, which stops the spinners and undoes the page
 * step of a failed load-more.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.GroupMainLatestPostBean;
import com.pelvobex.friend.sincerely.friend.bean.MyVisitedBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.group.GroupDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.group.GroupDiscoverJoinActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.group.GroupPostDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.topic.TopicMainActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupMainPostAdapter;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.MyVisitedAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Map;

public class GroupMainFragment extends BaseFragment implements MvpAssembly  {
    @BindView(R.id.iv_group_main_topic)
    ImageView ivGroupMainTopic;
    @BindView(R.id.tv_group_main_topic_title)
    TextView tvGroupMainTopicTitle;
    @BindView(R.id.tv_group_main_topic_other)
    TextView tvGroupMainTopicOther;
    @BindView(R.id.srl_group_main_horizontal_list)
    RecyclerView srlGroupMainHorizontalList;
    @BindView(R.id.rl_group_main_discuss_recycler)
    RecyclerView rlGroupMainDiscussRecycler;
    @BindView(R.id.ll_group_main_my_add_go)
    LinearLayout llGroupMainMyAddGo;
    @BindView(R.id.ll_group_main_discover)
    LinearLayout llGroupMainDiscover;
    /**
     * Holds the post list; its own pull-down is switched off in init, so it only drives load-more.
     */
    @BindView(R.id.srl_group_main_discuss_refresh)
    SmartRefreshLayout srlGroupMainDiscussRefresh;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    /**
     * Outer layout whose pull-down reloads both the visited groups and the first page of posts.
     */
    @BindView(R.id.srl_group_main_main_refresh)
    SmartRefreshLayout srlGroupMainMainRefresh;
    private View view;
    private Unbinder unbinder;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private MvpHttpPresenter mvpHttpPresenter;
    private SharedpreferencesUtils sharePreUtils;
    private String token;
    /**
     * Number of the last requested post page, shared by the gesture listeners, fillDate and
     * finishRequest; fillDate reads it when the response arrives, not the page the request was
     * sent with.
     */
    private int page = 1;
    /**
     * Null until the first "myVisited" response, since only fillDate assigns it; the group-click
     * handler indexes into it.
     */
    public ArrayList<MyVisitedBean.DataBeanX.DataBean> dateList;
    /**
     * Null until the first page-1 "latestPost" response; later pages are appended to this same
     * list.
     */
    public ArrayList<GroupMainLatestPostBean.DataBeanX.DataBean> postList;
    private Map<String, String> map;
    private MyVisitedAdapter myVisitedAdapter;
    private GroupMainPostAdapter groupMainPostAdapter;
    /**
     * The latest "myVisited" response, kept for the topic click handler below.
     */
    private MyVisitedBean myVisitedBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_city_group_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();
        token = sharePreUtils.getString("token", "");
        init();
        llGroupMainMyAddGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupDiscoverJoinActivity.class);
                // Both entry points open the same activity and differ only in the "number" extra:
                // 1 here, 0 for the discover entry below.
                intent.putExtra("number",1);
                startActivity(intent);
            }
        });
        llGroupMainDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupDiscoverJoinActivity.class);
                intent.putExtra("number",0);
                startActivity(intent);
            }
        });
        llTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TopicMainActivity.class);
                // myVisitedBean stays null until the first "myVisited" response arrives, so a tap
                // on the topic before then is ignored.
                if (myVisitedBean == null) {
                    return;
                }
                // The topic id comes from the most recent "myVisited" response, not from the view.
                intent.putExtra("id",myVisitedBean.getData().getTopic().getId());
                startActivity(intent);
            }
        });
        return view;
    }

    public void init() {

        // dateList is still null on the first pass; fillDate later hands the real list over with
        // setLists.
        myVisitedAdapter = new MyVisitedAdapter(getContext(), dateList);
        srlGroupMainHorizontalList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        srlGroupMainHorizontalList.addItemDecoration(new RecycleViewDivider(getActivity(), 1, DisplayUtil.dip2px(getActivity(), 1), getResources().getColor(R.color.color_FFFFFF)));
        srlGroupMainHorizontalList.setAdapter(myVisitedAdapter);
        // Nothing to show yet; the data arrives with the "myVisited" response.
        myVisitedAdapter.notifyDataSetChanged();

        srlGroupMainMainRefresh.setEnableLoadMoreWhenContentNotFull(false);//这个代表设置 内容不满一页时是否可以上拉加载更多
        srlGroupMainMainRefresh.setEnableLoadMore(false);//这个代表设置是否启用上拉加载更多功能。
        srlGroupMainMainRefresh.setEnableAutoLoadMore(false);//这个代表设置是否在列表滚动到底部时自动加载更多,如果srlGroupMainMainRefresh.setEnableLoadMore(false)则属性无效
        // With refresh off here, new posts are fetched through the outer layout, whose listener
        // reloads both requests.
        srlGroupMainDiscussRefresh.setEnableRefresh(false);//关闭刷新
        srlGroupMainDiscussRefresh.setEnableLoadMoreWhenContentNotFull(false);//这个代表设置 内容不满一页时是否可以上拉加载更多
        srlGroupMainMainRefresh.setEnableLoadMore(false);//这个代表设置是否启用上拉加载更多功能。
        srlGroupMainMainRefresh.setEnableAutoLoadMore(true);
        srlGroupMainMainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both requests go out together; the outer spinner is finished by the "myVisited"
                // response, or by finishRequest if either request fails.
                initmyVisited();
                // A full-page refresh resets the page number to 1; fillDate only replaces the list
                // when page is 1.
                page = 1;
                initlatestPost(page);
            }
        });

        srlGroupMainDiscussRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page advances before the request; errorMsg or showErrorMsg rolls it back if the
                // request fails.
                page++;
                initlatestPost(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initlatestPost(page);
            }
        });
         // The current time is formatted once, when init runs, and given to the adapter; later
         // refreshes do not update it.
         groupMainPostAdapter = new GroupMainPostAdapter(getContext(),postList, DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlGroupMainDiscussRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        rlGroupMainDiscussRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 10, getResources().getColor(R.color.color_FFFFFF)));
        rlGroupMainDiscussRecycler.setAdapter(groupMainPostAdapter);
        groupMainPostAdapter.notifyDataSetChanged();
        groupMainPostAdapter.setOptionMoreListener(new GroupMainPostAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GroupPostDetailsActivity.class);
                // position indexes postList: on page 1, postList and the list handed to setLists
                // are the same response list, and later pages are appended to postList with addAll
                // before notifyDataSetChanged.
                intent.putExtra("id",postList.get(position).getId());
                startActivity(intent);
            }
        });
        myVisitedAdapter.setOptionMoreListener(new MyVisitedAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GroupDetailsActivity.class);
                // position indexes dateList, the list last passed to setLists; the same position
                // is also sent under "positions".
                intent.putExtra("group_id",dateList.get(position).getId());
                intent.putExtra("positions",position);
                startActivity(intent);
            }
        });
        //初始化“常去小组”请求
        initmyVisited();
        // page is still 1 here, so the first post response replaces the list instead of appending.
        initlatestPost(page);
    }

    /*
    初始化“常去小组”请求
     */
    private void initmyVisited() {
        HttpParams httpParams = new HttpParams();


        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________常去小组");
        Log.e("http", "___________________initHttpList");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________Map遍历排序");
        Log.e("http", "___________________goRegister");
        Log.e("http", "//////////////////////////////////////////////");
        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________常去小组");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "token set:=" + (token != null && token.length() > 0));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The "myVisited" tag selects the header-and-strip branch of fillDate.
        mvpHttpPresenter.myVisited(token, httpParams, "myVisited");
    }

private void initlatestPost(int page) {
    HttpParams httpParams = new HttpParams();
    // The page number is the only parameter; the token goes as a separate argument.
    httpParams.put("page", page);

    Log.e("http", "**********************************************");
    Log.e("http", "___________________GroupMainFragment");
    Log.e("http", "___________________常去小组");
    Log.e("http", "___________________initHttpList");
    Log.e("http", "**********************************************");
    Log.e("http", "___________________GroupMainFragment");
    Log.e("http", "___________________Map遍历排序");
    Log.e("http", "___________________goRegister");
    Log.e("http", "//////////////////////////////////////////////");
    Log.e("http", "**********************************************");
    Log.e("http", "___________________MvpRealization");
    Log.e("http", "___________________常去小组");
    Log.e("http", "___________________请求参数打印");
    Log.e("http", "token set:=" + (token != null && token.length() > 0));
    Log.e("http", "httpParams:=" + httpParams.toString());
    Log.e("http", "//////////////////////////////////////////////");
    // The "latestPost" tag selects the post branch of fillDate.
    mvpHttpPresenter.latestPost(token, httpParams, "latestPost");
}
    @Override
    public void showLoading() {
        showProgressDialog();//显示加载圈圈
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String msg, String status) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", status + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Runs for any failed request, whatever its status.
        finishRequest();
    }

    private void finishRequest() {
        // Only a failed load-more steps page back. For example, onLoadMore moves page from 2 to 3
        // and the request fails, so page returns to 2 and the next pull asks for 3 again; a failed
        // refresh leaves page at 1.
        if (srlGroupMainDiscussRefresh.isLoading() && page > 1) {
            page--;
        }
        // All three spinners are finished as failed, whichever request failed.
        srlGroupMainDiscussRefresh.finishLoadMore(false);
        srlGroupMainDiscussRefresh.finishRefresh(false);
        srlGroupMainMainRefresh.finishRefresh(false);
    }

    @Override
    public void showErrorMsg(String msg, String status) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", status + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // finishRequest runs before the login check, so the spinners stop even when the screen is
        // about to close.
        finishRequest();
        // msg must not be null, since equals is called on it.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            // The login flag is cleared before the activities are finished and the login route is
            // opened.
            SpUtil.setLogin(false);//告诉App 已经退出登录，为false
            if (getActivity() != null) {
                getActivity().finishAffinity();//关闭当前任务中的activity
            }
            RouterUtils.route("/Login/LoginPhoneNumber");//跳转到登录页
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void fillDate(Object data, String status) { //Object是所有类的父类
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", status + "");
        // data and status must both be non-null, as both are dereferenced before any check.
        Log.e("http", "date:=" + data.toString());
        Log.e("http", "//////////////////////////////////////////////");
        if (status.equals("myVisited")) {
            // Only this response ends the outer pull-down on success, although the same pull also
            // sent "latestPost".
            srlGroupMainMainRefresh.finishRefresh();
            //强制转换
             myVisitedBean = (MyVisitedBean) data;
            //解析其中的一级数组

            dateList = myVisitedBean.getData().getData();
            // getTopic() must return non-null here; the count text below reads it again.
            tvGroupMainTopicTitle.setText(myVisitedBean.getData().getTopic().getContent());

            String a;
            // Counts above 10000 are divided by 10000 and shown with the 万 (ten thousand) suffix;
            // a count of 10000 or less is shown as it is.
            if (myVisitedBean.getData().getTopic().getScan_num()>10000){
                double b  = myVisitedBean.getData().getTopic().getScan_num()/10000;
                a = b+"万";
            }else {
                a = myVisitedBean.getData().getTopic().getScan_num()+"";
            }
            // Shows the topic's find_num, followed by the view text built above.
            tvGroupMainTopicOther.setText(myVisitedBean.getData().getTopic().getFind_num()+"篇内容·"+a+"次浏览");

            // The strip keeps the adapter created in init and only swaps its list.
            myVisitedAdapter.setLists(dateList);
            myVisitedAdapter.notifyDataSetChanged();

        }else if (status.equals("latestPost")){

            // The presenter is expected to deliver a GroupMainLatestPostBean for this tag; any
            // other type throws ClassCastException.
            GroupMainLatestPostBean groupMainLatestPostBean = (GroupMainLatestPostBean) data;
            // Page 1 (the start or any refresh) replaces both postList and the adapter's list with
            // the response; any higher page appends and ends the load-more spinner.
            if (page==1){
                postList = groupMainLatestPostBean.getData().getData();
                groupMainPostAdapter.setLists(groupMainLatestPostBean.getData().getData());
            }else {
                postList.addAll(groupMainLatestPostBean.getData().getData());
                // A page-1 response ends no spinner here; the outer one is ended by the
                // "myVisited" response.
                srlGroupMainDiscussRefresh.finishLoadMore();
            }
            groupMainPostAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Empty: nothing here reloads through this callback.
     */
    @Override
    public void onReload() {

    }

}
