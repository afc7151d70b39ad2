/*
 * Signs a user in through a third-party account and sends them on according to the server's
 * answer. When goWxLogin or goSinaLogin runs, it asks UMShareAPI for the platform profile. The
 * onComplete callback stores the uid, name, gender and avatar in fields, builds a signed request
 * and passes it to MvpHttpPresenter under the key thirdIsRegister. The presenter answers through
 * the MvpAssembly methods, and fillDate then opens either BindPhoneActivity or, when the account
 * already has a mobile number, the main screen after saving the tokens. The fields set during the
 * profile callback must still hold their values when fillDate runs, because the intent extras are
 * read from them.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.currency;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;
import com.pelvobex.friend.sincerely.friend.bean.TripartiteRegisterBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;
import com.pelvobex.friend.sincerely.friend.utils.AuthenticationUtils;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.activity.binding_phone.BindPhoneActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.login_or_register.LoginPhoneNumberActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.login_or_register.RegisterPhoneNumberActivity;
import com.pelvobex.friend.sincerely.friend.view.activity.login_or_register.UserPrivacyAgreementActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class TripartiteLoginFragment extends BaseFragment implements MvpAssembly {

    @BindView(R.id.ll_tripartite_login_wx)
    LinearLayout llTripartiteLoginWx;
    @BindView(R.id.ll_tripartite_login_xinlang)
    LinearLayout llTripartiteLoginXinlang;
    @BindView(R.id.ll_tripartite_login_phone)
    LinearLayout llTripartiteLoginPhone;
    @BindView(R.id.tv_agreement_user)
    TextView tvAgreementUser;
    @BindView(R.id.tv_agreement_privacy)
    TextView tvAgreementPrivacy;
    private View view;
    private Unbinder unbinder;
    private MvpHttpPresenter mvpHttpPresenter;
    private ProgressDialog progressDialog;
    private boolean isVerificationCode = false;
    private AuthenticationUtils utils = new AuthenticationUtils();
    /**
     * Buffer for the signature input. Each login method resets it to empty before the callback
     * appends to it, so values from an earlier attempt are dropped.
     */
    private String sign = "";
    private String timestamp;
    private Map<String, String> mMap;
    /**
     * Writes to the preference file named "orderstation". It is created in onCreateView together
     * with the presenter.
     */
    private SharedpreferencesUtils sharePreUtils;

    /**
     * Read from the "tips" argument. With 1 the bottom link leads to phone registration, and with
     * 2 it leads to phone login. Any other value keeps the layout's link text, and
     * goLoginOrRegister then does nothing.
     */
    int tips;
    @BindView(R.id.tv_include_login_tips_go)
    TextView tvIncludeLoginTipsGo;
    /**
     * Request key that names the platform id, either "wx_id" or "wb_id". Together with
     * tripartiteValue, the uid from the SDK, it is sent to the server and also passed to
     * BindPhoneActivity as id and id_value.
     */
    private String tripartite;
    private String tripartiteValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.public_tripartite_login, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getInt returns 0 when the key is missing, and 0 matches neither branch. Arguments have
        // to be set by whatever creates this fragment.
        tips= (int) getArguments().getInt("tips");
        if(tips==1){
            tvIncludeLoginTipsGo.setText(getString(R.string.text_login_tips_reister_go));
        }else if(tips==2){
            tvIncludeLoginTipsGo.setText(getString(R.string.text_login_tips_login_go));
        }

        // The presenter reports back into this fragment through the MvpAssembly methods below.
        mvpHttpPresenter = new MvpHttpPresenter(this);
        sharePreUtils = new SharedpreferencesUtils(getActivity(), "orderstation");
        return view;
    }


    @Override
    public void onReload() {

    }



    /**
     * Moves to the phone-number flow that tips selects and finishes the host activity, so this
     * screen does not stay underneath the new one.
     */
    public void goLoginOrRegister(View view) {
        if(tips==1){
            startActivity(new Intent(getActivity(), RegisterPhoneNumberActivity.class));
            getActivity().finish();
        }else if(tips==2){
            startActivity(new Intent(getActivity(), LoginPhoneNumberActivity.class));
            getActivity().finish();
        }
    }

    /**
     * Profile values captured in the SDK callback. They are kept until fillDate copies them into
     * the BindPhoneActivity intent.
     */
    private String gender;
    private String avatar;
    private String username;
    /**
     * 微信登录
     */
    public void goWxLogin(View view) {
        tripartite="wx_id";
        // The timestamp is fixed here and used both as the sent parameter and as the signing
        // input. Both therefore come from the same field value.
        timestamp = utils.getTimestamp();
        sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________三方登录：微信登陆");
        Log.e("http", "___________________goWxLogin");
        // getPlatformInfo answers asynchronously. The result arrives only in the listener methods,
        // and nothing after this call depends on it.
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("http", "___________________授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                Log.e("http", "___________________授权成功");
                Log.e("http", "平台：" + platform);
                Log.e("http", "成功id：" + action);
                Log.e("http", "返回参数：" + data.keySet());

                Log.e("http", "返回参数：");
                tripartite="wx_id";
                // Reads the keys uid, name, gender and iconurl from the SDK map. A missing key
                // gives null, which is stored unchanged.
                tripartiteValue=data.get("uid");
                username=data.get("name");
                gender=data.get("gender");
                avatar=data.get("iconurl");
                // TreeMap keeps its keys sorted, so the values are joined in key order, each
                // followed by "#". With the single entry here, a uid of abc123 produces the sign
                // input "abc123#".
                mMap = new TreeMap<String, String>();
                mMap.put(tripartite, tripartiteValue );
                Iterator iterData = mMap.keySet().iterator();// 迭代器

                Log.e("http", "**********************************************");
                Log.e("http", "___________________TripartiteLoginFragment");
                Log.e("http", "___________________Map遍历排序");
                Log.e("http", "___________________getVerificationCode");
                while (iterData.hasNext()) {
                    String key = (String) iterData.next();
                    Log.e("http", "key:=" + key);
                    Log.e("http", "value:=" + mMap.get(key));
                    sign = sign + mMap.get(key) + "#";
                }
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "//////////////////////////////////////////////");


                // Sends the platform id under its own key name, plus the timestamp and the sign.
                // getSignZhuHuaLiang computes the sign from the joined values and that same
                // timestamp.
                HttpParams httpParams = new HttpParams();
                httpParams.put(tripartite,tripartiteValue);
                httpParams.put("timestamp", timestamp);
                httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

                Log.e("http", "**********************************************");
                Log.e("http", "___________________TripartiteLoginFragment");
                Log.e("http", "___________________获取验证码");
                Log.e("http", "___________________请求参数打印");
                Log.e("http", "timestamp:=" + tripartite);
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "httpParams:=" + httpParams.toString());
                Log.e("http", "//////////////////////////////////////////////");

                // The string key comes back in fillDate and in the error callbacks, where it
                // identifies which request the result belongs to.
                mvpHttpPresenter.thirdIsRegister(httpParams, "thirdIsRegister");
            }

            // Failure and cancellation are only logged. The user sees no message and no request is
            // sent.
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                Log.e("http", "___________________授权失败");
                Log.e("http", "平台：" + platform);
                Log.e("http", "错误id：" + action);
                Log.e("http", "错误throwable：" + t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.e("http", "___________________授权取消");
            }
        });
        Log.e("http", "**********************************************");
    }

    /**
     * 新浪微博登录
     */
    public void goSinaLogin(View view) {
        // Follows the same steps as goWxLogin, but uses the SINA platform and the key "wb_id". Any
        // change to the signing or the parameters has to be made in both methods.
        tripartite="wb_id";
        timestamp = utils.getTimestamp();
        sign = "";
        Log.e("http", "**********************************************");
        Log.e("http", "___________________三方登录：微博登录");
        Log.e("http", "___________________goSinaLogin");
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("http", "___________________授权开始");
                Log.e("http", "___________________share_media:" + share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


                Log.e("http", "___________________授权成功");
                Log.e("http", "平台：" + platform);
                Log.e("http", "成功id：" + action);
                Log.e("http", "返回参数：" + data.keySet());


                Log.e("http", "返回参数：");
                tripartite="wb_id";
                tripartiteValue=data.get("uid");
                username=data.get("name");
                gender=data.get("gender");
                avatar=data.get("iconurl");
                mMap = new TreeMap<String, String>();
                mMap.put(tripartite, tripartiteValue );
                Iterator iterData = mMap.keySet().iterator();// 迭代器

                Log.e("http", "**********************************************");
                Log.e("http", "___________________TripartiteLoginFragment");
                Log.e("http", "___________________Map遍历排序");
                Log.e("http", "___________________getVerificationCode");
                while (iterData.hasNext()) {
                    String key = (String) iterData.next();
                    Log.e("http", "key:=" + key);
                    Log.e("http", "value:=" + mMap.get(key));
                    sign = sign + mMap.get(key) + "#";
                }
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "//////////////////////////////////////////////");


                HttpParams httpParams = new HttpParams();
                httpParams.put(tripartite,tripartiteValue);
                httpParams.put("timestamp", timestamp);
                httpParams.put("sign", utils.getSignZhuHuaLiang(sign, timestamp));

                Log.e("http", "**********************************************");
                Log.e("http", "___________________TripartiteLoginFragment");
                Log.e("http", "___________________获取验证码");
                Log.e("http", "___________________请求参数打印");
                Log.e("http", "tripartite:=" + tripartiteValue);
                Log.e("http", "sign:=" + utils.getSignZhuHuaLiang(sign, timestamp));
                Log.e("http", "httpParams:=" + httpParams.toString());
                Log.e("http", "//////////////////////////////////////////////");

                mvpHttpPresenter.thirdIsRegister(httpParams, "thirdIsRegister");



            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                Log.e("http", "___________________授权失败");
                Log.e("http", "平台：" + platform);
                Log.e("http", "错误id：" + action);
                Log.e("http", "错误throwable：" + t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.e("http", "___________________授权取消");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every activity result on to UMShareAPI, so the authorization started by goWxLogin
        // or goSinaLogin can reach its listener when it returns from another screen.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginPhoneNumberActivity");
        Log.e("http", "___________________onActivityResult");
        Log.e("http", "___________________新浪请求返回");
    }

    /**
     * showLoading and hideLoading implement MvpAssembly by mapping onto BaseFragment's dialog
     * helpers.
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
     * Only writes the key and message to the log; nothing is shown to the user.
     */
    @Override
    public void errorMsg(String message, String key) {

        Log.e("http", "**********************************************");
        Log.e("http", "___________________TripartiteLoginFragment");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "" + key);
        Log.e("http", "msg:=" + message);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String message, String key) {


        Log.e("http", "**********************************************");
        Log.e("http", "___________________TripartiteLoginFragment");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "" + key);
        Log.e("http", "msg:=" + message);
        Log.e("http", "//////////////////////////////////////////////");


        // Only the exact message "登录失效" forces a new login. It clears the stored login flag,
        // finishes the host activity and those below it with the same affinity, and opens the
        // phone-number login route. Any other message is just shown in a toast.
        if (message.equals("登录失效")) {
            Toast.makeText(getContext(), message + "需要重新登录！", Toast.LENGTH_SHORT).show();
            SpUtil.setLogin(false);
            // getActivity returns null once the fragment is detached. In that case finishing is
            // skipped, but the route still opens.
            if (getActivity() != null) {
                getActivity().finishAffinity();
            }
            RouterUtils.route("/Login/LoginPhoneNumber");// 手机号码登录
        } else {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void fillDate(Object o, String key) {

        // Only thirdIsRegister is handled, and results for other keys are ignored. The object is
        // cast to TripartiteRegisterBean, so the presenter must deliver that type for this key.
        if (key.equals("thirdIsRegister")) {
            TripartiteRegisterBean data=(TripartiteRegisterBean) o;
            // With is_register 1, BindPhoneActivity opens with type 1 and only the third-party
            // identity and profile. With 0, an account exists and its mobile number decides the
            // next step. Any other value does nothing.
            if(data.getData().getIs_register()==1){
                //需要绑定手机号
               Intent intent=new Intent(getActivity(), BindPhoneActivity.class);
               intent.putExtra("type",1);
               intent.putExtra("id",tripartite);
               intent.putExtra("id_value",tripartiteValue);
               intent.putExtra("username",username);
               intent.putExtra("avatar",avatar);
               // The gender string maps to "1" for "男", "2" for "女", and "0" for anything else,
               // including null. Calling equals on the literal means a null gender does not throw.
               if("男".equals(gender)){
                   intent.putExtra("gender","1");
               }else if("女".equals(gender)){
                   intent.putExtra("gender","2");
               }else{
                   intent.putExtra("gender","0");
               }
               startActivity(intent);
            }else if(data.getData().getIs_register()==0){
                //是否绑定了手机号码
                if(data.getData().getUser_data().getMobile()!=null&&!data.getData().getUser_data().getMobile().equals("")){
                    //已经绑定
                    Log.e("http", "**********************************************");
                    Log.e("http", "**********************************************");
                    Log.e("http", "**********************************************");
                    Log.e("http", "登陆进入首页:=登陆进入首页");
                    Log.e("http", "//////////////////////////////////////////////");
                    Log.e("http", "//////////////////////////////////////////////");
                    Log.e("http", "//////////////////////////////////////////////");

                    // A non-empty mobile number counts as a complete account. Tokens and ids are
                    // written to both the orderstation preferences and SpUtil before login is
                    // flagged.
                    sharePreUtils.setString("rong_token", data.getData().getUser_data().getRong_token());
                    sharePreUtils.setString("token", data.getData().getUser_data().getToken());
                    sharePreUtils.setString("phone",data.getData().getUser_data().getMobile());
                    sharePreUtils.setInt("my_id", data.getData().getUser_data().getUser_id());

                    // setToken must run before the header is built, because the header reads the
                    // token back through getToken. addCommonHeaders then attaches it to later OkGo
                    // requests.
                    SpUtil.setToken(data.getData().getUser_data().getToken());
                    final HttpHeaders headers = new HttpHeaders();
                    headers.put("token", SpUtil.getToken());
                    OkGo.getInstance().addCommonHeaders(headers);


                    SpUtil.setUid(String.valueOf(data.getData().getUser_data().getUser_id()));
                    SpUtil.setRongToken(data.getData().getUser_data().getRong_token());

                    // The login flag is set only after all credentials are stored. The host
                    // activity is then finished, so the login screen does not stay behind the main
                    // screen.
                    SpUtil.setLogin(true);
                    RouterUtils.route("/main/Main");
                    getActivity().finish();
                }else{
                    //未绑定跳转绑定页面
                    Intent intent=new Intent(getActivity(), BindPhoneActivity.class);
                    // type 2 tells BindPhoneActivity that an account already exists. Unlike type
                    // 1, it also carries uid, rong_token and token alongside the third-party
                    // identity and profile.
                    intent.putExtra("uid",data.getData().getUser_data().getUser_id());
                    intent.putExtra("rong_token",data.getData().getUser_data().getRong_token());
                    intent.putExtra("type",2);
                    intent.putExtra("token",data.getData().getUser_data().getToken());
                    intent.putExtra("id",tripartite);
                    intent.putExtra("id_value",tripartiteValue);
                    intent.putExtra("username",username);
                    intent.putExtra("avatar",avatar);
                    if("男".equals(gender)){
                        intent.putExtra("gender","1");
                    }else if("女".equals(gender)){
                        intent.putExtra("gender","2");
                    }else{
                        intent.putExtra("gender","0");
                    }
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Both agreement methods open UserPrivacyAgreementActivity, and the number extra chooses what
     * it shows: 1 here and 2 in getAgreementPrivacy.
     */
    public void getAgreementUser(View view) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________TripartiteLoginFragment");
        Log.e("http", "___________________获取用户协议");
        Log.e("http", "___________________getAgreementUser");
        Log.e("http", "___________________请求开始");
        Intent intent=new Intent(getActivity(), UserPrivacyAgreementActivity.class);
        intent.putExtra("number",1);
        startActivity(intent);


    }

    public void getAgreementPrivacy(View view) {
        Intent intent=new Intent(getActivity(), UserPrivacyAgreementActivity.class);
        intent.putExtra("number",2);
        startActivity(intent);
        Log.e("http", "**********************************************");
        Log.e("http", "___________________获取隐私协议");
        Log.e("http", "___________________TripartiteLoginFragment");
        Log.e("http", "___________________getAgreementPrivacy");
        Log.e("http", "___________________请求开始");
    }
}
