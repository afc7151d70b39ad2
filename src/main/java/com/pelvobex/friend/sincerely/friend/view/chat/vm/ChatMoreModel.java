/*
 * Sends two user-related requests and exposes each result through its own LiveData: reqRemark
 * fills setRemark and reqBg fills setBg. Both build a UserApi call and apply
 * Transformer.transformResp, then Transformer.switchSchedulers. Both set their value only from
 * onSuccess, so a failed request leaves the LiveData unchanged.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.UserApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

public class ChatMoreModel extends BaseViewModel {
    /**
     * The remark response is kept as a plain Object, so its arrival serves as the success signal.
     */
    public final MutableLiveData<Object> setRemark = new MutableLiveData<>();
    public final MutableLiveData<ChatBgUrlBean> setBg = new MutableLiveData<>();

    public ChatMoreModel(Application application) {
        super(application);
    }

    /**
     * Sends content as the remark for the user given by userId.
     */
    public void reqRemark(String userId, String content) {
        RetrofitUtil.get(UserApi.class)
                .reqRemark(userId, content)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        setRemark.setValue(data);
                    }
                });
    }

    /**
     * user_id and type are passed unchanged to UserApi.reqBg; the ChatBgUrlBean that comes back
     * carries chat_bg_url.
     */
    public void reqBg(String user_id, String type) {
        RetrofitUtil.get(UserApi.class)
                .reqBg(user_id, type)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<ChatBgUrlBean>() {
                    @Override
                    protected void onSuccess(ChatBgUrlBean data) {
                        setBg.setValue(data);
                    }
                });
    }
}
