/*
 * Shows the results of server requests on a view. Each public method puts the view into its
 * loading state and hands its arguments to the business object in iSelBiz, together with a new
 * OnLoadListener. The outcome comes back through that listener rather than as a return value. The
 * listener hides the loading state and then routes the outcome: success goes to fillDate, and the
 * two failure callbacks go to errorMsg or showErrorMsg. The view and the business object are the
 * only state. Both are set once in the constructor and shared by every request, so requests may be
 * called in any order and any number of times.
 */
package com.pelvobex.friend.sincerely.friend.mvp;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;

/**
 * The type Mvp http presenter.
 */
public class MvpHttpPresenter {
    /**
     * Business object that performs every request. The presenter only forwards arguments to it and
     * learns results only through the listeners it passes in.
     */
    private MvpDefinition iSelBiz;
    /**
     * View that receives every loading, data and error call. It is set once in the constructor and
     * never reassigned, so overlapping requests all report to this same view.
     */
    private MvpAssembly mSelView;

    /**
     * Instantiates a new Mvp http presenter.
     *
     * @param SelView the view
     */
    public MvpHttpPresenter(MvpAssembly SelView) {
        // Each presenter builds its own MvpRealization here instead of receiving one. No setter
        // exists, so the business object cannot be replaced, for example in a test, without
        // changing this line.
        this.iSelBiz = new MvpRealization();
        // The view is stored without a null check. A null view lets construction succeed, and the
        // first request method then throws a NullPointerException at its showLoading call.
        this.mSelView = SelView;
    }




    /**
     * testSign.
     */

