/*
 * Retrofit service for follow lists, interaction notices and relation counts. Each call form-POSTs
 * its String fields and yields an RxJava Observable of an IModel-wrapped result, and the request
 * runs when that Observable is subscribed. relationCount has no fields, so it is a bare POST.
 */
package com.pelvobex.friend.sincerely.friend.net.common.api;

import com.pelvobex.friend.sincerely.friend.net.IModel;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.AttentionBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.InteractBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.RelationCountBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AttentionApi {

  /**
   * 关注
   *
   * @param type 1粉丝2关注3雷达4访客
   * @param page 页数
   */

  @FormUrlEncoded
  @POST("api/v1/follow")
  Observable<IModel<AttentionBean>> reqAttention(@Field("type") String type,
      @Field("page") String page);

  @FormUrlEncoded
  @POST("api/v1/follow")
  Observable<IModel<AttentionBean>> reqFriend(@Field("type") String type,
      @Field("page") String page, @Field("status") String status);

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

}
