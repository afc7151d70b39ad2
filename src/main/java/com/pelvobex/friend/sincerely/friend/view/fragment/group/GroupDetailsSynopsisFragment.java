/*
 * Shows one group's introduction: its cover image, name and description. The group id comes in
 * through setArguments. After binding the views and reading the stored token, onCreateView sends a
 * single signed "groupInfo" request. The presenter replies through fillDate, which fills the three
 * views, or through the error callbacks, where an expired login sends the user back to the login
 * screen.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.group;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsContentBean;
import com.pelvobex.friend.sincerely.friend.bean.UserGroupBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.my_gilde.CenterCropRoundCornerTransform;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.DisplayUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.adapter.group.GroupUserJoinAdapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class GroupDetailsSynopsisFragment extends BaseFragment implements MvpAssembly {
    @BindView(R.id.iv_group_details_synopsis_cover)
    ImageView ivGroupDetailsSynopsisCover;
    @BindView(R.id.tv_group_details_synopsis_name)
    TextView tvGroupDetailsSynopsisName;
    @BindView(R.id.tv_group_details_synopsis_content)
    TextView tvGroupDetailsSynopsisContent;

    private View view;

    public ArrayList<UserGroupBean.DataBeanX.DataBean> dateList;

    private SharedpreferencesUtils sharePreUtils;
    private String token;
    private AuthenticationUtils utils = new AuthenticationUtils();
    private int page = 1;
    private MvpHttpPresenter mvpHttpPresenter;
    private GroupUserJoinAdapter myVisitedAdapter;
    private Unbinder unbinder;

    private Map<String, String> map;
    private int group_id = 0;

    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        // Bundle.getInt without a default gives 0 when the key is missing, the same as the field's
        // starting value.
        group_id = arguments.getInt("group_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_synopsis, container, false);
        // Binding must come before the request so the views exist when fillDate fills them.
        unbinder = ButterKnife.bind(this, view);

        mvpHttpPresenter = new MvpHttpPresenter(this);

        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        utils = new AuthenticationUtils();

        // Read from the "orderstation" preferences; an absent token is sent as an empty string.
        token = sharePreUtils.getString("token", "");

        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupDetailsSynopsisFragment");
        Log.e("http", "___________________group_id");
        Log.e("http", "___________________小组介绍");
        Log.e("http", "group_id:=" + group_id);
        Log.e("http", "//////////////////////////////////////////////");

        // The info is requested only once per view creation.
        initHttpList();

        return view;
    }

    private void initHttpList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_id", group_id);

        String time = utils.getTimestamp();
        String streamKey = "";

        map = new TreeMap<String, String>();
        // Only group_id is signed, so the sign key is the id followed by '#', for example "7#" for
        // group 7.
        map.put("group_id", group_id + "");
        // The sign is built from the parameter values in key order, each followed by '#'
        for (String key : map.keySet()) {
            Log.e("http", "key:=" + key);
            Log.e("http", "value:=" + map.get(key));
            streamKey = streamKey + map.get(key) + "#";
        }

        // The timestamp sent must be the same value that was passed into the sign.
        httpParams.put("timestamp", time);
        httpParams.put("sign", utils.getSignZhuHuaLiang(streamKey, time));

        Log.e("http", "**********************************************");
        Log.e("http", "___________________MvpRealization");
        Log.e("http", "___________________小组介绍");
        Log.e("http", "___________________请求参数打印");
        Log.e("http", "group_id:=" + group_id);
        Log.e("http", "timestamp:=" + time);
        Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(streamKey, time));
        Log.e("http", "httpParams:=" + httpParams.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The reply arrives in fillDate tagged "groupInfo", or in one of the error callbacks.
        mvpHttpPresenter.groupInfo(token, httpParams, "groupInfo");
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void errorMsg(String msg, String state) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + state);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String state) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + state);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        // An expired-login message clears the login flag, closes the task while the fragment is
        // still attached and routes to the phone-number login screen; other messages are shown as
        // a toast.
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

    private int number;

    @Override
    public void fillDate(Object date, String state) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________GroupMainFragment");
        Log.e("http", "___________________setDate");
        Log.e("http", "" + state);
        Log.e("http", "date:=" + date.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // Only the "groupInfo" tag is handled; replies with any other tag are ignored.
        if (state.equals("groupInfo")) {
            GroupDetailsContentBean groupDetailsContentBean = (GroupDetailsContentBean) date;

            // A fixed processing query is added to the cover URL, and the image is center-cropped
            // with corners rounded by 4dp, converted to pixels for this screen.
            Glide.with(this).load(groupDetailsContentBean.getData().getGroup_info().getCover_url() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtil.dip2px(getActivity(), 4))))
                    .into(ivGroupDetailsSynopsisCover);
            tvGroupDetailsSynopsisName.setText(groupDetailsContentBean.getData().getGroup_info().getName());
            tvGroupDetailsSynopsisContent.setText(groupDetailsContentBean.getData().getGroup_info().getIntroduction());

        }
    }
}
