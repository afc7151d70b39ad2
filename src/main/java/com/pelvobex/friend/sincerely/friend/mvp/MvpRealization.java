/*
 * Sends each backend request the MvpDefinition contract declares and turns the reply into a typed
 * bean for a listener. Every method except testSign does the same thing. It builds an OkGo request
 * with the caller's HttpParams, and most calls add a token header. It tags the request with this
 * instance and executes it asynchronously through a new StringCallback. On HTTP success the
 * callback logs the response and parses the body with Gson into a bean chosen for that call. It
 * then routes the bean by its code field: 0 goes to onLoadListener.onSuccess and anything else
 * goes to onShowErrorMsg. Transport failures go to onLoadListener.onError instead. No state is
 * shared between calls apart from the tag, and replies to concurrent calls may arrive in any
 * order.
 */
package com.pelvobex.friend.sincerely.friend.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.AdvertisementBean;
import com.pelvobex.friend.sincerely.friend.bean.AgreementBean;
import com.pelvobex.friend.sincerely.friend.bean.BaseJavaBean;
import com.pelvobex.friend.sincerely.friend.bean.BlacklistBean;
import com.pelvobex.friend.sincerely.friend.bean.CommentFirstBean;
import com.pelvobex.friend.sincerely.friend.bean.CommentSecondBean;
import com.pelvobex.friend.sincerely.friend.bean.FindImageDetailsBean;
import com.pelvobex.friend.sincerely.friend.bean.FindListJavaBean;
import com.pelvobex.friend.sincerely.friend.bean.GPDSendCommentBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsContentBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsMemberBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsPostBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupDetailsPostCommentBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupLabelsBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupListByLabelsBean;
import com.pelvobex.friend.sincerely.friend.bean.GroupMainLatestPostBean;
import com.pelvobex.friend.sincerely.friend.bean.JoinGroupBean;
import com.pelvobex.friend.sincerely.friend.bean.JuBaoListBean;
import com.pelvobex.friend.sincerely.friend.bean.MyVisitedBean;
import com.pelvobex.friend.sincerely.friend.bean.OtherUsersBean;
import com.pelvobex.friend.sincerely.friend.bean.PostClickBean;
import com.pelvobex.friend.sincerely.friend.bean.PostCommentClickBean;
import com.pelvobex.friend.sincerely.friend.bean.PostDetailsLikeCollectBean;
import com.pelvobex.friend.sincerely.friend.bean.RegisterBean;
import com.pelvobex.friend.sincerely.friend.bean.SendSMSBean;
import com.pelvobex.friend.sincerely.friend.bean.TongJiBean;
import com.pelvobex.friend.sincerely.friend.bean.TripartiteLoginBean;
import com.pelvobex.friend.sincerely.friend.bean.TripartiteRegisterBean;
import com.pelvobex.friend.sincerely.friend.bean.UserGroupBean;
import com.pelvobex.friend.sincerely.friend.bean.UserInfoBean;
import com.pelvobex.friend.sincerely.friend.im.LoginBean;

/**
 * mvp 实现
 */
public class MvpRealization extends MyBaseActivity implements MvpDefinition {
    /**
     * 请求超时时间
     */
    private final int REQUEST_TIME = 1000 * 60;