    public void testSign(HttpParams params, String url, String token) {
        // Loading is shown before the request is handed on, so the view is already loading even if
        // the business object answers before its call returns. No count of open requests is kept:
        // if testSign and login are both in flight, the first reply hides the indicator while the
        // other is still pending.
        mSelView.showLoading();
        // Arguments go on in the order params, url, token. Because url and token are both String,
        // swapping them at a call site still compiles. The anonymous listener holds a reference to
        // this presenter, so the presenter and its view stay reachable for as long as the business
        // object keeps the listener.
        iSelBiz.testSign(params,url,token, new OnLoadListener() {
            // The data arrives as a plain Object and goes to the same fillDate that every other
            // request uses. The callback itself gives the view no sign of which request produced
            // it, so the view must tell results apart by their content or by its own state.
            @Override
            public void onSuccess(Object list, String msg) {
                // Hiding comes before fillDate, so a view that starts another request from inside
                // fillDate keeps that request's showLoading. In the reverse order, this hide would
                // undo it.
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            // The presenter does not choose the failure route; the business object does, by
            // calling either onError, which leads to errorMsg, or onShowErrorMsg, which leads to
            // showErrorMsg.
            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                // Only this request filters errors. A code whose text is empty just hides the
                // indicator, and the view gets neither an error nor a fillDate call. A code such
                // as "1" reaches errorMsg with its message.
                if (!TextUtils.isEmpty(code.toString())){
                    mSelView.errorMsg(code, msg);
                }
            }

            // This path has no empty-code filter, unlike onError above, so showErrorMsg receives
            // whatever code arrives.
            @Override
            public void onShowErrorMsg(String code, String msg) {
                // Each of the three callbacks hides before it reports, so the indicator is already
                // off when any view method for the outcome runs.
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }


    /**
     * getAgreementPrivacy.
     */

    public void getAgreementPrivacy(String url) {
        // Only the url is forwarded; the presenter sends no HttpParams and no token with this
        // request.
        mSelView.showLoading();
        // From this listener on, onError has no empty-code filter, so errorMsg is called for every
        // code. testSign is the one method that drops empty codes.
        iSelBiz.getAgreementPrivacy(url, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * getAgreementUser.
     */

    public void getAgreementUser(String url) {
        // Forwards only the url, like getAgreementPrivacy. Both deliver through the same fillDate,
        // so a view that starts both before either answers must tell the two results apart itself.
        mSelView.showLoading();
        iSelBiz.getAgreementUser(url, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * sendsms.
     */

    public void sendsms(HttpParams params, String url) {
        // Arguments go on as params then url, with no token. This matches testSign's order rather
        // than the url-first order used by findList and the methods after it.
        mSelView.showLoading();
        iSelBiz.sendsms(params,url, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * register.
     */

    public void register(HttpParams params, String url) {
        // No token is forwarded here, and the presenter stores none it could add. Every token
        // reaches a request only as an argument of the method that sends it.
        mSelView.showLoading();
        iSelBiz.register(params,url, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }
    /**
     * login.
     */

    public void login(HttpParams params, String url) {
        // Nothing from the result is kept: whatever fillDate receives is the view's to store.
        // Later calls get their token only from their own arguments.
        mSelView.showLoading();
        iSelBiz.login(params,url, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * setUser.
     */

    public void setUser(String url, HttpParams params, String token) {
        // Unlike testSign, which also takes a token, this takes url first and params second:
        // setUser(url, params, token) against testSign(params, url, token). HttpParams and String
        // differ in type, so mixing up those two fails to compile, but url and token swap
        // silently.
        mSelView.showLoading();
        iSelBiz.setUser(url,params,token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }



    /**
     * thirdIsRegister.
     */

    public void thirdIsRegister(HttpParams params, String url) {
        // Like login, this takes params then url. Neither the presenter nor this listener looks at
        // the result, so any choice that depends on it is made in the view's fillDate.
        mSelView.showLoading();
        iSelBiz.thirdIsRegister(params,url, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * thirdLogin.
     */

    public void thirdLogin(HttpParams params, String url) {
        // If the view starts this from inside its fillDate for thirdIsRegister, the indicator ends
        // up shown: the first request's hideLoading has already run before this showLoading.
        mSelView.showLoading();
        iSelBiz.thirdLogin(params,url, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * Find list.
     */

    public void findList(String url, HttpParams params, String token) {
        // From findList through resetPassword, every method takes url, params, token and forwards
        // them unchanged in that same order.
        mSelView.showLoading();
        // The method called on iSelBiz has the presenter method's own name. iSelBiz is typed as
        // MvpDefinition, so each such method must be declared there and not only in
        // MvpRealization.
        iSelBiz.findList(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * No interested.
     */

    public void noInterested(String url, HttpParams params, String token) {
        // Nothing here checks params or token before sending. A null or empty token is forwarded
        // as is, and whatever the business object makes of it reaches the view only through the
        // listener.
        mSelView.showLoading();
        iSelBiz.noInterested(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }


    /**
     * Like click.
     */

    public void likeClick(String url, HttpParams params, String token) {
        // A second call before the first answer starts a second request. No in-flight flag is
        // kept, so repeated calls are neither merged nor dropped, and the first reply hides the
        // indicator while the second is still open.
        mSelView.showLoading();
        iSelBiz.likeClick(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * Collect click.
     */

    public void collectClick(String url, HttpParams params, String token) {
        // Follows likeClick with its own business method. Both succeed through the same fillDate,
        // so a view that starts both at once cannot tell from the callback which one answered.
        mSelView.showLoading();
        iSelBiz.collectClick(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * Comment first list.
     */

    public void commentFirstList(String url, HttpParams params, String token) {
        // No paging state is kept here: which page or item to load must be carried in params on
        // every call.
        mSelView.showLoading();
        iSelBiz.commentFirstList(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }



    /**
     * send comment.
     */

    public void sendComment(String url, HttpParams params, String token) {
        // A new listener is created for each call and holds no fields, so two sendComment calls in
        // flight cannot overwrite each other's callback state.
        mSelView.showLoading();
        iSelBiz.sendComment(url, params,token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * Comment second list.
     */

    public void commentSecondList(String url, HttpParams params, String token) {
        // Takes the same triple as commentFirstList but calls a different business method. The
        // presenter adds nothing to params that ties this list to an earlier one, so any such link
        // must already be in params.
        mSelView.showLoading();
        iSelBiz.commentSecondList(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * getUserInfos.
     */

    public void getUserInfos(String url, HttpParams params, String token) {
        // No cache is kept: each call sends a new request, even if the same url and params were
        // just loaded.
        mSelView.showLoading();
        iSelBiz.getUserInfos(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                // The msg from the business object goes to fillDate unchanged beside the data; the
                // presenter neither reads nor replaces it.
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }


    /**
     * Find delete.
     */

    public void findDelete(String url, HttpParams params, String token) {
        // There is no confirmation or undo step here. The request is sent as soon as the method is
        // called, and success is reported through fillDate like any data load.
        mSelView.showLoading();
        iSelBiz.findDelete(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * Set top.
     */

    public void setTop(String url, HttpParams params, String token) {
        // Returns nothing and keeps no handle to the request, so it cannot be cancelled from the
        // presenter once started; its callbacks still reach the view later.
        mSelView.showLoading();
        iSelBiz.setTop(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }


    /**
     * My find list.
     */

    public void myFindList(String url, HttpParams params, String token) {
        // No method here sets mSelView again, so a reply that arrives after the view has been
        // closed is still delivered to that view.
        mSelView.showLoading();
        iSelBiz.myFindList(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * My visited list.
     */

    public void myVisited(String url, HttpParams params, String token) {
        // Like every request method, this shows loading unconditionally. There is no quiet
        // variant, so a background refresh also shows the indicator.
        mSelView.showLoading();
        iSelBiz.myVisited(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }


    /**
     * latest Post
     */

    public void latestPost(String url, HttpParams params, String token) {
        // Both String arguments are forwarded by position. Passing token where url is expected
        // compiles, because both are String, and the mix-up shows only at run time.
        mSelView.showLoading();
        iSelBiz.latestPost(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * groupLabels
     */

    public void groupLabels(String url, HttpParams params, String token) {
        // Error codes are handed over as String without parsing; the view receives each code
        // exactly as the business object produced it.
        mSelView.showLoading();
        iSelBiz.groupLabels(url, params,token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }


    /**
     * Group list by label.
     */

    public void groupListByLabel(String url, HttpParams params, String token) {
        // The label to list by travels only in params. The presenter keeps nothing from an earlier
        // groupLabels result to fill it in.
        mSelView.showLoading();
        iSelBiz.groupListByLabel(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * join Group
     */

    public void joinGroup(String url, HttpParams params, String token) {
        // Nothing is refreshed here after a success. Any follow-up request, such as userGroups,
        // has to be started by the view from fillDate.
        mSelView.showLoading();
        iSelBiz.joinGroup(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * userGroups
     */

    public void userGroups(String url, HttpParams params, String token) {
        // The success data is named list but typed Object and may hold anything the business
        // object passes. The view must cast it to what it expects for this request.
        mSelView.showLoading();
        iSelBiz.userGroups(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }


    /**
     * find Details
     */

    public void findDetails(String url, HttpParams params, String token) {
        // hideLoading is called only inside the callbacks, so if the business object calls none of
        // the three, nothing here hides the indicator.
        mSelView.showLoading();
        iSelBiz.findDetails(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * group info
     */

    public void groupInfo(String url, HttpParams params, String token) {
        // The listener reads mSelView when the answer arrives, not when the call is made. Since
        // mSelView is never reassigned, that is always the view given to the constructor.
        mSelView.showLoading();
        iSelBiz.groupInfo(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * post list by group id
     */

    public void postListByGroupId(String url, HttpParams params, String token) {
        // Any group id travels only inside params. The presenter neither adds it to the url nor
        // keeps it between calls.
        mSelView.showLoading();
        iSelBiz.postListByGroupId(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * post comment list
     */

    public void postCommentList(String url, HttpParams params, String token) {
        // Failure routing matches the rest: code and msg go unchanged to errorMsg or showErrorMsg,
        // depending on which callback the business object calls.
        mSelView.showLoading();
        iSelBiz.postCommentList(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * post comment
     */

    public void postComment(String url, HttpParams params, String token) {
        // Whatever is posted travels in params. The presenter checks none of its fields, so empty
        // or missing values are sent as given.
        mSelView.showLoading();
        iSelBiz.postComment(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * post click state
     */

    public void postClickState(String url, HttpParams params, String token) {
        // postClickState and postClick call separate business methods with identical arguments.
        // Nothing here ties them together, so they are two independent requests whose replies both
        // land in fillDate.
        mSelView.showLoading();
        iSelBiz.postClickState(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * post click
     */

    public void postClick(String url, HttpParams params, String token) {
        // Repeated calls each send a request, and the presenter keeps no local state that would
        // toggle or track them between calls.
        mSelView.showLoading();
        iSelBiz.postClick(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * post comment like click
     */

    public void postCommentClick(String url, HttpParams params, String token) {
        // If this and postClick are both in flight, the view gets two fillDate calls in the order
        // the replies arrive, not the order the calls were made.
        mSelView.showLoading();
        iSelBiz.postCommentClick(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * show group members
     */

    public void groupMembers(String url, HttpParams params, String token) {
        // The result comes back as an untyped Object in fillDate. The presenter does no paging or
        // merging, so joining pages together is up to the view.
        mSelView.showLoading();
        iSelBiz.groupMembers(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * quitTheGroup
     */

    public void quitTheGroup(String url, HttpParams params, String token) {
        // No local state changes on success; the result is only reported, and any list that should
        // reflect the change has to be reloaded by the view.
        mSelView.showLoading();
        iSelBiz.quitTheGroup(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * GroupCreate
     */

    public void groupCreate(String url, HttpParams params, String token) {
        // Whatever the new group needs is passed in params. The presenter neither validates nor
        // copies it, and the same HttpParams reference goes on to the business object.
        mSelView.showLoading();
        iSelBiz.groupCreate(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }
    /**
     * FollowSet
     */

    public void followSet(String url, HttpParams params, String token) {
        // Calling this twice with the same params sends two identical requests. Nothing here
        // compares a call with the previous one.
        mSelView.showLoading();
        iSelBiz.followSet(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }
    /**
     * PublishPost
     */

    public void publishPost(String url, HttpParams params, String token) {
        // The indicator stays shown until one of the callbacks runs. A view that blocks input
        // while loading therefore stays blocked for as long as this request is open.
        mSelView.showLoading();
        iSelBiz.publishPost(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }
    /**
     * my Collected post
     */

    public void myCollectedPost(String url, HttpParams params, String token) {
        // Same url, params, token forwarding as myFindList. Only the business method differs, so
        // both results arrive in fillDate with the same signature.
        mSelView.showLoading();
        iSelBiz.myCollectedPost(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }
    /**
     * userInfo User Other
     */

    public void userInfoUserOther(String url, HttpParams params, String token) {
        // The params decide whose data is asked for; the presenter does not add the current user
        // or any id of its own.
        mSelView.showLoading();
        iSelBiz.userInfoUserOther(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * User Dynamic Count
     */

    public void userDynamicCount(String url, HttpParams params, String token) {
        // The result is not cached: a view that wants the value again must call this again, and
        // each call shows and hides the indicator.
        mSelView.showLoading();
        iSelBiz.userDynamicCount(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * get Report Reason List
     */

    public void getReportReasonList(String url, HttpParams params, String token) {
        // The result arrives through fillDate like a data list. If the view loads it while another
        // request is open, the first reply hides the shared indicator.
        mSelView.showLoading();
        iSelBiz.getReportReasonList(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * start Advertisement Urls
     */

    public void startAdvertisementUrls(String url, HttpParams params, String token) {
        // Shows the indicator like every other request, because the presenter has no request that
        // skips showLoading.
        mSelView.showLoading();
        iSelBiz.startAdvertisementUrls(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * get Black List
     */

    public void getBlackList(String url, HttpParams params, String token) {
        // An empty result is still a success. fillDate receives whatever Object the business
        // object passes, and checking for an empty list is left to the view.
        mSelView.showLoading();
        iSelBiz.getBlackList(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * bind Phone
     */

    public void bindPhone(String url, HttpParams params, String token) {
        // token and params are forwarded as given. If the business object rejects them, the view
        // hears through errorMsg or showErrorMsg, never through a return value.
        mSelView.showLoading();
        iSelBiz.bindPhone(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                mSelView.showErrorMsg(code,msg);
            }

        });
    }

    /**
     * reset password
     */

    public void resetPassword(String url, HttpParams params, String token) {
        // Arguments go on in the url, params, token order shared by every method from findList
        // onward.
        mSelView.showLoading();
        iSelBiz.resetPassword(url, params, token, new OnLoadListener() {
            @Override
            public void onSuccess(Object list, String msg) {
                mSelView.hideLoading();
                mSelView.fillDate(list, msg);

            }

            @Override
            public void onError(String code, String msg) {
                mSelView.hideLoading();
                mSelView.errorMsg(code, msg);
            }

            // The second failure path also hides first, so after any of the three outcomes the
            // view is out of its loading state before it is told.
            @Override
            public void onShowErrorMsg(String code, String msg) {
                mSelView.hideLoading();
                // code and msg pass straight through. Shaping the text the user sees for this
                // failure is left to showErrorMsg in the view.
                mSelView.showErrorMsg(code,msg);
            }

        });
    }
}
