/*
 * Groups the shared social requests of the chat screens: follow, report reasons, block, user
 * search, config text and system push messages. Each req method sends one PublicApi call and
 * passes it through Transformer.transformResp and Transformer.switchSchedulers. On success it
 * writes to its own LiveData field, so a screen observes only the fields it needs. The calls share
 * no state beyond these fields and may run in any order; a later success overwrites the earlier
 * value of the same field.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.PublicApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.InformBean;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.UserModel;

import java.util.List;

/**
 * 公共模块ViewModel
 */
public class PublicModel extends BaseViewModel {
    /**
     * Carries the list position of the row whose follow request succeeded, not the server reply,
     * so the observer knows which row to refresh.
     */
    public final MutableLiveData<Integer> attentionList = new MutableLiveData<>();
    public final MutableLiveData<Object> black = new MutableLiveData<>();
    public final MutableLiveData<List<InformBean>> informList = new MutableLiveData<>();
    public final MutableLiveData<UserModel> userModelMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<ConfigBean> configBean = new MutableLiveData<>();
    /**
     * Search results use this field rather than userModelMutableLiveData, so the two values stay
     * separate.
     */
    public final MutableLiveData<UserModel> searchUserModelLiveData = new MutableLiveData<>();
    public final MutableLiveData<SystematicBean> sysPushMsgLiveData = new MutableLiveData<>();

    public PublicModel(Application application) {
        super(application);
    }

    //关注
    public void reqFollow(String toUserCid, String followType, int position) {
        // followType is sent to the server unchanged, and position is kept only in the closure and
        // echoed back. For example, reqFollow(cid, type, 4) sets attentionList to 4 once the call
        // succeeds. This class writes attentionList only in onSuccess.
        RetrofitUtil.get(PublicApi.class)
                .follow(toUserCid, followType)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        attentionList.setValue(position);
                    }
                });
    }

    //举报
    public void reqInform() {
        // Takes no arguments, so every call sends the same request and refreshes informList with
        // the report reasons.
        RetrofitUtil.get(PublicApi.class)
                .reqInform()
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<List<InformBean>>() {
                    @Override
                    protected void onSuccess(List<InformBean> data) {
                        informList.setValue(data);
                    }
                });
    }

    //拉黑
    public void reqBlack(String buid) {
        // buid names the user to block and is forwarded as-is; the raw reply becomes the value of
        // black.
        RetrofitUtil.get(PublicApi.class)
                .reqBlack(buid)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        black.setValue(data);
                    }
                });
    }




    //搜索加好友
    public void reqSearch(String cid) {
        // cid is the search key, and the result is a single UserModel, not a list.
        RetrofitUtil.get(PublicApi.class)
                .reqSearch(cid)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel data) {
                        searchUserModelLiveData.setValue(data);
                    }
                });
    }


    /**
     * Publishes the whole ConfigBean with both texts, not the individual strings.
     */
    public void reqConfig() {
        RetrofitUtil.get(PublicApi.class)
                .reqConfig()
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<ConfigBean>() {
                    @Override
                    protected void onSuccess(ConfigBean data) {
                        configBean.setValue(data);
                    }
                });
    }

    //系统推送消息
    public void reqSysPushMsg(String buid) {
        // Fetches the system push message for buid; each success replaces the previous value.
        RetrofitUtil.get(PublicApi.class)
                .reqSysPushMsg(buid)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<SystematicBean>() {
                    @Override
                    protected void onSuccess(SystematicBean data) {
                        sysPushMsgLiveData.setValue(data);
                    }
                });
    }

}
