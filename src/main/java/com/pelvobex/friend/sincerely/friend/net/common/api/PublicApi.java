/*
 * Retrofit service for social actions and shared data: follow, block, friend requests, user lookup
 * by id or search, public config, system messages, operations lists and unread notice counts. Each
 * method form-POSTs its String fields, or sends a bare POST when it has none, and returns an
 * Observable of an IModel-wrapped result.
 */
package com.pelvobex.friend.sincerely.friend.net.common.api;

import com.pelvobex.friend.sincerely.friend.net.IModel;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.ConfigBean;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.OfficialBean;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.SystematicBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.InformBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.RecordsBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.UserModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * reqOfficial and reqRecords post to the same api/v1/operate path with no fields. They differ only
 * in the element type the converter parses the list into, OfficialBean or RecordsBean.
 */
public interface PublicApi {


    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("api/v1/follow/set")
    Observable<IModel<Object>> follow(@Field("cover_id") String cover_id, @Field("status") String status);

    /**
     * 拉黑
     */

    @FormUrlEncoded
    @POST("api/v1/User/toBlack")
    Observable<IModel<Object>> reqBlack(@Field("black_id") String black_id);

    /**
     * 申请好友
     *
     * @param no_friend_id 对方ID
     */
    @FormUrlEncoded
    @POST("api/v1/friend/set")
    Observable<IModel<Object>> reqFriendSet(@Field("apply_id") String no_friend_id,
                                            @Field("status") String status);

    /**
     * 会话列表前置孔去个人信息
     */
    @FormUrlEncoded
    @POST("api/v1/User/userInfo")
    Observable<IModel<UserModel>> reqUserInfo(@Field("user_id") String user_id);

    /**
     * 公共配置
     */
    @POST("api/comm/pubData")
    Observable<IModel<ConfigBean>> reqConfig();

    /**
     * 系统消息
     */
    @FormUrlEncoded
    @POST("api/v1/Message/sysPushMsg")
    Observable<IModel<SystematicBean>> reqSysPushMsg(@Field("page")String page);


    /**
     * 官方运营
     */
    @POST("api/v1/operate")
    Observable<IModel<List<OfficialBean>>> reqOfficial();

    /**
     * 通告记录
     */
    @POST("api/v1/operate")
    Observable<IModel<List<RecordsBean>>> reqRecords();



    /**
     * 查个人
     */
    @FormUrlEncoded
    @POST("api/v1/user/search")
    Observable<IModel<UserModel>> reqSearch(@Field("id")String id);


    /**
     * 获取各类通知初始化列表
     */
    @POST("api/v1/Notification/noReadNum")
    Observable<IModel<List<InformBean>>> reqInform();




}
