/*
 * Holds the server address and the endpoint URLs built from it, one static string per API call,
 * grouped by feature: launch, login and account, discovery feed, chat groups and group posts. Each
 * endpoint is baseUrl plus a relative path, worked out once when the class loads. Both parts are
 * final String constants, so the compiler folds them and copies the results into the classes that
 * use them. A change to baseUrl therefore reaches those callers only after they are recompiled.
 * The app key is the one field that is not final.
 */
package com.pelvobex.friend.sincerely.friend.mvp;

@SuppressWarnings("unused")
public class HttpConstant {

    /**
     * Not final, so it can be reassigned at runtime and is not inlined into callers; every reader
     * sees whatever value was last assigned.
     */
    public static String rongYunAppKey = "YOUR_RONGYUN_APP_KEY";

    /**
     * Has to end with a slash, since every path appended below starts without one; baseUrl +
     * "api/v1/user/login?" gives the base followed directly by api/v1/user/login?.
     */
    public static final String baseUrl = "https://api.chatapp.example/";

    /**
     * Most endpoints end with '?', so a query string can follow directly without adding a
     * separator.
     */
    public static final String startAdvertisementUrls = baseUrl + "api/v1/Launch/urls?";//启动页广告

    /**
     * Unlike most endpoints, this one has no trailing '?'.
     */
    public static final String getText = baseUrl + "api/v1/Texts/getText";//用户协议，隐私政策
    /*--------登录注册相关-----------*/
    public static final String login = baseUrl + "api/v1/user/login?";//登录

    public static final String thirdLogin = baseUrl + "api/v1/user/thirdLogin?";/*第三方登陆*/
    public static final String thirdIsRegister = baseUrl + "api/v1/user/thirdIsRegister?";/*第三方是否注册*/

    public static final String register = baseUrl + "api/v1/user/register?";//注册
    public static final String resetPassword = baseUrl + "api/v1/user/resetPassword?";//重设密码
    public static final String verifycode = baseUrl + "api/v1/reuse/verifycode?";/*登陆获取验证码*/
    public static final String sendsms = baseUrl + "api/v1/reuse/sendsms?";/*注册发送手机短信*/
    public static final String getUserInfos = baseUrl + "api/v1/user/info?";//信息
    public static final String setTop = baseUrl + "api/v1/personal/setTop?";//置顶用户数
    public static final String setUser = baseUrl + "api/v1/personal/setUser?";//设置用户信息
    public static final String bindPhone = baseUrl + "api/v1/user/bindPhone?";//绑定手机号
    /**
     * Path segments differ in letter case between entries (User here, user in login); the strings
     * are sent as written, so changing the case changes the requested URL.
     */
    public static final String getBlackList = baseUrl + "api/v1/User/getBlackList?";//拉黑列表
    public static final String followSet = baseUrl + "api/v1/follow/set?";//拉黑，取消拉黑
    public static final String userInfoUserOther = baseUrl + "api/v1/User/userInfo?";/*他人个人信息*/
    public static final String userDynamicCount = baseUrl + "api/v1/Personal/userDynamicCount?";/*他人动态数量*/
    /*--------------发现相关-----------------------------------*/
    public static final String findList = baseUrl + "api/v1/Find/findList?";//发现列表
    public static final String findDetails = baseUrl + "api/v1/Find/findDetails?";//动态详情
    public static final String findDelete = baseUrl + "api/v1/Find/findDelete?";//删除动态
    public static final String commentFirstList = baseUrl + "api/v1/Find/findCommentList?";//一级评论列表
    public static final String commentSecondList = baseUrl + "api/v1/Find/findCommentReplyList?";//二级评论列表
    public static final String likeClick = baseUrl + "api/v1/Find/findClick?";//点赞
    public static final String collectClick = baseUrl + "api/v1/Find/findCollect?";//收藏
    public static final String sendComment = baseUrl + "api/v1/Find/findCommentAdd?";//发布评论
    public static final String noInterested = baseUrl + "api/v1/Find/noInterested?";//不感兴趣


    /*---------聊天相关---------------------------*/
    public static final String myVisited = baseUrl + "api/v1/Group/myVisited?";//我访问过的群
    public static final String userGroups = baseUrl + "api/v1/Group/userGroups?";//用户关联的群
    public static final String groupMembers = baseUrl + "api/v1/Group/groupMembers?";/*群成员*/
    public static final String groupInfo = baseUrl + "api/v1/Group/groupInfo?";/*群信息*/
    public static final String latestPost = baseUrl + "api/v1/Group/latestPost?";/*最新动态*/
    public static final String myCollectedPost = baseUrl + "api/v1/Group/myCollectedPost?";/*收藏的帖子*/
    public static final String groupLabels = baseUrl + "api/v1/Group/groupLabels?";/*群分类*/
    public static final String groupCreate = baseUrl + "api/v1/Group/create?";/*创建群*/
    public static final String groupListByLabel = baseUrl + "api/v1/group/groupListByLabel?";/*群列表*/
    public static final String joinGroup = baseUrl + "api/v1/group/joinGroup?";/*加入群*/
    /**
     * The only endpoint whose path sits under index/general rather than api/v1.
     */
    public static final String group_post = baseUrl + "index/general/group_post?";

    /*-------------群帖相关--------------------------*/
    public static final String publishPost = baseUrl + "api/v1/Group/publishPost?";/*发布帖子*/
    public static final String postListByGroupId = baseUrl + "api/v1/Group/postListByGroupId?";/*获取群帖子*/
    public static final String quitTheGroup = baseUrl + "api/v1/Group/quitTheGroup?";/*退出群*/
    public static final String postClick = baseUrl + "api/v1/Group/postClick?";/*群点赞*/
    public static final String postComment = baseUrl + "api/v1/Group/postComment?";//发表群评论
    public static final String postClickState = baseUrl + "api/v1/Group/postClickState?";//点赞状态
    public static final String postCommentClick = baseUrl + "api/v1/Group/postCommentClick?";/*评论点赞*/
    public static final String postCommentList = baseUrl + "api/v1/Group/postCommentList?";//帖子评论列表

    public static final String getReportReasonList = baseUrl + "api/v1/Report/getReportReasonList?";//举报


    /**
     * Also has no trailing '?', like getText.
     */
    public static final String testSign = baseUrl + "api/v1/Test/testSign";    /*签名测试*/

    public static final String kye = "";


}
