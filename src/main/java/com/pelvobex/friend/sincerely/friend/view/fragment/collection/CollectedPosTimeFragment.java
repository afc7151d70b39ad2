/*
 * Shows the user's collected posts in a list that supports pull-to-refresh and load-more, fed by
 * requests tagged "myCollectedPost". onCreateView binds the views and creates the presenter and
 * the preferences store. init then reads the saved token, attaches the adapter and sends the first
 * request, and initClick registers the list and row listeners. Results come back through the
 * MvpAssembly callbacks: fillDate replaces or extends the list depending on the page, and the
 * error callbacks stop the spinner and step the page back. The page counter is the state shared by
 * the listeners, the request builders and the callbacks.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.collection;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.GroupMainLatestPostBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DateUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.group.GroupPostDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupMainPostAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class CollectedPosTimeFragment extends BaseFragment implements MvpAssembly {
    Unbinder unbinder;
    @BindView(R.id.rl_home_follow_recycler)
    RecyclerView rlHomeFollowRecycler;
    @BindView(R.id.srl_home_follow_refresh)
    SmartRefreshLayout srlHomeFollowRefresh;
    /**
     * token
     */
    private String token;
    /**
     * token处理类
     */
    private AuthenticationUtils utils = new AuthenticationUtils();
    private MvpHttpPresenter mvpHttpPresenter;
    private GroupMainPostAdapter groupMainPostAdapter;
    /**
     * Null until the first page arrives in fillDate; the adapter is built with null and then handed
     * this list.
     */
    public ArrayList<GroupMainLatestPostBean.DataBeanX.DataBean> postList;
    /**
     * Page size sent as "limit"; it is added to the request and the signature only when positive.
     */
    private int limit = 10;
    /**
     * One-based page counter. Refresh resets it to 1, load-more increments it and a failed
     * load-more decrements it. fillDate reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int listPosition;
    /**
     * Sent as "group_id" and signed as "topic_id". It stays 0 if setArguments never runs, because
     * the field starts at 0.
     */
    private int group_id;
    /**
     * Sorted pairs used only to build the signature string; it is rebuilt on every initHttpList
     * call.
     */
    private Map<String, String> map;

    private SharedpreferencesUtils sharePreUtils;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Bundle.getInt returns 0 when "group_id" is absent. A null bundle throws here, after the
        // superclass call has already stored it.
        group_id = bundle.getInt("group_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_home_follow, null);
        // Binding has to come before init, which dereferences both bound views.
        unbinder = ButterKnife.bind(this, view);
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();

        Log.e("http", "**********************************************");
        Log.e("http", "___________________HomePageFragment");
        Log.e("http", "___________________xtlWarmEruptionNumberTabLayout");
        Log.e("http", "___________________onTabSelected");
        Log.e("http", "//////////////////////////////////////////////");
        // init needs the presenter and preferences store created above, and initClick uses the
        // adapter that init creates, so this order is required.
        init();
        initClick();
        initHttpList(limit, page);
        return view;
    }

    /**
     * 上下拉刷新及加载
     */
    private void initClick() {
        srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The new page is kept before any response arrives; finishRequestOnError undoes
                // the increment if the request fails.
                page++;
                initlatestPost(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initlatestPost(page);
            }
        });
        groupMainPostAdapter.setOptionMoreListener(new GroupMainPostAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GroupPostDetailsActivity.class);
                // position indexes postList, which fillDate keeps as the very list handed to the
                // adapter, so rows and entries stay aligned.
                intent.putExtra("id",postList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取收藏的帖子
     * @param p 页码
     */
    private void initlatestPost(int p){
        // Unlike initHttpList, this request carries only the page number, with no limit, group id,
        // timestamp or signature.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", p);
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
        //测试打印
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        mvpHttpPresenter.myCollectedPost(token, httpParams,"myCollectedPost");
    }


    private void init() {
        // Falls back to an empty token when none is stored, and requests still go out with it.
        token = sharePreUtils.getString("token", "");
        // postList is still null at this point. fillDate later gives the adapter the real list
        // through setLists. The current date-time string is passed in at creation.
        groupMainPostAdapter = new GroupMainPostAdapter( getContext(), postList,
                DateUtils.getTodayDateTime("yyyy-MM-dd HH:mm:ss"));
        rlHomeFollowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 10-unit white divider between rows.
        rlHomeFollowRecycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 10,
                getResources().getColor(R.color.color_FFFFFF)));
        rlHomeFollowRecycler.setAdapter(groupMainPostAdapter);
        groupMainPostAdapter.notifyDataSetChanged();
        groupMainPostAdapter.setOptionMoreListener(new GroupMainPostAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                Intent intent = new Intent(CollectedPosTimeFragment.this.getActivity(), GroupPostDetailsActivity.class);
                intent.putExtra("id",postList.get(position).getId());
                startActivity(intent);
            }
        });
        //上下拉刷新及加载
        srlHomeFollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________GroupPostHotFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onLoadMore");
                Log.e("http", "//////////////////////////////////////////////");
                page++;
                initHttpList(limit, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________GroupPostHotFragment");
                Log.e("http", "___________________srlHomeFollowRefresh");
                Log.e("http", "___________________onRefresh");
                Log.e("http", "//////////////////////////////////////////////");
                page = 1;
                initHttpList(limit, page);

            }
        });
        initHttpList(limit, page);
    }

    private void initHttpList(int l, int p) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("is_latest", 0);
        httpParams.put("group_id", group_id);
        // A single timestamp is read per call and used both in the signature and as the
        // "timestamp" parameter, so the two always match.
        String timestamp = utils.getTimestamp();
        String sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________图文动态");
        Log.e("http", "___________________initHttpList");
        // TreeMap iterates keys in alphabetical order, so the signature's value order does not
        // depend on insertion order.
        map = new TreeMap<>();
        map.put("topic_id", "" + group_id);
        map.put("is_latest", "1");
        if (l > 0) {
            map.put("limit", "" + l);
            httpParams.put("limit", l);
        }
        // Page 1 is implied, so "page" is sent and signed only from page 2 onward.
        if (p > 1) {
            map.put("page", "" + p);
            httpParams.put("page", p);
        }
        //循环遍历排序
        Iterator<String> iter = map.keySet().iterator();
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________通过小组ID获取帖子列表");
        Log.e("http", "___________________goRegister");
        // Joins the values in key order, each followed by "#". With group_id 5, limit 10 and page
        // 2, the keys sort as is_latest, limit, page, topic_id, which gives "1#10#2#5#". On page 1
        // the result is "1#10#5#".
        while (iter.hasNext()) {
            String key = iter.next();
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            sign += map.get(key) + "#";
        }
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "//////////////////////////////////////////////");
        httpParams.put("timestamp", timestamp);
        // The joined values and the timestamp are passed through the token helper, and its result
        // is sent as "sign".
        httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________通过小组ID获取帖子列表");
        Log.e("http", "___________________请求参数打印");
        //测试打印
        Log.e("http", "limit:=" + l);
        Log.e("http", "page:=" + p);
        Log.e("http", "timestamp:=" + timestamp);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Uses the same tag as initlatestPost, so fillDate and finishRequestOnError handle both
        // requests the same way.
        mvpHttpPresenter.myCollectedPost(token, httpParams,"myCollectedPost");
    }

    @Override
    public void onReload() {

    }

    @Override
    public void showLoading() {
        this.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        this.cancelDialog();
    }

    @Override
    public void errorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", tag + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // Passing the tag lets the shared cleanup ignore failures from other requests.
        finishRequestOnError(tag);
    }

    /**
     * Acts only on the collected-post request. Above page 1 the failure came from a load-more, so
     * the page steps back and the next load-more asks for the same page again. For example, a
     * failure on page 3 returns the counter to 2, and the next pull requests 3. Otherwise the
     * refresh spinner is stopped.
     */
    private void finishRequestOnError(String tag) {
        if (!"myCollectedPost".equals(tag)) {
            return;
        }
        if (page > 1) {
            page--;
            srlHomeFollowRefresh.finishLoadMore();
        } else {
            srlHomeFollowRefresh.finishRefresh();
        }
    }

    @Override
    public void showErrorMsg(String msg, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", tag + "");
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        finishRequestOnError(tag);
        // A login-expired message clears the login flag, finishes this activity and the ones below
        // it with the same affinity, and opens the phone-number login route. Any other message is
        // shown as a toast. The getActivity checks cover a fragment that is no longer attached.
        if(msg.equals("登录失效")){
            if (getActivity() != null) {
                Toast.makeText(getActivity(), msg + "需要重新登录！", Toast.LENGTH_SHORT).show();
            }
            //直接重新登录
            SpUtil.setLogin(false);
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        }else{
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fillDate(Object data, String tag) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupPostHotFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", tag + "");
        Log.e("http", "date:=" + data.toString());
        Log.e("http", "//////////////////////////////////////////////");
        //收藏帖子接口返回
        if (tag.equals("myCollectedPost")) {
            GroupMainLatestPostBean groupMainLatestPostBean = (GroupMainLatestPostBean) data;
            // Page 1 replaces the list the adapter shows; later pages append to it.
            if (page == 1) {
                srlHomeFollowRefresh.finishRefresh();
                postList = groupMainLatestPostBean.getData().getData();
                groupMainPostAdapter.setLists(postList);
            } else {
                srlHomeFollowRefresh.finishLoadMore();
                // A later page can arrive before any first page, leaving postList null. An empty
                // list is then created and handed to the adapter first, so both hold the same
                // list.
                if (postList == null) {
                    postList = new ArrayList<>();
                    groupMainPostAdapter.setLists(postList);
                }
                postList.addAll(groupMainLatestPostBean.getData().getData());
            }
            // Neither branch reports specific changes, so the whole list is redrawn.
            groupMainPostAdapter.notifyDataSetChanged();
        }
    }

}
