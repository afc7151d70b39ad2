/*
 * Retrofit service for wishes: publishing one, listing subjects, reading a wish by id or by owner
 * and site, blessing, commenting and paging comments, and listing own, completed and helped wishes
 * plus their counts. Every argument is a String, numbers included, sent as a form field. Paths are
 * relative, resolved against the Retrofit instance's base URL, and sent with their letter case
 * exactly as written.
 */
package com.pelvobex.friend.sincerely.friend.net.common.api;

import com.pelvobex.friend.sincerely.friend.net.IModel;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.CompletedWishBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireCommentBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireCountBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireTitleBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.MyWishInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DesireApi {

    /**
     * 发布心愿
     *
     * @param img 图片json
     * @param subject_ids 标题字符串
     */
    @FormUrlEncoded
    @POST("api/v1/wish/publish")
    Observable<IModel<Object>> reqReleaseDesire(@Field("text") String text, @Field("img") String img,
                                                @Field("subject_ids") String subject_ids,
                                                @Field("my_subject") String my_subject, @Field("province") String province,
                                                @Field("city") String city, @Field("district") String district, @Field("site_id") String site_id);

    /**
     * 心愿主题
     */
    @POST("api/v1/wish/wishSubjectList")
    Observable<IModel<List<DesireTitleBean>>> reqWishSubjectList();

    /**
     * 我的心愿信息
     *
     * @param wish_id 心愿id
     */
    @FormUrlEncoded
    @POST("api/v1/Wish/myWishInfo")
    Observable<IModel<MyWishInfoBean>> reqMyWishInfo(@Field("wish_id") String wish_id);


    /**
     * Returns the same MyWishInfoBean as reqMyWishInfo, but finds the wish by its owner's id and
     * site_id rather than by wish_id. reqWishBlessing below also answers with that bean.
     */
    @FormUrlEncoded
    @POST("api/v1/wish/userWishInfo")
    Observable<IModel<MyWishInfoBean>> reqUserWishInfo(@Field("wish_owner_id") String wish_owner_id, @Field("site_id") String site_id);

    /**
     * 心愿祝福
     *
     * @param id 心愿id
     */
    @FormUrlEncoded
    @POST("api/v1/wish/wishBlessing")
    Observable<IModel<MyWishInfoBean>> reqWishBlessing(@Field("wish_id") String id);

    /**
     * 心愿评论列表
     *
     * @param page 页数
     * @param id   心愿id
     */
    @FormUrlEncoded
    @POST("api/v1/Wish/wishCommentList")
    Observable<IModel<DesireCommentBean>> reqWishCommentList(@Field("wish_id") String id, @Field("page") String page);


    /**
     * 评论我的心愿
     *
     * @param comment_id 评论id
     * @param wish_id    心愿id
     * @param content    内容
     */
    @FormUrlEncoded
    @POST("api/v1/wish/wishComment")
    Observable<IModel<Object>> reqWishComment(@Field("content") String content, @Field("wish_id") String wish_id,
                                              @Field("comment_id") String comment_id);

    /**
     * 我的心愿列表
     *
     * @param page 页数
     */
    @FormUrlEncoded
    @POST("api/v1/Wish/myWishList")
    Observable<IModel<DesireBean>> reqMyWishList(@Field("page") String page);

    /**
     * 我已完成的心愿
     */
    @FormUrlEncoded
    @POST("api/v1/Wish/completedWish")
    Observable<IModel<CompletedWishBean>> reqCompletedWish(@Field("page") String page);


    /**
     * 我帮助的心愿列表
     *
     * @param page  页数
     * @param total 0 心愿祝福接口2 他人的统计接口 1 我的接口默认为0
     */
    @FormUrlEncoded
    @POST("api/v1/Wish/helpedWishList")
    Observable<IModel<DesireBean>> reqHelpedWishList(@Field("page") String page, @Field("total") String total);

    /**
     * 心愿信息统计
     */
    @POST("api/v1/Wish/personalStateCount")
    Observable<IModel<DesireCountBean>> reqCount();

}