    /**
     * 发送 GET 请求，仅打印返回结果
     */
    @Override
    public void testSign(HttpParams params, String url, String httpName, OnLoadListener onLoadListener) {
        // This is the only GET in the class, and the only request whose URL comes from the caller.
        // OkGo therefore appends the HttpParams to the query string instead of sending them as a
        // form body. Tagging with this instance lets every pending request from it be cancelled
        // together through OkGo's tag-based cancel.
        GetRequest<String> stringGetRequest = OkGo.<String>get(url)
                .tag(this)
                .params(params);
        // execute queues the request and returns at once, so testSign has finished before either
        // override below runs. Each call builds its own callback, so two testSign calls in flight
        // never share state.
        stringGetRequest.execute(new StringCallback() {
            // OkGo delivers StringCallback results on the main thread. response.code() here is the
            // HTTP status, which is unrelated to the code field that the other methods read out of
            // the JSON body.
            @Override
            public void onSuccess(Response<String> response) {
                // The banner lines of stars and slashes bracket one reply's log entries. That lets
                // a reply be picked out in logcat when several requests finish close together.
                // Every log call in this class uses the tag "http" at error level, whether the
                // request succeeded or failed.
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________testSign");
                Log.e("http", "___________________onSuccess");
                // The HTTP status and status text come first, so a non-JSON or unexpected body
                // below can be matched to the status that produced it.
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                // The body is logged unparsed, and for testSign this log is the only place the
                // server text appears.
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");

            }

            // onError runs when OkGo could not complete the exchange or rejected the response. In
            // that case body() may be null, and string concatenation prints it as the word null
            // rather than throwing.
            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                // The base callback's default error handling runs after the log block is written.
                // testSign forwards the failure to no listener.
                super.onError(response);
            }
        });
    }

    /**
     * 登录接口
     */
    @Override
    public void login(HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Login sends no token header. The caller's HttpParams go in the POST form body, and the
        // trailing question mark only adds an empty query to the URL.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/user/login?")
                .tag(this)
                .params(params);
        // httpName and onLoadListener are final so this anonymous callback can capture them. They
        // are the only values the callback carries over from the call site.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Each method writes the same log block with its own label in the third line. Keep
                // the label unique when adding a method, so log entries can still be traced to the
                // call that made them.
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________登录接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The body maps onto LoginBean from the im package. Gson skips JSON fields that
                // LoginBean does not declare, so extra fields from the server do not break
                // parsing.
                LoginBean loginBean = new Gson().fromJson(response.body(), LoginBean.class);
                // An HTTP 200 alone is not treated as success; the code inside the JSON decides.
                // For example, a reply whose code is 0 reaches onSuccess, while the same 200 reply
                // with code 1 reaches onShowErrorMsg carrying the bean's message.
                if (loginBean.getCode()==0){
                    // The parsed bean goes out together with the unchanged httpName, so a listener
                    // shared by several requests can tell which reply this is.
                    onLoadListener.onSuccess(loginBean, httpName);
                }else {
                    // Refusals from the server arrive here as readable text. onError is kept for
                    // failures below the application level.
                    onLoadListener.onShowErrorMsg(loginBean.getMessage(),httpName);
                }
            }

            // This path is reached without any JSON being parsed, so no LoginBean exists when it
            // runs.
            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________登录接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                // The base class's default error handling runs before the listener is told, so it
                // has finished by the time the UI reacts.
                super.onError(response);
                // Login forwards the raw response body rather than the HTTP status text, as do the
                // two agreement calls. Every method from sendsms onward forwards
                // response.message() instead. After a transport error this body may be null.
                onLoadListener.onError(response.body(), httpName);
            }
        });
    }

    /**
     * 获取隐私协议
     */
    @Override
    public void getAgreementPrivacy(final String httpName, final OnLoadListener onLoadListener) {
        // One fixed parameter, type 2, is the whole request: no caller params and no token.
        // getAgreementUser sends type 1 to the same getText endpoint, so that number alone selects
        // which text comes back.
        PostRequest<String> params = OkGo.<String>post("https://api.sample-host.example/api/v1/Texts/getText")
                .tag(this)
                .params("type", 2);
        // Here params names the built request object, not an HttpParams. execute sends it
        // asynchronously like every other call in this class.
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The log label names this call, which is the only way to tell its log entries
                // from getAgreementUser's, since both hit the same endpoint.
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取隐私协议");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // Both agreement calls parse into AgreementBean. A listener serving both can only
                // tell privacy text from user-agreement text by the httpName passed alongside.
                AgreementBean agreementBean = new Gson().fromJson(response.body(), AgreementBean.class);
                // A code of 0 means the text was returned. For any other code the server's message
                // is shown instead, for example when the requested type has no stored text.
                if (agreementBean.getCode()==0){
                    onLoadListener.onSuccess(agreementBean,httpName);
                }else {
                    // Only the message is taken from a refused reply, and the bean itself is
                    // dropped.
                    onLoadListener.onShowErrorMsg(agreementBean.getMessage(),httpName);
                }
            }

            // On failure the AgreementBean is never built, so the listener gets no text object for
            // this request.
            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取隐私协议");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                // Base handling runs first, then the listener, in the same order as login.
                super.onError(response);
                // Like login, the failure path hands over response.body(), which may be null after
                // a connection failure rather than a server reply.
                onLoadListener.onError(response.body(), httpName);
            }
        });
    }

    /**
     * 获取用户协议
     */
    @Override
    public void getAgreementUser(final String httpName, final OnLoadListener onLoadListener) {
        // This sends type 1 to the same getText endpoint that getAgreementPrivacy calls with type
        // 2. tag and params are chained on one line, but the request is built exactly as there.
        PostRequest<String> params = OkGo.<String>post("https://api.sample-host.example/api/v1/Texts/getText")
                .tag(this).params("type", 1);
        // The callback captures the final httpName and listener. Each call gets a fresh callback,
        // so the user and privacy requests can run at the same time without mixing up replies.
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取用户协议");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The bean type is the same AgreementBean as for the privacy text; which text
                // arrived depends only on the type sent above.
                AgreementBean agreementBean = new Gson().fromJson(response.body(), AgreementBean.class);
                // The same code-0 test as every other parsing method here decides between the
                // success and message paths.
                if (agreementBean.getCode()==0){
                    onLoadListener.onSuccess(agreementBean,httpName);
                }else {
                    // A non-zero code carries the server's message to the listener together with
                    // this call's httpName.
                    onLoadListener.onShowErrorMsg(agreementBean.getMessage(),httpName);
                }
            }

            // Failures skip parsing entirely and go straight to the listener's onError path below.
            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取用户协议");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The raw body is forwarded here as it is for login, not the status text used by
                // later methods.
                onLoadListener.onError(response.body(), httpName);
            }
        });
    }

    /**
     * 获取验证码
     */
    @Override
    public void sendsms(HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The caller's HttpParams carry everything the SMS endpoint needs. Nothing is added here,
        // and no token is sent, so this works before any session exists.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/reuse/sendsms?")
                .tag(this)
                .params(params);
        // The request runs asynchronously, so a caller that needs to block repeated sends has to
        // track that state itself; this method keeps none.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取验证码");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // Only the code and message of the SendSMSBean are read here. The rest of the bean
                // reaches the listener untouched.
                SendSMSBean sendSMSBean = new Gson().fromJson(response.body(), SendSMSBean.class);
                // A code of 0 is taken to mean the SMS request was accepted. Any other code, such
                // as a refusal from the server, is shown as the server's own message.
                if (sendSMSBean.getCode()==0){
                    onLoadListener.onSuccess(sendSMSBean,httpName);
                }else {
                    // A refusal is a normal reply at HTTP level, so it arrives through onSuccess
                    // and ends up here rather than in onError.
                    onLoadListener.onShowErrorMsg(sendSMSBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取验证码");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                // From this method on, base handling is followed by forwarding the HTTP status
                // text rather than the body.
                super.onError(response);
                // response.message() is the HTTP reason phrase, which may be empty when no HTTP
                // response was received at all.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 注册接口
     */
    @Override
    public void register(HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Registration posts only the caller's params, with no token header, the same shape as
        // login and sendsms.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/user/register?")
                .tag(this)
                .params(params);
        // The anonymous callback keeps references to the final arguments until OkGo finishes or
        // the tag is cancelled.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________注册");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into RegisterBean, which setUser also uses for its reply.
                RegisterBean registerBean = new Gson().fromJson(response.body(), RegisterBean.class);
                // A code of 0 hands the full RegisterBean to the listener. Otherwise only its
                // message is passed on.
                if (registerBean.getCode()==0){
                    onLoadListener.onSuccess(registerBean,httpName);
                }else {
                    // A server-side rejection, for example of a duplicate account, arrives as this
                    // message and not through onError.
                    onLoadListener.onShowErrorMsg(registerBean.getMessage(),httpName);
                }
            }

            // A failed connection never reaches the code check, so the listener sees onError and
            // not onShowErrorMsg for it.
            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________注册");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The HTTP status text is forwarded, not the body.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 更新个人信息
     */
    @Override
    public void setUser(String token,HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // This is the first method in file order that adds the token header, sent as an HTTP
        // header named token next to the form params. The token is passed on without any check for
        // null or empty here.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/personal/setUser?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // The callback fires once per request; resending the same profile change means calling
        // setUser again with fresh params.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________更新个人信息");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The profile-update reply reuses RegisterBean, the type register produces, so a
                // listener sees one bean class for both calls and has to rely on httpName to
                // separate them.
                RegisterBean registerBean = new Gson().fromJson(response.body(), RegisterBean.class);
                // As elsewhere, only a code of 0 counts as success; an HTTP 200 with any other
                // code still goes to the message path.
                if (registerBean.getCode()==0){
                    onLoadListener.onSuccess(registerBean,httpName);
                }else {
                    // The server's message for a rejected update goes to the listener unchanged.
                    onLoadListener.onShowErrorMsg(registerBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________更新个人信息");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text under this call's httpName.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 判断三方账号是否注册接口
     */
    @Override
    public void thirdIsRegister(HttpParams params, final String httpName, final OnLoadListener onLoadListener){
        // No token is sent, because this check runs on the caller's third-party account params
        // alone.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/user/thirdIsRegister?")
                .tag(this)
                .params(params);
        // Execution is asynchronous, so a caller that chooses between third-party login and
        // registration has to wait for this callback before deciding.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________判断三方账号是否注册");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The answer parses into TripartiteRegisterBean, which the listener receives whole
                // when the code is 0.
                TripartiteRegisterBean tripartiteRegisterBean = new Gson().fromJson(response.body(), TripartiteRegisterBean.class);
                // A code of 0 only means the query itself succeeded; whether the account is
                // registered is left inside the bean for the listener to read.
                if (tripartiteRegisterBean.getCode()==0){
                    onLoadListener.onSuccess(tripartiteRegisterBean,httpName);
                }else {
                    // A non-zero code means the query failed, and its message is shown instead.
                    onLoadListener.onShowErrorMsg(tripartiteRegisterBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________判断三方账号是否注册");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Failures below the application level pass the status text to onError.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 三方登录接口
     */
    @Override
    public void thirdLogin(HttpParams params, final String httpName, final OnLoadListener onLoadListener){
        // Third-party login posts the caller's params without a token header, in the same form as
        // the password login.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/user/thirdLogin?")
                .tag(this)
                .params(params);
        // Each call builds a new callback bound to its own httpName, so repeated attempts are
        // reported separately.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________第三方登录");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into TripartiteLoginBean rather than the LoginBean used by the
                // password login, so listeners receive a different type for the two login paths.
                TripartiteLoginBean tripartiteLoginBean = new Gson().fromJson(response.body(), TripartiteLoginBean.class);
                // The JSON code decides the outcome exactly as for the password login.
                if (tripartiteLoginBean.getCode()==0){
                    onLoadListener.onSuccess(tripartiteLoginBean,httpName);
                }else {
                    // A refused third-party login reaches the listener as the server's message
                    // text.
                    onLoadListener.onShowErrorMsg(tripartiteLoginBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________第三方登录");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Unlike the password login, the failure path here forwards the status text, not
                // the body.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 以上功能汇总
     */
    @Override
    public void findList(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // This is the feed request: the token header plus the caller's params. Any paging or
        // filtering lives entirely in those params, since nothing else is added here.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findList?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // Replies for repeated page requests may arrive out of order. The callback carries only
        // httpName, so a caller that needs order has to encode it there or track it itself.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________以上功能列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The feed parses into FindListJavaBean, which myFindList also produces from the
                // same endpoint.
                FindListJavaBean findListJavaBean = new Gson().fromJson(response.body(), FindListJavaBean.class);
                // A code of 0 delivers the whole list bean. An empty feed still has code 0 and
                // goes to onSuccess.
                if (findListJavaBean.getCode()==0){
                    onLoadListener.onSuccess(findListJavaBean,httpName);
                }else {
                    // A non-zero code, for example for an expired token, surfaces as the server's
                    // message.
                    onLoadListener.onShowErrorMsg(findListJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________以上功能列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures report the status text for this httpName.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 动态-不感兴趣
     */
    @Override
    public void noInterested(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Marking an item as not interesting sends the token and the caller's params. The item to
        // hide is identified only through those params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/noInterested?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // The request is asynchronous, so the item is hidden on the server only after this
        // callback reports code 0.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态-不感兴趣");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply maps onto BaseJavaBean, which exposes the code and message read below.
                // Many of the action calls that follow in this class use it too.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // The listener gets the bean on code 0 and otherwise only the message.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态-不感兴趣");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The failure path matches the other token-bearing calls: base handling, then the
                // status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 动态/评论-点赞，取消点赞
     */
    @Override
    public void likeClick(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The like direction is not chosen here; what the server does depends only on the caller's
        // params. Calling twice with the same params sends two identical requests.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findClick?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // Rapid repeated taps each start their own request, and the replies come back
        // independently.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态/评论-点赞，取消点赞");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The like reply is a BaseJavaBean with no updated count, so any new total has to
                // come from the caller's own bookkeeping or a reload.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // A code of 0 confirms the toggle. A non-zero code leaves the server state as it
                // was and shows the message.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态/评论-点赞，取消点赞");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On transport failure the toggle's outcome is unknown to the caller, which
                // receives only the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 动态-收藏，取消收藏
     */
    @Override
    public void collectClick(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Collecting and uncollecting share one request shape. The direction comes from the
        // caller's params, as it does for likeClick.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findCollect?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // Each invocation is independent; nothing here remembers the current collected state.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态-收藏，取消收藏");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // As with likes, only BaseJavaBean comes back, carrying code and message.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Success is code 0; anything else goes to the message path with this call's
                // httpName.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态-收藏，取消收藏");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Network failures report the status text and never reach Gson.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 动态-详情-评论列表(一级)
     */
    @Override
    public void commentFirstList(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The first-level comment list needs the token and the caller's params, which identify the
        // item and any paging.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findCommentList?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // The callback runs after this method returns, so the list can only be filled from the
        // listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态-详情-评论列表(一级)");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into CommentFirstBean, while commentSecondList uses
                // CommentSecondBean for replies, so the two levels stay in separate types.
                CommentFirstBean commentFirstBean = new Gson().fromJson(response.body(), CommentFirstBean.class);
                // A code of 0 covers an empty comment list as well as a full one.
                if (commentFirstBean.getCode()==0){
                    onLoadListener.onSuccess(commentFirstBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(commentFirstBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态-详情-评论列表(一级)");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 动态-发表评论或者留言
     */
    @Override
    public void sendComment(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // A new comment or message is posted with the token and the caller's params; nothing is
        // added here.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findCommentAdd?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // Sending twice before the first reply arrives posts two comments, because nothing here
        // blocks repeat calls.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态-发表评论或留言");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a plain BaseJavaBean, so it carries no data about the created
                // comment beyond code and message.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 means the server accepted the comment. Any other code shows its message.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态-发表评论或留言");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure the caller cannot tell whether the comment was stored, and gets only
                // the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 动态-二级评论
     */
    @Override
    public void commentSecondList(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Second-level replies are fetched with the token and the caller's params, which name the
        // parent comment.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findCommentReplyList?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // This is asynchronous like the first-level list, and the two can be in flight at once
        // because each callback is separate.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________二级评论");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // Replies parse into CommentSecondBean.
                CommentSecondBean commentSecondBean = new Gson().fromJson(response.body(), CommentSecondBean.class);
                // The code check matches every other call: 0 passes the bean on, and anything else
                // passes on the message.
                if (commentSecondBean.getCode()==0){
                    onLoadListener.onSuccess(commentSecondBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(commentSecondBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________二级评论");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The status text goes to onError under this httpName.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 获取用户信息接口
     */
    @Override
    public void getUserInfos(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // params is chained before headers here, the reverse of findList. Both only fill the
        // request before execute, so the order does not change what is sent.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/user/info?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The profile arrives later through the listener; this method returns nothing.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取个人信息");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");

                // The reply parses into UserInfoBean. userInfoUserOther calls a different endpoint
                // and yields OtherUsersBean, so the two profile calls produce different types.
                UserInfoBean userInfoBean = new Gson().fromJson(response.body(), UserInfoBean.class);
                // A code of 0 hands over the whole UserInfoBean, and otherwise only its message
                // goes out.
                if (userInfoBean.getCode()==0){
                    onLoadListener.onSuccess(userInfoBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(userInfoBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________获取个人信息");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures report the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });
    }

    /**
     * 删除动态
     */
    @Override
    public void findDelete(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Deletion sends the token and the caller's params, which identify the item; the method
        // itself adds no item id.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findDelete?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Deletion is confirmed only when this callback sees code 0, not when execute returns.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________删除动态");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a BaseJavaBean with just code and message.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 confirms deletion; any other code keeps the item and shows the message.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________删除动态");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure the listener gets the status text and cannot tell whether the item
                // was removed.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 置顶动态
     */
    @Override
    public void setTop(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Pinning sends the same token-plus-params shape as findDelete. Which item gets pinned
        // lies only in the params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/personal/setTop?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The request is asynchronous, so the pinned position should be shown only after success
        // arrives.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________置顶动态");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a BaseJavaBean, parsed the same way as findDelete; only the
                // endpoint and the log label differ.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 means the pin took effect; any other code shows the message.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________置顶动态");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The status text goes to the listener on failure.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 我的动态
     */
    @Override
    public void myFindList(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Same endpoint as findList, and the reply is parsed into FindListJavaBean in the same
        // way, so listeners receive the feed items.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findList?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // A separate callback is built for this call, so it can run alongside a findList request
        // without the replies being confused.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                // A distinct log label is the only way to tell these entries from findList's in
                // the log, since the request targets the same endpoint.
                Log.e("http", "___________________我的动态");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // Because the bean type matches findList's, a listener handling both receives
                // identical object types and has to route them by httpName alone.
                FindListJavaBean findListJavaBean = new Gson().fromJson(response.body(), FindListJavaBean.class);
                // A code of 0 covers an empty personal list as well.
                if (findListJavaBean.getCode()==0){
                    onLoadListener.onSuccess(findListJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(findListJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________我的动态");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 常去的频道
     */
    @Override
    public void myVisited(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The frequently visited groups are fetched with the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/myVisited?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The result comes back only through the listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________常去的频道");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into MyVisitedBean.
                MyVisitedBean myVisitedBean = new Gson().fromJson(response.body(), MyVisitedBean.class);
                // On code 0 the bean is passed on; otherwise its message is.
                if (myVisitedBean.getCode()==0){
                    onLoadListener.onSuccess(myVisitedBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(myVisitedBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________常去的频道");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Network failures report the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 频道更新接口
     */
    @Override
    public void latestPost(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The latest-posts request carries the token and the caller's params, with any paging or
        // group filter left to those params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/latestPost?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Replies come back asynchronously through a fresh callback each time.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________频道更新接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into GroupMainLatestPostBean, the same type myCollectedPost
                // produces, so the two calls are told apart only by httpName.
                GroupMainLatestPostBean groupMainLatestPostBean = new Gson().fromJson(response.body(), GroupMainLatestPostBean.class);
                // A code of 0 delivers the bean, whether or not it holds any posts.
                if (groupMainLatestPostBean.getCode()==0){
                    onLoadListener.onSuccess(groupMainLatestPostBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(groupMainLatestPostBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________频道更新接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The failure path forwards the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 小组标签列表
     */
    @Override
    public void groupLabels(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Group labels are requested with the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/groupLabels?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The listener receives the labels later; this method returns nothing.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________小组标签列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into GroupLabelsBean. Its labels are typically what a caller
                // passes into groupListByLabel, though that link is made by the caller, not here.
                GroupLabelsBean groupLabelsBean = new Gson().fromJson(response.body(), GroupLabelsBean.class);
                // The code-0 check matches every other parsing call.
                if (groupLabelsBean.getCode()==0){
                    onLoadListener.onSuccess(groupLabelsBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(groupLabelsBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________小组标签列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 通过标签获取小组列表
     */
    @Override
    public void groupListByLabel(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The label to filter by travels in the caller's params; this method adds only the token
        // header.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/group/groupListByLabel?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Switching labels quickly starts several requests whose replies may return in any order.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________通过标签获取小组列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into GroupListByLabelsBean.
                GroupListByLabelsBean groupListByLabelsBean = new Gson().fromJson(response.body(), GroupListByLabelsBean.class);
                // Code 0 passes the bean on; any other code passes the message.
                if (groupListByLabelsBean.getCode()==0){
                    onLoadListener.onSuccess(groupListByLabelsBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(groupListByLabelsBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________通过标签获取小组列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The status text goes to onError on failure.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 加入小组接口
     */
    @Override
    public void joinGroup(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Joining a group posts the token and the caller's params, which name the group.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/group/joinGroup?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Membership changes on the server only; no local state here is updated when the reply
        // arrives.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________加入小组接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into JoinGroupBean rather than BaseJavaBean, unlike
                // quitTheGroup, so joining and leaving produce different types.
                JoinGroupBean joinGroupBean = new Gson().fromJson(response.body(), JoinGroupBean.class);
                // Code 0 means the join was accepted; otherwise the server's message is shown.
                if (joinGroupBean.getCode()==0){
                    onLoadListener.onSuccess(joinGroupBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(joinGroupBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________加入小组接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure only the status text reaches the listener.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 用户加入的小组列表
     */
    @Override
    public void userGroups(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The user's groups are listed with the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/userGroups?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The result arrives asynchronously through the listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________用户加入的小组列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into UserGroupBean.
                UserGroupBean userGroupBean = new Gson().fromJson(response.body(), UserGroupBean.class);
                // On code 0 the bean is passed on, including when it holds no groups.
                if (userGroupBean.getCode()==0){
                    onLoadListener.onSuccess(userGroupBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(userGroupBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________用户加入的小组列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 动态详情
     */
    @Override
    public void findDetails(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Item details are requested with the token and the caller's params, which identify the
        // item.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Find/findDetails?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The callback fires after the method has returned, so details can only be shown from the
        // listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态详情");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into FindImageDetailsBean, whichever kind of item was
                // requested, since no other type is tried.
                FindImageDetailsBean findImageDetailsBean = new Gson().fromJson(response.body(), FindImageDetailsBean.class);
                // A code of 0 hands over the details bean; otherwise the message is shown.
                if (findImageDetailsBean.getCode()==0){
                    onLoadListener.onSuccess(findImageDetailsBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(findImageDetailsBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________动态详情");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The status text goes to onError on failure.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 小组信息接口
     */
    @Override
    public void groupInfo(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Group information is fetched with the token and the caller's params, which name the
        // group.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/groupInfo?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // This is independent of postListByGroupId and groupMembers, so all three can run at once
        // for one group screen.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________小组信息接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into GroupDetailsContentBean.
                GroupDetailsContentBean groupDetailsContentBean = new Gson().fromJson(response.body(), GroupDetailsContentBean.class);
                // Code 0 delivers the bean; any other code delivers the message.
                if (groupDetailsContentBean.getCode()==0){
                    onLoadListener.onSuccess(groupDetailsContentBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(groupDetailsContentBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________小组信息接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures report the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 通过小组ID获取帖子列表
     */
    @Override
    public void postListByGroupId(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Posts in a group. The result is a GroupDetailsPostBean.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/postListByGroupId?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Group posts come back through their own callback, so they can load while groupInfo is
        // still pending.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________通过小组ID获取帖子列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // A code of 0 hands the parsed bean to the listener; any other code yields only
                // the server's message.
                GroupDetailsPostBean groupDetailsPostBean = new Gson().fromJson(response.body(), GroupDetailsPostBean.class);
                if (groupDetailsPostBean.getCode()==0){
                    onLoadListener.onSuccess(groupDetailsPostBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(groupDetailsPostBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________通过小组ID获取帖子列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure the listener receives the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 帖子一级评论列表
     */
    @Override
    public void postCommentList(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // A post's first-level comments are fetched with the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/postCommentList?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The list reaches the caller only through the listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子一级评论列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into GroupDetailsPostCommentBean, separate from
                // CommentFirstBean, which the feed-item comment list uses.
                GroupDetailsPostCommentBean groupDetailsPostCommentBean = new Gson().fromJson(response.body(), GroupDetailsPostCommentBean.class);
                // Code 0 covers an empty comment list too.
                if (groupDetailsPostCommentBean.getCode()==0){
                    onLoadListener.onSuccess(groupDetailsPostCommentBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(groupDetailsPostCommentBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子一级评论列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 帖子评论接口
     */
    @Override
    public void postComment(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Commenting on a group post sends the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/postComment?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // A second call before the first reply arrives posts a second comment, because nothing
        // here blocks repeats.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子评论接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into GPDSendCommentBean, a richer type than the BaseJavaBean
                // that sendComment returns for feed items.
                GPDSendCommentBean gpdSendCommentBean = new Gson().fromJson(response.body(), GPDSendCommentBean.class);
                // Code 0 passes the bean on; otherwise only the message.
                if (gpdSendCommentBean.getCode()==0){
                    onLoadListener.onSuccess(gpdSendCommentBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(gpdSendCommentBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子评论接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure the listener gets the status text and cannot tell whether the comment
                // was stored.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 帖子是否点赞收藏
     */
    @Override
    public void postClickState(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // This only reads whether the current user has liked or collected a post; the change
        // itself is made by postClick.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/postClickState?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The state arrives asynchronously, so the buttons can only reflect it once the listener
        // runs.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子是否点赞收藏");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into PostDetailsLikeCollectBean.
                PostDetailsLikeCollectBean postDetailsLikeCollectBean = new Gson().fromJson(response.body(), PostDetailsLikeCollectBean.class);
                // Code 0 delivers the state bean; any other code delivers the message.
                if (postDetailsLikeCollectBean.getCode()==0){
                    onLoadListener.onSuccess(postDetailsLikeCollectBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(postDetailsLikeCollectBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子是否点赞收藏");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 帖子点赞收藏接口
     */
    @Override
    public void postClick(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Liking or collecting a post is one request whose meaning comes entirely from the
        // caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/postClick?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Each tap starts its own request, and the replies arrive independently.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子点赞收藏接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into PostClickBean, not the BaseJavaBean used for feed-item
                // likes.
                PostClickBean postClickBean = new Gson().fromJson(response.body(), PostClickBean.class);
                // Code 0 means the server applied the action; otherwise its message is shown.
                if (postClickBean.getCode()==0){
                    onLoadListener.onSuccess(postClickBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(postClickBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子点赞收藏接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure the outcome is unknown, and only the status text is passed on.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 帖子评论点赞接口
     */
    @Override
    public void postCommentClick(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Liking a comment on a post sends the token and the caller's params, which identify the
        // comment.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/postCommentClick?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The result comes back through a fresh callback for each call.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子评论点赞接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The local is named postClickBean but holds a PostCommentClickBean; only that
                // type's code and message are read.
                PostCommentClickBean postClickBean = new Gson().fromJson(response.body(), PostCommentClickBean.class);
                // Code 0 passes the bean on; any other code passes the message.
                if (postClickBean.getCode()==0){
                    onLoadListener.onSuccess(postClickBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(postClickBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________帖子评论点赞接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 小组成员列表
     */
    @Override
    public void groupMembers(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Group members are fetched with the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/groupMembers?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The member list reaches the caller only through the listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________小组成员列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into GroupDetailsMemberBean.
                GroupDetailsMemberBean groupDetailsMemberBean = new Gson().fromJson(response.body(), GroupDetailsMemberBean.class);
                // Code 0 covers an empty member list as well.
                if (groupDetailsMemberBean.getCode()==0){
                    onLoadListener.onSuccess(groupDetailsMemberBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(groupDetailsMemberBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________小组成员列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The status text goes to onError on failure.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 退出群组接口
     */
    @Override
    public void quitTheGroup(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Leaving a group posts the token and the caller's params, which name the group.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/quitTheGroup?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The server's membership changes only when this reply reports code 0.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________退出群组接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a BaseJavaBean with only code and message.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 confirms the exit; otherwise the server's message is shown.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________退出群组接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure only the status text is forwarded.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 小组创建接口
     */
    @Override
    public void groupCreate(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Group creation posts the token and the caller's params. Whatever fields the new group
        // needs are all in those params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/create?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Repeated calls create separate requests, and nothing here prevents a second group being
        // created.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________创建小组");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a BaseJavaBean, so no details of the new group are returned to the
                // listener.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 means creation was accepted; any other code shows the message.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________创建小组");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 关注、取消关注
     */
    @Override
    public void followSet(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Following and unfollowing share this request. The direction is taken from the caller's
        // params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/follow/set?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Each call is independent; the current follow state is not tracked here.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________关注、取消关注");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a BaseJavaBean carrying only code and message.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 confirms the change; otherwise the message is shown.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________关注、取消关注");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure the listener receives the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 发帖接口
     */
    @Override
    public void publishPost(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Publishing a post sends the token and the caller's params, which carry the post's
        // content and target group.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/publishPost?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // A second call before the first reply posts twice, because nothing here blocks repeats.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________发帖接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a BaseJavaBean, so no created-post data comes back.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 means the post was accepted; any other code shows the message.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________发帖接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 用户收藏列表
     */
    @Override
    public void myCollectedPost(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The user's collected posts are parsed into GroupMainLatestPostBean, the rows the
        // collected-posts list (CollectedPosTimeFragment) shows.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Group/myCollectedPost?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // Collected posts arrive asynchronously through this call's own callback.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________用户收藏列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The local is named after GroupDetailsPostBean, but the parsed type is
                // GroupMainLatestPostBean, the same type latestPost yields.
                GroupMainLatestPostBean groupDetailsPostBean = new Gson().fromJson(response.body(), GroupMainLatestPostBean.class);
                // Code 0 passes the list bean on, including when it is empty.
                if (groupDetailsPostBean.getCode()==0){
                    onLoadListener.onSuccess(groupDetailsPostBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(groupDetailsPostBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________用户收藏列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure the status text is forwarded.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 用户信息接口
     */
    @Override
    public void userInfoUserOther(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Another user's profile is requested with the token and the caller's params, which name
        // that user.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/User/userInfo?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The profile reaches the caller only through the listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________用户信息接口");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into OtherUsersBean, distinct from the UserInfoBean that
                // getUserInfos returns.
                OtherUsersBean otherUsersBean = new Gson().fromJson(response.body(), OtherUsersBean.class);
                // Code 0 delivers the profile; otherwise the message is shown.
                if (otherUsersBean.getCode()==0){
                    onLoadListener.onSuccess(otherUsersBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(otherUsersBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________用户信息接口");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 用户个人动态统计
     */
    @Override
    public void userDynamicCount(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Activity counts for a user are requested with the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Personal/userDynamicCount?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // This can run at the same time as userInfoUserOther, since the two callbacks are
        // separate.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________用户个人动态统计");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into TongJiBean.
                TongJiBean tongJiBean = new Gson().fromJson(response.body(), TongJiBean.class);
                // Code 0 passes the bean on; any other code passes the message.
                if (tongJiBean.getCode()==0){
                    onLoadListener.onSuccess(tongJiBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(tongJiBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________用户个人动态统计");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // The status text goes to onError on failure.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 举报理由列表
     */
    @Override
    public void getReportReasonList(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Report reasons are fetched with the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Report/getReportReasonList?")
                .tag(this)
                .params(params)
                .headers("token",token);
        // The reason list arrives later through the listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________举报理由列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into JuBaoListBean.
                JuBaoListBean juBaoListBean = new Gson().fromJson(response.body(), JuBaoListBean.class);
                // Code 0 delivers the list bean, including when it holds no reasons.
                if (juBaoListBean.getCode()==0){
                    onLoadListener.onSuccess(juBaoListBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(juBaoListBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________举报理由列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 启动页广告
     */
    @Override
    public void startAdvertisementUrls(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The launch-screen request sends the token header like the other calls from findList on;
        // whatever token the caller holds is passed as it is.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/Launch/urls?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // This is asynchronous, so a launch screen that waits for it has to continue from the
        // listener.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________启动页广告");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into AdvertisementBean.
                AdvertisementBean advertisementBean = new Gson().fromJson(response.body(), AdvertisementBean.class);
                // Code 0 passes the bean on; otherwise its message is shown.
                if (advertisementBean.getCode()==0){
                    onLoadListener.onSuccess(advertisementBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(advertisementBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________启动页广告");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure the listener gets the status text and no advertisement data.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 黑名单列表
     */
    @Override
    public void getBlackList(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // The blacklist is fetched with the token and the caller's params.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/User/getBlackList?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // The list reaches the caller through the listener only.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________黑名单列表");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply parses into BlacklistBean.
                BlacklistBean blacklistBean = new Gson().fromJson(response.body(), BlacklistBean.class);
                // Code 0 covers an empty blacklist too.
                if (blacklistBean.getCode()==0){
                    onLoadListener.onSuccess(blacklistBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(blacklistBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________黑名单列表");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // Transport failures forward the status text.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 绑定/修改手机号
     */
    @Override
    public void bindPhone(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Binding or changing a phone number sends the token with the caller's params. Any
        // verification code from sendsms has to be included in those params by the caller.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/user/bindPhone?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // The new number takes effect on the server only once this reply reports code 0.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________绑定/修改手机号");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a BaseJavaBean with code and message only.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 confirms the binding; any other code, for example a rejected verification
                // code, shows the server's message.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________绑定/修改手机号");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // On failure only the status text reaches the listener.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }

    /**
     * 重置密码
     */
    @Override
    public void resetPassword(String token, HttpParams params, final String httpName, final OnLoadListener onLoadListener) {
        // Password reset sends the token header and the caller's params, which carry the new
        // credentials and any verification code.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.sample-host.example/api/v1/user/resetPassword?")
                .tag(this)
                .headers("token",token)
                .params(params);
        // The reset is confirmed only when this callback sees code 0.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________重置密码");
                Log.e("http", "___________________onSuccess");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onSuccess");
                Log.e("http", "//////////////////////////////////////////////");
                // The reply is a BaseJavaBean carrying only code and message.
                BaseJavaBean baseJavaBean = new Gson().fromJson(response.body(), BaseJavaBean.class);
                // Code 0 passes the bean on; otherwise the server's message is shown.
                if (baseJavaBean.getCode()==0){
                    onLoadListener.onSuccess(baseJavaBean,httpName);
                }else {
                    onLoadListener.onShowErrorMsg(baseJavaBean.getMessage(),httpName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e("http", "**********************************************");
                Log.e("http", "___________________MvpRealization");
                Log.e("http", "___________________重置密码");
                Log.e("http", "___________________onError");
                Log.e("http", "code:=" + response.code());
                Log.e("http", "message:=" + response.message());
                Log.e("http", "isSuccessful:=" + response.isSuccessful());
                Log.e("http", "isFromCache:=" + response.isFromCache());
                Log.e("http", "body:=" + response.body());
                Log.e("http", "___________________onError");
                Log.e("http", "//////////////////////////////////////////////");
                super.onError(response);
                // As in every method from sendsms on, the failure path ends by forwarding the
                // status text under this call's httpName.
                onLoadListener.onError(response.message(), httpName);
            }
        });

    }
}
