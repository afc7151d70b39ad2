/*
 * Shows group channels in one list and the groups of the selected channel in a second, paged list,
 * and lets the user join a group or open its details. onCreateView binds the views, builds the
 * presenter and reads the saved token before init, because init wires the listeners and then
 * requests the channel list and page 1 of label 0. Every request passes a flag string to
 * MvpHttpPresenter, and replies come back through fillDate, errorMsg or showErrorMsg, which branch
 * on that same flag. The fields page, labelId, number and groupPosition carry state from a click
 * to its request and reply.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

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
import com.pelvobex.friend.sincerely.friend.bean.GroupLabelsBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupListByLabelsBean;
import com.pelvobex.friend.sincerely.friend.bean.JoinGroupBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.group.GroupDetailsActivity;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupDiscoverListByTabAdapter;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupDiscoverTabAdapter;
import com.pelvobex.friend.sincerely.friend.view.myView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Map;

public class GroupDiscoverFragment extends BaseFragment implements MvpAssembly {

    private View view;
    private Unbinder unbinder;
    private MvpHttpPresenter mvpHttpPresenter;
    private GroupDiscoverTabAdapter groupDiscoverAdapter;//频道列表
    private GroupDiscoverListByTabAdapter groupDiscoverListByTabAdapter;//小组列表
    private SharedpreferencesUtils sharePreUtils;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * The 1-based page last requested. Load-more raises it before asking, and a failed list
     * request lowers it again.
     */
    private int page = 1;//列表当前页数
    /**
     * Index into tabList of the selected channel; tab clicks read
     * tabList.get(number), so it must stay within tabList's size.
     */
    private int number = 0;//频道分类状态标志位
    /**
     * The label sent with refresh and load-more. It starts at 0, matching init's first request,
     * and changes only on a tab click.
     */
    private int labelId = 0;//当前列表的频道id
    /**
     * The row of the last join click. The join reply writes its member status into groupList at
     * this index.
     */
    private int groupPosition = 0;//当前操作小组的位置
    private String token;
    private Map<String, String> map;
    /**
     * Null until the groupLabels reply arrives; fillDate then replaces it with the reply's list.
     */
    public ArrayList<GroupLabelsBean.DataBean> tabList;
    /**
     * Starts empty and is replaced by each page-1 reply; the row click handlers index into it by
     * adapter position.
     */
    public ArrayList<GroupListByLabelsBean.DataBeanX.DataBean> groupList = new ArrayList<>();


    @BindView(R.id.rl_group_discover_category_recycler) RecyclerView rlGroupDiscoverCategoryRecycler;//频道
    @BindView(R.id.srl_group_discover_refresh) SmartRefreshLayout srlGroupDiscoverRefresh;
    @BindView(R.id.rl_group_discover_recycler) RecyclerView rlGroupDiscoverRecycler;//列表


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_group_discover_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        mvpHttpPresenter = new MvpHttpPresenter(this);
        // The token is read once here, so every request from this view uses the value saved when
        // the view was created. A missing token gives "".
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();
        token = sharePreUtils.getString("token","");

        // init must come after the presenter and token are set, because it ends by sending
        // requests.
        init();
        return view;
    }

    /**
     * 初始化
     */
    public void init(){

        //小组标签列表
        groupDiscoverAdapter = new GroupDiscoverTabAdapter(getContext(), tabList,number);
        rlGroupDiscoverCategoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rlGroupDiscoverCategoryRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.color_FFFFFF)));
        // tabList is still null when the adapter is built; fillDate later passes the real list
        // through setLists.
        rlGroupDiscoverCategoryRecycler.setAdapter(groupDiscoverAdapter);
        groupDiscoverAdapter.notifyDataSetChanged();


        //刷新监听
        srlGroupDiscoverRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increments before requesting so the next page is asked for. If that fails, the
                // error callbacks step page back: page 2 → 3 fails → 2, and the next load-more
                // asks for 3 again.
                page++;
                initlatestPost(labelId,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 of the current label, so fillDate's page-1 branch
                // replaces the list instead of appending.
                page = 1;
                initlatestPost(labelId,page);
            }
        });

        groupDiscoverAdapter.setOptionMoreListener(new GroupDiscoverTabAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                // Stores the picked tab and gives the same index to the adapter. Page resets to 1
                // so the reply replaces the old channel's groups.
                number = position;//状态标志
                groupDiscoverAdapter.setNumber(number);//状态标志

                groupDiscoverAdapter.notifyDataSetChanged();
                page = 1;
                // Reads the label id from tabList, which the groupLabels reply fills.
                labelId = tabList.get(number).getId();
                initlatestPost(labelId, page);
            }
        });


        groupDiscoverListByTabAdapter = new GroupDiscoverListByTabAdapter(getContext(), groupList);
        rlGroupDiscoverRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rlGroupDiscoverRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_CCCCCC)));
        rlGroupDiscoverRecycler.setAdapter(groupDiscoverListByTabAdapter);
        groupDiscoverListByTabAdapter.notifyDataSetChanged();


        groupDiscoverListByTabAdapter.setJoinGroupListener(new GroupDiscoverListByTabAdapter.JoinGroupInterface() {
            @Override
            public void joinGroupClick(View view, int position) {
                // Saved so the joinGroup reply in fillDate knows which row to update.
                groupPosition = position;
                joinGroup(groupList.get(position).getId());//加入小组
            }
        });

        groupDiscoverListByTabAdapter.setOptionMoreListener(new GroupDiscoverListByTabAdapter.OptionMoreInterface() {
            @Override
            public void optionMoreClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GroupDetailsActivity.class);
                // Opens GroupDetailsActivity with the group's id under the extra key "group_id".
                intent.putExtra("group_id", groupList.get(position).getId());
                startActivity(intent);
            }
        });


        //查询小组标签列表
        initmyVisited();
        //获取小组列表
        initlatestPost(0,page);
    }


    /**
     * 获取小组频道列表
     */
    private void initmyVisited() {
        // The channel request carries no parameters besides the token.
        HttpParams httpParams = new HttpParams();

        // Logs a banner with the class name, a description and the parameters at error level under
        // tag "http", then sends the request. The other request methods follow the same pattern.
        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"发现小组标签");
        Log.e("http","___________________initHttpList");
        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"Map遍历排序");
        Log.e("http","___________________goRegister");
        Log.e("http","//////////////////////////////////////////////");
        Log.e("http","**********************************************");
        Log.e("http","___________________"+"MvpRealization");
        Log.e("http","___________________"+"发现小组标签");
        Log.e("http","___________________"+"请求参数打印");
        Log.e("http","httpParams:="+httpParams.toString());
        Log.e("http","//////////////////////////////////////////////");

        // "groupLabels" is the flag that fillDate and the error callbacks match to route the
        // reply.
        mvpHttpPresenter.groupLabels(token, httpParams, "groupLabels");
    }

    /**
     * 通过标签获取小组列表
     */
    private void initlatestPost(int typeid,int page) {
        // The page parameter shadows the field of the same name; callers pass the field's current
        // value.
        HttpParams httpParams = new HttpParams();

        // The empty boolean array supplies no replace flag to the varargs parameter.
        httpParams.put("page", page, new boolean[0]);
        httpParams.put("label_id", typeid, new boolean[0]);

        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"通过标签获取小组列表");
        Log.e("http","___________________initHttpList");
        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"Map遍历排序");
        Log.e("http","___________________goRegister");
        Log.e("http","//////////////////////////////////////////////");
        Log.e("http","**********************************************");
        Log.e("http","___________________"+"MvpRealization");
        Log.e("http","___________________"+"通过标签获取小组列表");
        Log.e("http","___________________"+"请求参数打印");
        Log.e("http","httpParams:="+httpParams.toString());
        Log.e("http","//////////////////////////////////////////////");

        // The reply arrives in fillDate under the "groupListByLabel" flag.
        mvpHttpPresenter.groupListByLabel(token, httpParams,"groupListByLabel");
    }


    /**
     * 加入小组
     */
    private void joinGroup(int groupid) {
        HttpParams httpParams = new HttpParams();

        // Only the group id is sent; the row index waits in groupPosition for the reply.
        httpParams.put("group_id", groupid, new boolean[0]);

        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"加入小组接口");
        Log.e("http","___________________initHttpList");
        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"Map遍历排序");
        Log.e("http","___________________goRegister");
        Log.e("http","//////////////////////////////////////////////");
        Log.e("http","**********************************************");
        Log.e("http","___________________"+"MvpRealization");
        Log.e("http","___________________"+"加入小组接口");
        Log.e("http","___________________"+"请求参数打印");
        Log.e("http","httpParams:="+httpParams.toString());
        Log.e("http","//////////////////////////////////////////////");

        mvpHttpPresenter.joinGroup(token, httpParams,"joinGroup");
    }


    @Override
    public void errorMsg(String msg, String msgcode) {
        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"errorMsg");
        Log.e("http",""+msgcode);
        Log.e("http","msg:="+msg);
        Log.e("http","//////////////////////////////////////////////");
        // Only a failed group-list load-more is rolled back, and page never drops below 1. Both
        // spinners stop whichever request failed.
        if (msgcode.equals("groupListByLabel") && page > 1) {
            page--;
        }
        srlGroupDiscoverRefresh.finishRefresh();
        srlGroupDiscoverRefresh.finishLoadMore();
    }


    @Override
    public void showErrorMsg(String msg, String msgcode) {
        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"showErrorMsg");
        Log.e("http",""+msgcode);
        Log.e("http","msg:="+msg);
        Log.e("http","//////////////////////////////////////////////");
        // Unlike errorMsg, this stops the spinners only for group-list failures.
        if (msgcode.equals("groupListByLabel")) {
            if (page > 1) {
                page--;
            }
            srlGroupDiscoverRefresh.finishRefresh();
            srlGroupDiscoverRefresh.finishLoadMore();
        }

        // When the message equals the login-expired text, the user is told to log in again, the
        // login flag is cleared, the activities in this task affinity finish and the app routes to
        // the phone-number login page. Any other message is only shown as a toast.
        if (msg.equals("登录失效")) {
            Toast.makeText(getContext(), msg+"需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            // getActivity returns null once the fragment is detached, so the finish is skipped
            // then.
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void fillDate(Object data, String flag) {
        Log.e("http","**********************************************");
        Log.e("http","___________________"+this.getClass().getSimpleName());
        Log.e("http","___________________"+"setDate");
        Log.e("http",""+flag);
        // data.toString runs on every reply, so data must be non-null.
        Log.e("http","date:="+data.toString());
        Log.e("http","//////////////////////////////////////////////");
        // The flag is the third argument given to the presenter call that produced this reply.
        if (flag.equals("groupLabels")){
            GroupLabelsBean labelListBean =(GroupLabelsBean) data;
            tabList = labelListBean.getData();
            groupDiscoverAdapter.setLists(tabList);
            groupDiscoverAdapter.notifyDataSetChanged();
        }else if (flag.equals("groupListByLabel")){
            GroupListByLabelsBean groupListByLabelsBean =(GroupListByLabelsBean) data;
            // page is 1 after init, a refresh or a tab click, so those replies replace the shown
            // list and stop the refresh spinner. Higher pages append and stop the load-more
            // spinner.
            if (page == 1) {
                srlGroupDiscoverRefresh.finishRefresh();//刷新
                // groupList and the adapter are handed the same list object, so the else branch
                // appends through the adapter only.
                groupList = groupListByLabelsBean.getData().getData();
                groupDiscoverListByTabAdapter.setLists(groupListByLabelsBean.getData().getData());
            } else {
                srlGroupDiscoverRefresh.finishLoadMore();//加载
                // Before any page-1 reply this appends to the empty starting list.
                groupDiscoverListByTabAdapter.addList(groupListByLabelsBean.getData().getData());
            }
            groupDiscoverListByTabAdapter.notifyDataSetChanged();
        }else if (flag.equals("joinGroup")){
            JoinGroupBean joinGroupBean =(JoinGroupBean) data;
            // Copies the member status from the join reply onto the clicked group and redraws only
            // that row.
            groupList.get(groupPosition).setMember_status(joinGroupBean.getData().getMember_status());
            groupDiscoverListByTabAdapter.notifyItemChanged(groupPosition);
        }
    }


    /**
     * These overridden callbacks do nothing in this fragment.
     */
    @Override
    public void onReload() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
