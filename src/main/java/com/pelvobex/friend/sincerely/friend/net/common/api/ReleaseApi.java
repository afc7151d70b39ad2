package com.pelvobex.friend.sincerely.friend.net.common.api;

import com.pelvobex.friend.sincerely.friend.net.IModel;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.InteractBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.RelationCountBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.TopicListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * reqInteractiveNotice and relationCount repeat the same paths and types as in AttentionApi.
 */
public interface ReleaseApi {

    /**
     * 发布动态
     *
     * @param type 发布类型 (1 文字 2 图片 3 视频)
     * @param title 标题 文字 视频 必填
     * @param pics 图集 多个链接用| 隔开
     * @param videoUrl 视频链接
     * @param privacy 可见性 0全部可见 1 仅自己可见
     * @param topic_id 话题id
     * @param province 省
     * @param city 市
     * @param district 区县
     * @param longitude 经度
     * @param latitude 纬度
     */
    @FormUrlEncoded
    @POST("api/v1/Find/findAdd")
    Observable<IModel<Object>> reqRelease(@Field("type") String type, @Field("content") String content,
                                          @Field("title") String title, @Field("pics") String pics, @Field("videoUrl") String videoUrl,
                                          @Field("privacy") String privacy, @Field("topic_id") String topic_id,
                                          @Field("province") String province,
                                          @Field("city") String city, @Field("district") String district, @Field("longitude") String longitude,
                                          @Field("latitude") String latitude,@Field("place") String place);


    /**
     * 互动通知
     *
     * @param page 页数
     */
    @FormUrlEncoded
    @POST("api/v1/notification/interactiveNotice")
    Observable<IModel<InteractBean>> reqInteractiveNotice(@Field("page") String page);

    /**
     * 关注粉丝数
     */
    @POST("api/v1/Personal/relationCount")
    Observable<IModel<List<RelationCountBean>>> relationCount();

    /**
     * 话题列表
     */
    @POST("api/v1/Topic/topics")
    Observable<IModel<List<TopicListBean>>> reqTopics();

}
