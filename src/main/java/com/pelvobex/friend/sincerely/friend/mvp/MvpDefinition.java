/*
 * Declares one request method per server operation, most named after an endpoint constant in
 * HttpConstant. Most take the url, OkGo HttpParams, a method string and an OnLoadListener. Every
 * method is void, so the outcome reaches the caller only through that listener's onSuccess,
 * onError or onShowErrorMsg. The listener is used as a raw type, so the compiler does not check
 * the type of the success data.
 */
package com.pelvobex.friend.sincerely.friend.mvp;

import com.lzy.okgo.model.HttpParams;

/**
 * mvp的接口 定义
 */
public interface MvpDefinition {



    /**
     * The method argument is plain text with no enum, so any string compiles; the interface does
     * not restrict its values.
     */
    void setUser(String url, HttpParams httpParams, String method, OnLoadListener load);

    void userDynamicCount(String url, HttpParams httpParams, String method, OnLoadListener load);

    void getUserInfos(String url, HttpParams httpParams, String method, OnLoadListener load);

    void userInfoUserOther(String url, HttpParams httpParams, String method, OnLoadListener load);

    void getBlackList(String url, HttpParams httpParams, String method, OnLoadListener load);

    void latestPost(String url, HttpParams httpParams, String method, OnLoadListener load);

    void joinGroup(String url, HttpParams httpParams, String method, OnLoadListener load);

    void groupListByLabel(String url, HttpParams httpParams, String method, OnLoadListener load);

    void groupCreate(String url, HttpParams httpParams, String method, OnLoadListener load);

    void groupLabels(String url, HttpParams httpParams, String method, OnLoadListener load);

    void myVisited(String url, HttpParams httpParams, String method, OnLoadListener load);

    void userGroups(String url, HttpParams httpParams, String method, OnLoadListener load);

    /**
     * The login and registration calls take no url, so the endpoint is fixed by the implementing
     * class, not the caller.
     */
    void login(HttpParams httpParams, String method, OnLoadListener load);

    void thirdLogin(HttpParams httpParams, String method, OnLoadListener load);

    void thirdIsRegister(HttpParams httpParams, String method, OnLoadListener load);

    void register(HttpParams httpParams, String method, OnLoadListener load);

    void sendsms(HttpParams httpParams, String method, OnLoadListener load);

    /**
     * Unlike login and register, binding a phone and resetting a password take the url from the
     * caller.
     */
    void bindPhone(String url, HttpParams httpParams, String method, OnLoadListener load);

    void resetPassword(String url, HttpParams httpParams, String method, OnLoadListener load);

    /**
     * Neither agreement call takes a url or parameters; the implementation decides what to fetch.
     */
    void getAgreementUser(String method, OnLoadListener load);

    void getAgreementPrivacy(String method, OnLoadListener load);

    void setTop(String url, HttpParams httpParams, String method, OnLoadListener load);

    void findDelete(String url, HttpParams httpParams, String method, OnLoadListener load);

    void findDetails(String url, HttpParams httpParams, String method, OnLoadListener load);

    void collectClick(String url, HttpParams httpParams, String method, OnLoadListener load);

    void sendComment(String url, HttpParams httpParams, String method, OnLoadListener load);

    void noInterested(String url, HttpParams httpParams, String method, OnLoadListener load);

    void likeClick(String url, HttpParams httpParams, String method, OnLoadListener load);

    void commentSecondList(String url, HttpParams httpParams, String method, OnLoadListener load);

    void commentFirstList(String url, HttpParams httpParams, String method, OnLoadListener load);

    void followSet(String url, HttpParams httpParams, String method, OnLoadListener load);

    void myCollectedPost(String url, HttpParams httpParams, String method, OnLoadListener load);

    void findList(String url, HttpParams httpParams, String method, OnLoadListener load);

    /**
     * No HttpConstant field carries this name, so the caller must supply the full url.
     */
    void myFindList(String url, HttpParams httpParams, String method, OnLoadListener load);

    void groupMembers(String url, HttpParams httpParams, String method, OnLoadListener load);

    void groupInfo(String url, HttpParams httpParams, String method, OnLoadListener load);

    void publishPost(String url, HttpParams httpParams, String method, OnLoadListener load);

    void postListByGroupId(String url, HttpParams httpParams, String method, OnLoadListener load);

    void quitTheGroup(String url, HttpParams httpParams, String method, OnLoadListener load);

    void postClick(String url, HttpParams httpParams, String method, OnLoadListener load);

    void postComment(String url, HttpParams httpParams, String method, OnLoadListener load);

    void postCommentList(String url, HttpParams httpParams, String method, OnLoadListener load);

    void postClickState(String url, HttpParams httpParams, String method, OnLoadListener load);

    void postCommentClick(String url, HttpParams httpParams, String method, OnLoadListener load);

    void getReportReasonList(String url, HttpParams httpParams, String method, OnLoadListener load);

    /**
     * Takes the parameters before the url, the reverse of the other methods; because HttpParams
     * and String differ in type, swapped arguments fail to compile instead of sending the wrong
     * request.
     */
    void testSign(HttpParams httpParams, String url, String method, OnLoadListener load);

    /**
     * Pairs with HttpConstant.startAdvertisementUrls, whose trailing '?' leaves the url ready for
     * a query string.
     */
    void startAdvertisementUrls(String url, HttpParams httpParams, String method, OnLoadListener load);


}
