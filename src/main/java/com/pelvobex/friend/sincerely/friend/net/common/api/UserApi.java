/*
 * Retrofit service for reporting users, listing visitors, and setting a remark name or chat
 * background for another user. Each method form-POSTs String fields and returns an Observable of
 * an IModel-wrapped result.
 */
package com.pelvobex.friend.sincerely.friend.net.common.api;

import com.pelvobex.friend.sincerely.friend.net.IModel;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ChatBgUrlBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ReportTypeBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.VisitantBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * reqRemark and reqBg name the other user by cover_id, the same field PublicApi.follow uses. In
 * reqToReport, extend_type and extend_id together point at the reported item, with extend_id read
 * according to the type code. reqVisitant gets a bare List of VisitantBean, unlike the paged
 * follow call that returns a single AttentionBean.
 */
public interface UserApi {


    /**
     * 获得举报内容列表
     */
    @FormUrlEncoded
    @POST("api/v1/Report/getReportReasonList")
    Observable<IModel<ReportTypeBean>> reqReportReasonList(@Field("report_type") String report_type);

    /**
     * 进行举报
     *
     * @param report_reason_id 举报原因ID
     * @param report_user_id 被举报人ID
     * @param extend_type 扩展类型(0.默认,1.动态,2.心愿single,3.点点滴滴,4.心愿comments)
     * @param extend_id 类型对应id
     * @param report_desc 举报描述
     * @param image 图片路径
     */
    @FormUrlEncoded
    @POST("api/v1/Report/toReport")
    Observable<IModel<Object>> reqToReport(@Field("report_reason_id") String report_reason_id,
                                           @Field("report_user_id") String report_user_id,
                                           @Field("extend_type") String extend_type,
                                           @Field("extend_id") String extend_id, @Field("report_desc") String report_desc,
                                           @Field("image") String image);

    /**
     * 访客
     *
     * @param page 页数
     */
    @FormUrlEncoded
    @POST("api/v1/Personal/visitors")
    Observable<IModel<List<VisitantBean>>> reqVisitant(@Field("page") String page);

    /**
     * 备注名
     */
    @FormUrlEncoded
    @POST("api/v1/Follow/setRemark")
    Observable<IModel<Object>> reqRemark(@Field("cover_id") String cover_id, @Field("remark") String remark);

    /**
     * 聊天背景
     */
    @FormUrlEncoded
    @POST("api/v1/Personal/setChatBgUrl")
    Observable<IModel<ChatBgUrlBean>> reqBg(@Field("cover_id") String cover_id, @Field("bg_url") String bg_url);
}
