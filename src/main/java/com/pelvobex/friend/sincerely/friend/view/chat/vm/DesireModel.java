/*
 * Issues the wish-related requests and publishes each result through its own LiveData field. Every
 * method builds a DesireApi call and applies Transformer.transformResp, then
 * Transformer.switchSchedulers. Each sets its LiveData only from onSuccess, so a failed request
 * leaves earlier values untouched. Before sending, reqReleaseDesire flattens its picture and title
 * lists into comma-separated strings.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.DesireApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

import java.util.List;

public class DesireModel extends BaseViewModel {
    /**
     * Each field is filled by one request method, except desire, which both branches of
     * reqMyWishList fill.
     */
    public final MutableLiveData<List<DesireTitleBean>> desireTitleList = new MutableLiveData<>();
    /**
     * Own-wish and helped-wish results share this field, so an observer cannot tell from the value
     * alone which list arrived.
     */
    public final MutableLiveData<DesireBean> desire = new MutableLiveData<>();
    public final MutableLiveData<DesireCountBean> countBeanMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> releaseLiveData = new MutableLiveData<>();
    public final MutableLiveData<MyWishInfoBean> userWishInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<MyWishInfoBean> myWishInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> commentLiveData = new MutableLiveData<>();
    public final MutableLiveData<MyWishInfoBean> wishBlessingLiveData = new MutableLiveData<>();
    public final MutableLiveData<DesireCommentBean> wishCommentListLiveData = new MutableLiveData<>();
    public final MutableLiveData<CompletedWishBean> completedWishLiveData = new MutableLiveData<>();

    public DesireModel(Application application) {
        super(application);
    }

    public void reqWishSubjectList() {
        RetrofitUtil.get(DesireApi.class)
                .reqWishSubjectList()
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<List<DesireTitleBean>>() {
                    @Override
                    protected void onSuccess(List<DesireTitleBean> data) {
                        // LiveData.setValue works only on the main thread, so onSuccess has to be
                        // delivered there.
                        desireTitleList.setValue(data);
                    }
                });
    }

    /**
     * 完成心愿
     */
    public void reqCompletedWish(String wishId) {
        RetrofitUtil.get(DesireApi.class)
                .reqCompletedWish(wishId)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<CompletedWishBean>() {
                    @Override
                    protected void onSuccess(CompletedWishBean data) {
                        completedWishLiveData.setValue(data);
                    }
                });
    }

    /**
     * 获取我的心愿，或者助力的心愿集合
     */
    public void reqMyWishList(String type, String page) {
        // type chooses the source: "1" asks for the user's own wishes and "2" for helped wishes.
        // Any other value sends nothing, and a null type throws at equals.
        if (type.equals("1")) {//我的心愿

            RetrofitUtil.get(DesireApi.class)
                    .reqMyWishList(page)
                    .compose(Transformer.transformResp())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new RespObservers<DesireBean>() {
                        @Override
                        protected void onSuccess(DesireBean data) {
                            desire.setValue(data);
                        }
                    });
        } else if (type.equals("2")) {//帮助心愿列表
            // The helped list is requested with a fixed second argument of "1" next to the page.
            RetrofitUtil.get(DesireApi.class)
                    .reqHelpedWishList(page, "1")
                    .compose(Transformer.transformResp())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new RespObservers<DesireBean>() {
                        @Override
                        protected void onSuccess(DesireBean data) {
                            desire.setValue(data);
                        }
                    });
        }
    }

    public void reqCount() {
        RetrofitUtil.get(DesireApi.class)
                .reqCount()
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<DesireCountBean>() {
                    @Override
                    protected void onSuccess(DesireCountBean data) {
                        countBeanMutableLiveData.setValue(data);
                    }
                });
    }

    /**
     * imageUrlList goes out as one string, unchanged by this method; a successful reply sets
     * commentLiveData.
     */
    public void reqWishComment(String content, String wish_id, String imageUrlList) {
        RetrofitUtil.get(DesireApi.class)
                .reqWishComment(content, wish_id, imageUrlList)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        commentLiveData.setValue(data);
                    }
                });
    }

    /**
     * 他人心愿信息
     */
    public void reqUserWishInfo(String userId) {
        // Another user's wish info is requested with a fixed "1" after the user id. The result
        // goes to userWishInfoLiveData, which is separate from myWishInfoLiveData, so both can be
        // observed at once.
        RetrofitUtil.get(DesireApi.class)
                .reqUserWishInfo(userId, "1")
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<MyWishInfoBean>() {
                    @Override
                    protected void onSuccess(MyWishInfoBean data) {
                        userWishInfoLiveData.setValue(data);
                    }
                });
    }

    /**
     * 心愿评论列表
     */
    public void reqWishCommentList(String wishId, String page) {
        // Each page of comments replaces the previous value of wishCommentListLiveData rather than
        // adding to it.
        RetrofitUtil.get(DesireApi.class)
                .reqWishCommentList(wishId, page)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<DesireCommentBean>() {
                    @Override
                    protected void onSuccess(DesireCommentBean data) {
                        wishCommentListLiveData.setValue(data);
                    }
                });
    }

    /**
     * 我的心愿详情
     */
    public void reqMyWishInfo(String wishId) {
        RetrofitUtil.get(DesireApi.class)
                .reqMyWishInfo(wishId)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<MyWishInfoBean>() {
                    @Override
                    protected void onSuccess(MyWishInfoBean data) {
                        myWishInfoLiveData.setValue(data);
                    }
                });
    }

    /**
     * The blessing reply is a MyWishInfoBean, published on its own in wishBlessingLiveData.
     */
    public void reqWishBlessing(String wishId) {
        RetrofitUtil.get(DesireApi.class)
                .reqWishBlessing(wishId)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<MyWishInfoBean>() {
                    @Override
                    protected void onSuccess(MyWishInfoBean data) {
                        wishBlessingLiveData.setValue(data);
                    }
                });
    }

    /**
     * 发布心愿
     */
    public void reqReleaseDesire(String content, List<String> pictures, List<DesireTitleBean> nameTitles,
                                 List<DesireTitleBean> typeTitles, String visibility, String place, String remark) {
        // Joins pictures with commas and no trailing comma. For example, ["a.jpg", "b.jpg"] gives
        // "a.jpg,b.jpg", a single picture gives just its URL, and an empty list leaves "".
        // pictures must not be null.
        String imgUrlList = "";
        for (int i = 0; i < pictures.size(); i++) {
            if (i != pictures.size() - 1) {
                imgUrlList += pictures.get(i) + ",";
            } else {
                imgUrlList += pictures.get(i);
            }
        }

        // Collects the ids of typeTitles entries whose getType() is 0. For example, entries with
        // types 0, 1, 0 and ids 3, 5, 7 give "3,7". A comma is added only once type already holds
        // text.
        String type = "";

        for (int i = 0; i < typeTitles.size(); i++) {
            if (typeTitles.get(i).getType() == 0) {
                if (!type.isEmpty()) {
                    type += "," + typeTitles.get(i).getId();
                } else {
                    type += typeTitles.get(i).getId();
                }
            }
        }

        // Collects the names of nameTitles entries whose getType() is not 0, the opposite filter
        // to the ids above. For example, types 0, 2, 1 with names A, B, C give "B,C".
        String name = "";

        for (int i = 0; i < nameTitles.size(); i++) {
            if (nameTitles.get(i).getType() != 0) {
                if (!name.isEmpty()) {
                    name += "," + nameTitles.get(i).getName();
                } else {
                    name += nameTitles.get(i).getName();
                }
            }
        }
        // All seven values plus a fixed "1" go out in one request; a success sets releaseLiveData.
        RetrofitUtil.get(DesireApi.class)
                .reqReleaseDesire(content, imgUrlList, type, name, visibility, place, remark, "1")
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        releaseLiveData.setValue(data);
                    }
                });
    }
}
